/*
 * Keeps a shared US-locale number format and a one-element array for a load start time in
 * milliseconds.
 */
package com.ixdevex.streaming.player.exoplayer;

import java.text.NumberFormat;
import java.util.Locale;

public class EventLogger {

    private static final NumberFormat TIME_FORMAT = NumberFormat.getInstance(Locale.US);

    static {
        // With both limits set to 2, 1.5 formats as 1.50 and 1.234 as 1.23.
        TIME_FORMAT.setMinimumFractionDigits(2);
        TIME_FORMAT.setMaximumFractionDigits(2);
    }

    private long[] loadStartTimeMs = new long[1];

}
