package com.ixridor.adformtrackingsdk.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the private shared preferences file named by getSettingsKey. firstRunInit runs
 * once the file is open, so subclasses load their fields there.
 */
public abstract class BaseSettings {

	private final SharedPreferences preferences;

	protected BaseSettings(Context context) {
		preferences = context.getSharedPreferences(getSettingsKey(), Context.MODE_PRIVATE);
		firstRunInit();
	}

	protected abstract void firstRunInit();

	protected abstract String getSettingsKey();

	protected int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	protected String getString(String key) {
		return preferences.getString(key, null);
	}

	protected long getLong(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	protected void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	protected void saveString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	protected void saveLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}
}
