/*
 * The caller builds the task with a callback and executes it. doInBackground takes the application
 * context from SharedContextHolder, and onPostExecute hands the boolean on. isRooted returns at
 * the first sign it finds, checking build tags first, then file paths, then installed packages.
 */
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.File;

/**
 * Looks for signs of root access off the main thread (su binaries, a build signed with test
 * keys, installed root manager apps) and hands the result to the callback on the main thread.
 */
public class RootCheckTask extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = RootCheckTask.class.getSimpleName();

    /**
     * The device counts as rooted if any one of these paths exists.
     */
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/xbin/daemonsu",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su"
    };

    /**
     * Each name is looked up with getPackageInfo, which throws NameNotFoundException when the
     * package is absent; the loop catches it and tries the next name.
     */
    private static final String[] ROOT_PACKAGES = {
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk"
    };

    private final PlayerLockCallback callback;

    public RootCheckTask(PlayerLockCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // SharedContextHolder.init must have run before execute, because isRooted calls
        // getPackageManager on this context unless an earlier check has already returned true.
        return isRooted(SharedContextHolder.getInstance().getContext());
    }

    @Override
    protected void onPostExecute(Boolean rooted) {
        // isRooted returns a primitive that is boxed, so rooted is never null here.
        callback.onRootCheckResult(rooted);
    }

    private static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        // Build.TAGS may be null, so it is checked first; a substring match means a list such as
        // "release-keys,test-keys" also counts.
        if (tags != null && tags.contains("test-keys")) {
            CustomLog.d(TAG, "build signed with test-keys");
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                CustomLog.d(TAG, "found " + path);
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : ROOT_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                CustomLog.d(TAG, "found " + packageName);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
