/*
 * Business-layer wrapper around a CounterDM that fetches or increments a counter and reports the
 * CounterResponse through a single-method callback. Unlike ArtistBL, errors are not logged and
 * there is no separate error method. A failure calls counterReceived with null, so a null response
 * is how callers detect a failed request.
 */
package com.ixdevex.timmusiclibrary.bl;

import com.ixdevex.timmusiclibrary.data.CounterDM;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.subscription.CounterResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

public class CounterBL {
    private CounterDM counterDM;

    public CounterBL() {
        counterDM = DMFactory.createCounterDM();
    }

    public void getCounter(final CounterCallback callback, Object tag) {
        counterDM.getCounter(new DataManager.Listener<CounterResponse>() {
            @Override
            public void onResponse(CounterResponse response) {
                if (callback != null) {
                    callback.counterReceived(response);
                }

            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null) {
                    // The error itself is dropped, and only the null argument marks the failure.
                    callback.counterReceived(null);
                }
            }
        }, tag);
    }

    /**
     * accountID and tag are forwarded unchanged, and success and failure both report through
     * counterReceived, as in getCounter.
     */
    public void incrementCounter(int accountID, final CounterCallback callback, Object tag) {
        counterDM.incrementCounter(accountID, new DataManager.Listener<CounterResponse>() {
            @Override
            public void onResponse(CounterResponse response) {
                if (callback != null) {
                    callback.counterReceived(response);
                }

            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null) {
                    callback.counterReceived(null);
                }
            }
        }, tag);
    }

    /**
     * Does not extend DataCallback, so it has no onError, and a null argument stands for failure.
     */
    public interface CounterCallback {
        void counterReceived(CounterResponse response);
    }
}
