/*
 * Limits skips for users whose features include a skip limitation; everyone else may always skip.
 * The counter starts at the "limit_silver_skip" value (default 6), each skip lowers it and saves
 * it under "limit_silver_counter", and the first skip of a round stores its time. Once the counter
 * reaches zero, canUserSkip allows skips again only an hour after that stored time, when it
 * refills the counter. One eagerly created instance holds the counter in memory for both methods.
 */
package com.ixdevex.streaming;

import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import app.prefs.EncryptedPreferences;

public class SkippingManager {

    /**
     * Skips allowed per round, read once when the instance is built.
     */
    private final int mLimit;

    private AtomicInteger skipCount;

    private SkippingManager() {
        mLimit = EncryptedPreferences.getInstance().getInt("limit_silver_skip", 6);
        initCounter();
    }

    private void initCounter() {
        // The saved count carries over between runs; with nothing saved it starts at mLimit.
        int count = EncryptedPreferences.getInstance().getInt("limit_silver_counter", mLimit);

        skipCount = new AtomicInteger(count);
    }

    public boolean canUserSkip() {
        if (FeaturesPermissionManager.hasSkipLimitation()) {

            int count = skipCount.get();

            // Example with mLimit 6: after six skips count is 0, so the answer depends on the time
            // since the round's first skip.
            if (count <= 0) {

                long lastSkipping = EncryptedPreferences.getInstance().getLong("last_time_upselling_dialog", 0);

                Calendar now = Calendar.getInstance();

                long diff = now.getTimeInMillis() - lastSkipping; //result in millis
                // 360 * 10000 = 3,600,000 ms, which is one hour.
                long hourToMillis = 360 * 10000; // one hour

                // skipping is allowed again once an hour has passed since the saved time
                if (diff >= hourToMillis) {
                    // Refills only the in-memory counter; the saved value changes on the next
                    // skip.
                    resetSkipCount();
                    return true;
                } else {
                    return false;
                }

            } else {
                return true;
            }
        }
        return true;

    }

    public boolean skip() {

        boolean canSkip = true;

        if (!FeaturesPermissionManager.hasSkipLimitation()) {
            //senza limitazione si può sempre skippare.
            return canSkip;
        }

        // Decremented and saved even when the result is negative.
        int count = skipCount.decrementAndGet();
        EncryptedPreferences.getInstance().putInt("limit_silver_counter", count);

        long now = Calendar.getInstance().getTimeInMillis();


        // count equals mLimit - 1 only on the first skip from a full counter (5 when mLimit is 6),
        // so the stored time marks the start of the round.
        if (count == mLimit - 1) {
            EncryptedPreferences.getInstance().putLong("last_time_upselling_dialog", now);
        }

        // false is returned only once count goes below zero, e.g. on the seventh skip with mLimit
        // 6.
        if (count < 0) {
            canSkip = false;
        }

        return canSkip;
    }


    /**
     * Built when the class is first initialized, and that is when the limit and saved count are
     * read from EncryptedPreferences.
     */
    private static final SkippingManager ourInstance = new SkippingManager();

    public static SkippingManager getInstance() {
        return ourInstance;
    }

    private void resetSkipCount() {
        skipCount = new AtomicInteger(mLimit);
    }

}
