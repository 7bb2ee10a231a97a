/*
 * Runs the app's start-up and login access flow: it fetches the remote configuration, falling back
 * to a cached copy and then to raw JSON from the caller, and stops the flow when the closing date
 * has passed or an update is needed. Otherwise it checks phone-state permission and SIM identity,
 * and checkCtaMode picks one route: JWT refresh, autologin, strong login through a client token,
 * offline mode, or a local-cache subscription refresh. Every network login goes through callCta,
 * which sends the result to manageCtaOk or manageKoCta, and these report back through
 * ctaLoginCallback. doPreliminaryStepsAndTryLoginJWT is the usual entry point and sets the
 * isOffline flags that checkCtaMode later reads. doLoginJWT and doLoginStrong start an explicit
 * login.
 */
package com.ixdevex.timmusiclibrary.bl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.networkmanager.error.NetworkError;
import com.ixdevex.timmusiclibrary.data.CtaDM;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.LoginDM;
import com.ixdevex.timmusiclibrary.data.SettingsDM;
import com.ixdevex.timmusiclibrary.manager.CheckVersionManager;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.TimDateUtils;
import com.ixdevex.timmusicutils.entity.request.CtaRequest;
import com.ixdevex.timmusicutils.entity.response.configuration.ConfigurationResponse;
import com.ixdevex.timmusicutils.entity.response.configuration.Content;
import com.ixdevex.timmusicutils.entity.response.configuration.TemplateType;
import com.ixdevex.timmusicutils.entity.response.cta.CtaComplete;
import com.ixdevex.timmusicutils.entity.response.cta.CtaResponse;
import com.ixdevex.timmusicutils.entity.response.cta.CtaSubCall;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.error.CtaError;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.token.TokenResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.ConfigurationsManager;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.SimManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.utils.LoginUtils;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.prefs.EncryptedPreferences;

/**
 * Holds per-flow state (the offline flags and loginType) in instance fields, so one instance
 * should drive one access flow from preliminary steps to its final callback.
 */
public class CtaBL {
    /**
     * Used only by the constructor and getIPAddress logs; every other log uses the caller-supplied
     * tag.
     */
    private static final String TAG = CtaBL.class.getSimpleName();

    /**
     * The three data managers are built once by DMFactory in the constructor and reused for every
     * call this instance makes.
     */
    private final CtaDM ctaDM;
    private final LoginDM loginDM;
    private final SettingsDM settingsDM;
    /**
     * Backs both the connectivity check before configuration download and the Wi-Fi test that
     * sends guests to disambiguation instead of autologin.
     */
    private final NetworkTypeConnection typeConnection;
    /**
     * Written by doPreliminaryStepsAndTryLoginJWT. If checkCtaMode is reached without that step,
     * it keeps its false default and the offline branches are never taken.
     */
    public boolean isOffline = false;
    /**
     * Only assigned when isOffline is true; checkCtaMode always reads it together with isOffline,
     * so a stale value has no effect while online.
     */
    public boolean isOfflineValidAccess = false;
    /**
     * Set by each proceedWith method and by manageCtaOk when the response carries a non-empty
     * login type; the shown code reads it only in manageCtaOk's log line.
     */
    private String loginType = "";

    /**
     * SharedContextHolder must already hold a context when this runs, because
     * NetworkTypeConnection is built from it here.
     */
    public CtaBL(){
        CustomLog.d(TAG, "Cta CtaBL constructor");
        typeConnection = new NetworkTypeConnection(SharedContextHolder.getInstance().getContext());
        ctaDM = DMFactory.createCtaDM();
        loginDM = DMFactory.createLoginDM();
        settingsDM = DMFactory.createSettingsDM();
    }

    /**
     * Final step after a JWT-mode access call. manageCtaOk stores the response's error list
     * through setCtaErrors before calling this, so the device-limit check sees the errors from
     * this call, and cleanCtaData in callCta removed earlier ones.
     */
    public void checkJWTCalled(ctaLoginCallback ctaLoginCallback, String mode, CtaComplete ctaComplete, Object tag) {
        if (CtaManager.getInstance().checkCtaErrorLimitDevice()) {
            CustomLog.d(tag.toString(), "Cta checkCtaNonBlockingErrors MAX DEVICES LIMIT");
            ctaLoginCallback.onDeviceLimitExceeded();
        } else {
                CustomLog.d(tag.toString(), "Cta checkCtaNonBlockingErrors HOME");
                ctaLoginCallback.goToHome();

        }
    }

    /**
     * Decides the access route from session state alone. Example: offline with valid access, an
     * MSISDN on a reliable SIM, login completed and an empty JWT. The first test is false because
     * the offline pair holds, the second is false because isOffline is true, so the third branch
     * calls onOfflineModeDone without any network call.
     */
    public void checkCtaMode(ctaLoginCallback ctaLoginCallback, boolean simIsReliable, Object tag) {
        // A default line counts only after a strong login and only when the stored user info has a
        // non-empty default line.
        boolean isThereAStrongDefaultLine = SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getDefaultLine());
        // The MSISDN is ignored when the caller reports the SIM as unreliable, for example after a
        // SIM change.
        boolean isThereAMsisdnValid = SessionManager.getInstance().isThereAMsisdn() && simIsReliable;
        boolean isThereAMsisdnOrStrongDefaultLine = isThereAStrongDefaultLine || isThereAMsisdnValid;
        long timeElapsedFrom = SessionManager.getInstance().getUserUpdateTime();
        // A positive update time is sent as lastUpdate so the backend can skip unchanged details;
        // zero or negative forces full details.
        boolean isCacheBEConsiderable = timeElapsedFrom > 0;
        // The user token counts as expired when the session says it is invalid or when no refresh
        // token is stored, even if the access token itself is still valid.
        boolean isTokenmmExpired = !SessionManager.getInstance().isTokenValid() || TextUtils.isEmpty(SessionManager.getInstance().getRefreshToken());
        boolean isTokenJWTValid = SessionManager.getInstance().getJWTToken() != null && !SessionManager.getInstance().getJWTToken().isEmpty();
        boolean isLoginNotCompleted = CtaManager.getInstance().isLoginNotCompleted();
        String msisdn = SessionManager.getInstance().getMSISDN();

