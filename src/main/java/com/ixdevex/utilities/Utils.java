/*
 * Static helpers for an Android app. They compare files-directory usage with free space on the
 * data partition, wipe the app's private data except "lib", and estimate server time from a
 * response date. They also check foreground and car UI mode, and format durations, maps and
 * comma-joined lists. SERVER_TIME and PHONE_TIME are shared state: until handleDate parses a date,
 * getTimestamp and getReportTimestamp fall back to plain device time.
 */
package com.ixdevex.utilities;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.ixdevex.utilities.logs.CustomLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    private static final Executor SAVE_FILE_EXECUTOR = Executors.newFixedThreadPool(3);

    // TIME
    private static long SERVER_TIME = 0L;
    /**
     * Device clock at the moment SERVER_TIME was recorded; a zero in either field means no server
     * date has been seen.
     */
    private static long PHONE_TIME = 0L;

    /**
     * Returns two values: index 0 sums File.length of the direct entries of the files directory
     * without recursing, and index 1 is the free bytes on the data partition.
     */
    public static long[] checkSpaceByte(Context context) {
        File[] files = context.getFilesDir().listFiles();

        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }

        return new long[]{totalSize, getAvailableMemory(Environment.getDataDirectory())};
    }

    /**
     * Clear application data except folder lib
     */
    public static void clearApplicationData(Context context) {
        File cacheDirectory = context.getCacheDir();
        // The parent of the cache directory is taken as the app's private data root.
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                // Every top-level entry except the one named "lib" is removed recursively.
                if (!fileName.equals("lib")) {
                    deleteDir(new File(applicationDirectory, fileName));
                }
            }
        }
    }

    /**
     * Delete directory and file in the directory
     *
     * @param dir directory to delete
     */
    private static boolean deleteDir(File dir) {
        // Children are deleted depth-first because File.delete fails on a non-empty directory; the
        // first failure returns false and leaves the remaining siblings in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @SuppressWarnings("deprecation")
    private static long getAvailableMemory(File path) {
        long availableMemory = 0;
        try {
            // Free bytes are availableBlocks times blockSize, e.g. 1000 blocks of 4096 bytes gives
            // 4,096,000; any exception leaves the result at 0.
            StatFs stat = new StatFs(path.getPath());
            final long blockSize = stat.getBlockSize();
            final long availableBlocks = stat.getAvailableBlocks();

            availableMemory = availableBlocks * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableMemory;
    }

    /**
     * concat a List values into a string with divider ","
     *
     * @param values values to join
     * @return the joined string, or null if the list is null or empty
     */
    public static String getCsvStringFromArray(List<String> values) {
        // Null or empty lists return null; otherwise the list is copied to an array and handled by
        // the array overload.
        if (values != null && values.size() > 0) {
            return getCsvStringFromArray(values.toArray(new String[values.size()]));
        }
        return null;
    }

    /**
     * get current timestamp, adjusted to the server time when known
     *
     * @return timestamp in milliseconds
     */
    public static long getTimestamp() {
        // Applies the offset recorded by handleDate. For example, server 1,000,000 recorded at
        // phone 900,000, with the phone now at 900,500, gives 1,000,500.
        return SERVER_TIME == 0 || PHONE_TIME == 0 ? System.currentTimeMillis() : System.currentTimeMillis() - PHONE_TIME + SERVER_TIME;
    }

    /**
     * handle Date value from Response
     *
     * @param date Date String in Format "Sun, 15 Nov 2015 08:03:43 GMT"
     */
    public static void handleDate(String date) {
        // Locale.ENGLISH lets English day and month names parse on any device locale; if parsing
        // fails, both time fields keep their previous values.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        try {
            SERVER_TIME = sdf.parse(date).getTime();
            PHONE_TIME = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppOnForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null || appProcesses.isEmpty()) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Smaller importance values mean more prominent processes, so this accepts
                // foreground or higher; the app matches when the process name equals the package
                // name.
                if (appProcess.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcess.processName.equals(packageName)) {
                        return true;
                    }
                }
            }
        } catch (Throwable r) {
            CustomLog.e(TAG, "isAppOnForeground error");
            // Any failure while querying processes is reported as foreground.
            return true;// On error 
        }
        return false;
    }

    public static boolean isAutoEnabled() {
        try {
            // Reads the context from SharedContextHolder rather than taking it as a parameter.
            UiModeManager uiModeManager = (UiModeManager) SharedContextHolder.getInstance().getContext().getSystemService(Context.UI_MODE_SERVICE);
            return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
        } catch (Throwable r) {
            CustomLog.e(TAG, "on error check in auto mode");
            return false;
        }
    }

    public static String printDifference(long seconds) {
        long hour = seconds / 3600;
        // Example: 3725 seconds gives hour 1, minute 2, second 5, printed as "01:02:05"; 125
        // seconds has no hour and prints "02:05".
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }

    }

    public static String printMap(Map<String, String> mp) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> map : mp.entrySet()) {
            stringBuffer.append("Key = " + map.getKey() + ", Value = "
                    + map.getValue());
            stringBuffer.append("\n");
        }

        return stringBuffer.toString();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && collection.size() > 0;
    }

    public static String getCsvStringFromArray(String[] values) {
        if (values != null && values.length > 0) {
            return TextUtils.join(",", values);
        }
        return null;
    }

    public static String getPathWithId (String path, String id) {
        // Replaces every occurrence of the literal "{id}", not just the first.
        return path.replace("{id}", id);
    }

    public static long getReportTimestamp() {
        // Five seconds (5000 ms) ahead of the server-adjusted timestamp.
        return getTimestamp() + 5000;
    }

    public static boolean isAndroidVersionGretherThanPieVersion() {
        // The comparison is strictly greater, so a device on Pie itself returns false.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }
}
