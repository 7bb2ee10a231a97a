/*
 * Recovers from 401 errors when an "it.reply.error.LOGIN" broadcast arrives by refreshing the
 * full-length token, then the MM token, then resending the requests CtaManager saved after their
 * 401 with a new Authorization header. The callback fields chain through the shared tokenManager:
 * fullLengthTokenCallback always goes on to refreshMMToken, and mmTokenCallback either replays the
 * saved requests or ends in notifyError. notifyError broadcasts "it.reply.error.401REFRESH" for
 * CtaError401Receiver, clears the saved requests and shows a toast, but only after onReceive has
 * stored a context.
 */
package com.ixdevex.streaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdevex.timmusiclibrary.bl.TokenManager;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.LoginDM;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.entity.response.fullLenght.GetFullLenghtTokenResponse;
import com.ixdevex.timmusicutils.entity.response.token.TokenResponse;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;
import java.util.Map;

public class ErrorReceiver extends BroadcastReceiver {

    private static final String TAG = ErrorReceiver.class.getSimpleName();

    private TokenManager tokenManager;

    /**
     * Set only in onReceive once recovery is allowed; notifyError sends its broadcast through this
     * context.
     */
    private Context contextFromReceive = null;

    public ErrorReceiver() {
        super();

        // One tokenManager per receiver instance, shared by all the callbacks below.
        LoginDM loginDM = DMFactory.createLoginDM();

        tokenManager = new TokenManager(loginDM);


    }