        CustomLog.d(tag.toString(), "Cta parameters: ");
        CustomLog.d(tag.toString(), "   - msisdn = " + msisdn);
        CustomLog.d(tag.toString(), "   - isThereAStrongDefaultLine = " + isThereAStrongDefaultLine);
        CustomLog.d(tag.toString(), "   - isThereAMsisdnValid = " + isThereAMsisdnValid);
        CustomLog.d(tag.toString(), "   - isThereAMsisdnOrStrongDefaultLine = " + isThereAMsisdnOrStrongDefaultLine);
        CustomLog.d(tag.toString(), "   - isTokenmmExpired = " + isTokenmmExpired);
        CustomLog.d(tag.toString(), "   - isTokenJWTValid = " + isTokenJWTValid);
        CustomLog.d(tag.toString(), "   - isCacheBEConsiderable = " + isCacheBEConsiderable);
        CustomLog.d(tag.toString(), "   - isOffline = " + isOffline + " valid: " + isOfflineValidAccess);
        CustomLog.d(tag.toString(), "   - isLoginNotCompleted = " + isLoginNotCompleted);

        // Any missing identity, unfinished login, or missing JWT outside valid offline access
        // means no usable session, so local data is wiped and a fresh login route is chosen.
        if (!isThereAMsisdnOrStrongDefaultLine || isLoginNotCompleted || (!isTokenJWTValid && !(isOffline && isOfflineValidAccess))) {
            // Cleaning happens before the route is chosen, so none of the three login routes can
            // reuse stale tokens, player state or devices.
            cleanForNotValidAccess(ctaLoginCallback, tag);
            SimManager.SIM_OPERATOR operator = SessionManager.getInstance().getSimOperator();
            boolean isWifiNetwork = typeConnection.isWiFiNetwork();
            // The api-unica flag is set by manageKoCta when a blocking sub-call named autologin
            // failed. Clearing it here means only the next attempt is forced to strong login, and
            // a later one may try autologin again.
            if (operator.equals(SimManager.SIM_OPERATOR.AOM) || CtaManager.getInstance().isApiUnicaError()) {
                CustomLog.d(tag.toString(), "cta proceedWithCta is login, apiUnica error is: "+CtaManager.getInstance().isApiUnicaError());
                CtaManager.getInstance().clearApiUnicaError();
                getClientTokenAndLoginStrong(ctaLoginCallback, false, tag );
            } else if (isWifiNetwork) {
                CustomLog.d(tag.toString(), "cta proceedWithCta is tim guest on WIFI");
                ctaLoginCallback.goToDisambiguaWifi();
            } else {
                CustomLog.d(tag.toString(), "cta proceedWithCta is autologin on PHONE");
                // May be null when no APN regex is configured or no local IPv4 address matches;
                // the light login is then sent without a private IP.
                String ip = checkIpDipendenti();
                proceedWithCtaLight(ctaLoginCallback, ip, tag);
            }
        } else if (isTokenmmExpired && !isOffline) {
            if (isCacheBEConsiderable) {
                CustomLog.d(tag.toString(), "Cta checkCtaMode is JWT with BE cache");
                String tokenJWT = SessionManager.getInstance().getJWTToken();
                // Sends the stored update time as lastUpdate with forceGetDetails false, so the
                // backend may answer that details are unchanged.
                proceedWithCtaJWT(ctaLoginCallback, tokenJWT,false, timeElapsedFrom, false, tag);
            } else {
                CustomLog.d(tag.toString(), "Cta checkCtaMode is JWT no BE cache");
                String tokenJWT = SessionManager.getInstance().getJWTToken();
                // With no usable timestamp, full user details are requested.
                proceedWithCtaJWT(ctaLoginCallback, tokenJWT, true, 0L, false, tag);
            }
        } else if( isOffline){
            CustomLog.d(tag.toString(), "Cta checkCtaMode is offline (no CTA call)");
            SessionManager.getInstance().setUserTypeTIM();
            ctaLoginCallback.onOfflineModeDone();
        } else {
            CustomLog.d(tag.toString(), "Cta checkCtaMode is JWT local cache (no CTA call, refresh subscriptions)");
            SessionManager.getInstance().setUserTypeTIM();
            refreshSubscriptionsThenGoHome(ctaLoginCallback, tag);
        }
    }

    /**
     * With phone-state permission on versions the helper does not report as above Pie, reliability
     * comes from comparing the SIM id. Otherwise it comes from stored MSISDN validity or a strong
     * default line.
     */
    public void checkSimChange(ctaLoginCallback ctaLoginCallback, Object tag) {
        if (SimManager.getInstance().canCheckSimChange() && !Utils.isAndroidVersionGretherThanPieVersion()) {
            SimManager.SIM_OPERATOR op = SessionManager.getInstance().getSimOperator();
                SessionManager.getInstance().setSimOperator(op);
            // The call also stores the current SIM id, so a second call on the same SIM reports no
            // change.
            boolean isSimChanged = SimManager.getInstance().isSimChangedAndSaveNewSimId();
            CustomLog.d(tag.toString(), "cta checkSimChange canCheckSimChange, sim changed: " + isSimChanged);
            // The MSISDN timestamp is refreshed only when the SIM is unchanged, an MSISDN exists
            // and offline mode is off.
            if (!isSimChanged && SessionManager.getInstance().getMSISDN() != null && !isOfflineModeEnable()) {
                SessionManager.getInstance().updateMSISDNTime();
            }
            // An unchanged SIM is passed as reliable, so the stored MSISDN may be used by
            // checkCtaMode.
            checkCtaMode(ctaLoginCallback, !isSimChanged, tag);
        } else {
            if (SimManager.getInstance().canCheckSimChange()) {
                SessionManager.getInstance().setSimOperator(SessionManager.getInstance().getSimOperator());
            } else {
                // Without permission the operator is recorded as the unknown-or-none state from
                // SimManager.
                SessionManager.getInstance().setSimOperator(SimManager.getInstance().getStateUnknownOrNone());
            }

            boolean isThereAMsisdnValidOrStrongLine = isMsisdnValid() || (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getDefaultLine()));

            CustomLog.d(tag.toString(), "cta checkSimChange canCheckSimChange, msisdn valid: " + isThereAMsisdnValidOrStrongLine);
            checkCtaMode(ctaLoginCallback, isThereAMsisdnValidOrStrongLine, tag);
        }
    }

    /**
     * Used when no identity is stored: it records the SIM id as a baseline for later
     * checkSimChange comparisons, on versions where it can be read. The logged id stays an empty
     * string otherwise.
     */
    public void proceedCheckCtaMode(ctaLoginCallback ctaLoginCallback, boolean simIsReliable, Object tag) {
        String simId = "";
        if (SimManager.getInstance().canCheckSimChange()) {
            SessionManager.getInstance().setSimOperator(SessionManager.getInstance().getSimOperator());
            if (!Utils.isAndroidVersionGretherThanPieVersion()) {
                simId = SimManager.getInstance().getSimId();
                SessionManager.getInstance().saveSimId(simId);
            }
        } else {
            SessionManager.getInstance().setSimOperator(SimManager.getInstance().getStateUnknownOrNone());
        }

        CustomLog.d(tag.toString(), "cta proceedCheckCtaMode, operator: " + SessionManager.getInstance().getSimOperator() + " ,id " + simId);
        checkCtaMode(ctaLoginCallback, simIsReliable, tag);
    }

    /**
     * The configuration is resolved in this order: network, then the JSON cached under
     * config_json, then raw JSON supplied by the callback, and finally no-connection handling. The
     * first one that parses continues through manageAppUpdate.
     */
    public void proceedWithConfigurationRetrieve(ctaLoginCallback ctaLoginCallback, Object tag) {
        settingsDM.getConfiguration(TimMusicConfiguration.getInstance().getApplicationTarget(), NetworkConfiguration.getInstance().getVersion(), new DataManager.Listener<ConfigurationResponse>() {
            @Override
            public void onResponse(ConfigurationResponse response) {
                CustomLog.d(tag.toString(), "Cta getConfiguration OK");
                // Saving before manageAppUpdate lets a later failed download reuse this
                // configuration from the error listener below.
                saveConfigurationToPrefs(response, tag);
                manageAppUpdate(ctaLoginCallback, tag, response);
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException e) {
                CustomLog.d(tag.toString(), "Cta getConfiguration KO "+e);
                String jsonString = EncryptedPreferences.getInstance().getString("config_json");
                // A missing or unparsable cached value yields null, which moves the chain on to
                // the callback's raw JSON.
                ConfigurationResponse configurationResponse = loadConfigurationFromString(jsonString, tag);

                if (configurationResponse != null) {
                    manageAppUpdate(ctaLoginCallback, tag, configurationResponse);
                }else{
                    String jsonStringRaw = ctaLoginCallback.needLocalRawConfigJson();
                    ConfigurationResponse configurationResponseRaw = loadConfigurationFromString(jsonStringRaw, tag);
                    if (configurationResponseRaw != null) {
                        manageAppUpdate(ctaLoginCallback, tag, configurationResponseRaw);
                    } else {
                        manageKoAsNoConnection(ctaLoginCallback, tag);
                    }
                }
            }
        }, tag);
    }

    /**
     * Every outcome ends in goToHome, errors included, so a failed refresh never blocks entry;
     * only the stored subscription state differs.
     */
    public void refreshSubscriptionsThenGoHome(ctaLoginCallback ctaLoginCallback, Object tag) {
        new SubscriptionBL().checkLoginSubscription(new SubscriptionBL.SubscriptionLoginCallback() {
            @Override
            public void onError(MMError error) {
                ctaLoginCallback.goToHome();
            }

            @Override
            public void onNoSubscriptionAvailable() {
                CustomLog.d(tag.toString(), "Cta getSubscriptions stored NO subscriptions");
                // Clears the stored subscription so an old one is not kept after the backend
                // reports none.
                SubscriptionManager.getInstance().saveSubscription(null, null);
                ctaLoginCallback.goToHome();
            }

            @Override
            public void onSubscriptionRetrieved(Subscription bestSubscription, List<Subscription> subscriptions) {
                // The stream category is written only when non-empty, so an empty value leaves the
                // previously stored preference in place.
                if(bestSubscription != null && !TextUtils.isEmpty(bestSubscription.getStreamCategory())){
                    EncryptedPreferences.getInstance().putString2("prefStreamCategory", bestSubscription.getStreamCategory());
                }
                if (bestSubscription != null) {
                    SubscriptionManager.getInstance().saveSubscription(bestSubscription, subscriptions);
                    CustomLog.d(tag.toString(), "Cta getSubscriptions stored subscriptions");
                } else {
                    SubscriptionManager.getInstance().saveSubscription(null, null);
                    CustomLog.d(tag.toString(), "Cta getSubscriptions stored NO subscriptions");
                }
                ctaLoginCallback.goToHome();
            }
        }, SessionManager.getInstance().getToken(), tag);
    }

    /**
     * With a stored identity, the SIM is checked for change; without one, the session is cleared
     * and the SIM is treated as reliable. Missing phone-state permission goes to the callback, and
     * its flag tells which of the two branches was taken.
     */
    public void proceedWithMsisdnCheck(ctaLoginCallback ctaLoginCallback, Object tag) {
        if (SessionManager.getInstance().isThereAMsisdnOrStrongDefaultLine()) {
            CustomLog.d(tag.toString(), "cta proceedWithMsisdnCheck msisdn or strong");
            if (SimManager.getInstance().canCheckReadPhoneState()) {
                CustomLog.d(tag.toString(), "cta proceedWithMsisdnCheck canCheckReadPhoneState");
                checkSimChange(ctaLoginCallback, tag);
            } else {
                CustomLog.d(tag.toString(), "cta proceedWithMsisdnCheck NOT canCheckReadPhoneState");
                ctaLoginCallback.onReadPhonePermissionRequested(true);
            }
        } else {
            CustomLog.d(tag.toString(), "cta proceedWithMsisdnCheck NO msisdn or strong");
            // Everything is wiped before the fresh-start path so no partial session survives into
            // checkCtaMode.
            SessionManager.getInstance().clearAll();
            if (SimManager.getInstance().canCheckReadPhoneState()) {
                CustomLog.d(tag.toString(), "cta proceedWithMsisdnCheck canCheckReadPhoneState");
                proceedCheckCtaMode(ctaLoginCallback, true, tag);
            } else {
                CustomLog.d(tag.toString(), "cta proceedWithMsisdnCheck NOT canCheckReadPhoneState");
                ctaLoginCallback.onReadPhonePermissionRequested(false);
            }
        }
    }

    /**
     * Pulls template ids out of the configuration contents by type. A null response changes
     * nothing, but an otherwise valid response always calls setPaths, with null for every type not
     * found. When a type repeats, the last matching content wins.
     */
    public void setConfiguration(ConfigurationResponse configurationResponse) {
        String primaryUrl = null;
        String secondaryUrl = null;
        String radioTemplateId = null;
        String specialSectionTemplateId = null;
        if (configurationResponse != null) {

            // The terms URL is overwritten only when present, while the welcome message is set
            // even when null.
            if(configurationResponse.getTermsAndConditionUrl()!=null){
                TimMusicConfiguration.getInstance().setTermsAndConditionsUrl(configurationResponse.getTermsAndConditionUrl());
            }


            TimMusicConfiguration.getInstance().setWelcomeMessage(configurationResponse.getWelcomeMessage());
            ConfigurationsManager.manageMessages(configurationResponse);
            ConfigurationsManager.manageAppConfs(configurationResponse);
            if (configurationResponse.getContents()!=null) {
                for (Content content : configurationResponse.getContents()) {
                    if (content.getType() != null) {
                        // Content whose type value has no matching TemplateType yields null and is
                        // skipped.
                        TemplateType templateType = TemplateType.enumFromValue(content.getType());
                        if (templateType != null) {
                            // Enum values without a case here fall through the switch and are
                            // ignored.
                            switch (templateType) {
                                case HomePage:
                                    primaryUrl = content.getTemplateId();
                                    break;
                                case SilverHomePage:
                                    secondaryUrl = content.getTemplateId();
                                    break;
                                case Radio:
                                    radioTemplateId = content.getTemplateId();
                                    break;
                                case SpecialSection:
                                    specialSectionTemplateId = content.getTemplateId();
                                    break;
                                case Today:
                                    content.getTemplateId();
                                    break;
                            }
                        }
                    }
                }
            }
            // Example: contents HomePage with id a and Radio with id r give setPaths(a, null, r,
            // null).
            TimMusicConfiguration.getInstance().setPaths(primaryUrl, secondaryUrl, radioTemplateId,specialSectionTemplateId);
        }
    }

    /**
     * Clears previous access data before each call so errors from an earlier response cannot
     * affect checkJWTCalled. A successful HTTP response can still carry a blocking error and is
     * then handled as a failure, while non-blocking errors go to manageCtaOk.
     */
    private void callCta(ctaLoginCallback ctaLoginCallback, Object tag, CtaRequest request, boolean fromChangeAccount) {
        CustomLog.d(tag.toString(), "Cta callCta in mode " + request.getMode());
        CtaManager.getInstance().cleanCtaData();
        ctaDM.getAccess(new DataManager.Listener<CtaComplete>() {
            @Override
            public void onResponse(CtaComplete ctaComplete) {
                CustomLog.d(tag.toString(), "Cta callCta called OK");
                CtaError ctaError = ctaComplete.getError();
                boolean isBlockingError = false;
                if (ctaError != null) {
                    isBlockingError = ctaError.isBlocking();
                }

                // Only a blocking error turns a successful HTTP response into a failure; the
                // exception argument is null in that case.
                if (isBlockingError) {
                    CustomLog.d(tag.toString(), "Cta callCta but with errors");
                    manageKoCta(ctaLoginCallback, null, ctaError, request.getMode(), fromChangeAccount, tag);
                } else {
                    CustomLog.d(tag.toString(), "Cta callCta without errors");
                    manageCtaOk(ctaLoginCallback, request.getMode(), ctaComplete, fromChangeAccount, tag);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                // Transport or HTTP failures arrive with no CtaError; manageKoCta tries to recover
                // one from the error body.
                manageKoCta(ctaLoginCallback, error, null, request.getMode(), fromChangeAccount, tag);
            }
        }, request, tag);
    }

    /**
     * True only when a subscription valid for offline use and an MSISDN both exist, and either the
     * MSISDN is valid or a strong login left a non-empty default line.
     */
    private boolean checkValid4OfflineSubscription() {
        return (SessionManager.getInstance().isThereAValidSubscription4Offline() && SessionManager.getInstance().isThereAMsisdn()) && (SessionManager.getInstance().isMsisdnValid() || (SessionManager.getInstance().isDoneLoginStrong() && (SessionManager.getInstance().getUserInfo() != null) && !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getDefaultLine())));
    }

    private String checkIpDipendenti() {
        String apn = TimMusicConfiguration.getInstance().getRegexApnIp();
        if (apn != null && !apn.isEmpty()) {
            List<String> addresses = getIPAddress();
            for (String adress : addresses) {
                if (adress.matches(apn)) {
                    return adress;
                }
            }
        }
        return null;
    }

    /**
     * Resets the session and song counters, then asks the UI to reset player, auto and devices, so
     * both local and UI state drop the old account.
     */
    private void cleanForNotValidAccess(ctaLoginCallback ctaLoginCallback, Object tag) {
        CustomLog.d(tag.toString(), "cleanForNotValidAccess");
        SessionManager.getInstance().resetAll(false);
        SessionManager.getInstance().removeSongsCounters();
        ctaLoginCallback.resetPlayer();
        ctaLoginCallback.resetAuto();
        ctaLoginCallback.removeDevices();
    }

    /**
     * Gson returns null for null or empty input, and a parse exception is logged and swallowed, so
     * callers only need a null check.
     */
    private ConfigurationResponse loadConfigurationFromString(String jsonString, Object tag) {
        ConfigurationResponse configurationResponse = null;
        try {
            Gson gson = new Gson();
            configurationResponse = gson.fromJson(jsonString, ConfigurationResponse.class);
            CustomLog.d(tag.toString(), "Cta loadConfigurationFromPrefs OK");
        } catch (Exception ex) {
            CustomLog.d(tag.toString(), "Cta loadConfigurationFromPrefs KO");
        }
        return configurationResponse;
    }

    /**
     * The configuration is applied and the strings map built before the closing-date check,
     * because that date is read from the strings just loaded. When the current time is at or past
     * it, the closing screen is shown and neither the update check nor the login flow runs.
     */
    private void manageAppUpdate(ctaLoginCallback ctaLoginCallback, Object tag, ConfigurationResponse configurationResponse) {
        setConfiguration(configurationResponse);
        StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).createHashMapFromMessagesStructure(configurationResponse.getMessages());
        String closingDateString = StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("cf2.activation");
        boolean hasToCloseApp = System.currentTimeMillis() >= TimDateUtils.getTimestampFromShortItalian(closingDateString);
        if (hasToCloseApp) {
            ctaLoginCallback.showClosingCf2Fragment();
        } else {
            // Only after this init can checkUpdateStatus judge the installed version against the
            // configured update data.
            CheckVersionManager.getInstance().init(configurationResponse.getUpdate(), configurationResponse.getApplicationStoreLink(), configurationResponse.getMandatoryUpdateMessage(), configurationResponse.getOptionalUpdateMessage());
            CheckVersionManager.getInstance().checkUpdateStatus(new CheckVersionManager.CheckVersionManagerCallback() {
                @Override
                public void notifyUpdate(boolean isError, String message, String storeUrl) {
                    CustomLog.d(tag.toString(), "Cta manageAppUpdate status update");
                    ctaLoginCallback.notifyUpdate(isError, message, storeUrl);
                }

                @Override
                public void updateStatusUnknown(boolean isError) {
                    CustomLog.d(tag.toString(), "Cta manageAppUpdate status unknown");
                    // An unknown update status is handled like a lost connection rather than
                    // letting the user continue.
                    manageKoAsNoConnection(ctaLoginCallback, tag);
                }

                @Override
                public void updated() {
                    CustomLog.d(tag.toString(), "Cta manageAppUpdate status updated");
                    // Only an up-to-date app goes on to the identity and SIM checks.
                    proceedWithMsisdnCheck(ctaLoginCallback, tag);
                }
            });
        }
    }

    /**
     * Stores every part of a successful access response, then sends the flow on by mode. For an
     * account change, logout and cleaning run first, so the new account's data written below is
     * not wiped afterward.
     */
    private void manageCtaOk(ctaLoginCallback ctaLoginCallback, String mode, CtaComplete ctaComplete, boolean fromChangeAccount, Object tag) {
        CustomLog.d(tag.toString(), "Cta manageCtaOk loginType input " + loginType + ", LoginType from call " + ctaComplete.getLoginType() + ", call mode " + mode);
        CustomLog.d(tag.toString(), "Cta manageCtaOk, fromChangeAccount " + fromChangeAccount);
        if (fromChangeAccount) {
            ctaLoginCallback.doLogout(true);
            cleanForNotValidAccess(ctaLoginCallback, tag);
        }

        if (ctaComplete.getLoginType() != null && !ctaComplete.getLoginType().isEmpty()) {
            loginType = ctaComplete.getLoginType();
        }

        // An autologin address becomes both MSISDN and line, and its timestamp is refreshed so
        // checkSimChange treats it as current.
        if (ctaComplete.getAutologinResponse() != null && ctaComplete.getAutologinResponse().getAddress() != null && !ctaComplete.getAutologinResponse().getAddress().isEmpty()) {
            SessionManager.getInstance().setMSISDN(ctaComplete.getAutologinResponse().getAddress());
            SessionManager.getInstance().updateMSISDNTime();
            SessionManager.getInstance().setUserTypeTIM();
            SessionManager.getInstance().setLine(ctaComplete.getAutologinResponse().getAddress());
            CustomLog.d(tag.toString(), "Cta manageCtaOk stored MSISDN, line and userType. MSISDN: " + ctaComplete.getAutologinResponse().getAddress());
        }
        if (ctaComplete.getLoginResponse() != null && ctaComplete.getLoginResponse().getToken() != null && !ctaComplete.getLoginResponse().getToken().isEmpty()) {
            SessionManager.getInstance().setJWTToken(ctaComplete.getLoginResponse().getToken());
            CustomLog.d(tag.toString(), "Cta manageCtaOk stored JWT token from login");
        }
        // Processed after the login response, so when both carry a token the refresh token
        // response's JWT is the one kept.
        if (ctaComplete.getTokenResponse() != null && ctaComplete.getTokenResponse().getToken() != null && !ctaComplete.getTokenResponse().getToken().isEmpty()) {
            SessionManager.getInstance().setJWTToken(ctaComplete.getTokenResponse().getToken());
            CustomLog.d(tag.toString(), "Cta manageCtaOk stored JWT token from refresh");
        }
        // The user token is stored only when the token, the refresh token and a positive expiry
        // are all present; otherwise the previous user token stays.
        if (ctaComplete.getUserDetailInfoResponse() != null && ctaComplete.getUserDetailInfoResponse().getMmtoken() != null && !ctaComplete.getUserDetailInfoResponse().getMmtoken().isEmpty() && ctaComplete.getUserDetailInfoResponse().getRefreshToken() != null && !ctaComplete.getUserDetailInfoResponse().getRefreshToken().isEmpty() && ctaComplete.getUserDetailInfoResponse().getExpiresIn() > 0) {
            SessionManager.getInstance().setUserToken(ctaComplete.getUserDetailInfoResponse().getMmtoken(), ctaComplete.getUserDetailInfoResponse().getRefreshToken(), ctaComplete.getUserDetailInfoResponse().getExpiresIn());
            CustomLog.d(tag.toString(), "Cta manageCtaOk stored User token");
        }
        if (ctaComplete.getUserDetailInfoResponse() != null) {
            String accountType = ctaComplete.getUserDetailInfoResponse().getAccountType();
            // The two sentinel account-details values mean the stored user info is kept. Neither
            // user info nor the reporting user id is updated then.
            if("NO UPDATES".equals(ctaComplete.getUserDetailInfoResponse().getAccountDetails()) || "TIM ERROR".equals(ctaComplete.getUserDetailInfoResponse().getAccountDetails())) {
                CustomLog.d(tag.toString(), "Cta manageCtaOk UserInfo but " + ctaComplete.getUserDetailInfoResponse().getAccountDetails());
            }else {
                // Account type decides strong or light storage; anything other than ACCOUNT_STRONG
                // is saved as light along with its type.
                if (accountType.equals("ACCOUNT_STRONG")) {
                    SessionManager.getInstance().saveUserInfoStrong(ctaComplete.getUserDetailInfoResponse());
                    CustomLog.d(tag.toString(), "Cta manageCtaOk stored UserInfo strong");
                } else {
                    SessionManager.getInstance().saveUserInfoLight(ctaComplete.getUserDetailInfoResponse(), ctaComplete.getUserDetailInfoResponse().getAccountType());
                    CustomLog.d(tag.toString(), "Cta manageCtaOk stored UserInfo light");
                }
                updateUserId(ctaComplete.getUserDetailInfoResponse(), tag);
            }
        }
        // Stored only when the AOM token response carries a non-empty access token.
        if (ctaComplete.getAomTokenResponse() != null && ctaComplete.getAomTokenResponse().getAccessToken() != null && !ctaComplete.getAomTokenResponse().getAccessToken().isEmpty()) {
            SessionManager.getInstance().setFullLenghtToken(ctaComplete.getAomTokenResponse().getAccessToken());
            CustomLog.d(tag.toString(), "Cta manageCtaOk stored Amici token");
        }
        // A missing or empty list, or no best subscription chosen by SubscriptionManager, clears
        // the stored subscription.
        if (ctaComplete.getSubscriptionResponse() != null && ctaComplete.getSubscriptionResponse().getSubscriptions() != null && ctaComplete.getSubscriptionResponse().getSubscriptions().size() > 0){
            List<Subscription> subscriptions = ctaComplete.getSubscriptionResponse().getSubscriptions();
            Subscription bestSubscription = SubscriptionManager.getInstance().getBestSubscription(subscriptions);
            if(bestSubscription != null && !TextUtils.isEmpty(bestSubscription.getStreamCategory())){
                EncryptedPreferences.getInstance().putString2("prefStreamCategory", bestSubscription.getStreamCategory());
            }
            if (bestSubscription != null) {
                SubscriptionManager.getInstance().saveSubscription(bestSubscription, subscriptions);
                CustomLog.d(tag.toString(), "Cta manageCtaOk stored subscriptions");
            } else {
                SubscriptionManager.getInstance().saveSubscription(null, null);
                CustomLog.d(tag.toString(), "Cta manageCtaOk stored NO subscriptions");
            }
        } else {
            SubscriptionManager.getInstance().saveSubscription(null, null);
            CustomLog.d(tag.toString(), "Cta manageCtaOk stored NO subscriptions");
        }

        List<CtaError> errorList = ctaComplete.getErrorList();
        // Replaces the stored errors with this response's list; checkJWTCalled reads them for the
        // device-limit decision.
        CtaManager.getInstance().setCtaErrors(errorList);

        // Next step comes from the login response, else from the autologin response. When that is
        // null or empty, it falls back to the user details. Example: a login response with null
        // next step and user details holding X gives X.
        String nextStep = "";
        if (ctaComplete.getLoginResponse() != null) {
            nextStep = ctaComplete.getLoginResponse().getNextStep();
        } else if (ctaComplete.getAutologinResponse() != null) {
            nextStep = ctaComplete.getAutologinResponse().getNextStep();
        }
        if ((nextStep == null || nextStep.isEmpty()) && ctaComplete.getUserDetailInfoResponse() != null) {
            nextStep = ctaComplete.getUserDetailInfoResponse().getNextstep();
        }

        // Light and strong logins hand the next step to the UI, and every other mode, which in
        // practice is JWT refresh, goes through the device-limit check.
        if (mode.equals(ctaCallMode.CTA_LOGIN_LIGHT.Mode)) {
            CustomLog.d(tag.toString(), "Cta manageCtaOk continueWithLoginLight");
            ctaLoginCallback.onCtaAction(mode, nextStep);
        } else if (mode.equals(ctaCallMode.CTA_LOGIN_STRONG.Mode)) {
            CustomLog.d(tag.toString(), "Cta manageCtaOk onCtaCalled");
            ctaLoginCallback.onCtaAction(mode, nextStep);
        } else {
            checkJWTCalled(ctaLoginCallback, mode, ctaComplete, tag);
        }
    }

    /**
     * Tells the UI whether the stored data still qualifies for offline use, so it can offer
     * offline mode instead of a dead end.
     */
    private void manageKoAsNoConnection(ctaLoginCallback ctaLoginCallback, Object tag) {
        boolean isThereAValidSubscription = checkValid4OfflineSubscription();
        ctaLoginCallback.notifyNoConnection(isThereAValidSubscription);
    }

    /**
     * Builds the title and description shown for a failed access call. resetStuff is true for a
     * JWT refresh not started by an account change, and for autologin. Example: JWT mode without
     * account change gives true, while login mode gives false, so a failed strong login never
     * wipes local data.
     */
    private void manageKoCta(ctaLoginCallback ctaLoginCallback, TimMusicAPIException e, CtaError ctaError, String mode, boolean fromChangeAccount, Object tag) {
        String logStuff;
        String description = "";
        boolean apiUnica = false;
        String type = "";
        String name = "";
        String title = "";
        NetworkError networkError = null;
        boolean resetStuff = mode.equals(ctaCallMode.CTA_REFRESH_JWT.Mode) && !fromChangeAccount || mode.equals(ctaCallMode.CTA_LOGIN_LIGHT.Mode);
        // a timeout keeps the local data, but the error is still reported with resetStuff
        boolean cleanData = resetStuff;
        String stringStatus = "";
        // A blocking error from a successful HTTP response supplies the texts directly; the
        // exception is null on that path.
        if (ctaError != null) {
            type = ctaError.getType();
            description = ctaError.getDescription();
            title = ctaError.getTitle();
        }
        if (e != null) {
            String cause = "";
            networkError = e.getNetworkError();
            if (networkError != null) {
                stringStatus = networkError.getHttpStatusCodeString();
                if (networkError.getCause() != null) {
                    cause = networkError.getCause().toString();
                }
            }
            // Tries to recover a blocking error from the HTTP error body, giving real texts and
            // the failing sub-call name.
            CtaError networkCtaError = parseTimMusicApiException(e);
            if (networkCtaError != null) {
                type = networkCtaError.getType();
                description = networkCtaError.getDescription();
                title = networkCtaError.getTitle();
                name = networkCtaError.getName();
                // A blocking sub-call named autologin, in any letter case, sets the api-unica flag
                // below, which makes the next checkCtaMode use strong login.
                apiUnica = "autologin".equalsIgnoreCase(name);
                logStuff = "Cta callCta called KO \n httpStatus " + stringStatus + " httpCause " + cause + "\n ctaErrorType " + type + " ctaErrorTitle " + title + " ctaErrorDescription " + description + "\n apiUnica " + apiUnica + "\n resetData " + resetStuff;
                // The defaults are applied after logStuff is built, so the log shows the raw
                // values while the UI gets the fallback texts.
                if (title == null || title.isEmpty()) {
                    title = "Errore tecnico";
                }
                if (description == null || description.isEmpty()) {
                    description = "Descrizione non disponibile";
                }
            } else {
                // Without a parsable body the title is empty and the description is a code picked
                // from the HTTP condition: throttling for 429, panic mode for 503, a timeout code,
                // or else the retry string key.
                title = "";
                if (e.isError429()) {
                    description = "ERR_TMP_THROTTLING";
                } else if (e.isError503()) {
                    description = "ERR_PANIC_MODE";
                } else if (e.isTimeoutError()) {//The server didn't respond in time
                    description = "ERR_TIMEOUT";
                    cleanData = false;
                } else {
                    description = "loginStrong.retry";
                }
                logStuff = "Cta callCta called KO no CtaError trapped " + e + "\n httpStatus " + stringStatus + " httpCause " + cause + "\n resetData " + cleanData;
            }
        } else {
            logStuff = "Cta callCta called KO blocking error\n resetData " + resetStuff;
        }
        CustomLog.d(tag.toString(), logStuff);
        // Cleaning runs before the UI is notified, so the error screen already sees a reset
        // session.
        if (cleanData) {
            cleanForNotValidAccess(ctaLoginCallback, tag);
        }
        if(apiUnica) {
            CtaManager.getInstance().setApiUnicaError();
        }
        ctaLoginCallback.notifyCtaError(title, description, resetStuff);
    }

    /**
     * Returns the top-level error when it is blocking and has a non-empty type and title.
     * Otherwise it returns the first blocking sub-call error, tagged with that sub-call's name. A
     * body that is not a CtaResponse, or any other exception here, is printed and gives null.
     */
    private CtaError parseTimMusicApiException(TimMusicAPIException e) {
        CtaResponse response;
        if (e != null) {
            try {
                response = (CtaResponse) e.getErrorResponse();
                if (response != null) {
                    if (response.getError() != null && response.getError().isBlocking() && !response.getError().getType().isEmpty() && !response.getError().getTitle().isEmpty()) {
                        return response.getError();
                    } else if (response.getSubCalls() != null) {
                        for (CtaSubCall subCall : response.getSubCalls()) {
                            if (subCall.getError().isBlocking()) {
                                CtaError error = subCall.getError();
                                // The name is written onto the error object itself so manageKoCta
                                // can detect the autologin sub-call.
                                error.setName(subCall.getName());
                                return error;
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds a JWT-mode request. With forceGetDetails true no lastUpdate is sent. With false and a
     * positive time, lastUpdate is that time as a decimal string, for example 12345 gives 12345.
     * deleteContent becomes callCta's fromChangeAccount.
     */
    private void proceedWithCtaJWT(ctaLoginCallback ctaLoginCallback, String jwt, boolean forceGetDetails, long timeElapsedFrom, boolean deleteContent, Object tag) {
        CustomLog.d(tag.toString(), "Cta proceedWithCtaJWT forceGetDetails: " + forceGetDetails);
        String device_id = SessionManager.getDeviceId();
        String device_name = SessionManager.getInstance().getDefaultDeviceName();
        CtaRequest request = new CtaRequest();
        request.setMode(ctaCallMode.CTA_REFRESH_JWT.Mode);
        request.setForceGetDetails(forceGetDetails);
        if(!forceGetDetails) {
            if (timeElapsedFrom > 0) {
                request.setLastUpdate(String.valueOf(timeElapsedFrom));
            } else {
                request.setForceGetDetails(false);
            }
        }
        request.setToken(jwt);
        request.setAom(TimMusicConfiguration.getInstance().isAomTokenEnabled());
        request.setDevice_id(device_id);
        request.setDevice_name(device_name);
        // Light login is checked first, and loginType is left unchanged when the session reports
        // neither.
        if (SessionManager.getInstance().isDoneLoginLight()) {
            loginType = "LOGIN LIGHT";
        } else if (SessionManager.getInstance().isDoneLoginStrong()) {
            loginType = "LOGIN STRONG";
        }
        callCta(ctaLoginCallback, tag, request, deleteContent);
    }

    /**
     * Autologin always asks for full details and includes the private IP only when
     * checkIpDipendenti found one.
     */
    private void proceedWithCtaLight(ctaLoginCallback ctaLoginCallback, String ip, Object tag) {
        CustomLog.d(tag.toString(), "Cta proceedWithCtaLight");
        String device_id = SessionManager.getDeviceId();
        String device_name = SessionManager.getInstance().getDefaultDeviceName();
        CtaRequest request = new CtaRequest();
        request.setMode(ctaCallMode.CTA_LOGIN_LIGHT.Mode);
        request.setForceGetDetails(true);
        if (ip != null) {
            request.setTimPrivateIp(ip);
        }
        request.setAom(TimMusicConfiguration.getInstance().isAomTokenEnabled());
        request.setDevice_id(device_id);
        request.setDevice_name(device_name);
        loginType = "LOGIN LIGHT";
        callCta(ctaLoginCallback, tag, request, false);
    }

    /**
     * Strong login sends credentials and captcha data; deleteData is the caller's account-change
     * flag and makes manageCtaOk log out and clean first.
     */
    private void proceedWithCtaStrong(ctaLoginCallback ctaLoginCallback, String username, String password, String captchaCode, String captchaHash, boolean deleteData,Object tag) {
        CustomLog.d(tag.toString(), "Cta proceedWithCtaStrong");
        String device_id = SessionManager.getDeviceId();
        String device_name = SessionManager.getInstance().getDefaultDeviceName();
        CtaRequest request = new CtaRequest();
        request.setMode(ctaCallMode.CTA_LOGIN_STRONG.Mode);
        request.setForceGetDetails(true);
        request.setUsername(username);
        request.setPassword(password);
        request.setCaptcha(captchaCode);
        request.setHash(captchaHash);
        request.setAom(TimMusicConfiguration.getInstance().isAomTokenEnabled());
        request.setDevice_id(device_id);
        request.setDevice_name(device_name);
        loginType = "LOGIN STRONG";
        callCta(ctaLoginCallback, tag, request, deleteData);
    }

    /**
     * Stores the configuration as Gson JSON under config_json, the key the configuration error
     * listener reads back.
     */
    private void saveConfigurationToPrefs(ConfigurationResponse configurationResponse, Object tag) {
        CustomLog.d(tag.toString(), "Cta saveConfigurationToPrefs");
        Gson gson = new Gson();
        String jsonString = gson.toJson(configurationResponse);
        EncryptedPreferences.getInstance().putString2("config_json",jsonString);
    }

    /**
     * Always forces full details. Local content is dropped only for an account change that is not
     * the initial call; for example, fromChangeAccount true and initCall true pass false.
     */
    public void doLoginJWT(ctaLoginCallback ctaLoginCallback, String jwt, boolean fromChangeAccount, boolean initCall,Object tag) {
        CustomLog.d(tag.toString(), "Cta doLoginJWT fromChangeAccount: " + fromChangeAccount);
        proceedWithCtaJWT(ctaLoginCallback, jwt, true, 0L, fromChangeAccount && !initCall, tag);
    }

    public void doLoginStrong(ctaLoginCallback ctaLoginCallback, String login, String pwd, String code, String hash, boolean fromChangeAccount, Object tag) {
        CustomLog.d(tag.toString(), "Cta doLoginStrong fromChangeAccount: " + fromChangeAccount);
        proceedWithCtaStrong(ctaLoginCallback, login, pwd, code, hash, fromChangeAccount,tag);
    }

    /**
     * Main entry point: the session must be initialised before the offline flag is read. Offline
     * mode then continues only with valid access, while online mode first needs connectivity for
     * the configuration download.
     */
    public void doPreliminaryStepsAndTryLoginJWT(ctaLoginCallback ctaLoginCallback,Object tag) {
        CustomLog.d(tag.toString(), "Cta doPreliminaryStepsAndTryLoginJWT init SessionManager");
        SessionManager.getInstance().initSession();
        isOffline = SessionManager.getInstance().isOfflineModeEnable();
        if (isOffline) {
            LoginUtils.initOfflineLastTimeOnline();
            CustomLog.d(tag.toString(), "Cta doPreliminaryStepsAndTryLoginJWT offline mode");
            isOfflineValidAccess = SessionManager.getInstance().isValidAccess();
            if (isOfflineValidAccess) {
                CustomLog.d(tag.toString(), "Cta doPreliminaryStepsAndTryLoginJWT offline mode is valid");
                proceedWithMsisdnCheck(ctaLoginCallback, tag);
            } else {
                CustomLog.d(tag.toString(), "Cta doPreliminaryStepsAndTryLoginJWT offline mode is NOT valid");
                // Invalid offline access wipes local data and stops without any network attempt.
                cleanForNotValidAccess(ctaLoginCallback, tag);
                ctaLoginCallback.notifyOfflineNotValid();
            }
        } else if (isInternetConnected()) {
            CustomLog.d(tag.toString(), "Cta doPreliminaryStepsAndTryLoginJWT proceed");
            proceedWithConfigurationRetrieve(ctaLoginCallback, tag);
        } else {
            CustomLog.d(tag.toString(), "Cta doPreliminaryStepsAndTryLoginJWT no internet");
            // Without internet the user may still be offered offline mode, based on
            // checkValid4OfflineSubscription.
            manageKoAsNoConnection(ctaLoginCallback, tag);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so the reporting call runs only when the id
     * really changes; for example, old null and new u1 triggers it. The stored id is updated
     * either way.
     */
    private void updateUserId(UserInfoTimEntResponse userDetailInfoResponse, Object tag) {
        if (userDetailInfoResponse != null) {
            String oldUserID = SessionManager.getInstance().getAdobeUserId();
            String newUserID = userDetailInfoResponse.getUserId();
            CustomLog.d(tag.toString(), "Cta updateUserId (old/new): "+oldUserID+"/"+newUserID);
            if (!TextUtils.equals(oldUserID, newUserID)) {
                AdobeReportingUtils.collectPii(newUserID);
            }
            SessionManager.getInstance().setAdobeUserId(userDetailInfoResponse.getUserId());
        }
    }

    private boolean isInternetConnected() {
        return typeConnection.isConnected();
    }

    private boolean isMsisdnValid() {
        return SessionManager.getInstance().isMsisdnValid();
    }

    private boolean isOfflineModeEnable() {
        return SessionManager.getInstance().isOfflineModeEnable();
    }

    /**
     * Gets a gateway client token before strong login. When blank is true, the token is stored and
     * an empty action is sent. Otherwise the session is also marked guest and the action carries
     * the login mode value login. A null token or a failed call goes to no-connection handling.
     */
    public void getClientTokenAndLoginStrong(ctaLoginCallback ctaLoginCallback, boolean blank, Object tag) {
        loginDM.getGatewayToken(new DataManager.Listener<TokenResponse>() {
            @Override
            public void onResponse(TokenResponse tokenResponse) {
                CustomLog.d(tag.toString(), "Cta getClientToken called OK");
                if (tokenResponse != null && tokenResponse.getAccessToken() != null) {
                    CustomLog.d(tag.toString(), "Cta getClientToken client token available");
                    if (blank) {
                        SessionManager.getInstance().setClientToken(tokenResponse.getAccessToken());
                        ctaLoginCallback.onCtaAction("", "");
                    } else {
                        SessionManager.getInstance().setClientTokenAndSetGuest(tokenResponse.getAccessToken());
                        ctaLoginCallback.onCtaAction(CtaBL.ctaCallMode.CTA_LOGIN_STRONG.toString(), "");
                    }
                } else {
                    CustomLog.d(tag.toString(), "Cta getClientToken but empty or null response");
                    manageKoAsNoConnection(ctaLoginCallback, tag);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                CustomLog.d(tag.toString(), "Cta getClientToken called KO " + error);
                manageKoAsNoConnection(ctaLoginCallback, tag);
            }
        }, tag);
    }

    /**
     * Collects non-loopback IPv4 addresses from all interfaces. Any exception stops the scan, and
     * the addresses gathered so far are returned, possibly none.
     */
    public List<String> getIPAddress() {
        List<String> ips = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = addr instanceof Inet4Address;
                        if (isIPv4) {
                            CustomLog.d(TAG, "sAddr " + sAddr + " " + intf.toString());
                            ips.add(sAddr);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return ips;
    }

    /**
     * Each constant carries the mode string sent in CtaRequest and compared in manageCtaOk and
     * manageKoCta; toString returns that string, not the constant name.
     */
    public enum ctaCallMode {
        CTA_LOGIN_STRONG("login"),
        CTA_LOGIN_LIGHT("autologin"),
        CTA_REFRESH_JWT("JWT");

        private final String Mode;

        ctaCallMode(String Mode) {
            this.Mode = Mode;
        }

        public boolean equalsName(String otherName) {
            return Mode.equals(otherName);
        }

        @Override
        @NonNull
        public String toString() {
            return Mode;
        }
    }

    /**
     * UI contract the flow reports to; needLocalRawConfigJson is the only member returning data,
     * used as the last configuration fallback.
     */
    public interface ctaLoginCallback extends DataCallback {
        void notifyUpdate(boolean isError, String message, String storeUrl);

        void showClosingCf2Fragment();

        void onOfflineModeDone();

        void removeDevices();

        void resetAuto();

        void resetPlayer();

        void onDeviceLimitExceeded();

        void goToDisambiguaWifi();

        String needLocalRawConfigJson();

        /**
         * strongAuth is true when a stored identity exists, so the UI knows whether to resume with
         * checkSimChange or a fresh start.
         */
        void onReadPhonePermissionRequested(boolean strongAuth);

        void onCtaAction(String loginMode, String nextstep);

        void goToHome();

        void notifyOfflineNotValid();

        void doLogout(boolean removeSharedPref);

        void notifyNoConnection(boolean isValidForOfflineMode);

        /**
         * manageKoCta passes its resetStuff value as the third argument.
         */
        void notifyCtaError(String ctaErrorTitle, String ctaErrorDescription, boolean nonBlocking);
    }
}
