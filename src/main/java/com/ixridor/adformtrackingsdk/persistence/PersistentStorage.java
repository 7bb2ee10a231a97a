/*
 * Process-wide singleton over the base settings store. It persists the last seen app version, a
 * referrer string and a referrer query start time. initialize must run before getInstance. Later
 * initialize calls keep the first instance and ignore their context.
 */
package com.ixridor.adformtrackingsdk.persistence;

import android.content.Context;

public class PersistentStorage extends BaseSettings {

	private static PersistentStorage sInstance;

	private PersistentStorage(Context context) {
		super(context);
	}

	public static void initialize(Context context) {
		if (sInstance == null) {
			sInstance = new PersistentStorage(context);
		}
	}

	public static PersistentStorage getInstance() {
		if (sInstance == null) {
			// The instance is not created lazily here because building the store needs a Context.
			throw new IllegalArgumentException(
					"Please initialize persistent storage before using it.");
		}

		return sInstance;
	}

	@Override
	protected void firstRunInit() {
		// -1 means no version has been saved yet; version control treats that as the first check
		// after install.
		lastVersion = getInt("SETTINGS_LAST_VERSION", -1);
	}

	@Override
	protected String getSettingsKey() {
		return "SETTINGS_PREF_KEY";
	}

	private int lastVersion;

	public int getLastVersion() {
		return lastVersion;
	}

	public void setLastVersion(int lastVersion) {
		this.lastVersion = lastVersion;
		saveInt("SETTINGS_LAST_VERSION", lastVersion);
	}
	public String getReferrer() {
		return getString("SETTINGS_REFERRER");
	}

	public void setReferrer(String referrer) {
		saveString("SETTINGS_REFERRER", referrer);
	}

	public long getRefQueryStart() {
		// Returns -1 when no start time has been saved.
		return getLong("SETTINGS_REF_QUERY_START", -1L);
	}

	public void setRefQueryStart(long time) {
		saveLong("SETTINGS_REF_QUERY_START", time);
	}

}
