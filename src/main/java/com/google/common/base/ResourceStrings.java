package com.google.common.base;

/**
 * String resources of the application context (as AppHelpers.getString).
 */
public class ResourceStrings {

    public static String getString(int resId) {
        return AppHelpers.getString(resId);
    }
}
