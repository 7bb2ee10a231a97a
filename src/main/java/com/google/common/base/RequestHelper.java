/*
 * Static pass-throughs to AppHelpers that add no logic of their own. configure and
 * configureWithParams attach the success listener, the caching flag and the query parameters, and
 * return the same builder so calls can be chained. submit then adds the error listener, headers
 * and tag, builds the request and sends it.
 */
package com.google.common.base;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.Map;

/**
 * Request building and sending for the data managers; the same steps as AppHelpers.configure, AppHelpers.configureWithParams and AppHelpers.submit.
 */
public class RequestHelper {

    public static TimMusicRequest.TimMusicRequestBuilder configure(DataManager.Listener listener, TimMusicRequest.TimMusicRequestBuilder builder, boolean shouldCache) {
        return AppHelpers.configure(listener, builder, shouldCache);
    }

    public static TimMusicRequest.TimMusicRequestBuilder configureWithParams(DataManager.Listener listener, TimMusicRequest.TimMusicRequestBuilder builder, boolean shouldCache, Map params) {
        return AppHelpers.configureWithParams(listener, builder, shouldCache, params);
    }

    /**
     * The request is built inside this call, so builder changes made afterwards do not reach it;
     * canRetry is passed to the network manager unchanged.
     */
    public static void submit(DataManager.ErrorListener errorListener, TimMusicRequest.TimMusicRequestBuilder builder, Map<String, String> headers, Object tag, boolean canRetry) {
        AppHelpers.submit(errorListener, builder, headers, tag, canRetry);
    }
}
