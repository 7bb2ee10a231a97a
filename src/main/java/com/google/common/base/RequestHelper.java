package com.google.common.base;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.Map;

/**
 * Request building and sending for the data managers; the same steps as a_2.d, a_2.e and a_2.o.
 */
public class RequestHelper {

    public static TimMusicRequest.TimMusicRequestBuilder configure(DataManager.Listener listener, TimMusicRequest.TimMusicRequestBuilder builder, boolean shouldCache) {
        return a_2.d(listener, builder, shouldCache);
    }

    public static TimMusicRequest.TimMusicRequestBuilder configureWithParams(DataManager.Listener listener, TimMusicRequest.TimMusicRequestBuilder builder, boolean shouldCache, Map params) {
        return a_2.e(listener, builder, shouldCache, params);
    }

    public static void submit(DataManager.ErrorListener errorListener, TimMusicRequest.TimMusicRequestBuilder builder, Map<String, String> headers, Object tag, boolean canRetry) {
        a_2.o(errorListener, builder, headers, tag, canRetry);
    }
}
