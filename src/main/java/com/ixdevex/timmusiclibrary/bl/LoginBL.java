/*
 * Runs the app's start-up login as a chain of asynchronous callbacks. doLogin checks offline mode,
 * connectivity, the stored line and the SIM state, and then either finishes offline, reuses a
 * valid token, or fetches the remote configuration. The configuration response is saved as JSON in
 * preferences and replayed from there when a later fetch fails; it is then applied to the app
 * configuration and passed to the version check. When the app is up to date, a gateway client
 * token is requested and the flow branches into autologin (no line, or a rejected line) or an
 * external token request (accepted line, invalid token), each followed by a full-length token
 * refresh. State lives in SessionManager, PreferencesStore and other singletons, and outcomes
 * reach the UI through LoginCallback methods.
 */
package com.ixdevex.timmusiclibrary.bl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.userdb.UserDBManager;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.LoginDM;
import com.ixdevex.timmusiclibrary.data.SettingsDM;
import com.ixdevex.timmusiclibrary.manager.CheckVersionManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.configuration.ConfigurationResponse;
import com.ixdevex.timmusicutils.entity.response.configuration.Content;
import com.ixdevex.timmusicutils.entity.response.configuration.TemplateType;
import com.ixdevex.timmusicutils.entity.response.fullLenght.GetFullLenghtTokenResponse;
import com.ixdevex.timmusicutils.entity.response.login.AutoLoginResponse;
import com.ixdevex.timmusicutils.entity.response.token.TokenResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.ConfigurationsManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.SimManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.utils.LoginUtils;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.a.PreferencesStore;
import com.ixdevex.utilities.logs.CustomLog;

public class LoginBL {

    private final static String TAG  = "LoginBL";

    private TokenManager tokenManager         = null;
    /**
     * Built from the shared application context when the instance is created; used both for the
     * connectivity check in doLogin and for the WiFi tests that decide tethering and guest
     * outcomes after autologin.
     */
    private NetworkTypeConnection typeConnection =  new NetworkTypeConnection(SharedContextHolder.getInstance().getContext());
    /**
     * Each LoginBL gets its own data managers from DMFactory: loginDM serves the gateway,
     * autologin and external token requests, and settingsDM serves the configuration request.
     */
    private LoginDM loginDM                   = DMFactory.createLoginDM();
    private SettingsDM settingsDM             = DMFactory.createSettingsDM();


    public LoginBL() {
        // Field initializers run before the constructor body, so loginDM is already set when its
        // reference is handed to TokenManager, and both work through that same data manager.
        tokenManager = new TokenManager(loginDM);
    }

    /**
     * Interfaci di callback
     */
    public interface LoginCallback extends DataCallback{
        /**
         * The flows in this class call onLoginDone only with true; the failure outcomes use the
         * notify methods instead.
         */
        void onLoginDone(boolean success);
        void notifyGuest(boolean wifi);
        /**
         * validSubscription carries checkValid4OfflineSubscription(), which is true only when an
         * offline subscription and a usable line both exist.
         */
        void notifyNoConnection(boolean validSubscription);
        void notifyGuestOnAOMSIM(boolean wifi);
        void onOfflineModeDone();
        /**
         * loggedIn receives the run's enterApp flag: true when the user already held a valid
         * token, false in the full configuration flow.
         */
        void notifyUpdate(boolean mandatory, String applicationStoreLink, String updateOptionalText, boolean loggedIn, boolean wantToPerformAutologin);
        void resetPlayer();
        /**
         * dontAskAgain is true when a line is already known and false when the session has just
         * been cleared for lack of one.
         */
        void onReadPhonePermissionRequested(boolean dontAskAgain);
        void notifyTokenNotValid();
    }

    /**
     * Effettuo l'autologin e la status
     */
    public void doLogin(final LoginCallback callback, final Object tag) {

        // The session is initialised first because every check below reads from SessionManager.
        SessionManager.getInstance().initSession();

        // In offline mode the last-online marker is set up first; an invalid access then goes to
        // manageMsisdnNotValid, which wipes the stored user and, with offline mode still on, ends
        // in notifyTokenNotValid.
        if (isOfflineModeEnable()) {
            LoginUtils.initOfflineLastTimeOnline();

            if (!SessionManager.getInstance().isValidAccess()) {
                manageMsisdnNotValid(callback, tag);
                return;
            }
        }

        // Offline mode skips the connectivity test, so a device with no network still reaches the
        // line and SIM checks.
        if (isOfflineModeEnable()) {
            proceedWithMsisdnCheck(callback, tag);
            return;
        }

        if (isInternetConnected()) {
            proceedWithMsisdnCheck(callback, tag);
        } else {
            // Without a connection and outside offline mode no request is made; the callback only
            // learns whether an offline subscription could be used.
            manageKoConfiguration(callback, tag);
        }

    }

