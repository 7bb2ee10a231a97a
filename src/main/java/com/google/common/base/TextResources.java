package com.google.common.base;

/**
 * Server message texts by key (as a_2.i).
 */
public class TextResources {

    public static String getString(String key) {
        return a_2.i(key);
    }
}
