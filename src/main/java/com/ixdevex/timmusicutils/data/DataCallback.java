package com.ixdevex.timmusicutils.data;

import com.ixdevex.timmusicutils.entity.response.error.MMError;

/**
 * Callback for operations whose only failure report is an MMError.
 */
public interface DataCallback {
    public void onError(MMError error);
}
