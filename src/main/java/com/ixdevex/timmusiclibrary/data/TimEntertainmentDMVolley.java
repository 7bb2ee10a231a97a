/*
 * Client for the entertainment account endpoints under /v1/api/timent on the subscription server.
 * getConditions, info and refreshToken send the session headers plus the caller's JWT, combined by
 * getTimEntHeaders. The two logins send only the session headers and carry their credentials in a
 * JSON body. The class keeps no state besides the Gson builder, so the JWT has to be passed in on
 * every call that needs it.
 */
package com.ixdevex.timmusiclibrary.data;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLoginResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.net.ConditionCustomRequest;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley implementation of TimEntertainmentDM on the subscription server. Each call carries the
 * session headers plus the account JWT in X-Authorization.
 */
public class TimEntertainmentDMVolley extends TimEntertainmentDM {

    /**
     * Used only by the two logins; create() returns a Gson with default settings each time.
     */
    private final GsonBuilder mGsonBuilder = new GsonBuilder();

    /**
     * A null JWT goes out as an empty X-Authorization value, not as the text "null" and not left
     * out. The session Authorization header stays on the request alongside it.
     */
    private Map<String, String> getTimEntHeaders(String jwt) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        headers.put("X-Authorization", jwt == null ? "" : jwt);
        return headers;
    }

    @Override
    public void getConditions(DataManager.Listener<EntConditionsResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Object tag) {
        // The condition texts are read as UTF-8 whatever charset the server names.
        TimMusicRequest.TimMusicRequestBuilder<EntConditionsResponse> requestBuilder = new ConditionCustomRequest.ConditionCustomRequestBuilder<>(
                Request.Method.GET, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/timent/conditions");

        // configure is used because this GET carries no query parameters.
        AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(EntConditionsResponse.class), false), getTimEntHeaders(msisdn), tag, false);
    }

    @Override
    public void info(DataManager.Listener<UserInfoTimEntResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Long timestamp, Boolean forceRevoke, String packageToken, Object tag) {
        // The map stays empty when all three arguments are null, and the GET then has no query.
        // For example, timestamp 1000 with forceRevoke true and a null packageToken sends only
        // timestamp=1000 and forceRevoke=true.
        Map<String, String> params = new HashMap<>();
        // Null arguments are left out of the query.
        if (timestamp != null) {
            params.put("timestamp", timestamp.toString());
        }
        if (forceRevoke != null) {
            params.put("forceRevoke", forceRevoke.toString());
        }
        if (packageToken != null) {
            params.put("packageToken", packageToken);
        }

        TimMusicRequest.TimMusicRequestBuilder<UserInfoTimEntResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.GET, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/timent/info");

        AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(UserInfoTimEntResponse.class), false, params), getTimEntHeaders(msisdn), tag, false);
    }

    @Override
    public void refreshToken(DataManager.Listener<EntTokenResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Object tag) {
        // POST with no body: only the content type is set, and the JWT to refresh travels in
        // X-Authorization.
        TimMusicRequest.TimMusicRequestBuilder<EntTokenResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.POST, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/timent/token/refresh");

        AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(EntTokenResponse.class).contentType("application/json"), false), getTimEntHeaders(msisdn), tag, false);
    }

    @Override
    public void loginLight(DataManager.Listener<EntLoginResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Object tag) {
        Map<String, String> request = new HashMap<>();
        request.put("msisdn", msisdn);
        // Null values are left out of the body.
        byte[] body = mGsonBuilder.create().toJson(request).getBytes();

        TimMusicRequest.TimMusicRequestBuilder<EntLoginResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.POST, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/timent/login/light");

        // Session headers only, with no X-Authorization, unlike getConditions, info and
        // refreshToken.
        AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(EntLoginResponse.class).bodyByte(body).contentType("application/json"), false), TimMusicNetworkManager.getAuthHeaders(), tag, false);
    }

    @Override
    public void loginStrong(DataManager.Listener<EntLoginResponse> listener, DataManager.ErrorListener errorListener, String username, String password, String challengeResponse, Object tag) {
        // Gson's default settings drop null entries, so a login without a captcha answer sends
        // only username and password.
        Map<String, String> request = new HashMap<>();
        request.put("username", username);
        request.put("password", password);
        // Same key as the captcha answer of the CTA request.
        request.put("captcha", challengeResponse);
        byte[] body = mGsonBuilder.create().toJson(request).getBytes();

        TimMusicRequest.TimMusicRequestBuilder<EntLoginResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.POST, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/timent/login/strong");

        AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(EntLoginResponse.class).bodyByte(body).contentType("application/json"), false), TimMusicNetworkManager.getAuthHeaders(), tag, false);
    }
}
