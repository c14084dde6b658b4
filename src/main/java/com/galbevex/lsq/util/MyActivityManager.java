/*
 * A lazily created singleton holds every registered activity in order; exit() finishes each one
 * and then empties the list, so a later call starts from nothing.
 */
package com.galbevex.lsq.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every screen that registers itself in onCreate, so that exit() can close them all.
 */
public class MyActivityManager {

	private static MyActivityManager instance = null;

	private List<Activity> activityList = new ArrayList<Activity>();

	private MyActivityManager() {
	}

	public static MyActivityManager getInstance() {
		if (instance == null)
			instance = new MyActivityManager();
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * Finishes every registered activity and forgets them.
	 */
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// Cleared only after the loop, so the list is never changed while it is being iterated.
		activityList.clear();
	}
}