    /**
     * Enters the line check directly, with no session init or connectivity test; the result
     * follows the offline flag already held in SessionManager. For example, with the flag set, a
     * valid line and phone-state permission, it ends in onOfflineModeDone.
     */
    public void offlineMode(final LoginCallback callback, final Object tag) {

        CustomLog.d(TAG, "offlineMode");
        proceedWithMsisdnCheck(callback, tag);


    }

    /**
     * Both branches need the phone-state permission to continue. A known line (an MSISDN or a
     * strong login's default line) goes on to the SIM change check; with no line the session is
     * cleared and a configuration flow with autologin starts.
     */
    private void proceedWithMsisdnCheck(final LoginCallback callback, final Object tag) {
        if (SessionManager.getInstance().isThereAMsisdnOrStrongDefaultLine()) {
            if (SimManager.getInstance().canCheckReadPhoneState()) {
                CustomLog.d(TAG, "canCheckReadPhoneState");
                checkSimChange(callback, tag);
            } else {
                CustomLog.d(TAG, "NOT canCheckReadPhoneState");
                callback.onReadPhonePermissionRequested(true);
            }
        } else {
            // Drops stale session data before proceedWithConfigurationFlow stores the new SIM
            // state.
            SessionManager.getInstance().clearAll();
            if (SimManager.getInstance().canCheckReadPhoneState()) {
                proceedWithConfigurationFlow(callback, tag);
            } else {
                callback.onReadPhonePermissionRequested(false);
            }
        }
    }

