package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.subscription.CounterResponse;

/**
 * Abstract data manager for the stream counter. Unlike ArtistDM it extends DataManager. Both calls
 * report through listener or errorListener, grouped by tag.
 */
public abstract class CounterDM extends DataManager {
    public CounterDM() {

    }

    /**
     * Retrieves the stream counter.
     * @param listener Callback used on success.
     * @param errorListener Callback used on error.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getCounter(DataManager.Listener<CounterResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Increments the stream counter.
     * @param seconds Increment to apply.
     * @param listener Callback used on success.
     * @param errorListener Callback used on error.
     * @param tag Tag that identifies this request group.
     */
    public abstract void incrementCounter(int seconds, DataManager.Listener<CounterResponse> listener, DataManager.ErrorListener errorListener, Object tag);
}
