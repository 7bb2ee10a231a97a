/*
 * Groups the generic success listener and the error listener, which receives the API exception,
 * under one abstract holder type.
 */
package com.ixdevex.timmusicutils.data;

import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

public abstract class DataManager {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(TimMusicAPIException error);
    }
}
