/*
 * Holds a static enable switch for logging helpers in v, d, e, w and i forms; only v and the two-
 * and three-argument string forms of d look at the text, and only while enabled.
 */
package com.ixdevex.utilities.logs;

public class CustomLog {

    /**
     * Starts false, so v and d return at once until setEnable(true); the flag is static and shared
     * by all callers.
     */
    private static boolean enable = false;

    @SuppressWarnings("unused")
    public static void setEnable(boolean enable) {
        CustomLog.enable = enable;
    }

    public static void v(String tag, String text) {
        // Cuts long text to 4000 characters; the result is not written anywhere.
        if (enable) {
            if (text != null) {
                if (text.length() > 4000) {
                    text.substring(0, 4000);
                }
            }
        }
    }


    public static void d(String tag, String text) {
        d(tag, text, false);
    }

    public static void d(String tag, String text, boolean big) {
        // Splits long text into chunks of 4000 characters (at most 15); the chunks are not written anywhere.
        if (enable) {
            if (text != null) {
                if (text.length() > 4000) {
                    if (big) {
                        // Integer division runs first: for 9500 characters, 9500 / 4000 is 2, so i
                        // takes 0 and 1 and the slices span characters 0 to 3999 and 4000 to 7999.
                        // The end index never passes the length, and the cap of 15 limits the
                        // slices to 60000 characters.
                        for (int i = 0; i < Math.min(Math.round(text.length() / 4000), 15.0); i++) {
                            text.substring(i * 4000, (i + 1) * 4000);
                        }
                    } else {
                        text.substring(0, 4000);
                    }
                }
            }
        }
    }

    public static void d(String tag, String text, Throwable throwable) {
    }

    public static void e(String tag, String text) {
    }

    public static void e(String tag, String text, Throwable throwable) {
    }

    public static void w(String tag, String text) {
    }

    public static void i(String tag, String text) {
    }

}