    /**
     * Decides whether the stored line may still be used. When the SIM can be read, an unchanged
     * SIM or a strong login is enough. When it cannot, the line must be valid by itself, or backed
     * by a strong login's default line. Lines that pass go to manageMsisdnValid and the rest to
     * manageMsisdnNotValid.
     */
    public void checkSimChange(final LoginCallback callback, final Object tag) {
        if (SimManager.getInstance().canCheckSimChange()) {

            // Stores back the session's own operator value, in contrast to the unknown-or-none
            // state stored when the SIM cannot be checked.
            SessionManager.getInstance().setSimOperator(SessionManager.getInstance().getSimOperator());

            CustomLog.d(TAG, "canCheckSimChange");

            // The MSISDN time is refreshed only when the SIM is unchanged, a number is stored and
            // offline mode is off; offline runs leave it untouched.
            if (!SimManager.getInstance().isSimChanged() && SessionManager.getInstance().getMSISDN() != null && !isOfflineModeEnable()) {
                SessionManager.getInstance().updateMSISDNTime();
            }

            // A changed SIM is still accepted after a strong login. For example, a changed SIM
            // with no strong login falls through to manageMsisdnNotValid, which wipes the stored
            // user.
            if (!SimManager.getInstance().isSimChanged() || SessionManager.getInstance().isDoneLoginStrong()) {
                manageMsisdnValid(callback, tag);
                return;
            }
        } else {
            SessionManager.getInstance().setSimOperator(SimManager.getInstance().getStateUnknownOrNone());
            CustomLog.d(TAG, "NOT canCheckSimChange");
            // Without SIM information, a strong login must also have left a non-empty default line
            // in the user info to stand in for an invalid MSISDN.
            if (isMsisdnValid() || (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getDefaultLine()))) {
                manageMsisdnValid(callback, tag);
                return;
            }
        }
        // Reached from either branch when its acceptance test fails.
        manageMsisdnNotValid(callback, tag);
    }

    private boolean isMsisdnValid() {
        return SessionManager.getInstance().isMsisdnValid();
    }

    private boolean isThereAMsisdn() {
        return SessionManager.getInstance().isThereAMsisdn();
    }

    private boolean isTokenValid(){
        return SessionManager.getInstance().isTokenValid();
    }

    /**
     * True only when the session holds a subscription valid for offline use, an MSISDN exists, and
     * that line is valid or backed by a strong login with a non-empty default line. For example, a
     * valid offline subscription with no MSISDN gives false.
     */
    private boolean checkValid4OfflineSubscription() {
        return SessionManager.getInstance().isThereAValidSubscription4Offline() && isThereAMsisdn() && ( isMsisdnValid() || (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getDefaultLine())));
    }

    private boolean isOfflineModeEnable() {
        return SessionManager.getInstance().isOfflineModeEnable();
    }

    private boolean isInternetConnected() {
        return typeConnection.isConnected();
    }

    /**
     * Three outcomes for an accepted line. Offline mode finishes locally with no network call. A
     * still-valid token re-fetches the configuration and then enters the app. Otherwise the
     * configuration flow runs without autologin and ends at the external token request.
     */
    private void manageMsisdnValid(final LoginCallback callback, final Object tag) {
        if (isOfflineModeEnable()) {

            SessionManager.getInstance().disablePanicMode();
            SessionManager.getInstance().setTethering(false);
            SessionManager.getInstance().setUserTypeTIM();
            SessionManager.getInstance().setForcedTo30Sec(false);
            callback.onOfflineModeDone();
        } else if(isTokenValid()) {

            SessionManager.getInstance().disablePanicMode();
            SessionManager.getInstance().setTethering(false);
            SessionManager.getInstance().setUserTypeTIM();
            // enterApp is true, so once the version check reports updated, the callback gets
            // onLoginDone(true) with no token request. The listener ignores its argument and
            // reloads the copy that retrieveConfiguration has just saved.
            retrieveConfiguration(tag, new DataManager.Listener<ConfigurationResponse>() {
                @Override
                public void onResponse(final ConfigurationResponse response) {
                    loadConfiguration(callback, tag, false, true);
                }
            }, callback, false, true);
        } else {
            // With wantToPerformAutologin false, the gateway token is followed by
            // retrieveExternalToken for the known line.
            doConfigurationFlow(false, callback, tag);
        }
    }

    /**
     * Discards the stored user completely: the user row, JWT and session data are removed, and
     * both last-login timestamps are reset to 0. The player is reset before the next step.
     */
    private void manageMsisdnNotValid(final LoginCallback callback, final Object tag) {

        UserDBManager.getInstance().deleteUserInfo();
        SessionManager.getInstance().setJWTToken(null);
        SessionManager.getInstance().clearAll();
        PreferencesStore.getInstance().putLong("lastLoginLight", 0L);
        PreferencesStore.getInstance().putLong("lastLoginStrong", 0L);

        SessionManager.getInstance().setForcedTo30Sec(false);
        callback.resetPlayer();

        // Offline mode cannot fetch anything, so it reports an invalid token; online, the flow
        // restarts with autologin enabled.
        if (isOfflineModeEnable()) {
            callback.notifyTokenNotValid();
        } else {
            doConfigurationFlow(true, callback, tag);
        }

    }

    /**
     * Common failure exit for configuration, version check, gateway token and external token
     * failures.
     */
    private void manageKoConfiguration(final LoginCallback callback, final Object tag) {
        callback.notifyNoConnection(checkValid4OfflineSubscription());
    }


    /**
     * Records the operator and SIM id when the SIM can be read, or the unknown-or-none state when
     * it cannot, then runs the configuration flow with autologin.
     */
    public void proceedWithConfigurationFlow(final LoginCallback callback, final Object tag) {

        if (SimManager.getInstance().canCheckSimChange()) {
            SessionManager.getInstance().setSimOperator(SessionManager.getInstance().getSimOperator());
            String simId = SimManager.getInstance().getSimId();
            SessionManager.getInstance().saveSimId(simId);
        } else {
            SessionManager.getInstance().setSimOperator(SimManager.getInstance().getStateUnknownOrNone());
        }

        doConfigurationFlow(true, callback, tag);
    }

    /**
     * Applies the fresh response with enterApp false, so an up-to-date app continues to
     * getClientToken; a failed fetch falls back to the saved copy with the same flags.
     */
    public void doConfigurationFlow(final boolean wantToPerformAutologin, final LoginCallback loginCallback, final Object tag) {

        retrieveConfiguration(tag, new DataManager.Listener<ConfigurationResponse>() {
            @Override
            public void onResponse(ConfigurationResponse response) {

                manageConfigurationResponse(wantToPerformAutologin, loginCallback, tag, response, false);
            }
        }, loginCallback, wantToPerformAutologin, false);
    }

    /**
     * Requests the configuration for this application target and network version. Each outcome is
     * reported to trap reporting. On success the response is saved and then passed to the
     * listener. On failure the saved copy, if any, is loaded with the caller's flags, and without
     * one the flow takes the no-connection exit.
     */
    private void retrieveConfiguration(final Object tag, final DataManager.Listener<ConfigurationResponse> dataManagerListener, final LoginCallback loginCallback,
                                       final boolean wantToPerformAutologin, final boolean enterApp) {

        settingsDM.getConfiguration(TimMusicConfiguration.getInstance().getApplicationTarget(), NetworkConfiguration.getInstance().getVersion(),
                new DataManager.Listener<ConfigurationResponse>() {
                            @Override
                            public void onResponse(ConfigurationResponse response) {

                                // Each successful fetch is reported with the response's update
                                // state and HTTP status.
                                trackTrapGetConfig(CheckVersionManager.UpdateStatus.enumFromValue(response.getUpdate()), response.getHttpStatusCodeString(), null);

                                CustomLog.d(TAG, "getConfiguration onResponse " + response);

                                // Saved before the listener runs, so a listener that calls
                                // loadConfiguration reads this same response.
                                saveConfiguration(response);

                                if (dataManagerListener != null) {
                                    dataManagerListener.onResponse(response);
                                }
                            }
                        }, new DataManager.ErrorListener() {
                            @Override
                            public void onErrorResponse(TimMusicAPIException error) {

                                CustomLog.d(TAG, "getConfiguration onErrorResponse " + error);

				// On failure only the network error's status and description are reported; no
				// update state is known, so null is passed.
				trackTrapGetConfig(null, error.getNetworkError()!= null ? error.getNetworkError().getHttpStatusCodeString(): null, error.getNetworkError()!=null ? error.getNetworkError().getErrorDescription() : null);

                                // The last saved configuration is used when the fetch fails; only
                                // a device that has no saved configuration ends in the
                                // no-connection exit.
                                if(isConfigurationSaved()) {
                                    loadConfiguration(loginCallback, tag, wantToPerformAutologin, enterApp);
                                } else {
                                    manageKoConfiguration(loginCallback, tag);
                                }
                            }
                        },
                tag);
    }

    /**
     * Any non-empty config_json value counts as a saved configuration.
     */
    private boolean isConfigurationSaved() {
        return !TextUtils.isEmpty(PreferencesStore.getInstance().getString("config_json"));
    }

    /**
     * Serialised with Gson so that loadConfiguration can rebuild a ConfigurationResponse from the
     * stored string.
     */
    private void saveConfiguration(ConfigurationResponse configurationResponse) {
        String json = new Gson().toJson(configurationResponse);
        PreferencesStore.getInstance().putString("config_json", json);
    }

    /**
     * Rebuilds the saved response and sends it through the same handling as a live one; any
     * exception thrown while parsing or handling it is caught and logged.
     */
    private void loadConfiguration(LoginCallback loginCallback, Object tag, boolean wantToPerformAutologin, boolean enterApp) {
        try {
            ConfigurationResponse configurationResponse = new Gson().fromJson(PreferencesStore.getInstance().getString("config_json"), ConfigurationResponse.class);
            manageConfigurationResponse(wantToPerformAutologin, loginCallback, tag, configurationResponse, enterApp);
        } catch (Exception e) {
            CustomLog.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Applies the configuration, loads its messages, then runs the version check, whose result
     * picks the next step.
     */
    private void manageConfigurationResponse(final boolean wantToPerformAutologin, final LoginCallback callback, final Object tag,
                                             ConfigurationResponse response, final boolean enterApp) {
        setConfiguration(response);

        // Builds the message lookup table from this configuration's messages.
        StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).createHashMapFromMessagesStructure(response.getMessages());

        // Qualunque sia il tipo di errore, richiede che l'app non chiuda ma
        // prosegua in MODALITA' OFFLINE
        CheckVersionManager.getInstance().init(response.getUpdate(),response.getApplicationStoreLink(), response.getMandatoryUpdateMessage(), response.getOptionalUpdateMessage());
        // An unknown update state goes to the no-connection exit. An available update is handed to
        // the UI with the run's flags. An up-to-date app either enters directly (enterApp) or
        // continues with the gateway token.
        CheckVersionManager.getInstance().checkUpdateStatus(new CheckVersionManager.CheckVersionManagerCallback() {
            @Override
            public void updateStatusUnknown(boolean isError) {
                manageKoConfiguration(callback, tag);
            }

            @Override
            public void notifyUpdate(boolean mandatory, String applicationStoreLink, String message) {
                callback.notifyUpdate(mandatory, applicationStoreLink, message, enterApp, wantToPerformAutologin);
            }

            @Override
            public void updated() {
                if (enterApp) callback.onLoginDone(true);
                else
                    getClientToken(wantToPerformAutologin, callback, tag);
            }
        });
    }

    /**
     * Requests the gateway client token, reports the result, and then branches. With autologin it
     * goes to retrieveAutologinIfNeeded; without it, it goes to retrieveExternalToken. A failed
     * request ends the flow at the no-connection exit.
     */
    public void getClientToken(final boolean wantToPerformAutologin, final LoginCallback callback, final Object tag) {

        loginDM.getGatewayToken(new DataManager.Listener<TokenResponse>() {
            @Override
            public void onResponse(TokenResponse tokenResponse) {

                CustomLog.d(TAG, "getGatewayToken onResponse " + tokenResponse);
                if (tokenResponse != null) {
                    TrapReportingManager.getInstance().trackAccessToken(tokenResponse.getAccessToken(), tokenResponse.getHttpStatusCodeString(), null, tokenResponse.getHeadXCorrelationID(), tokenResponse.getHeadXUUID());
                }
                if (tokenResponse != null && tokenResponse.getAccessToken() != null) {
                    // A returned token makes the session a guest holding that client token before
                    // either branch continues.
                    SessionManager.getInstance().setClientTokenAndSetGuest(tokenResponse.getAccessToken());
                }

                // With autologin the user token is left to the autologin result. Otherwise the
                // gateway token is also stored as the user token, with no refresh token, before
                // the external token request.
                if (wantToPerformAutologin) {
                    retrieveAutologinIfNeeded(callback, tag);
                } else {
		   if(tokenResponse!=null) { 
                   	SessionManager.getInstance().setUserToken(tokenResponse.getAccessToken(), null, tokenResponse.getExpiresIn());
		   }
                   retrieveExternalToken(callback, tag);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(final TimMusicAPIException error) {

                CustomLog.d(TAG, "getGatewayToken onErrorResponse " + error);
                if (error != null) {
                    TrapReportingManager.getInstance().trackAccessToken(null, error.getNetworkError() != null ? error.getNetworkError().getHttpStatusCodeString() : null, error.getNetworkError() != null ? error.getNetworkError().getErrorDescription() : null, error.getNetworkError() != null ? error.getNetworkError().getHeadXCorrelationID() : null, error.getNetworkError() != null ? error.getNetworkError().getHeadXUUID() : null);
                }
                // A failed gateway request stops here; neither autologin nor the external token is
                // attempted.
                manageKoConfiguration(callback, tag);
            }
        }, tag);
    }

    /**
     * A session whose operator is AOM skips the autologin request and is reported through
     * notifyGuestOnAOMSIM with wifi false.
     */
    private void retrieveAutologinIfNeeded(final LoginCallback callback, final Object tag) {
        if (SessionManager.getInstance().getSimOperator() == SimManager.SIM_OPERATOR.AOM) {
            callback.notifyGuestOnAOMSIM(false);
        } else {
            retrieveAutologin(callback, tag);
        }
    }

    private void retrieveAutologin(final LoginCallback callback, final Object tag) {
        loginDM.getAutoLogin(new DataManager.Listener<AutoLoginResponse>() {

            @Override
            public void onResponse(AutoLoginResponse autoLoginResponse) {

                if (autoLoginResponse != null) {
                    TrapReportingManager.getInstance().trackAutologin(autoLoginResponse.getMainDevice(), autoLoginResponse.getAccessToken(), autoLoginResponse.getExpiresIn(), autoLoginResponse.getPanicStatus(), autoLoginResponse.getHttpStatusCodeString(), null, autoLoginResponse.getHeadXCorrelationID(), autoLoginResponse.getHeadXUUID());
                }
                // The response's main device is passed as the MSISDN for the full-length token
                // refresh. A null response passes null and still counts as success, leaving
                // manageAutologinOk to report a guest.
                manageAutologinAndGetFullLenghtToken(autoLoginResponse, callback, true, autoLoginResponse != null ? autoLoginResponse.getMainDevice() : null, tag);

            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {

                if (error != null) {
                    TrapReportingManager.getInstance().trackAutologin(null, null, null, null, error.getNetworkError() != null ? error.getNetworkError().getHttpStatusCodeString() : null, error.getNetworkError() != null ? error.getNetworkError().getErrorDescription() : null, error.getNetworkError() != null ? error.getNetworkError().getHeadXCorrelationID() : null, error.getNetworkError() != null ? error.getNetworkError().getHeadXUUID() : null);
                }
                // A failed autologin still goes through the full-length token refresh, with no
                // MSISDN, before reaching manageAutologinKo.
                manageAutologinAndGetFullLenghtToken(null, callback, false, null, tag);

            }
        }, tag);
    }

    /**
     * Reports a failed autologin through notifyGuestOnAOMSIM, passing whether the device is on
     * WiFi.
     */
    private void manageAutologinKo(final LoginCallback callback, final Object tag) {
        callback.notifyGuestOnAOMSIM(typeConnection.isWiFiNetwork());
    }


    /**
     * The full-length token is refreshed first. A non-empty token is stored, but an empty result
     * or an error only skips storing, and the autologin outcome is handled either way.
     */
    private void manageAutologinAndGetFullLenghtToken(final AutoLoginResponse autoLoginResponse, final LoginCallback loginCallback, final boolean isAutoLoginSuccess, String msisdn, final Object tag) {

        tokenManager.refreshFullLenghtToken(new TokenManager.FullLengthTokenCallback() {
            @Override
            public void onFullLenghtTokenRefreshed(GetFullLenghtTokenResponse fullLenghtTokenResponse) {

                if (fullLenghtTokenResponse != null && !TextUtils.isEmpty(fullLenghtTokenResponse.getAccessToken())) {
                    SessionManager.getInstance().setFullLenghtToken(fullLenghtTokenResponse.getAccessToken());
                }

                manageAutologinResponse(autoLoginResponse, loginCallback, isAutoLoginSuccess, tag);
            }

            @Override
            public void onError() {
                manageAutologinResponse(autoLoginResponse, loginCallback, isAutoLoginSuccess, tag);
            }
        }, msisdn, true, tag);


    }

    private void manageAutologinResponse(AutoLoginResponse autoLoginResponse, LoginCallback callback, boolean isAutoLoginSuccess, Object tag) {
        if (isAutoLoginSuccess) {
            manageAutologinOk(autoLoginResponse, callback, tag);
        } else {
            manageAutologinKo(callback, tag);
        }
    }

    /**
     * The line for the refresh is the strong login's default line without header when user info
     * exists, otherwise the session MSISDN. As with autologin, the refresh result never changes
     * the external outcome.
     */
    private void manageExternalAndGetFullLenghtToken(final TokenResponse tokenResponse, final LoginCallback loginCallback, final boolean isExternalSuccess, final Object tag) {
        String msisdn = null;
        if (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null)
            msisdn = SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
        else
            msisdn = SessionManager.getInstance().getMSISDN();

        tokenManager.refreshFullLenghtToken(new TokenManager.FullLengthTokenCallback() {
            @Override
            public void onFullLenghtTokenRefreshed(GetFullLenghtTokenResponse fullLenghtTokenResponse) {
                if (fullLenghtTokenResponse != null && !TextUtils.isEmpty(fullLenghtTokenResponse.getAccessToken())) {
                    SessionManager.getInstance().setFullLenghtToken(fullLenghtTokenResponse.getAccessToken());
                }

                manageExternalResponse(tokenResponse, loginCallback, isExternalSuccess, tag);
            }

            @Override
            public void onError() {
                manageExternalResponse(tokenResponse, loginCallback, isExternalSuccess, tag);
            }
        }, msisdn, true, tag);


    }

    private void manageExternalResponse(TokenResponse tokenResponse, LoginCallback callback, boolean isExternalSuccess, Object tag) {
        if (isExternalSuccess) {
            // A successful external call with a missing token or expiry ends in the common
            // failure exit.
            if (tokenResponse != null && tokenResponse.getAccessToken() != null && tokenResponse.getExpiresIn() != null) {
                // In caso di autologin fallito o non effettuato => login light
                SessionManager.getInstance().setUserToken(tokenResponse.getAccessToken(), tokenResponse.getRefreshToken(), tokenResponse.getExpiresIn());
                SessionManager.getInstance().disablePanicMode();
                SessionManager.getInstance().setTethering(false);
                callback.onLoginDone(true);
            } else {
                manageKoConfiguration(callback, tag);
            }
        } else {
            manageKoConfiguration(callback, tag);
        }
    }

    /**
     * Public full-length token refresh using the same line choice as the external token path; the
     * caller's callback gets the result directly and nothing is stored here.
     */
    public void getFullLenghtToken(final TokenManager.FullLengthTokenCallback callback, final Object tag) {
        String msisdn = null;
        if (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null)
            msisdn = SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
        else
            msisdn = SessionManager.getInstance().getMSISDN();

        tokenManager.refreshFullLenghtToken(callback, msisdn, true, tag);
    }

    /**
     * On WiFi, tethering is set, and a response with main device, token and expiry gives a user
     * token and a temporary MSISDN. On a mobile network, a panic response or a complete response
     * logs in; anything else is a guest. For example, off WiFi with panic false and a null expiry,
     * the result is notifyGuest(false).
     */
    private void manageAutologinOk(final AutoLoginResponse autoLoginResponse, final LoginCallback callback, final Object tag) {
        if (typeConnection.isWiFiNetwork()) {

            SessionManager.getInstance().setTethering(true);
            if (autoLoginResponse != null && autoLoginResponse.getMainDevice()!= null && autoLoginResponse.getAccessToken()!= null && autoLoginResponse.getExpiresIn()!=null) {
                SessionManager.getInstance().setUserToken(autoLoginResponse.getAccessToken(), autoLoginResponse.getRefreshToken(), autoLoginResponse.getExpiresIn());
                SessionManager.getInstance().setTempMSISDN(autoLoginResponse.getMainDevice());
                SessionManager.getInstance().setAdobeUserId(autoLoginResponse.getUserId());
                callback.onLoginDone(true);
            } else {
                callback.notifyGuest(		typeConnection.isWiFiNetwork());
            }
        } else {
            if (autoLoginResponse != null) {
                SessionManager.getInstance().setTethering(false);
                // A panic response is accepted without checking that device, token or expiry are
                // present, and panic mode is enabled for the main device.
                if (autoLoginResponse.getPanicStatus() != null && autoLoginResponse.getPanicStatus()) {
                    SessionManager.getInstance().setUserToken(autoLoginResponse.getAccessToken(), autoLoginResponse.getRefreshToken(), autoLoginResponse.getExpiresIn());
                    SessionManager.getInstance().enablePanicMode(autoLoginResponse.getMainDevice());
                    SessionManager.getInstance().setAdobeUserId(autoLoginResponse.getUserId());
                    callback.onLoginDone(true);
                } else if (autoLoginResponse.getMainDevice() != null && autoLoginResponse.getAccessToken() != null && autoLoginResponse.getExpiresIn() != null) {
                    // A complete mobile response makes the line permanent: the operator is set to
                    // TIM and the main device is saved as both MSISDN and line, unlike the
                    // temporary MSISDN used on WiFi.
                    SessionManager.getInstance().setSimOperator(SimManager.SIM_OPERATOR.TIM);

                    SessionManager.getInstance().setMSISDN(autoLoginResponse.getMainDevice());
                    SessionManager.getInstance().setLine(autoLoginResponse.getMainDevice());
                    SessionManager.getInstance().setUserToken(autoLoginResponse.getAccessToken(), autoLoginResponse.getRefreshToken(), autoLoginResponse.getExpiresIn());
                    SessionManager.getInstance().disablePanicMode();
                    SessionManager.getInstance().setAdobeUserId(autoLoginResponse.getUserId());
                    callback.onLoginDone(true);
                } else {
                    callback.notifyGuest(		typeConnection.isWiFiNetwork());
                }
            } else {
                callback.notifyGuest(		typeConnection.isWiFiNetwork());
            }
        }
    }

    /**
     * Requests the external token for the chosen line and reports the result. Both success and
     * error then go through the full-length token refresh; the success flag and response decide
     * the outcome afterwards.
     */
    private void retrieveExternalToken(final LoginCallback callback, final Object tag) {
        String msisdn = null;
        if (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null)
            msisdn = SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
        else
            msisdn = SessionManager.getInstance().getMSISDN();
        loginDM.getExternalToken(msisdn, new DataManager.Listener<TokenResponse>() {
            @Override
            public void onResponse(TokenResponse tokenResponse) {

                CustomLog.d(TAG, "getExternalToken response " + tokenResponse);

                if (tokenResponse != null) {
                    TrapReportingManager.getInstance().trackExternal(tokenResponse.getAccessToken(), tokenResponse.getExpiresIn(), tokenResponse.getHttpStatusCodeString(), null, tokenResponse.getHeadXCorrelationID(), tokenResponse.getHeadXUUID());
                }
                // Success here is only a first check; manageExternalResponse also requires an
                // access token and an expiry.
                manageExternalAndGetFullLenghtToken(tokenResponse, callback, true, tag);

            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (error != null) {
                    TrapReportingManager.getInstance().trackExternal(null, null, error.getNetworkError() != null ? error.getNetworkError().getHttpStatusCodeString() : null, error.getNetworkError() != null ? error.getNetworkError().getErrorDescription() : null, error.getNetworkError() != null ? error.getNetworkError().getHeadXCorrelationID() : null, error.getNetworkError() != null ? error.getNetworkError().getHeadXUUID() : null);
                }
                CustomLog.d(TAG, "getExternalToken error");
                manageExternalAndGetFullLenghtToken(null, callback, false, tag);

            }
        }, tag);
    }

    /**
     * A null configuration changes nothing. Otherwise it sets the terms URL and welcome message,
     * lets ConfigurationsManager handle messages and app settings, and collects template ids from
     * the contents into the configured paths.
     */
    public void setConfiguration(ConfigurationResponse configuration) {
        String homePathId = null;
        String radioPathId = null;
        String specialSectionPathId = null;
        String todayPathId = null;
        String silverHomePathId = null;

        if (configuration != null) {

            // A missing terms URL keeps the URL set before, while the welcome message is
            // overwritten even with null.
            if (configuration.getTermsAndConditionUrl() != null) {
                TimMusicConfiguration.getInstance().setTermsAndConditionsUrl(configuration.getTermsAndConditionUrl());
            }

            TimMusicConfiguration.getInstance().setWelcomeMessage(configuration.getWelcomeMessage());

            ConfigurationsManager.manageMessages(configuration);
            ConfigurationsManager.manageAppConfs(configuration);


            if (configuration.getContents() != null) {
                for (Content content : configuration.getContents()) {

                    // Contents with no type, or with a type that enumFromValue does not recognise,
                    // are skipped.
                    if ( content.getType() != null ) {
                        TemplateType templateType = TemplateType.enumFromValue(content.getType());

                        if ( templateType!= null ) {
                            // A later content of the same type overwrites an earlier one. For
                            // example, HomePage h1, Radio r1, HomePage h2 leave home h2 and radio
                            // r1, with null for silver home and special section.
                            switch (templateType) {
                                case Radio:
                                    radioPathId = content.getTemplateId();
                                    break;
                                case HomePage:
                                    homePathId = content.getTemplateId();
                                    break;
                                case Today:
                                    todayPathId = content.getTemplateId();
                                    break;
                                case SilverHomePage:
                                    silverHomePathId = content.getTemplateId();
                                    break;
                                case SpecialSection:
                                    specialSectionPathId = content.getTemplateId();
                                    break;
                            }
                        }
                    }
                 }
            }

            // Called even when some ids are still null.
            TimMusicConfiguration.getInstance().setPaths(homePathId, silverHomePathId, radioPathId, specialSectionPathId);
        }
    }

    /**
     * Translates the version-check status into the reporting enum. A null status, as on fetch
     * errors, or any value outside the three mapped cases, is reported as null.
     */
    private void trackTrapGetConfig (CheckVersionManager.UpdateStatus status, String statusCode, String statusDescription) {

        TrapReportingBL.EnumUpdateStatus trapStatus = null;

        if (status!=null) {
            switch(status) {
                case optional:
                    trapStatus = TrapReportingBL.EnumUpdateStatus.OPTIONAL_UPDATE;
                    break;
                case mandatory:
                    trapStatus = TrapReportingBL.EnumUpdateStatus.MANDATORY_UPDATE;
                    break;
                case updated:
                    trapStatus = TrapReportingBL.EnumUpdateStatus.UPDATED;
                    break;
            }
        }

        TrapReportingManager.getInstance().trackGetConfig(trapStatus, statusCode, statusDescription );

    }
}
