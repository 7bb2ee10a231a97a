package com.google.common.base;

/**
 * Server message texts by key (as AppHelpers.getText).
 */
public class TextResources {

    public static String getString(String key) {
        return AppHelpers.getText(key);
    }
}
