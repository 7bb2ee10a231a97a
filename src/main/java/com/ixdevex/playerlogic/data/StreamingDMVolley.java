/*
 * Fetches streaming binaries and sends playback reports by serialising request entities with Gson
 * and sending them with either the auth headers or the full-length token headers. Both public
 * full-length calls delegate to one private overload that takes the header map and a flag for
 * adding the session's subscription id. getFullLenghtStreaming passes the full-length token
 * headers without the id, and getStreamingSongComplete passes the auth headers with it. Preview
 * and full-length requests are built here and sent with one retry, while the offline and report
 * calls go through the submit helper.
 */
package com.ixdevex.playerlogic.data;

import android.text.TextUtils;

import com.google.common.base.AppHelpers;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.entity.request.BinaryOfflineStreamingRequest;
import com.ixdevex.timmusicutils.entity.request.BinaryStreamingRequest;
import com.ixdevex.timmusicutils.entity.request.ReportRequest;
import com.ixdevex.timmusicutils.entity.response.offline.StreamingOfflineBinaryResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.ReportResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.StreamingFullengthBinaryResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.Map;

/**
 * The type Streaming dm.
 */
public class StreamingDMVolley extends StreamingDM {

    /**
     * Instantiates a new Streaming dm.
     */
    public StreamingDMVolley() {
    }

    /**
     * Gets the full length song, using the full length token headers.
     */
    @Override
    public void getFullLenghtStreaming(int synchId, String deviceId, String hardwareId, String wallet_token, String provider_token,
                                       Listener<StreamingFullengthBinaryResponse> successListener, ErrorListener errorListener, final Object tag) {
        // Delegates with useSubscriptionId set to false, so on this path the body never carries a
        // subscription id, even when the session has one.
        getStreamingSongComplete(synchId, deviceId, hardwareId, wallet_token, provider_token, successListener, errorListener, tag, TimMusicNetworkManager.getFullLenghtTokenHeaders(), false);
    }

    /**
     * Gets streaming song preview.
     *
     * @param synchId         the synch id
     * @param successListener the success listener
     * @param errorListener   the error listener
     * @param tag             the tag
     */
    @Override
    public void getStreamingSongPreview(int synchId, String deviceId, String hardwareId, String wallet_token, String provider_token, Listener<StreamingFullengthBinaryResponse> successListener,
                                        ErrorListener errorListener, final Object tag) {

        // Preview uses the auth headers and never adds a subscription id.
        Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();

        final BinaryStreamingRequest binaryStreamingRequest = new BinaryStreamingRequest(synchId, deviceId, hardwareId, wallet_token, provider_token);

        GsonBuilder gsonBuilder = new GsonBuilder();
        byte[] body = gsonBuilder.create().toJson(binaryStreamingRequest).getBytes();

        // Sent to the preview path with numRetries(1), the same setting as the full-length
        // request. The caller's error listener is wrapped by createErrorListener before it is
        // attached.
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(1, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/streaming/preview/binary")).clazz(StreamingFullengthBinaryResponse.class).bodyByte(body).contentType("application/json"), false).errorListener(TimMusicRequest.createErrorListener(errorListener)).headers(headerParams).numRetries(1).tag(tag).build(), false);

    }


    /**
     * Gets streaming song.
     *
     * @param synchId the synch id
     * @param successListener the success listener
     * @param errorListener the error listener
     * @param tag the tag
     */
    @Override
    public void getStreamingSongComplete(int synchId, String deviceId, String hardwareId, String wallet_token, String provider_token, Listener<StreamingFullengthBinaryResponse> successListener, ErrorListener errorListener, final Object tag) {
        // Uses the same endpoint as getFullLenghtStreaming, but with the auth headers and with the
        // session subscription id allowed into the body.
        getStreamingSongComplete(synchId, deviceId, hardwareId, wallet_token, provider_token, successListener, errorListener, tag, TimMusicNetworkManager.getAuthHeaders(), true);
    }

    /**
     * Offline copies use their own request entity and the offlinebinary path, and they are
     * submitted through the helper without the explicit retry count that the other binary calls
     * set.
     */
    @Override
    public void getStreamingOfflineSong(int synchId, String deviceId, String hardwareId, final String wallet_token, final String provider_token, Listener<StreamingOfflineBinaryResponse> successListener, ErrorListener errorListener, final Object tag) {
        Map<String, String> headerParam = TimMusicNetworkManager.getAuthHeaders();
        final BinaryOfflineStreamingRequest binaryStreamingRequest = new BinaryOfflineStreamingRequest(synchId, deviceId, hardwareId, wallet_token, provider_token);

        GsonBuilder gsonBuilder = new GsonBuilder();
        byte[] body = gsonBuilder.create().toJson(binaryStreamingRequest).getBytes();
        AppHelpers.submit(errorListener, AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(1,
                AppHelpers.apiUrl(new StringBuilder(), "/v2/api/streaming/fulllength/offlinebinary")).clazz(StreamingOfflineBinaryResponse.class).bodyByte(body).contentType("application/json"), false), headerParam, tag, false);
    }

