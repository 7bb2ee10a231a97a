/*
 * Implements the login contract with HTTP requests sent through TimMusicNetworkManager, and each
 * method sends nothing when asset mode is enabled. The gateway and external token calls POST to
 * the login base URL with the gateway key header. The refresh call posts the stored refresh token
 * as JSON. The full-length token and auto-login calls GET from the auto-login base URL with a SIM
 * operator header. Each response is parsed into the class given to its builder and passed to the
 * listener.
 */
package com.ixdevex.timmusiclibrary.data;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.request.MMRefreshTokenRequest;
import com.ixdevex.timmusicutils.entity.response.fullLenght.GetFullLenghtTokenResponse;
import com.ixdevex.timmusicutils.entity.response.login.AutoLoginResponse;
import com.ixdevex.timmusicutils.entity.response.token.TokenResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.SimManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Data manager for the login requests.
 */
public class LoginDMVolley extends LoginDM {

    /**
     * Used only by refreshMMToken, which creates a fresh Gson from it on each call.
     */
    private GsonBuilder mGsonBuilder = new GsonBuilder();

    /**
     * Builds the URL by hand from the scheme, the auto-login base, the path, an optional
     * client-token path segment, and then device_id and msidn query parameters, each added only
     * when non-empty. For example, token t1, device d1 and iptv 123 give
     * https<base>/v1/api/aom/device_token/t1?device_id=d1&msidn=123.
     */
    @Override
    public void getFullLenghtToken(DataManager.Listener<GetFullLenghtTokenResponse> listener, DataManager.ErrorListener errorListener, String iptv, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getHeaders();
            headers.put("Accept", "application/json");

            SessionManager instance = SessionManager.getInstance();
            SimManager.SIM_OPERATOR simOperator = instance.getSimOperator();
            // This is the same SIM header that getAutoLogin sends, derived from the session's SIM
            // operator.
            String simManaged = TimMusicNetworkManager.getSimOperatorHeader(simOperator);
            headers.put("SIM", simManaged);

            // The map stays empty; the query parameters are put on the URI below instead.
            final Map<String, Object> params = new HashMap<>();
            String deviceId = "";
            if (!TextUtils.isEmpty(SessionManager.getDeviceId())) {
                deviceId = SessionManager.getDeviceId();
            }

            // A null iptv becomes empty and is then left out of the query.
            if (TextUtils.isEmpty(iptv)) iptv ="";

            if (!TextUtils.isEmpty(instance.getClientToken())) {
                instance.getClientToken();
            }

            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append("https");
            // The base is appended straight after "https", so it must supply everything that
            // follows the scheme name.
            sbUrl.append(NetworkConfiguration.getInstance().getmAutoLoginBaseUrl());
            sbUrl.append("/v1/api/aom/device_token");
            // When the client token is empty, the path ends at device_token.
            if (!TextUtils.isEmpty(instance.getClientToken())) {
                sbUrl.append("/" + instance.getClientToken());
            }

            // Uri.Builder percent-encodes the query values it appends.
            Uri.Builder uriBuilder = Uri.parse(sbUrl.toString()).buildUpon();
            if (!TextUtils.isEmpty(deviceId))
                uriBuilder.appendQueryParameter("device_id", deviceId);
            if (!TextUtils.isEmpty(iptv))
                uriBuilder.appendQueryParameter("msidn", iptv);

            Uri getFullLength = uriBuilder.build();

            TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, getFullLength.toString())
                    .clazz(GetFullLenghtTokenResponse.class), false)
                    .errorListener(TimMusicRequest.createErrorListener(errorListener))
                    .contentType("application/json")
                    .headers(headers)
                    .urlParams(params)
                    .tag(tag)
                    .build(), false);
        }
    }

    /**
     * POSTs to the gateway client-token path with the form content type and with no body or
     * parameters, so the request carries only its headers.
     */
    @Override
    public void getGatewayToken(DataManager.Listener<TokenResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String,String> headers = TimMusicNetworkManager.getHeaders();
            headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getGatewayKey());
            headers.put("Accept", "application/json");

            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append(NetworkConfiguration.getInstance().getmLoginBaseUrl());
            sbUrl.append("/v0/api/gateway/token/client");


            TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.POST, sbUrl.toString()).clazz(TokenResponse.class), false)
                    .errorListener(TimMusicRequest.createErrorListener(errorListener))
                    .contentType("application/x-www-form-urlencoded")
                    .headers(headers)
                    .tag(tag)
                    .build(), false);
        }
    }

    /**
     * Sends the session's refresh token, wrapped in MMRefreshTokenRequest, as a JSON body. Its
     * headers come from getRefreshTokenHeaders instead of the plain or auth headers used by the
     * other methods.
     */
    @Override
    public void refreshMMToken(DataManager.Listener<TokenResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String,String> headers = TimMusicNetworkManager.getRefreshTokenHeaders();
            // The token is read when the call is made, so a token stored later is not seen by this
            // request.
            String refreshToken = SessionManager.getInstance().getRefreshToken();
            MMRefreshTokenRequest mmRefreshTokenRequest = new MMRefreshTokenRequest(refreshToken);
            byte[] bodyToSend = mGsonBuilder.create().toJson(mmRefreshTokenRequest).getBytes();

            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append(NetworkConfiguration.getInstance().getmLoginBaseUrl());
            sbUrl.append("/v2/rest/authentication/refresh");


            TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.POST, sbUrl.toString()).clazz(TokenResponse.class).bodyByte(bodyToSend), false)
                    .errorListener(TimMusicRequest.createErrorListener(errorListener))
                    .contentType("application/json")
                    .headers(headers)
                    .tag(tag)
                    .build(), false);
        }
    }

    /**
     * A GET with no body or parameters; the base URL is joined after "https" as in
     * getFullLenghtToken.
     */
    @Override
    public void getAutoLogin(DataManager.Listener<AutoLoginResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            // Sent after the gateway token, so the auth headers carry the client token. The SIM
            // header is built as for the full-length token.
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            headers.put("SIM", TimMusicNetworkManager.getSimOperatorHeader(SessionManager.getInstance().getSimOperator()));

            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append("https");
            sbUrl.append(NetworkConfiguration.getInstance().getmAutoLoginBaseUrl());
            sbUrl.append("/v1/api/aom/autologin");

            TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, sbUrl.toString()).clazz(AutoLoginResponse.class), false)
                    .errorListener(TimMusicRequest.createErrorListener(errorListener))
                    .contentType("application/json")
                    .headers(headers)
                    .tag(tag)
                    .build(), false);
        }
    }

    /**
     * Uses the same headers and form content type as getGatewayToken, but posts to the external
     * path with msisdn as a URL parameter.
     */
    @Override
    public void getExternalToken(String msisdn, DataManager.Listener<TokenResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String,String> headers = TimMusicNetworkManager.getHeaders();
            headers.put("X-MM-GATEWAY-KEY", TimMusicConfiguration.getInstance().getGatewayKey());
            headers.put("Accept", "application/json");

            // An empty msisdn is left out and the server answers for the line it sees.
            final Map<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(msisdn)) {
                params.put("msisdn", msisdn);
            }

            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append(NetworkConfiguration.getInstance().getmLoginBaseUrl());
            sbUrl.append("/v0/api/gateway/token/external");

            TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.POST, sbUrl.toString()).clazz(TokenResponse.class), false)
                    .errorListener(TimMusicRequest.createErrorListener(errorListener))
                    .contentType("application/x-www-form-urlencoded")
                    .headers(headers)
                    .urlParams(params)
                    .tag(tag)
                    .build(), false);
        }
    }

}
