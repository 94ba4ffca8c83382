package com.galmelix.android.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities, so one can be found by its class or a group finished at once.
 */
public class ControlActivity {

	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		// Activities that have finished since are dropped here, as nothing removes them otherwise.
		Iterator<Activity> iterator = activities.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isFinishing()) {
				iterator.remove();
			}
		}
		activities.add(activity);
	}

	/**
	 * The latest open activity of exactly that class, or null.
	 */
	public static Activity getActivity(Class<?> cls) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity.getClass() == cls && !activity.isFinishing()) {
				return activity;
			}
		}
		return null;
	}

	/**
	 * Finishes every activity of that class.
	 */
	public static void closeActivity(Class<?> cls) {
		Iterator<Activity> iterator = activities.iterator();
		while (iterator.hasNext()) {
			Activity activity = iterator.next();
			if (activity.getClass() == cls) {
				activity.finish();
				iterator.remove();
			}
		}
	}

	/**
	 * Finishes every activity except those of that class.
	 */
	public static void closeAllActivityExcept(Class<?> cls) {
		Iterator<Activity> iterator = activities.iterator();
		while (iterator.hasNext()) {
			Activity activity = iterator.next();
			if (activity.getClass() != cls) {
				activity.finish();
				iterator.remove();
			}
		}
	}
}
