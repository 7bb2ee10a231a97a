/*
 * Refreshes the full-length and MM tokens through the injected LoginDM, with an optional
 * gateway-token step first. In that step, getGatewayToken stores any non-empty access token as the
 * SessionManager client token. It then routes on whether that shared client token is non-empty, so
 * the follow-up request runs on either the fresh token or an earlier one. Results reach the caller
 * only through the callback interfaces at the bottom, which all share the single onError outcome
 * of TokenCallback.
 */
package com.ixdevex.timmusiclibrary.bl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusiclibrary.data.LoginDM;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.fullLenght.GetFullLenghtTokenResponse;
import com.ixdevex.timmusicutils.entity.response.token.TokenResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.logs.CustomLog;

public class TokenManager {
    private final static String TAG = "TokenManager";

    private LoginDM loginDM;

    public TokenManager(@NonNull LoginDM loginDM) {
        this.loginDM = loginDM;
    }

    /**
     * With fetchGatewayToken false, the full-length request goes out at once on whatever client
     * token the session already holds. With true, it waits for the gateway step, and a gateway
     * failure ends in onError only when no client token is stored.
     */
    public void refreshFullLenghtToken(@NonNull final FullLengthTokenCallback fullLengthTokenCallback,
                                       @NonNull final String MSIDN, boolean fetchGatewayToken,
                                       Object tag) {
        if (fetchGatewayToken) {
            getGatewayToken(new GatewayTokenCallback() {
                @Override
                public void onGatewayTokenRetrieved(@Nullable TokenResponse response) {
                    // getGatewayToken calls onGatewayTokenRetrieved only after it has seen a
                    // non-empty client token, so this re-check normally passes and the request
                    // proceeds.
                    if (!TextUtils.isEmpty(SessionManager.getInstance().getClientToken())) {
                        retrieveFullLenghtToken(fullLengthTokenCallback, MSIDN, tag);
                    }
                }

                @Override
                public void onError() {
                    fullLengthTokenCallback.onError();
                }

                @Override
                public void onErrorGatewayTokenNotEmpty() {
                    // The gateway request failed, but the session still holds an earlier client
                    // token, so the full-length request proceeds with that token instead of
                    // failing.
                    retrieveFullLenghtToken(fullLengthTokenCallback, MSIDN, tag);
                }
            }, tag);
        } else {
            retrieveFullLenghtToken(fullLengthTokenCallback, MSIDN, tag);
        }
    }

    /**
     * Follows the same gateway-first flow as refreshFullLenghtToken, ending in the private
     * overload below instead of the full-length request.
     */
    public void refreshMMToken(@NonNull final MMTokenCallback mmTokenCallback,
                               boolean fetchGatewayToken,
                               final Object tag) {
        if (fetchGatewayToken) {
            getGatewayToken(new GatewayTokenCallback() {
                @Override
                public void onGatewayTokenRetrieved(@Nullable TokenResponse response) {
                    CustomLog.d(TAG, "getGatewayToken success");
                    if (!TextUtils.isEmpty(SessionManager.getInstance().getClientToken())) {
                        refreshMMToken(mmTokenCallback, tag);
                    }
                }

                @Override
                public void onError() {
                    mmTokenCallback.onError();
                }

                @Override
                public void onErrorGatewayTokenNotEmpty() {
                    refreshMMToken(mmTokenCallback, tag);
                }
            }, tag);
        } else {
            refreshMMToken(mmTokenCallback, tag);
        }
    }

    /**
     * Passes the server response to the caller unchanged, null included. Any API error becomes a
     * bare onError, and the exception is dropped.
     */
    private void refreshMMToken(@NonNull final MMTokenCallback tokenCallback, final Object tag) {
        loginDM.refreshMMToken(new DataManager.Listener<TokenResponse>() {
            @Override
            public void onResponse(TokenResponse object) {
                CustomLog.d(TAG, "refreshMMToken success");
                tokenCallback.onMMTokenRefreshed(object);
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                CustomLog.d(TAG, "refreshMMToken error");
                tokenCallback.onError();
            }
        }, tag);
    }

    /**
     * The outcome depends on the shared SessionManager client token after the response, not on the
     * response alone. For example, a response with an empty access token still leads to
     * onGatewayTokenRetrieved if the session already holds a token from an earlier call.
     */
    private void getGatewayToken(@NonNull final GatewayTokenCallback gatewayTokenCallback,
                                 final Object tag) {
        loginDM.getGatewayToken(new DataManager.Listener<TokenResponse>() {
            @Override
            public void onResponse(TokenResponse object) {
                CustomLog.d(TAG, "getGatewayToken success");
                // Only a non-empty access token overwrites the stored client token, so a blank
                // reply never clears a previous one.
                if (object != null) {
                    if (!TextUtils.isEmpty(object.getAccessToken())) {
                        SessionManager.getInstance().setClientToken(object.getAccessToken());
                    }
                }
                if (!TextUtils.isEmpty(SessionManager.getInstance().getClientToken())) {
                    gatewayTokenCallback.onGatewayTokenRetrieved(object);
                } else {
                    gatewayTokenCallback.onError();
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                CustomLog.d(TAG, "getGatewayToken error");
                // After a request error, a previously stored client token lets the caller continue
                // through onErrorGatewayTokenNotEmpty; with none stored, the flow ends in onError.
                if (!TextUtils.isEmpty(SessionManager.getInstance().getClientToken())) {
                    gatewayTokenCallback.onErrorGatewayTokenNotEmpty();
                } else {
                    gatewayTokenCallback.onError();
                }
            }
        }, tag);
    }

    /**
     * A null response or a null access token counts as failure. Only null is checked here, so an
     * empty access token string still reaches onFullLenghtTokenRefreshed.
     */
    private void retrieveFullLenghtToken(@NonNull final FullLengthTokenCallback fullLengthTokenCallback,
                                         String MSIDN,
                                         Object tag) {
        loginDM.getFullLenghtToken(new DataManager.Listener<GetFullLenghtTokenResponse>() {
            @Override
            public void onResponse(GetFullLenghtTokenResponse object) {
                if (object != null && object.getAccessToken() != null) {
                    CustomLog.d(TAG, "getFullLengthToken SUCCESS");
                    fullLengthTokenCallback.onFullLenghtTokenRefreshed(object);
                } else {
                    fullLengthTokenCallback.onError();
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                CustomLog.d(TAG, "getFullLengthToken ERROR");
                fullLengthTokenCallback.onError();
            }
        }, MSIDN, tag);
    }

    public interface TokenCallback {
        void onError();
    }

    public interface MMTokenCallback extends TokenCallback {
        void onMMTokenRefreshed(@Nullable TokenResponse token);
    }

    /**
     * The three outcomes of the gateway step are: a usable client token, no usable token, or a
     * failed request while an older client token is still stored.
     */
    public interface GatewayTokenCallback extends TokenCallback {
        void onGatewayTokenRetrieved(@Nullable TokenResponse token);

        void onErrorGatewayTokenNotEmpty();
    }

    public interface FullLengthTokenCallback extends TokenCallback {
        void onFullLenghtTokenRefreshed(@Nullable GetFullLenghtTokenResponse fullLenghtTokenResponse);
    }


}
