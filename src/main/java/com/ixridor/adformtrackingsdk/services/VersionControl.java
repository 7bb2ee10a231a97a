/*
 * Decides once per new app version whether to report an install or an update. The constructor
 * reads the current versionCode. checkTrackType compares it with the persisted last version. With
 * no saved version it returns DOWNLOAD or UPDATE depending on the APK's age; with a lower saved
 * version it returns UPDATE; otherwise it returns null. Each non-null result saves the current
 * version, so that version is reported only once.
 */
package com.ixridor.adformtrackingsdk.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixridor.adformtrackingsdk.TrackPoint;
import com.ixridor.adformtrackingsdk.persistence.PersistentStorage;

import java.io.File;

public class VersionControl {
	protected int currentVersion = 0;
	private Context context;
	protected PackageManager packageManager;
	protected PackageInfo packageInfo;
	protected PersistentStorage persistentStorage;

	public VersionControl(Context context) {
		if (context == null)
			throw new IllegalArgumentException(
					"Version control needs context to work properly");

		this.context = context;
		PersistentStorage.initialize(context);
		persistentStorage = PersistentStorage.getInstance();
		try {
			packageManager = context.getPackageManager();
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			currentVersion = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// currentVersion stays 0
		}
	}

	public TrackPoint.TrackType checkTrackType() {
		// -1 is the unsaved default, so this branch runs only when no version has been stored yet.
		if (persistentStorage.getLastVersion() == -1) {
			persistentStorage.setLastVersion(currentVersion);
			// With no saved version, the APK file's modification time relative to first install
			// decides between DOWNLOAD and UPDATE.
			if (!isUpdate())
				return TrackPoint.TrackType.DOWNLOAD;
			else
				return TrackPoint.TrackType.UPDATE;
		} else if (persistentStorage.getLastVersion() < currentVersion) {
			persistentStorage.setLastVersion(currentVersion);
			return TrackPoint.TrackType.UPDATE;
		} else
			return null;
	}

	protected boolean isUpdate() {
		long installed;
		try {
			installed = packageInfo.firstInstallTime;
			// The app counts as updated when the APK file was modified at least 10 seconds after
			// first install. For example, install at 1000 ms and modification at 12000 ms gives
			// 11000, which is at least 10000, so the result is true.
			return getLastModification() - installed >= 10000;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	protected long getLastModification() throws PackageManager.NameNotFoundException {
		ApplicationInfo app = packageManager.getApplicationInfo(
				context.getPackageName(), 0);
		// sourceDir is the path of the installed APK, whose file time changes when a new APK
		// replaces it.
		String filePath = app.sourceDir;

		File apkFile = new File(filePath);
		return apkFile.lastModified();
	}
}
