package com.google.common.base;

import android.content.res.Resources;

import com.ixdevex.timmusicutils.entity.response.error.MMError;

/**
 * Resources, server texts and error logging for the player side; the same steps as a_2.c, a_2.i
 * and a_2.r.
 */
public class StringResources {

    public static Resources getResources() {
        return a_2.c();
    }

    public static String getString(String key) {
        return a_2.i(key);
    }

    public static void logError(String message, MMError error, String tag) {
        a_2.r(message, error, tag);
    }
}
