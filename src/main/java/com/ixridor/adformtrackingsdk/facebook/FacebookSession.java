/*
 * Keeps a process-wide map of FacebookTimeSpentData objects and persists it as a serialized file
 * in app-private storage. onResume and onSuspend each look up the entry under one fixed key,
 * record the current time on it, mark the map as changed and write it out. The map is read from
 * disk lazily on the first lookup, and the file is deleted right after reading, so memory holds
 * the only copy until the next save rewrites it. All access to the static state is synchronized on
 * staticLock.
 */
package com.ixridor.adformtrackingsdk.facebook;

import android.content.Context;

import com.ixridor.adformtrackingsdk.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class FacebookSession {
    private static final String TAG = FacebookSession.class.getCanonicalName();
    // Synchronize on this object when dealing with the app session info.
    private static final Object staticLock = new Object();
    private static final String APP_SESSION_INFO_FILE_NAME = "AdformTrackingSdk.facebooksessioninfo";
    private static final String FB_MOCK_SESSION_KEY = "fb_mock_session_key";
    /**
     * Null until the first restore; after a restore it is never null, even when the file was
     * missing or unreadable.
     */
    private static Map<String, FacebookTimeSpentData> appSessionInfoMap;
    /**
     * Set once by restore and never cleared here, so the file is read at most once per process.
     */
    private static boolean isLoaded = false;
    /**
     * True while the in-memory map has changes not yet written; save does nothing while it is
     * false.
     */
    private static boolean hasChanges = false;

    private static void restoreAppSessionInformation(final Context context) {
        synchronized (staticLock) {
            if (!isLoaded) {
                ObjectInputStream ois = null;
                try {
                    ois = new ObjectInputStream(context.openFileInput(APP_SESSION_INFO_FILE_NAME));
                    // If the stored object is not a map, the cast throws before assignment, the
                    // catch below absorbs it, and the finally block installs an empty map.
                    appSessionInfoMap = (HashMap<String, FacebookTimeSpentData>) ois.readObject();
                } catch (FileNotFoundException fnfe) {
                    // No saved session info yet.
                } catch (Exception e) {
                    new StringBuilder("Got unexpected exception: ").append(e.toString());
                } finally {
                    Utils.closeQuietly(ois);
                    // Runs on every path, success or failure, so an unreadable file is dropped
                    // rather than read again on a later load.
                    context.deleteFile(APP_SESSION_INFO_FILE_NAME);
                    if (appSessionInfoMap == null) {
                        appSessionInfoMap = new HashMap<>();
                    }
                    isLoaded = true;
                    hasChanges = false;
                }
            }
        }
    }

    static void saveAppSessionInformation(final Context context) {
        synchronized (staticLock) {
            if (hasChanges) {
                ObjectOutputStream oos = null;
                try {
                    oos = new ObjectOutputStream(
                            new BufferedOutputStream(context.openFileOutput(APP_SESSION_INFO_FILE_NAME,
                                    Context.MODE_PRIVATE)));
                    oos.writeObject(appSessionInfoMap);
                    // Cleared only after writeObject returns; if opening or writing throws, the
                    // flag stays set.
                    hasChanges = false;
                } catch (Exception e) {
                    new StringBuilder("Got unexpected exception: ").append(e.toString());
                } finally {
                    Utils.closeQuietly(oos);
                }
            }
        }
    }

    public static void onResume(final Context context, FacebookTimeSpentData.DBBridge dbBridge) {
        synchronized (staticLock) {
            FacebookTimeSpentData appSessionInfo = getTimeSpentData(context, FB_MOCK_SESSION_KEY, dbBridge);
            appSessionInfo.onResume(System.currentTimeMillis());
            onTimeSpentDataUpdate(context);
        }
    }

    public static void onSuspend(final Context context, FacebookTimeSpentData.DBBridge dbBridge) {
        synchronized (staticLock) {
            FacebookTimeSpentData appSessionInfo = getTimeSpentData(context, FB_MOCK_SESSION_KEY, dbBridge);
            appSessionInfo.onSuspend(System.currentTimeMillis());
            onTimeSpentDataUpdate(context);
        }
    }

    private static FacebookTimeSpentData getTimeSpentData(final Context context, String key, FacebookTimeSpentData.DBBridge dbBridge) {
        // Must run first, because the map is null until restore has run once.
        restoreAppSessionInformation(context);
        FacebookTimeSpentData result = appSessionInfoMap.get(key);
        if (result == null) {
            result = new FacebookTimeSpentData(dbBridge);
            appSessionInfoMap.put(FB_MOCK_SESSION_KEY, result);
        }
        return result;
    }

    private static void onTimeSpentDataUpdate(final Context context) {
        // Saves only when the flag goes from false to true; a successful save resets it, so the
        // next update saves again.
        if (!hasChanges) {
            hasChanges = true;

            saveAppSessionInformation(context);
        }
    }

}
