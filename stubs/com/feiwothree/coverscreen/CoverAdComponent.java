// Stand-in for the Feiwo full-screen ad SDK, which is not served: it shows no ad.
package com.feiwothree.coverscreen;

import android.content.Context;

public class CoverAdComponent {

	public static void init(Context context, String appKey) {
	}

	public static void showAd(Context context) {
	}
}