    /**
     * Broadcasts first, then drops the saved 401 requests so they are not replayed later. The
     * toast uses the SharedContextHolder context, and only a missing resource is caught.
     */
    private void notifyError() {

        if (contextFromReceive != null) {

            CustomLog.d(TAG, "notifyError");

            Intent intent = new Intent("it.reply.error.401REFRESH");

            contextFromReceive.getApplicationContext().sendBroadcast(intent);
            CtaManager.getInstance().clearResponse401();

            try {
                Toast toast = Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG);
                toast.show();
            } catch (Resources.NotFoundException exception) {
                CustomLog.e(TAG, "Error (catched) showing toast 401 in notifyError");
            }
        }
    }

    /**
     * Last step of the chain; a usable response saves the tokens and replays the saved requests.
     */
    private TokenManager.MMTokenCallback mmTokenCallback = new TokenManager.MMTokenCallback() {

        @Override
        public void onMMTokenRefreshed(@Nullable TokenResponse tokenResponse) {

            CustomLog.d(TAG, "mmToken refresh got");

            // Access token and expiry must both be present; the refresh token is saved as it is,
            // even if null.
            if (tokenResponse != null && tokenResponse.getAccessToken() != null && tokenResponse.getExpiresIn() != null) {

                CustomLog.d(TAG, "mmToken correctly refreshed");

                FirebaseCrashlytics.getInstance().log("E401 mmToken correctly refreshed");


                //Salvo il nuovo mmToken e le informazioni relative
                SessionManager.getInstance().setUserToken(tokenResponse.getAccessToken(), tokenResponse.getRefreshToken(), tokenResponse.getExpiresIn());

                //Recupero la lista delle richieste fallite per errore 401

                List<TimMusicRequest> list = CtaManager.getInstance().getResponses401();

                // Each saved request is resent at most once here, and the whole list is cleared
                // after the loop whether or not a resend could be built.
                for (TimMusicRequest r : list) {

                    CustomLog.d(TAG, "Request again: " + r.getUrl());

                    TimMusicRequest newReq = null;

                    try {

                        Map<String, String> header = r.getHeaders();

                        // A request with null or empty headers gets no clone and is not resent.
                        if (header != null && header.size() > 0) {
                            for (Map.Entry<String, String> entry : header.entrySet()) {

                                // Only the first key that is exactly "Authorization" gets "Bearer
                                // " plus the token just saved; other requests are cloned with
                                // their headers unchanged.
                                if (entry.getKey().equals("Authorization")) {

                                    String replace = "Bearer " + SessionManager.getInstance().getToken();

                                    CustomLog.d(TAG, "Found header to replace");

                                    entry.setValue(replace);

                                    break;
                                }
                            }

                            // clone receives the edited header map, so the resent request carries
                            // the new token.
                            newReq = r.clone(header);
                        }
                    } catch (com.android.volley.AuthFailureError authFailureError) {

                        // Volley's getHeaders may throw AuthFailureError; that request is then
                        // skipped.
                        CustomLog.e(TAG, "Request AuthFailureError: " + authFailureError);

                    }

                    if (newReq != null) {
                        TimMusicNetworkManager.sendRequest(newReq, false);

                    }
                }

                //Cancello la lista dalla memoria
                CtaManager.getInstance().clearResponse401();

            } else {

                CustomLog.d(TAG, "mmToken refreshing invalid");

                FirebaseCrashlytics.getInstance().log("E401 mmToken refreshing invalid");

                onError();
            }
        }

        @Override
        public void onError() {

            CustomLog.d(TAG, "mmToken refreshing proper error");

            FirebaseCrashlytics.getInstance().log("E401 mmToken refreshing proper error");

            notifyError();
        }
    };


    /**
     * First step of the chain; on success or failure it moves on to the MM token refresh.
     */
    private TokenManager.FullLengthTokenCallback fullLengthTokenCallback = new TokenManager.FullLengthTokenCallback() {

        @Override
        public void onFullLenghtTokenRefreshed(@Nullable GetFullLenghtTokenResponse getFullLenghtTokenResponse) {


            if (getFullLenghtTokenResponse != null && !TextUtils.isEmpty(getFullLenghtTokenResponse.getAccessToken())) {

                CustomLog.d(TAG, "FullLenghtToken refresh got");

                FirebaseCrashlytics.getInstance().log("E401 FullLenghtToken refresh got");


                //Salvo il token
                SessionManager.getInstance().setFullLenghtToken(getFullLenghtTokenResponse.getAccessToken());

                // After a successful full-length refresh the MM token refresh is always the
                // non-light kind.
                tokenManager.refreshMMToken(mmTokenCallback, false, TAG);

            } else {

                CustomLog.d(TAG, "FullLenghtToken refreshing invalid");

                FirebaseCrashlytics.getInstance().log("E401 FullLenghtToken refreshing invalid");

                onError();
            }
        }

        @Override
        public void onError() {

            CustomLog.d(TAG, "FullLenghtToken refreshing proper error");

            FirebaseCrashlytics.getInstance().log("E401 FullLenghtToken refreshing proper error");

            // Chooses the light refresh when no client token is stored, e.g. an empty client token
            // gives isLight true.
            boolean isLight = TextUtils.isEmpty(SessionManager.getInstance().getClientToken());

            tokenManager.refreshMMToken(mmTokenCallback, isLight, TAG);
        }
    };


    /**
     * Only stores a new full-length token; unlike fullLengthTokenCallback it starts no MM refresh,
     * and its onError only logs.
     */
    private TokenManager.FullLengthTokenCallback fullLengthAOMTokenCallback = new TokenManager.FullLengthTokenCallback() {
        @Override
        public void onFullLenghtTokenRefreshed(@Nullable GetFullLenghtTokenResponse tokenResponse) {

            if (tokenResponse != null && !TextUtils.isEmpty(tokenResponse.getAccessToken())) {

                SessionManager.getInstance().setFullLenghtToken(tokenResponse.getAccessToken());
            } else {
                CustomLog.d(TAG, "FullLenghtToken refreshing error");
                onError();
            }
        }

        @Override
        public void onError() {
            CustomLog.d(TAG, "onError - fullLengthAOMTokenCallback");
        }
    };

    @Override
    public void onReceive(final Context context, @NonNull Intent intent) {

        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("it.reply.error.LOGIN")) {


            // When CtaManager.canRecovery(true) is false, no refresh starts and the context is not
            // updated.
            if (!CtaManager.canRecovery(true)) {
                CustomLog.d(TAG, "Recovered yet");

                FirebaseCrashlytics.getInstance().log("E401 can not do token recovery");

                return;
            }

            CustomLog.d(TAG, "Do token recovery");

            FirebaseCrashlytics.getInstance().log("E401 can do token recovery");

            // Stored before any refresh starts, so that notifyError, reached from the callbacks,
            // has a context to broadcast with.
            this.contextFromReceive = context;

            if (!TextUtils.isEmpty(SessionManager.getInstance().getRefreshToken())) {

                String strLine;
                // The line sent with the refresh is the user's default line after a strong login
                // with user info, and the stored MSISDN otherwise.
                if (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null) {
                    strLine = SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
                } else {
                    strLine = SessionManager.getInstance().getMSISDN();
                }

                CustomLog.d(TAG, "Valid refresh token with line number: " + strLine);


                tokenManager.refreshFullLenghtToken(fullLengthTokenCallback, strLine, true, TAG);

            } else {

                CustomLog.d(TAG, "Not a valid refresh token");

                FirebaseCrashlytics.getInstance().log("E401 not a valid refresh token");

                // With no refresh token nothing can be refreshed, so recovery ends at once in
                // notifyError.
                notifyError();

            }
        }

    }


}
