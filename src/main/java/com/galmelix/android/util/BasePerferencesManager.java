package com.galmelix.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app, kept in one SharedPreferences file.
 */
public class BasePerferencesManager {
	private static final String PREFERENCES_NAME = "galmelix";

	private SharedPreferences preferences;

	public BasePerferencesManager(Context context) {
		// The application context, so a singleton subclass does not hold on to an activity.
		preferences = context.getApplicationContext().getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	protected void saveString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	protected String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	protected void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	protected int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}
}
