/*
 * Turns each typed trap report into a JSON POST. Every track method picks a fixed path and hands
 * the request to track, which serializes it with Gson and calls trackGenericRequest. That method
 * joins the configured trap base URL to the path, adds headers and submits the request. The
 * callback then gets the same relative path, plus the body on failure. Typed reports and resent
 * stored reports both go out through that one method.
 */
package com.ixdevex.timmusic.trapreporting.dm;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusic.trapreporting.callback.TrapReportingCallback;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapAutologinRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouriteArtistRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouritePlaylistRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouriteReleaseRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouriteSongRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapGetConfigRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapGetSubscriptionsRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapInfoRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapListenCompletedRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapListenRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapLoginLightRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapRefreshTokenRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapReportingRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapStartAppRequest;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.Map;

/**
 * Volley implementation of TrapReportingDM. Each typed report is serialized to JSON and posted to
 * its path under the trap base URL through trackGenericRequest, so a stored report is resent
 * exactly as it was first sent.
 */
public class TrapReportingDMVolley extends TrapReportingDM {

    /**
     * The paths are relative: trackGenericRequest prefixes them with getTrapBaseUrl() at send
     * time, and callbacks receive them without that prefix. A stored path is therefore joined to
     * whatever base URL is configured when it is resent.
     */
    private static final String PATH_FAVOURITE_ARTIST = "/v1/api/trap/favourite/artist";
    private static final String PATH_FAVOURITE_PLAYLIST = "/v1/api/trap/favourite/playlist";
    private static final String PATH_FAVOURITE_RELEASE = "/v1/api/trap/favourite/release";
    private static final String PATH_FAVOURITE_SONG = "/v1/api/trap/favourite/song";
    private static final String PATH_GET_SUBSCRIPTION = "/v1/api/trap/subscription";
    private static final String PATH_INFO = "/v1/api/trap/info";
    private static final String PATH_LISTEN_COMPLETE = "/v1/api/trap/listen/complete";
    private static final String PATH_LISTEN_REQUEST = "/v1/api/trap/listen/request";
    private static final String PATH_REFRESH_TOKEN = "/v1/api/trap/token/refresh";
    private static final String PATH_START_APP = "/v1/api/trap/startApp";
    /**
     * Access token, autologin and external reports take the same request type and differ only by
     * these three paths.
     */
    private static final String PATH_ACCESS_TOKEN = "/v1/api/trap/token/access";
    private static final String PATH_AUTOLOGIN = "/v1/api/trap/autologin";
    private static final String PATH_EXTERNAL = "/v1/api/trap/token/external";
    private static final String PATH_GET_CONFIG = "/v1/api/trap/configuration";
    private static final String PATH_LOGIN_LIGHT = "/v1/api/trap/login/light";

    /**
     * A builder with no options; track creates a Gson from it for each report, so fields serialize
     * with Gson's defaults, where null fields are left out.
     */
    private final GsonBuilder mGsonBuilder = new GsonBuilder();

    /**
     * Example: trackInfo(cb, req, tag) becomes trackGenericRequest(cb, "/v1/api/trap/info", the
     * JSON of req, tag).
     */
    private void track(TrapReportingCallback callback, String path, TrapReportingRequest request, Object tag) {
        trackGenericRequest(callback, path, mGsonBuilder.create().toJson(request), tag);
    }

    @Override
    public void trackFavouriteArtist(TrapReportingCallback callback, TrapFavouriteArtistRequest request, Object tag) {
        track(callback, PATH_FAVOURITE_ARTIST, request, tag);
    }

    @Override
    public void trackFavouritePlaylist(TrapReportingCallback callback, TrapFavouritePlaylistRequest request, Object tag) {
        track(callback, PATH_FAVOURITE_PLAYLIST, request, tag);
    }

    @Override
    public void trackFavouriteRelease(TrapReportingCallback callback, TrapFavouriteReleaseRequest request, Object tag) {
        track(callback, PATH_FAVOURITE_RELEASE, request, tag);
    }

