package com.ixdevex.timmusiclibrary.bl;

import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.TimEntertainmentDM;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataCallbackWithTimMusicAPIException;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLoginResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLogoutResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

/**
 * Business layer for the "TIM Entertainment" service. It forwards each call to TimEntertainmentDM
 * and adapts the listener results to the callback interfaces below. A null callback is tolerated
 * everywhere except doLogout.
 */
public class TimEntertainmentBL {

    private TimEntertainmentDM mTimEntertainmentDM;
    public TimEntertainmentBL() {
        // Each instance gets its own data manager from DMFactory once, and all requests of this
        // object go through it.
        mTimEntertainmentDM = DMFactory.createTimEntertainmentDM();
    }

    /**
     * Returns null when the exception is null, has no error response, or carries a response that
     * is not an MMError. Callers pass that null straight to onError, so callbacks must accept a
     * null error.
     */
    private MMError parseTimMusicApiException(TimMusicAPIException exception) {
        MMError mmError = null;
        if (exception != null && exception.getErrorResponse() != null &&
                exception.getErrorResponse() instanceof MMError) {
            mmError = (MMError) exception.getErrorResponse();
        }
        return mmError;
    }

    /**
     * Method to get the conditions of the "TIM Entertainment" service.
     * @param tag - identifies the request tag.
     * @param  callback - This interface is used to create the callback for the async calls.
     */
    public void getConditions(final TimEntertainmentCallback<EntConditionsResponse> callback,
                              String msisdn, Object tag) {
        // With a null callback the request is still sent and its result is discarded.
        mTimEntertainmentDM.getConditions(new DataManager.Listener<EntConditionsResponse>() {
            @Override
            public void onResponse(EntConditionsResponse object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }
        }, getErrorListener(callback), msisdn, tag);
    }

