package com.ixdevex.timmusicutils.data;

import com.ixdevex.timmusicutils.entity.response.error.MMError;

/**
 * Callback for operations whose only failure report is an MMError.
 */
public interface DataCallback {
    /**
     * Does nothing unless the callback overrides it; callbacks without an error path leave it.
     */
    public default void onError(MMError error) {
    }
}
