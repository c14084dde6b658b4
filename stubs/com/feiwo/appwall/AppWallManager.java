// Stand-in for the Feiwo app wall SDK, which is not served: it shows no app wall.
package com.feiwo.appwall;

import android.content.Context;

public class AppWallManager {

	public static void init(Context context, String appKey) {
	}

	public static void showAppWall(Context context) {
	}
}
