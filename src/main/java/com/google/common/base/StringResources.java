package com.google.common.base;

import android.content.res.Resources;

import com.ixdevex.timmusicutils.entity.response.error.MMError;

/**
 * Resources, server texts and error logging for the player side; the same steps as AppHelpers.getResources, AppHelpers.getText
 * and AppHelpers.logError.
 */
public class StringResources {

    public static Resources getResources() {
        return AppHelpers.getResources();
    }

    public static String getString(String key) {
        return AppHelpers.getText(key);
    }

    public static void logError(String message, MMError error, String tag) {
        AppHelpers.logError(message, error, tag);
    }
}
