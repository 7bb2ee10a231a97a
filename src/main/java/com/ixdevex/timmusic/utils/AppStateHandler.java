package com.ixdevex.timmusic.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Records the class of the last activity resumed in the process; RoutingActivity reads it in its
 * own onCreate (before it could resume itself) to decide where a launch goes. Null until the
 * first activity is resumed.
 */
public class AppStateHandler implements Application.ActivityLifecycleCallbacks {

    private static Class<? extends Activity> lastActivityOpenedClazz;

    public static Class<? extends Activity> getLastActivityOpenedClazz() {
        return lastActivityOpenedClazz;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastActivityOpenedClazz = activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
