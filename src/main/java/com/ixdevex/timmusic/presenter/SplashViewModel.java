/*
 * Runs the splash screen's startup login and reports each outcome to one SplashView. The
 * constructor queues doLogin on a Handler, and LoginBL answers through loginCallback. A successful
 * login goes through loginDone, which may first fetch a full-length token, then either finishes or
 * checks the subscription through subscriptionLoginCallback. That callback saves or drops the
 * subscription and, when a stored JWT and a recent strong or light login allow it, calls
 * refreshJwtToken, which chains a token refresh, an optional user-info call and a conditions call
 * before LoginHelper's strong or light post-login step. The showLoading, offlineError and
 * subscribed fields are the view's bound state, published through setShowLoading and
 * setOfflineError.
 */
package com.ixdevex.timmusic.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.streaming.utils.CrashlyticsUtils;
import com.ixdevex.timmusic.presenter.login.LoginHelper;
import com.ixdevex.timmusic.presenter.model.ILoginUserInfoPersister;
import com.ixdevex.timmusic.presenter.model.RealTimeLoginUserInfo;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.adobe.AdobeConditionUtil;
import com.ixdevex.timmusic.view.splash.SplashView;
import com.ixdevex.timmusiclibrary.bl.LoginBL;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusiclibrary.bl.TokenManager;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.fullLenght.GetFullLenghtTokenResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.a.b;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.Calendar;
import java.util.List;

public class SplashViewModel extends ViewModel {

    private static final String TAG = "SplashViewModel";
    /**
     * The same instance is handed to LoginHelper for both the light and the strong post-login
     * step; the static removeDevice builds its own instance instead.
     */
    private final MultiDeviceBL multideviceBL;
    private LoginBL loginBL;
    private SubscriptionBL subscriptionBL;
    private TimEntertainmentBL entertainmentBL;
    private SplashView splashView;
    /**
     * True while a login step is in flight; most callbacks clear it before updating the view.
     */
    private boolean showLoading;
    private boolean offlineError;
    /**
     * Set in notifyNoConnection and published together with offlineError, so the offline screen
     * can tell a subscribed logged user from everyone else.
     */
    private boolean subscribed;

