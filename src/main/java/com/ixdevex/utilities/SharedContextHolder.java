package com.ixdevex.utilities;

import android.content.Context;

/**
 * Holds the application context for classes that have none of their own. TimMusicApplication
 * calls init at start-up, before any other class reads it.
 */
public class SharedContextHolder {

    private static SharedContextHolder sInstance;
    private Context mContext;

    public static synchronized SharedContextHolder getInstance() {
        if (sInstance == null) {
            sInstance = new SharedContextHolder();
        }
        return sInstance;
    }

    private SharedContextHolder() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
