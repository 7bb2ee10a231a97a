package com.google.common.base;

/**
 * String resources of the application context (as a_2.f).
 */
public class ResourceStrings {

    public static String getString(int resId) {
        return a_2.f(resId);
    }
}
