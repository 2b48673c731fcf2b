/*
 * Keeps one shared, lazily created list of activities in push order; pop removes the newest
 * without finishing it.
 */
package com.talvefen.dongyuan.bigualu.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Activity栈
 */
public class ActivityStack {
	private static ActivityStack instance = null;
	private List<Activity> activities = null;

	private ActivityStack() {
		activities = new ArrayList<Activity>();
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	public void pop() {
		if (activities.size() != 0) {
			activities.remove(activities.size() - 1);
		}
	}
	
	/**
	 * With A, B and C pushed, it finishes A and B, then empties the whole list, so C stays open
	 * but is no longer tracked; with fewer than two entries nothing happens.
	 */
	public void finishBelowTop() {
		if (activities.size() >= 2) {
			for (int i = 0; i < activities.size() - 1; i++) {
				activities.get(i).finish();
			}
			activities.clear();
		}
	}
}
