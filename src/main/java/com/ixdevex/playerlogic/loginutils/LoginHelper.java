/*
 * Static helpers that run the "light" login and the logout against the session held in
 * SessionManager. loginLightGetInfo may first refresh account data for strong accounts. It then
 * goes through refreshSubscriptionPostLoginLightGetInfo to fetch the subscription, and
 * loginLightAddDevice registers the device for platinum profiles before reporting onLoginDone or a
 * device-limit error through LoginLightActions. A "NO JOIN" answer cuts this short with doLogout
 * and an app restart. Logout deletes the device registration, resets the session and then notifies
 * the IQueueHandler.
 */
package com.ixdevex.playerlogic.loginutils;

import android.text.TextUtils;

import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.playerlogic.utils.CrashlyticsUtils;
import com.ixdevex.timmusic.userdb.UserDBManager;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLogoutResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;

import java.util.List;

import app.prefs.EncryptedPreferences;

public class LoginHelper {

    /**
     * Sends the user id to Adobe PII collection only when it differs from the stored id, but
     * stores it in every case, so a second response with the same id reports nothing; a null
     * response changes nothing.
     */
    public static void updateUserId(UserInfoTimEntResponse response) {
        if (response != null) {
            if (!TextUtils.equals(SessionManager.getInstance().getAdobeUserId(), response.getUserId())) {
                AdobeReportingUtils.collectPii(response.getUserId());
            }
            SessionManager.getInstance().setAdobeUserId(response.getUserId());
        }
    }

    /**
     * Checks if the account is strong or not.
     *
     * @param accountType The account type.
     * @return true if the account is one of the strong types, else false.
     */
    public static boolean isAccountStrong(String accountType) {
        // equalsIgnoreCase is called on the constants, so a null account type gives false and
        // lower-case values such as "account_mytim" still count as strong.
        return "ACCOUNT_STRONG".equalsIgnoreCase(accountType) || "ACCOUNT_ALICE".equalsIgnoreCase(accountType) ||
                "ACCOUNT_MYTIM".equalsIgnoreCase(accountType);
    }

    /**
     * removeDevice reads the platinum flag, the 30-second flag and the user line from
     * SessionManager, so it runs before the session's own onLogoutDone; the caller is notified
     * last.
     */
    private static void onLogoutDone(IQueueHandler callingObject, boolean isSessionExpired) {
        removeDevice();

        // clear session manager
        SessionManager.getInstance().onLogoutDone(isSessionExpired);
        callingObject.onLogoutDone();
    }

    public static void removeDevice() {
        // loginLightAddDevice sets the forced 30-second flag when adding the device failed or hit
        // the limit, so a device is deleted only for platinum sessions without that flag.
        if (SessionManager.getInstance().isPlatinumProfile() && !SessionManager.getInstance().isForcedTo30Sec()) {
            if (SessionManager.getInstance().getUserInfo() != null) {
                MultiDeviceBL mdblInstance = new MultiDeviceBL();
                // remove device
                mdblInstance.doDeleteDevice(null, SessionManager.getDeviceId(), SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(), new Object());
            } else {
                // segnalo errore
                CrashlyticsUtils.trackFabricNotFatalException();
            }
        }
    }

    /**
     * The server logout is sent only when a JWT token exists, and its result is ignored; the local
     * logout runs straight away in either case, so a missing token still ends the session locally.
     */
    public static void doLogout(TimEntertainmentBL timEntertainmentBL, IQueueHandler callingObject, boolean isSessionExpired, Object callerObject) {

        // se c'e' sessione attiva
        if (!TextUtils.isEmpty(SessionManager.getInstance().getJWTToken())) {
            timEntertainmentBL.doLogout(new TimEntertainmentBL.TimEntertainmentCallback<EntLogoutResponse>() {
                @Override
                public void onSuccess(EntLogoutResponse response) {
                }

                @Override
                public void onError(MMError error) {
                }
            }, SessionManager.getInstance().getJWTToken(), callerObject);
        }

        onLogoutDone(callingObject, isSessionExpired);
    }

