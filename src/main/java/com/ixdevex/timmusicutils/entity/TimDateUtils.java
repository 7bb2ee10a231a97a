/*
 * Turns date strings into epoch milliseconds with two shared formatters. One reads ISO-style
 * timestamps in UTC and the other reads day/month/year dates. Both methods return 0 rather than
 * throwing when the input is empty or does not parse, so a result of 0 means no usable date.
 */
package com.ixdevex.timmusicutils.entity;

import android.text.TextUtils;

import com.ixdevex.utilities.logs.CustomLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimDateUtils {

    /**
     * Log tag for parse failures.
     */
    public static String TAG = "TimDateUtils";

    /**
     * The 'Z' is quoted, so it is matched as a literal and no zone is read. The string is parsed
     * in UTC.
     */
    private static final SimpleDateFormat aaaa_MM_ddTHH_mm_ss_millis_Z = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");

    static {
        aaaa_MM_ddTHH_mm_ss_millis_Z.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * No time zone is set here, so dates are read in the device's default zone, at midnight local
     * time.
     */
    private static final SimpleDateFormat dd_mm_yyyy = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Returns 0 for null, empty or unparseable input. The failure is logged at debug level, never
     * thrown.
     */
    public static long getTimestamp(String stringDate) {
        long timestamp = 0;
        if (!TextUtils.isEmpty(stringDate)) {
            // SimpleDateFormat keeps mutable parse state, so callers sharing the static instance
            // are serialized on it.
            synchronized (aaaa_MM_ddTHH_mm_ss_millis_Z) {
                try {
                    Date date = aaaa_MM_ddTHH_mm_ss_millis_Z.parse(stringDate);
                    timestamp = date.getTime();
                } catch (Throwable t) {
                    CustomLog.d(TAG, t.getMessage() + ": " + aaaa_MM_ddTHH_mm_ss_millis_Z.toPattern() + "not compatible with " + stringDate);
                }
            }
        }
        return timestamp;
    }

    /**
     * Behaves like getTimestamp, returning 0 on empty or failed input, but uses the day/month/year
     * pattern.
     */
    public static long getTimestampFromShortItalian(String stringDate) {
        long timestamp = 0;
        if (!TextUtils.isEmpty(stringDate)) {
            synchronized (dd_mm_yyyy) {
                try {
                    Date date = dd_mm_yyyy.parse(stringDate);
                    timestamp = date.getTime();
                } catch (Throwable t) {
                    CustomLog.d(TAG, t.getMessage() + ": " + dd_mm_yyyy.toPattern() + "not compatible with " + stringDate);
                }
            }
        }
        return timestamp;
    }
}
