/*
 * Volley request that overwrites the Content-Type header of each response with JSON in UTF-8
 * before TimMusicRequest parses it; the nested builder returns this type from build.
 */
package com.ixdevex.timmusicutils.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class ConditionCustomRequest<T> extends TimMusicRequest<T> {
    public ConditionCustomRequest(TimMusicRequestBuilder builder) {
        super(builder);
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {

        // A null response or null header map skips the rewrite, and the response reaches the
        // parent parser unchanged.
        if(response != null && response.headers != null)
            response.headers.put("Content-Type", "application/json; charset=utf-8");

        return super.parseNetworkResponse(response);
    }

    public static class ConditionCustomRequestBuilder<T> extends TimMusicRequestBuilder<T> {

        public ConditionCustomRequestBuilder(int method, String url) {
            super(method, url);
        }

        @Override
        public ConditionCustomRequest<T> build() {
            return new ConditionCustomRequest<T>(this);
        }
    }
}
