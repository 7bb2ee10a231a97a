/*
 * Reads and increments the stream counter at the same subscription endpoint. Each request is sent
 * directly through TimMusicNetworkManager with auth headers, a JSON content type, the caller's tag
 * and a retry count of 1.
 */
package com.ixdevex.timmusiclibrary.data;

import com.google.common.base.AppHelpers;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.subscription.CounterResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.Map;

public class CounterDMVolley extends CounterDM {
    public CounterDMVolley() {

    }

    @Override
    public void getCounter(DataManager.Listener<CounterResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();

        TimMusicRequest.TimMusicRequestBuilder<CounterResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(0, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/stream/counter");

        // The caller's DataManager error listener is wrapped by
        // TimMusicRequest.createErrorListener before it is attached to the request.
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, requestBuilder.clazz(CounterResponse.class), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .contentType("application/json")
                .headers(headers)
                .numRetries(1)
                .tag(tag)
                .build(), false);
    }

    @Override
    public void incrementCounter(int seconds, DataManager.Listener<CounterResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        // The JSON body is built by string concatenation: seconds 30 gives { "increment": 30 }.
        // getBytes uses the platform default charset, which cannot alter the result because only
        // ASCII characters appear.
        byte[] body = ("{ \"increment\": " + seconds + " }").getBytes();

        // Same URL as getCounter, but built with request-method code 2 instead of 0, and it
        // carries the body.
        TimMusicRequest.TimMusicRequestBuilder<CounterResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(2, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/stream/counter");

        // Here the content type is set on the builder before AppHelpers.configure runs, whereas
        // getCounter sets it after.
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, requestBuilder.clazz(CounterResponse.class).bodyByte(body).contentType("application/json"), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .headers(headers)
                .numRetries(1)
                .tag(tag)
                .build(), false);
    }
}