    @Override
    public void trackFavouriteSong(TrapReportingCallback callback, TrapFavouriteSongRequest request, Object tag) {
        track(callback, PATH_FAVOURITE_SONG, request, tag);
    }

    @Override
    public void trackGetSubscription(TrapReportingCallback callback, TrapGetSubscriptionsRequest request, Object tag) {
        track(callback, PATH_GET_SUBSCRIPTION, request, tag);
    }

    @Override
    public void trackInfo(TrapReportingCallback callback, TrapInfoRequest request, Object tag) {
        track(callback, PATH_INFO, request, tag);
    }

    @Override
    public void trackListenComplete(TrapReportingCallback callback, TrapListenCompletedRequest request, Object tag) {
        track(callback, PATH_LISTEN_COMPLETE, request, tag);
    }

    @Override
    public void trackListenRequest(TrapReportingCallback callback, TrapListenRequest request, Object tag) {
        track(callback, PATH_LISTEN_REQUEST, request, tag);
    }

    @Override
    public void trackRefreshToken(TrapReportingCallback callback, TrapRefreshTokenRequest request, Object tag) {
        track(callback, PATH_REFRESH_TOKEN, request, tag);
    }

    @Override
    public void trackStartApp(TrapReportingCallback callback, TrapStartAppRequest request, Object tag) {
        track(callback, PATH_START_APP, request, tag);
    }

    @Override
    public void trackAccessToken(TrapReportingCallback callback, TrapAutologinRequest request, Object tag) {
        track(callback, PATH_ACCESS_TOKEN, request, tag);
    }

    @Override
    public void trackAutologin(TrapReportingCallback callback, TrapAutologinRequest request, Object tag) {
        track(callback, PATH_AUTOLOGIN, request, tag);
    }

    @Override
    public void trackExternal(TrapReportingCallback callback, TrapAutologinRequest request, Object tag) {
        track(callback, PATH_EXTERNAL, request, tag);
    }

    @Override
    public void trackGetConfig(TrapReportingCallback callback, TrapGetConfigRequest request, Object tag) {
        track(callback, PATH_GET_CONFIG, request, tag);
    }

    @Override
    public void trackLoginLight(TrapReportingCallback callback, TrapLoginLightRequest request, Object tag) {
        track(callback, PATH_LOGIN_LIGHT, request, tag);
    }

    /**
     * url and body are final because both listeners read them after this method has returned.
     */
    @Override
    public void trackGenericRequest(final TrapReportingCallback callback, final String url, final String body, Object tag) {
        // Accept asks for JSON, since the response is parsed as an OperationResponse.
        Map<String, String> headers = TimMusicNetworkManager.getHeaders();
        headers.put("Accept", "application/json");

        // The full URL is the trap base URL plus the relative path, e.g. the base followed by
        // "/v1/api/trap/startApp". The body is attached as the string's bytes in the platform
        // charset (UTF-8 on Android), or as an empty array when body is null.
        TimMusicRequest.TimMusicRequestBuilder<OperationResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.POST, NetworkConfiguration.getInstance().getTrapBaseUrl() + url);

        // Only the outcome matters: a 2xx is a success, anything else keeps the report for a
        // retry.
        AppHelpers.submit(new DataManager.ErrorListener() {
            // On any error the callback receives the body, so it can keep the report and resend it
            // later through trackGenericRequest.
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                // With a null callback the report is still sent, but its outcome is dropped; the
                // success path has the same check.
                if (callback != null) {
                    callback.onFail(url, body);
                }
            }
        }, AppHelpers.configure(new DataManager.Listener<OperationResponse>() {
            // Only reaching this listener matters; the content of the OperationResponse is not
            // read.
            @Override
            public void onResponse(OperationResponse response) {
                if (callback != null) {
                    // Only the relative path goes back; a TrapReportingRetryCallback adds the
                    // stored report's id to it.
                    callback.onSuccess(url);
                }
            }
        }, requestBuilder.clazz(OperationResponse.class).bodyByte(body == null ? new byte[0] : body.getBytes()).contentType("application/json"), false), headers, tag, false);
    }
}