    public SplashViewModel(SplashView splashView) {
        this.splashView = splashView;
        loginBL = new LoginBL();
        subscriptionBL = new SubscriptionBL();
        entertainmentBL = new TimEntertainmentBL();
        multideviceBL = new MultiDeviceBL();
        // Handler() binds to the current thread's Looper, so doLogin runs on a later pass of that
        // loop, after construction and after trackStartApp below; constructing this on a thread
        // without a Looper fails.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                doLogin();
            }
        });
        TrapReportingManager.getInstance().trackStartApp();
    }

    /**
     * Receives the result of getSubscription. An in-car subscription is always saved, and it is
     * also marked in the session when tethering. A subscription that is not in-car while tethering
     * drops the MSISDN, makes the user a guest and shows the guest dialog. Every other case saves
     * the subscription and then decides on a JWT refresh.
     */
    private SubscriptionBL.SubscriptionLoginCallback subscriptionLoginCallback = new SubscriptionBL.SubscriptionLoginCallback() {
        @Override
        public void onSubscriptionRetrieved(Subscription subscription, List<Subscription> subscriptionList) {
            SubscriptionManager subManager = SubscriptionManager.getInstance();
            // getInCar returns a Boolean, so it is null-checked before unboxing; null counts as
            // not in car.
            if (subscription.getInCar() != null && subscription.getInCar()) {
                // Set In Car
                if (SessionManager.getInstance().isTethering()) {
                    SessionManager.getInstance().setInCar(subscription.getInCar());
                }
                subManager.saveSubscription(subscription, subscriptionList);
            } else {
                if (SessionManager.getInstance().isTethering()) {
                    SessionManager.getInstance().removeMSISDN();
                    SessionManager.getInstance().setUserTypeGuest();
                    if (subscriptionLoginCallback != null) {
                        notifyGuest(true);
                    }
                    // Returning here skips refreshJwtTokenIfNeeded, so the guest dialog is the
                    // only outcome of this case.
                    return;
                } else {
                    subManager.saveSubscription(subscription, subscriptionList);
                }
            }
            refreshJwtTokenIfNeeded();
        }

        @Override
        public void onNoSubscriptionAvailable() {
            SubscriptionManager subManager = SubscriptionManager.getInstance();
            // With no subscription, tethering leads to the guest dialog; otherwise a null
            // subscription and list are saved to clear the old one, and the JWT check still runs.
            if (SessionManager.getInstance().isTethering()) {
                SessionManager.getInstance().removeMSISDN();
                SessionManager.getInstance().setUserTypeGuest();
                if (subscriptionLoginCallback != null) {
                    notifyGuest(true);
                }
            } else {
                // Remove any existing subscription
                subManager.saveSubscription(null, null);
                refreshJwtTokenIfNeeded();
            }
        }

        @Override
        public void onError(MMError errorBundle) {
            // A subscription error ends the splash flow at once, with no token refresh.
            setShowLoading(false);
            splashView.onLoginDone();
        }

        // Checks run in order, and the first match wins. Example: with no temporary subscription,
        // a valid last strong login and a non-empty tokenJwt, the user becomes a guest, the
        // subscription is cleared, and the refresh runs with autologinStrong true. With only a
        // valid light login, a token and a valid subscription, it runs with false. An empty token
        // falls to continueWithLoginLight.
        private void refreshJwtTokenIfNeeded() {
            if (SessionManager.getInstance().useTempSubscription()) {
                splashView.onLoginDone();
                return;
            }
            final String tokenJwt = b.a().d("tokenJwt");
            if (SessionManager.getInstance().validLastLoginStrong() && !TextUtils.isEmpty(tokenJwt)) {
                // For LOGINSTRONG add guest
                SessionManager.getInstance().setUserTypeGuest();
                //Remove subscription
                SubscriptionManager.getInstance().clearSubscription();
                // Because guest type and subscription are reset before this call, a failed strong
                // refresh leaves the session as a guest with no subscription.
                refreshJwtToken(tokenJwt, true);
            } else if (SessionManager.getInstance().validLastLoginLight() && !TextUtils.isEmpty(tokenJwt) && SessionManager.getInstance().isThereAValidSubscription()) {
                refreshJwtToken(tokenJwt, false);
            } else {
                setShowLoading(false);
                splashView.continueWithLoginLight(SessionManager.getInstance().isTethering());
            }
        }

        private void notifyGuest(boolean tryToConnectTethering) {
            splashView.onGuestNotificationDialog(tryToConnectTethering);
        }
    };

    /**
     * Refreshes the JWT and then takes the strong or light path chosen by autologinStrong. Each
     * network step reports through its own callback, so the steps run strictly one after another.
     */
    private void refreshJwtToken(String tokenJwt, final boolean autologinStrong) {
        entertainmentBL.refreshToken(new TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse>() {
            @Override
            public void onSuccess(EntTokenResponse tokenResponse) {
                b.a().c("tokenJwt", tokenResponse.getToken());
                // The strong path fetches user info with the new token and then the account
                // conditions, in that order.
                if (autologinStrong) {
                    // Read the current user info
                    final UserInfoDB currentUserInfoDB = SessionManager.getInstance().getUserInfo();
                    String currentUsername = currentUserInfoDB != null ? currentUserInfoDB.getUsername() : "";
                    // Example: with no stored user info, the username is "" and the update time is
                    // 0, so getInfo receives 0 and false for currentUpdateTime > 0.
                    long currentUpdateTime = currentUserInfoDB == null ? 0 : currentUserInfoDB.getUpdateTime();
                    //updateTime way should take the value of the updatetime from the DB and should pass the value to GetInfo service
                    entertainmentBL.getInfo(new TimEntertainmentBL.TimEntertainmentCallback<UserInfoTimEntResponse>() {
                        @Override
                        public void onSuccess(final UserInfoTimEntResponse response) {
                            //Retrieve the account conditions
                            LoginHelper.getCondition(new TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse>() {
                                @Override
                                public void onSuccess(EntConditionsResponse response1) {
                                    AdobeConditionUtil.trackConditionAction(response1);
                                    manageOnGetInfoOk(response, currentUserInfoDB, currentUsername);
                                }

                                @Override
                                public void onError(MMError errorBundle) {
                                    manageOnGetInfoOk(response, currentUserInfoDB, currentUsername);
                                }
                            }, entertainmentBL, tokenResponse.getToken(), getTag());
                        }

                        @Override
                        public void onError(MMError errorBundle) {
                            //Retrieve the account conditions
                            LoginHelper.getCondition(new TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse>() {
                                @Override
                                public void onSuccess(EntConditionsResponse response1) {
                                    AdobeConditionUtil.trackConditionAction(response1);
                                    manageOnGetInfoKo(errorBundle, currentUsername);
                                }

                                @Override
                                public void onError(MMError conditionsError) {
                                    manageOnGetInfoKo(errorBundle, currentUsername);
                                }
                            }, entertainmentBL, tokenResponse.getToken(), getTag());


                        }
                    }, tokenResponse.getToken(), currentUpdateTime, currentUpdateTime > 0, currentUsername, getTag());
                } else {
                    //Retrieve the account conditions
                    LoginHelper.getCondition(new TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse>() {
                        @Override
                        public void onSuccess(EntConditionsResponse response1) {
                            AdobeConditionUtil.trackConditionAction(response1);
                            onRefreshJwtTokenAutologinLight();
                        }

                        @Override
                        public void onError(MMError errorBundle) {
                            onRefreshJwtTokenAutologinLight();
                        }
                    }, entertainmentBL, tokenResponse.getToken(), getTag());

                }
            }

            @Override
            public void onError(MMError errorBundle, TimMusicAPIException apiException) {
                if (autologinStrong) {
                    if (apiException != null && apiException.isError429()) {
                        errorThrottling();
                    } else if (apiException != null && apiException.isError503()) {
                        errorPanicMode();
                    } else if (apiException != null && apiException.isTimeoutError()) {
                        errorTimeout();
                    } else {
                        loginWithGuest();
                    }
                } else {
                    b.a().b("lastLoginLight", Calendar.getInstance().getTimeInMillis());
                    LoginHelper.postLoginLight(subscriptionBL, entertainmentBL, multideviceBL, splashView, null, getTag());
                }
            }
        }, tokenJwt, getTag());
    }


    /**
     * Shared end of a successful light refresh: postLoginLight gets no persister and reports to
     * splashView directly.
     */
    private void onRefreshJwtTokenAutologinLight() {
        // Persist lastLoginLight
        b.a().b("lastLoginLight", Calendar.getInstance().getTimeInMillis());
        LoginHelper.postLoginLight(subscriptionBL, entertainmentBL, multideviceBL, splashView, null, getTag());
    }

    /**
     * Applies a successful getInfo response. The user id is always updated first, and a non-empty
     * device token becomes the session's full-length token. The response then takes one of three
     * branches: NO JOIN handling, a strong login when an mmtoken is present, or the generic error
     * alert when the response is null or has no mmtoken.
     */
    private void manageOnGetInfoOk(UserInfoTimEntResponse response, UserInfoDB currentUserInfoDB, String currentUsername) {
        // Persist the userId
        LoginHelper.updateUserId(response);
        // Save the full length token in session
        if (response != null && !TextUtils.isEmpty(response.getDeviceToken())) {
            SessionManager.getInstance().setFullLenghtToken(response.getDeviceToken());
        }
        if (response != null && "NO JOIN".equals(response.getError())) {
            // Example: with currentUsername "user1" and a stored no-join user "USER1",
            // equalsIgnoreCase matches, so the join view is skipped and the app goes home. An
            // empty current username also goes home.
            if (!TextUtils.isEmpty(currentUsername) && !SessionManager.getInstance().getNoJoinForUser().equalsIgnoreCase(currentUsername)) {
                //Ask the user to join
                cleanForNoJoin(response, currentUsername);
                splashView.showJoinNeededView(currentUsername);
            } else {
                //User already aware of No Joint corner case
                cleanForNoJoin(response, currentUsername);
                splashView.gotoHomeActivity();
            }
        } else if (response != null && !TextUtils.isEmpty(response.getMmtoken())) {
            //Persist refresh mmtoken and expiry time
            SessionManager.getInstance().setUserToken(response.getMmtoken(), response.getRefreshToken(), response.getExpiresIn());
            //Persist the new UserInfo
            if ("NO UPDATES".equals(response.getAccountDetails()) || "TIM ERROR".equals(response.getAccountDetails())) {
                if ("TIM ERROR".equals(response.getAccountDetails())) {
                    LoginHelper.onGetInfoTimError(response, currentUserInfoDB, "LOGIN STRONG", null);
                }
            } else {
                SessionManager.getInstance().saveUserInfoStrong(response);
            }
            b.a().b("lastLoginStrong", Calendar.getInstance().getTimeInMillis());
            // The result comes back through mLoginStrongCallback.
            LoginHelper.postLoginStrong(subscriptionBL, multideviceBL, mLoginStrongCallback, getTag(), new RealTimeLoginUserInfo());
        } else {
            loginWithGuest();
        }
    }

    /**
     * Error counterpart of manageOnGetInfoOk, with the same NO JOIN rule. It has no response, so
     * the saved default line is null, and every other error shows the generic alert.
     */
    private void manageOnGetInfoKo(MMError errorBundle, String currentUsername) {
        if (errorBundle != null && "NO JOIN".equals(errorBundle.getError())) {
            if (!TextUtils.isEmpty(currentUsername) && !SessionManager.getInstance().getNoJoinForUser().equalsIgnoreCase(currentUsername)) {
                //Ask the user to join
                cleanForNoJoin(null, currentUsername);
                splashView.showJoinNeededView(currentUsername);
            } else {
                //User already aware of No Joint corner case
                cleanForNoJoin(null, currentUsername);
                splashView.gotoHomeActivity();
            }
        } else {
            loginWithGuest();
        }
    }

    /**
     * Logs the session out first, then writes a minimal NOJOIN user record holding the username,
     * the current time as last strong login, and the flag that forces 30-second playback.
     */
    private void cleanForNoJoin(UserInfoTimEntResponse response, String currentUsername) {
        ILoginUserInfoPersister loginUserInfoPersister = new RealTimeLoginUserInfo();
        onLogoutDone(false);
        loginUserInfoPersister.setForce30Sec(true);
        loginUserInfoPersister.setLastLoginStrong(Calendar.getInstance().getTimeInMillis());
        loginUserInfoPersister.setUsername(currentUsername);
        saveMinimalUserInfo(loginUserInfoPersister, response != null ? response.getDefaultLine() : null, UserInfoDB.UserInfoType.NOJOIN);
    }

    /**
     * Only for a platinum profile not forced to 30 seconds. Deleting the device needs the stored
     * user's default line, so when there is no user info a non-fatal report is sent instead.
     */
    private static void removeDevice() {
        if (SessionManager.getInstance().isPlatinumProfile() && !SessionManager.getInstance().isForcedTo30Sec()) {
            if (SessionManager.getInstance().getUserInfo() != null) {
                MultiDeviceBL multiDeviceBL = new MultiDeviceBL();
                multiDeviceBL.doDeleteDevice(null, SessionManager.getDeviceId(), SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(), new Object());
            } else {
                CrashlyticsUtils.trackFabricNotFatalException();
            }
        }
    }

    /**
     * Static logout sequence: device removal, genre path reset, session logout, then player reset.
     */
    private static void onLogoutDone(boolean tryToConnectTethering) {
        // Remove device from backend for platinum profiles
        removeDevice();
        // Reset the base library for genre with null
        AutoManager.getInstance().setGenresFullListPath(null);
        SessionManager.getInstance().onLogoutDone(tryToConnectTethering);
        // Reset queue manager
        QueueManager.getInstance().resetPlayer();
    }

    /**
     * The enum constant is stored through its toString.
     */
    private static void saveMinimalUserInfo(ILoginUserInfoPersister loginUserInfoPersister, String defaultLine, UserInfoDB.UserInfoType type) {
        loginUserInfoPersister.saveUserInfoDb(defaultLine, type.toString());
    }


    /**
     * Hides the loading view and shows the generic login error alert; no guest state is set here.
     */
    private void loginWithGuest() {
        splashView.hideLoading();
        splashView.displayLoginErrorAlert();
    }

    /**
     * Each of the three error helpers passes its own key to displayLoginErrorAlert after hiding
     * loading.
     */
    private void errorThrottling() {
        splashView.hideLoading();
        splashView.displayLoginErrorAlert("ERR_TMP_THROTTLING");
    }

    private void errorPanicMode() {
        splashView.hideLoading();
        splashView.displayLoginErrorAlert("ERR_PANIC_MODE");
    }

    private void errorTimeout() {
        splashView.hideLoading();
        splashView.displayLoginErrorAlert("ERR_TIMEOUT");
    }

    /**
     * Handles postLoginStrong's outcome. A valid and a missing subscription both finish the
     * splash; the other cases each open their own error view.
     */
    LoginHelper.LoginStrongCallback mLoginStrongCallback = new LoginHelper.LoginStrongCallback() {
        @Override
        public void onValidSubscription() {
            splashView.onLoginDone();
        }

        @Override
        public void onMissingSubscription() {
            splashView.onLoginDone();
        }

        @Override
        public void onDeviceLimitExceeded() {
            splashView.showDeviceLimitExceededError();
        }

        @Override
        public void onWrongMSISDN() {
            splashView.showMultiDeviceNeededView();
        }

        @Override
        public void onError() {
            splashView.displayLoginErrorAlert();

        }

        @Override
        public void onNoMatchSimAccount() {
            splashView.onNoMatchSimAccount();
        }


    };


    /**
     * Receives every LoginBL result. Most handlers hide loading first;
     * onReadPhonePermissionRequested and resetPlayer leave it unchanged.
     */
    private LoginBL.LoginCallback loginCallback = new LoginBL.LoginCallback() {
        @Override
        public void notifyNoConnection(boolean isLoggedUser) {
            setShowLoading(false);
            // Example: a logged user who is not forced to 30 seconds sees the offline screen as
            // subscribed; a guest, or a user forced to 30 seconds, sees it as not subscribed.
            if (isLoggedUser && !SessionManager.getInstance().isForcedTo30Sec()) {
                subscribed = true;
            } else {
                subscribed = false;
            }
            setOfflineError(true, subscribed);
        }

        @Override
        public void notifyUpdate(boolean mandatory, String minimumVersion, String versionCode, boolean fromPreview, boolean isLoggedUser) {
            setShowLoading(false);
            splashView.onUpdateDialog(mandatory, minimumVersion, versionCode, fromPreview, isLoggedUser);
        }

        @Override
        public void notifyGuest(boolean tryToConnectTethering) {
            setShowLoading(false);
            splashView.onGuestNotificationDialog(tryToConnectTethering);
        }

        @Override
        public void notifyGuestOnAOMSIM(boolean isExactMatch) {
            setShowLoading(false);
            splashView.onGuestAOMSIM(isExactMatch);
        }

        // An invalid token stops playback before asking the view for the offline dialog.
        @Override
        public void notifyTokenNotValid() {
            setShowLoading(false);
            // Reset queue manager
            QueueManager.getInstance().resetPlayer();
            // Notify to UI
            splashView.onAppIsOfflineDialogRequested();
        }

        @Override
        public void onLoginDone(boolean isSubscribe) {
            // isSubscribe decides in loginDone whether the subscription check runs.
            loginDone(isSubscribe);
        }

        @Override
        public void onOfflineModeDone() {
            setShowLoading(false);
            splashView.onOfflineModeRequested();
        }

        @Override
        public void onReadPhonePermissionRequested(boolean isPermissionGranted) {
            // The user's answer is expected back through onReadPhonePermissionChecked.
            splashView.requestReadPhonePermission(isPermissionGranted);
        }

        @Override
        public void resetPlayer() {
            QueueManager.getInstance().resetPlayer();
        }

        @Override
        public void onError(MMError errorBundle) {
            CustomLog.d(TAG, "Token onError " + errorBundle);
            setShowLoading(false);
        }
    };

    @Override
    public void stop() {

    }

    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * Every change is announced with notifyPropertyChanged, so the bound view refreshes.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        notifyPropertyChanged(282);
    }

    /**
     * Each field is assigned and announced in turn, offlineError before subscribed.
     */
    public void setOfflineError(boolean offlineError, boolean subscribed) {
        this.offlineError = offlineError;
        notifyPropertyChanged(183);
        this.subscribed = subscribed;
        notifyPropertyChanged(328);
    }

    public boolean isOfflineError() {
        return offlineError;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void onRetry(View view) {
        // Passing null keeps the current offline-mode setting.
        retryLogin(null);
    }

    public void onCloseApp(View view) {
        splashView.closeApp();
    }

    /**
     * Offline mode is enabled in the session before LoginBL is asked, so its offlineMode call sees
     * it; the answer arrives in onOfflineModeDone.
     */
    public void onGoOffline(View view) {
        SessionManager.getInstance().setOfflineModeEnable(true);
        loginBL.offlineMode(loginCallback, getTag());
    }

    /**
     * A granted permission leads to the SIM-change check; otherwise the configuration flow
     * continues without it.
     */
    public void onReadPhonePermissionChecked(boolean isPermissionGranted) {
        if (isPermissionGranted)
            loginBL.checkSimChange(loginCallback, getTag());
        else
            loginBL.proceedWithConfigurationFlow(loginCallback, getTag());
    }

    /**
     * Entry point for the first attempt and every retry. It clears any offline error and the
     * subscribed flag, then shows loading.
     */
    private void doLogin() {
        setOfflineError(false, false);
        setShowLoading(true);
        loginBL.doLogin(loginCallback, getTag());
    }

    private void getSubscription() {
        setShowLoading(true);
        // Uses the session token that the login just established.
        subscriptionBL.checkLoginSubscription(subscriptionLoginCallback, SessionManager.getInstance().getToken(), getTag());
    }

    public void proceedWithLoginAfterConfiguration(boolean isPermissionGranted) {
        loginBL.getClientToken(isPermissionGranted, loginCallback, getTag());
    }

    public void retryLogin(Boolean offlineMode) {
        // XOR is true only when the requested mode differs from the stored one. Example: stored
        // true and requested false gives true ^ false = true, so it is set to false. A null
        // request leaves the setting unchanged.
        if (offlineMode != null && SessionManager.getInstance().isOfflineModeEnable() ^ offlineMode) {
            SessionManager.getInstance().setOfflineModeEnable(offlineMode);
        }
        doLogin();
    }

    /**
     * Fetches a full-length token only when the session has none. A refresh without an access
     * token, or a failed one, still continues, so login is never blocked on this token.
     */
    public void loginDone(final boolean isSubscribe) {
        // Check need for retrieve FullLength Token
        if (TextUtils.isEmpty(SessionManager.getInstance().getFullLenghtToken())) {
            loginBL.getFullLenghtToken(new TokenManager.FullLengthTokenCallback() {
                @Override
                public void onFullLenghtTokenRefreshed(GetFullLenghtTokenResponse response) {
                    if (response != null && !TextUtils.isEmpty(response.getAccessToken())) {
                        SessionManager.getInstance().setFullLenghtToken(response.getAccessToken());
                    }
                    onLoginDoneAndFullLenghtTokenRetrieved(isSubscribe);
                }

                @Override
                public void onError() {
                    onLoginDoneAndFullLenghtTokenRetrieved(isSubscribe);
                }
            }, getTag());
        } else {
            onLoginDoneAndFullLenghtTokenRetrieved(isSubscribe);
        }
    }

    /**
     * Only a subscribed login checks the subscription, and loading stays visible through that
     * check; otherwise the splash finishes here and loading is hidden.
     */
    private void onLoginDoneAndFullLenghtTokenRetrieved(boolean isSubscribe) {
        if (isSubscribe) {
            // Only when the subscription has to be checked
            getSubscription();
        } else {
            splashView.onLoginDone();
            setShowLoading(false);
        }
    }

}