    /**
     * Writes the getInfo response to the user DB with the SUCCESS type and the given app name and
     * account type. userInfo is replaced only so that the null check passes when the session has
     * no user, so the write happens whenever the response is non-null, except when the session has
     * a user but the caller passed null.
     */
    public static void onGetInfoTimError(UserInfoTimEntResponse getInfoResponse, UserInfoDB userInfo, String appName, String accountType) {
        if (SessionManager.getInstance().getUserInfo() == null) {
            userInfo = new UserInfoDB();
        }
        if (getInfoResponse != null && userInfo != null) {
            UserDBManager.getInstance().updateUserInfoDB(getInfoResponse.getUsername(), getInfoResponse.getDefaultLine(), getInfoResponse.getNickname(),
                    getInfoResponse.getUpdateTime(),
                    getInfoResponse.getPicture() != null ? getInfoResponse.getPicture().getContent() : null,
                    getInfoResponse.getPicture() != null ? getInfoResponse.getPicture().getType() : null,
                    appName, UserInfoDB.UserInfoType.SUCCESS.toString(), accountType);
        }
    }

    /**
     * A non-empty forceTokenRefresh, a missing session user or a non-strong account skips getInfo
     * and goes straight to adding the device with the session MSISDN. Otherwise getInfo gets the
     * stored JWT, the user's update time, whether that time is above 0, and the username.
     */
    public static void loginLightGetInfo(final SubscriptionBL subscriptionBL, final TimEntertainmentBL timEntertainmentBL, final MultiDeviceBL mdblInstence,
                                         final LoginLightActions actions, final IQueueHandler callingObject, String forceTokenRefresh, final Object caller) {
        // The JWT for getInfo is read from encrypted preferences, not from SessionManager.
        String mmtoken = EncryptedPreferences.getInstance().decrypt("tokenJwt");
        final UserInfoDB userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo != null && LoginHelper.isAccountStrong(userInfo.getAccountType()) && TextUtils.isEmpty(forceTokenRefresh)) {
            timEntertainmentBL.getInfo(new TimEntertainmentBL.TimEntertainmentCallback<UserInfoTimEntResponse>() {
                @Override
                public void onSuccess(UserInfoTimEntResponse response) {
                    LoginHelper.updateUserId(response);

                    // A non-empty device token replaces the full-length token in the session.
                    if (response != null && !TextUtils.isEmpty(response.getDeviceToken())) {
                        SessionManager.getInstance().setFullLenghtToken(response.getDeviceToken());
                    }

                    if (response != null) {
                        // NO JOIN ends the session and restarts the app; the return skips the
                        // subscription check, so login never completes on this path.
                        if ("NO JOIN".equals(response.getError())) {
                            // call logout
                            LoginHelper.doLogout(timEntertainmentBL, callingObject, false, caller);
                            actions.restartApp();
                            return;
                        } else {
                            // Tokens are stored first. NO UPDATES saves nothing more, TIM ERROR
                            // writes the response through onGetInfoTimError, and any other value
                            // is saved as a strong account.
                            SessionManager.getInstance().setUserToken(response.getMmtoken(), response.getRefreshToken(), response.getExpiresIn());
                            if (!"NO UPDATES".equals(response.getAccountDetails()) && !"TIM ERROR".equals(response.getAccountDetails())) {
                                SessionManager.getInstance().saveUserInfoLight(response, "ACCOUNT_STRONG");
                            } else if ("TIM ERROR".equals(response.getAccountDetails())) {
                                onGetInfoTimError(response, userInfo, "LOGIN LIGHT", "ACCOUNT_STRONG");
                            }
                        }
                    }

                    // A null response also reaches this point, so it still goes on to the
                    // subscription check.
                    refreshSubscriptionPostLoginLightGetInfo(subscriptionBL, mdblInstence, actions, callingObject,  caller);
                }

                @Override
                public void onError(MMError error) {
                    // Any other getInfo failure does not block login: it goes straight to adding
                    // the device with the user's default line, without checking or saving the
                    // subscription.
                    if (error != null && "NO JOIN".equals(error.getError())) {
                        // call logout
                        LoginHelper.doLogout(timEntertainmentBL, callingObject, false, caller);
                        actions.restartApp();
                    } else {
                        loginLightAddDevice(mdblInstence, actions, SessionManager.getInstance().isPlatinumProfile(), null, null, true, false, caller);
                    }
                }
            }, mmtoken, userInfo.getUpdateTime(), userInfo.getUpdateTime() > 0, userInfo.getUsername(),userInfo.getUsername(), caller);
        } else { // no strong account info -> login without getInfo request
            loginLightAddDevice(mdblInstence, actions, SessionManager.getInstance().isPlatinumProfile(), null, null, false, false, caller);
        }
    }

    /**
     * Chooses the msisdn for the addDevice request.
     *
     * @param useUserDefaultLine True to use UserInfoDB.getDefaultLineWithoutHeader() for the addDevice
     *                           False to use SessionManager.getMSISDN()
     * @return The msisdn to be used for the addDevice request
     */
    private static String getMSISDNForAddDevice(boolean useUserDefaultLine) {
        // Falls back to the session MSISDN when the default line is not asked for, the session has
        // no user or that line is empty; for example, true with an empty default line still
        // returns getMSISDN().
        if (useUserDefaultLine) {
            if (SessionManager.getInstance().getUserInfo() != null &&
                    !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader())) {
                return SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
            }
        }
        return SessionManager.getInstance().getMSISDN();
    }

    /*
        Adds the device if required, then completes the login
     */
    private static void loginLightAddDevice(MultiDeviceBL mdblInstence, final LoginLightActions actions, final boolean addDeviceToBeExecuted,
                             final Subscription subscription, final List<Subscription> subscriptions,
                             boolean useUserDefaultLine,
                             final boolean saveSubscription,
                             final Object caller) {
        // The flag is the platinum check; other profiles skip registration and finish at once.
        if(addDeviceToBeExecuted) {
            mdblInstence.doAddDevice(new MultiDeviceBL.MultiDeviceStatusCallback() {

                @Override
                public void onDeviceStatusRetrieved(StatusDeviceResponse mmdsr) {
                    // The subscription is saved on every outcome before any action callback runs.
                    if (saveSubscription) {
                        SubscriptionManager.getInstance().saveSubscription(subscription, subscriptions);
                    }
                    // Reaching the device limit sets forced 30-second playback, which also makes
                    // removeDevice skip the delete later.
                    if ("MAX DEVICES LIMIT".equals(mmdsr.getError())) {
                        // non faccio il logout e mostro il messaggio
                        SessionManager.getInstance().setForcedTo30Sec(true);
                        actions.showDeviceLimitExceededError();
                    } else {
                        // Clearing the flag here undoes a limit hit from an earlier login.
                        SessionManager.getInstance().setForcedTo30Sec(false);
                        actions.onLoginDone();
                    }
                }

                @Override
                public void onError(MMError error) {
                    if (saveSubscription) {
                        SubscriptionManager.getInstance().saveSubscription(subscription, subscriptions);
                    }
                    // A failed add call is handled like the limit case: 30-second mode and the
                    // same error shown.
                    SessionManager.getInstance().setForcedTo30Sec(true);
                    actions.showDeviceLimitExceededError();
                }
            }, getMSISDNForAddDevice(useUserDefaultLine), SessionManager.getInstance().getToken(), caller);
        } else {    // not need to add device
            if (saveSubscription) {
                SubscriptionManager.getInstance().saveSubscription(subscription, subscriptions);
            }
            actions.onLoginDone();
        }
    }

    private static void refreshSubscriptionPostLoginLightGetInfo(SubscriptionBL subscriptionBL,
                                                                 final MultiDeviceBL mdblInstence,
                                                                 final LoginLightActions actions,
                                                                 final IQueueHandler callingObject, final Object caller) {
        subscriptionBL.checkLoginSubscription(new SubscriptionBL.SubscriptionLoginCallback() {
            @Override
            public void onSubscriptionRetrieved(Subscription subscription, List<Subscription> subscriptions) {
                // Only a PLATINUM subscription triggers device registration; the user's default
                // line is preferred, and the subscription is saved in either case.
                boolean addIsEsecuted = SubscriptionManager.getInstance().getSubscriptionProfileType(subscription) == ProfileType.PLATINUM;
                loginLightAddDevice(mdblInstence, actions, addIsEsecuted, subscription, subscriptions, true, true, caller);
            }

            @Override
            public void onNoSubscriptionAvailable() {
                // The saved subscription is cleared before either listener runs; actions is told
                // before callingObject.
                SubscriptionManager.getInstance().saveSubscription(null, null);
                actions.onMissingSubscription();
                callingObject.onNoSubscriptionAvailable();
            }

            @Override
            public void onError(MMError error) {
                // show error message
                actions.onSubscriptionError();
            }
        }, SessionManager.getInstance().getToken(), caller);
    }
}
