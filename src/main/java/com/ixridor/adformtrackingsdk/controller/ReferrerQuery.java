/*
 * Checks persistent storage for a referrer on each inherited one-second tick, and calls the
 * Listener once the referrer is present or 60 seconds have passed since queryStart. queryStart is
 * read from PersistentStorage on resume and written back on pause. Because of this, the limit
 * counts from the first recorded start and not from each resume. Either outcome stops the timer.
 */
package com.ixridor.adformtrackingsdk.controller;

import com.ixridor.adformtrackingsdk.persistence.PersistentStorage;
import com.ixridor.adformtrackingsdk.utils.Utils;

/*
 Polls for the install referrer until it arrives or the query times out
 */
public class ReferrerQuery extends EventRepeatController {

    Listener listener;
    long queryStart;

    /**
     * The limit that maxTimeout returns, in milliseconds.
     */
    final int MAX_QUERY_TIMEOUT = 60 * 1000;
    final int DEBUG_MAX_QUERY_TIMEOUT = 5 * 1000;

    public interface Listener {
        void onReferrerQueryReady();
    }

    /**
     * This field hides the parent's field of the same name. onResume hands it to the parent
     * through setUpdatable, because the parent's timer reads only its own field.
     */
    transient Updatable updatable = new Updatable() {
        @Override
        public void onTick() {
            validateReferrer();
        }
    };

    public ReferrerQuery() {
    }

    public ReferrerQuery(Listener listener) {
        this.listener = listener;
    }


    @Override
    public void onResume() {
        // restore must run before super.onResume, because the first tick fires immediately and
        // isQueryTimeout reads queryStart.
        restore();
        setUpdatable(updatable);
        super.onResume();
    }

    @Override
    public void onPause() {
        // The timer is stopped before the start time is saved.
        super.onPause();
        save();
    }

    long currentTime() {
        return System.currentTimeMillis();
    }

    PersistentStorage getPersistentStorage() {
        try {
            return PersistentStorage.getInstance();
        } catch (IllegalArgumentException e) {
            Utils.d("Error getting old ReferrerQuery instance");
            return null;
        }
    }

    void save() {
        if (getPersistentStorage() == null) return;
        getPersistentStorage().setRefQueryStart(queryStart);
    }

    void restore() {
        if (getPersistentStorage() != null) {
            queryStart = getPersistentStorage().getRefQueryStart();
        }
        // A value of zero or less is treated as no recorded start, so counting begins now.
        if (queryStart <= 0) {
            queryStart = currentTime();
        }
    }

    void validateReferrer() {
        // The timeout is checked first. Both branches notify the listener and stop the timer, so
        // the listener hears once per started query.
        if (isQueryTimeout()) {
            if (listener != null) {
                listener.onReferrerQueryReady();
            }
            stopScheduler();
            return;
        }

        if (isReferrer()) {
            if (listener != null) {
                listener.onReferrerQueryReady();
            }
            stopScheduler();
            return;
        }
    }

    boolean isQueryTimeout() {
        // For example, with queryStart 1000 and a current time of 61000, 61000 >= 1000 + 60000, so
        // the query has timed out.
        return currentTime() >= queryStart + maxTimeout();
    }

    long maxTimeout() {
        return MAX_QUERY_TIMEOUT;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isReferrer() {
        try {
            // If getPersistentStorage returns null, the call throws NullPointerException, and the
            // catch turns it into false. Polling then continues until the timeout.
            return getPersistentStorage().getReferrer() != null;
        } catch (Exception e) {
            Utils.d("Error getting old ReferrerQuery instance");
            return false;
        }
    }

}