    /**
     * Shared error adapter. Only the parsed MMError (possibly null) reaches the callback; the
     * exception itself is dropped. Use TimEntertainmentCallbackWithNetworkResponse where it is
     * needed.
     */
    private DataManager.ErrorListener getErrorListener(final TimEntertainmentCallback callback) {
        return new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                MMError mmError = parseTimMusicApiException(exception);
                if (callback != null) {
                    callback.onError(mmError);
                }
            }
        };
    }

    /**
     * Method to logout from "TIM Entertainment" service .
     * @param tag - identifies the request tag.
     * @param  callback - This interface is used to create the callback for the async calls.
     */
    public void doLogout(final TimEntertainmentCallback<EntLogoutResponse> callback,
                         String msisdn, Object tag) {
        // no request is sent: returns a successful empty response
        callback.onSuccess(new EntLogoutResponse());
    }

    /**
     * Method to get informations regarding "TIM Entertainment" account .
     * @param tag - identifies the request tag.
     * @param  callback - This interface is used to create the callback for the async calls.
     */
    public void getInfo(final TimEntertainmentCallback<UserInfoTimEntResponse> callback,
                        String msisdn, Long timestamp, Boolean forceRevoke, String packageToken,
                        final String trapUsername, Object tag) {
        mTimEntertainmentDM.info(new DataManager.Listener<UserInfoTimEntResponse>() {
            @Override
            public void onResponse(UserInfoTimEntResponse object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
                // Trap reporting happens only for a non-null response and runs after the callback.
                // A null response still reaches onSuccess.
                if(object != null) {
                    TrapReportingManager.getInstance().trackInfo(trapUsername,
                            object.getNickname(), object.getDefaultLine(), object.getDefaultPaymentLine(),
                            object.getRefreshToken(), String.valueOf(object.getExpiresIn()),
                            object.getAccountDetails(), String.valueOf(object.getUpdateTime()),
                            object.getHttpStatusCodeString(), null,
                            object.getHeadXCorrelationID());
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                MMError mmError = parseTimMusicApiException(exception);
                // Only failures that carry an MMError are reported; others reach the callback with
                // null and leave no trap record. Here the report comes before the callback, the
                // reverse of the success path.
                if(mmError != null) {
                    TrapReportingManager.getInstance().trackInfo(trapUsername, null, null, null,
                            null, null, null, null, mmError.getStatus(), mmError.getDescription(),
                            null);
                }
                if (callback != null) {
                    callback.onError(mmError);
                }
            }
        }, msisdn, timestamp, forceRevoke, packageToken, tag);
    }

    /**
     * Same as the full getInfo; the account name given as packageToken is also the one reported
     * to Trap.
     */
    public void getInfo(final TimEntertainmentCallback<UserInfoTimEntResponse> callback,
                        String msisdn, Long timestamp, Boolean forceRevoke, String packageToken, Object tag) {
        getInfo(callback, msisdn, timestamp, forceRevoke, packageToken, packageToken, tag);
    }

    /**
     * Method to login light to "TIM Entertainment" service with the line.
     * @param tag - identifies the request tag.
     * @param  callback - This interface is used to create the callback for the async calls.
     */
    public void doLoginLight(final TimEntertainmentCallbackWithNetworkResponse<EntLoginResponse> callback,
                             String msisdn, Object tag) {
        mTimEntertainmentDM.loginLight(new DataManager.Listener<EntLoginResponse>() {
            @Override
            public void onResponse(EntLoginResponse object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }
        }, getErrorListenerWithNetworkResponse(callback), msisdn, tag);
    }

    /**
     * Method to login strong to "TIM Entertainment" service with username and password.
     * @param tag - identifies the request tag.
     * @param  callback - This interface is used to create the callback for the async calls.
     */
    public void doLoginStrong(final TimEntertainmentCallbackWithNetworkResponse<EntLoginResponse> callback,
                              String username, String password, String challengeResponse, Object tag) {
        mTimEntertainmentDM.loginStrong(new DataManager.Listener<EntLoginResponse>() {
            @Override
            public void onResponse(EntLoginResponse object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }
        }, getErrorListenerWithNetworkResponse(callback), username, password, challengeResponse, tag);
    }

    /**
     * Like getErrorListener, but the exception reaches the callback too, even when no MMError
     * could be extracted.
     */
    private DataManager.ErrorListener getErrorListenerWithNetworkResponse(final TimEntertainmentCallbackWithNetworkResponse callback) {
        return new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                if (callback != null) {
                    callback.onError(parseTimMusicApiException(exception), exception);
                }
            }
        };
    }

    /**
     * Method to refresh the "TIM Entertainment" token.
     * @param tag - identifies the request tag.
     * @param  callback - This interface is used to create the callback for the async calls.
     */
    public void refreshToken(final TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse> callback,
                             String msisdn, Object tag) {
        // Unlike the other calls, errors here also hand the raw exception to the callback.
        mTimEntertainmentDM.refreshToken(new DataManager.Listener<EntTokenResponse>() {
            @Override
            public void onResponse(EntTokenResponse object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
                if (object != null) {
                    TrapReportingManager.getInstance().trackRefreshJwtToken(object.getToken(),
                            object.getValidity(), object.getHeadXCorrelationID(),
                            object.getHttpStatusCodeString(), null);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                MMError mmError = parseTimMusicApiException(exception);
                if (callback != null) {
                    // The exception is passed even when mmError is null, so the caller can still
                    // inspect the failure.
                    callback.onError(mmError, exception);
                }
                // Reported after the callback, and only when an MMError could be extracted.
                if (mmError != null) {
                    TrapReportingManager.getInstance().trackRefreshJwtToken(null, null, null,
                            mmError.getStatus(), mmError.getDescription());
                }
            }
        }, msisdn, tag);
    }

    /**
     * Interface used to create the callback for the async calls.
     * @param <T> - Object returned in case of success
     */
    public interface TimEntertainmentCallback<T> extends DataCallback {
        /**
         * onError is inherited from DataCallback and receives a possibly null MMError.
         */
        void onSuccess (T res);
    }

    /**
     * Interface used to create the callback for the async calls.
     * Different from TimEntertainmentCallback because on error it also
     * provides the TimMusicAPIException.
     * @param <T> - Object returned in case of success
     */
    public interface TimEntertainmentCallbackWithNetworkResponse<T> extends
            DataCallbackWithTimMusicAPIException {
        void onSuccess (T res);
    }
}
