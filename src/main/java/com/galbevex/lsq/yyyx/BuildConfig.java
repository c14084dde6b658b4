package com.galbevex.lsq.yyyx;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
