/*
 * Declares the callback that reports a failure as the error body paired with the API exception.
 */
package com.ixdevex.timmusicutils.data;

import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

public interface DataCallbackWithTimMusicAPIException {
    public void onError(MMError mmError, TimMusicAPIException exception);
}