    /**
     * Send report.
     *
     * @param reportId         the report id
     * @param subscriptionId   the subscription id
     * @param tokenId          the token id
     * @param successListener  the success listener
     * @param errorListener    the error listener
     * @param tag              the tag
     */
    @Override
    public void sendReport(String reportId, String subscriptionId, String tokenId, int timeElapsed, int timeStarted, boolean playComplete, boolean isFullLength, String deviceId, String mediaType, Listener<ReportResponse> successListener, ErrorListener errorListener, Object tag) {

        // isFullLength selects the header set, so a report for a full-length play goes out with
        // the same token headers as getFullLenghtStreaming.
        Map<String, String> headerParams = isFullLength ? TimMusicNetworkManager.getFullLenghtTokenHeaders() : TimMusicNetworkManager.getAuthHeaders();

        // The fourth constructor argument is the fixed string "app". The report id is not in the
        // body; it is appended to the path, so id r1 gives base + /v2/api/streaming/report/r1.
        final ReportRequest reportRequest = new ReportRequest(tokenId, subscriptionId, deviceId, "app", mediaType, timeElapsed, timeStarted, playComplete);

        GsonBuilder gsonBuilder = new GsonBuilder();
        byte[] body = gsonBuilder.create().toJson(reportRequest).getBytes();

        AppHelpers.submit(errorListener, AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(1, NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/streaming/report/" + reportId).clazz(ReportResponse.class).bodyByte(body).contentType("application/json"), false), headerParams, tag, false);

    }

    /**
     * Requests the full length binary stream with the given headers.
     *
     * @param useSubscriptionId whether the current subscription id is added to the request
     */
    private void getStreamingSongComplete(int contentId, String deviceId, String hardwareId, String wallet_token, String provider_token,
                                          Listener<StreamingFullengthBinaryResponse> successListener, ErrorListener errorListener, final Object tag, Map<String, String> headerParams, boolean useSubscriptionId) {

        // contentId is the synchId that the public methods received.
        final BinaryStreamingRequest binaryStreamingRequest = new BinaryStreamingRequest(contentId, deviceId, hardwareId, wallet_token, provider_token);
        // Adding the  subscription id

        if (!TextUtils.isEmpty(SessionManager.getInstance().getCurrentSubscriptionId()) && useSubscriptionId) {

            // The id is copied only when the flag is true and the session id is neither null nor
            // empty. Otherwise the field stays unset, and if it is null Gson leaves it out of the
            // body.
            binaryStreamingRequest.setSubscriptionId(SessionManager.getInstance().getCurrentSubscriptionId());

        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        byte[] body = gsonBuilder.create().toJson(binaryStreamingRequest).getBytes();

        // Both public full-length variants end here, so a change to the path, retry count or
        // response type affects both.
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(1, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/streaming/fulllength/binary")).clazz(StreamingFullengthBinaryResponse.class).bodyByte(body).contentType("application/json"), false).errorListener(TimMusicRequest.createErrorListener(errorListener)).headers(headerParams).numRetries(1).tag(tag).build(), false);

    }

}
