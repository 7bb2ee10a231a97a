/*
 * Runs the steps that follow a login. A light path is gated by two stored counters that can show
 * sign-up alerts, then refreshes user info, subscription and device registration. A strong path
 * fetches user info, then conditions, then checks the subscription and the SIM line. Each step
 * starts the next from inside the previous asynchronous BL callback, and results end up as calls
 * on LoginLightActions, LoginStrongCallback or TimEntertainmentCallback. State is shared through
 * the SessionManager, SubscriptionManager and QueueManager singletons and the
 * ILoginUserInfoPersister passed in. A "NO JOIN" reply leads to logout or cleanup through
 * onLogoutDone, which deregisters the device before ending the session and resetting the player.
 */
package com.ixdevex.timmusic.presenter.login;

import android.text.TextUtils;

import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.streaming.utils.CrashlyticsUtils;
import com.ixdevex.timmusic.presenter.model.ILoginUserInfoPersister;
import com.ixdevex.timmusic.presenter.model.RealTimeLoginUserInfo;
import com.ixdevex.timmusic.userdb.UserDBManager;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.adobe.AdobeConditionUtil;
import com.ixdevex.timmusic.view.login.LoginLightActions;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLogoutResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.a.b;

import java.util.Calendar;
import java.util.List;

/**
 * Stateless holder of static login steps; every piece of state it touches is reached through
 * singletons or through the arguments passed in.
 */
public class LoginHelper {

    //region LoginLight

    public static void postLoginLight(SubscriptionBL subscriptionBL,
                                      TimEntertainmentBL timEntertainmentBL,
                                      MultiDeviceBL multiDeviceBL,
                                      final LoginLightActions loginLightActions,
                                      final String socialLogin,
                                      Object optTag) {


        // A stored account that isCountStrong accepts zeroes both local light counters, so the
        // gating below starts again from 0 for that user.
        final UserInfoDB lastUserInfo = SessionManager.getInstance().getUserInfo();
        if (lastUserInfo != null && isAccountStrong(lastUserInfo.getAccountType())) {
            //Resetting the light login counters
            b.a().b("lightLocalCounter1", 0);
            b.a().b("lightLocalCounter2", 0);
        }

        // lightUK is read under the "lightCounter1" key and lightUJK under "lightLocalCounter1",
        // both defaulting to 0; a value of -1 turns off counting for that counter.
        int lightUK = b.a().a("lightCounter1", 0);
        int lightUJK = b.a().a("lightLocalCounter1", 0);
        // When the local count reaches the limit, the invitation is shown and the rest of the flow
        // is skipped. Example: limit 3, local 3 gives local 4 and the alert. The next call finds
        // 4, which is neither equal to nor below 3, so it goes on. With both at -1 the alert shows
        // on every call and nothing is stored.
        if (lightUJK == lightUK) {
            if (lightUK != -1) {
                b.a().b("lightLocalCounter1", lightUJK + 1);
            }
            // Check UI invitation Subscription case
            loginLightActions.showSignUpInvitationAlert();
            return;
        } else if (lightUJK != -1 && lightUJK < lightUK) {
            b.a().b("lightLocalCounter1", lightUJK + 1);
        }

        // Only the -1 case of lightCounter2 matters here. The threshold for the mandatory alert is
        // the fixed value 2.
        int lightLoginCounter2 = b.a().a("lightCounter2", 0);
        int localLightLoginCounter2 = b.a().a("lightLocalCounter2", 0);

        // Example from local 0: the first call stores 1 and proceeds, the second stores 2 and
        // proceeds, and the third finds 2 and shows the mandatory alert instead of getting info.
        // If lightCounter2 is -1 the local value never grows, so the alert never appears.
        if (localLightLoginCounter2 == 2)
        {
            // Check UI mandatory Subscription case
            loginLightActions.showMandatorySignUpAlert();
        } else
        {
            if (lightLoginCounter2 != -1)
            {
                b.a().b("lightLocalCounter2", localLightLoginCounter2 + 1);
            }

            loginLightGetInfo(subscriptionBL, timEntertainmentBL, multiDeviceBL,loginLightActions, socialLogin, optTag);

        }
    }

    /**
     * Refreshes user info only for a stored strong account that is not a social login. Any other
     * case goes straight to device registration with the current session profile, without saving a
     * line or a subscription.
     */
    public static void loginLightGetInfo(final SubscriptionBL subscriptionBL,
                                         final TimEntertainmentBL timEntertainmentBL,
                                         final MultiDeviceBL multiDeviceBL,
                                         final LoginLightActions loginLightActions,
                                         final String socialLogin,
                                         final Object optTag) {
        // The token is read under the "tokenJwt" key. It is sent as the auth of the info request.
        final String auth = b.a().d("tokenJwt");
        final UserInfoDB lastUserInfo = SessionManager.getInstance().getUserInfo();
        if (lastUserInfo != null && isAccountStrong(lastUserInfo.getAccountType()) && TextUtils.isEmpty(socialLogin)) {

            // The stored update time is passed along with a flag that is true only when that time
            // is positive. The stored username fills both username arguments.
            timEntertainmentBL.getInfo(new TimEntertainmentBL.TimEntertainmentCallback<UserInfoTimEntResponse>() {
                @Override
                public void onSuccess(final UserInfoTimEntResponse userInfoTimEntResponse) {
                    updateUserId(userInfoTimEntResponse);
                    // The device token replaces the full-length token only when the response
                    // carries a non-empty one.
                    if (userInfoTimEntResponse != null && !TextUtils.isEmpty(userInfoTimEntResponse.getDeviceToken())) {
                        SessionManager.getInstance().setFullLenghtToken(userInfoTimEntResponse.getDeviceToken());
                    }
                    if (userInfoTimEntResponse != null) {
                        // "NO JOIN" logs the user out without the always flag and restarts the
                        // app. The early return skips the subscription refresh.
                        if ("NO JOIN".equals(userInfoTimEntResponse.getError())) {
                            doLogout(timEntertainmentBL, false, optTag);
                            loginLightActions.restartApp();
                            return;
                        } else {
                            SessionManager.getInstance().setUserToken(userInfoTimEntResponse.getMmtoken(), userInfoTimEntResponse.getRefreshToken(), userInfoTimEntResponse.getExpiresIn());
                            // Full user info is saved as a strong account only when account
                            // details hold neither "NO UPDATES" nor the error marker. The error
                            // marker takes the minimal update path below, and "NO UPDATES" leaves
                            // stored info unchanged.
                            if (!"NO UPDATES".equals(userInfoTimEntResponse.getAccountDetails()) && !"TIM ERROR".equals(userInfoTimEntResponse.getAccountDetails())) {
                                SessionManager.getInstance().saveUserInfoLight(userInfoTimEntResponse, "ACCOUNT_STRONG");
                            } else {
                                if ("TIM ERROR".equals(userInfoTimEntResponse.getAccountDetails())) {
                                    onGetInfoTimError(userInfoTimEntResponse, lastUserInfo, "LOGIN LIGHT", "ACCOUNT_STRONG");
                                }
                            }
                        }
                    }
                    // Reached for every non-"NO JOIN" outcome, including a null response.
                    refreshSubscriptionPostLoginLightGetInfo(subscriptionBL, multiDeviceBL, loginLightActions, optTag);
                }

                @Override
                public void onError(MMError errorBundle) {
                    // Other failures do not block login. The device is registered with the
                    // session's platinum flag, using the default line, but no subscription is
                    // saved.
                    if (errorBundle != null && "NO JOIN".equals(errorBundle.getError())) {
                        doLogout(timEntertainmentBL, false, optTag);
                        loginLightActions.restartApp();
                    } else {
                        loginLightAddDevice(multiDeviceBL, loginLightActions, SessionManager.getInstance().isPlatinumProfile(), null, null, true, false, optTag);
                    }
                }
            }, auth, lastUserInfo.getUpdateTime(), lastUserInfo.getUpdateTime() > 0, lastUserInfo.getUsername(), lastUserInfo.getUsername(), optTag);

        } else {
            // Not a strong account, or a social login: saveLine and saveSubscription are both
            // false, so the session MSISDN is used and no subscription is stored.
            loginLightAddDevice(multiDeviceBL, loginLightActions, SessionManager.getInstance().isPlatinumProfile(), null, null, false, false, optTag);
        }
    }

    /**
     * Re-checks the subscription with the session token and then hands the result to
     * loginLightAddDevice with both save flags on. The platinum decision comes from the fresh
     * subscription, not from the session.
     */
    private static void refreshSubscriptionPostLoginLightGetInfo(final SubscriptionBL subscriptionBL,
                                                                 final MultiDeviceBL multiDeviceBL,
                                                                 final LoginLightActions loginLightActions,
                                                                 Object tag) {
        subscriptionBL.checkLoginSubscription(new SubscriptionBL.SubscriptionLoginCallback() {
            @Override
            public void onSubscriptionRetrieved(Subscription subscription, List<Subscription> allSubscriptions) {
                ProfileType type = SubscriptionManager.getInstance().getSubscriptionProfileType(subscription);
                // Register the device after refreshing the subscription
                loginLightAddDevice(multiDeviceBL, loginLightActions, type == ProfileType.PLATINUM, subscription, allSubscriptions, true, true, tag);
            }

            @Override
            public void onNoSubscriptionAvailable() {
                // The stored subscription is cleared with nulls before the UI is told, and
                // playback is reset.
                SubscriptionManager.getInstance().saveSubscription(null, null);
                loginLightActions.onMissingSubscription();
                QueueManager.getInstance().resetPlayer();
            }

            @Override
            public void onError(MMError errorBundle) {
                // A subscription error stops the light flow here. Device registration is not
                // attempted.
                loginLightActions.onSubscriptionError();
            }
        }, SessionManager.getInstance().getToken(), tag);
    }

    /**
     * Despite its name, the first parameter is the MultiDeviceBL that registers the device. Only
     * platinum profiles register, and the outcome sets the forced-30-seconds flag. Non-platinum
     * logins finish at once and leave that flag as it was.
     */
    private static void loginLightAddDevice(MultiDeviceBL subscriptionBL, final LoginLightActions loginLightActions,
                                            boolean isPlatinum, final Subscription subscription, final List<Subscription> allSubscriptions,
                                            final boolean saveLine, final boolean saveSubscription, Object tag) {
        if (isPlatinum) {
            subscriptionBL.doAddDevice(new MultiDeviceBL.MultiDeviceStatusCallback() {
                @Override
                public void onDeviceStatusRetrieved(StatusDeviceResponse statusDeviceResponse) {
                    // The subscription is saved before the limit check in both callbacks, so it is
                    // stored whatever the device result.
                    if (saveSubscription) {
                        SubscriptionManager.getInstance().saveSubscription(subscription, allSubscriptions);
                    }
                    // Hitting the device limit forces 30-second mode and reports the limit error.
                    // Any other status, including a null error, clears the flag and completes the
                    // login.
                    if ("MAX DEVICES LIMIT".equals(statusDeviceResponse.getError())) {
                        SessionManager.getInstance().setForcedTo30Sec(true);
                        loginLightActions.showDeviceLimitExceededError();
                    } else {
                        SessionManager.getInstance().setForcedTo30Sec(false);
                        loginLightActions.onLoginDone();
                    }
                }

                @Override
                public void onError(MMError errorBundle) {
                    // A failed registration is handled exactly like hitting the device limit.
                    if (saveSubscription) {
                        SubscriptionManager.getInstance().saveSubscription(subscription, allSubscriptions);
                    }
                    SessionManager.getInstance().setForcedTo30Sec(true);
                    loginLightActions.showDeviceLimitExceededError();
                }
            }, getMSISDNForAddDevice(saveLine), SessionManager.getInstance().getToken(), tag);
        } else {
            if (saveSubscription) {
                SubscriptionManager.getInstance().saveSubscription(subscription, allSubscriptions);
            }
            loginLightActions.onLoginDone();
        }
    }

    /**
     * Picks the line to register. Example: with useDefaultLine true and a stored default line,
     * that line is returned. With useDefaultLine false, no stored user info, or an empty line, the
     * session MSISDN is returned instead.
     */
    private static String getMSISDNForAddDevice(boolean useDefaultLine) {
        if (useDefaultLine && (null != SessionManager.getInstance().getUserInfo()) && !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader())) {
            return SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
        }
        // Fall back to the session MSISDN when no default line is available
        return SessionManager.getInstance().getMSISDN();
    }

    //endregion

    //region simple login

    public static void postLoginStrong(SubscriptionBL subscriptionBL, MultiDeviceBL multiDeviceBL,
                                       final LoginStrongCallback callback, Object tag, final ILoginUserInfoPersister userInfoPersister) {
        // Checks the subscription with the persister's token. The profile type is written to the
        // persister before any branch is taken, so it is stored even when a later check fails.
        subscriptionBL.checkLoginSubscription(new SubscriptionBL.SubscriptionLoginCallback() {
            @Override
            public void onSubscriptionRetrieved(final Subscription subscription, final List<Subscription> otherSubscriptions) {
                ProfileType profileType = SubscriptionManager.getInstance().getSubscriptionProfileType(subscription);
                userInfoPersister.setProfileType(profileType);

                // Platinum profiles register the device unless a temporary subscription is in use.
                // A platinum profile on a temporary subscription falls through to the line check
                // below.
                if (profileType == ProfileType.PLATINUM && !SessionManager.getInstance().useTempSubscription()) {
                    multiDeviceBL.doAddDevice(new MultiDeviceBL.MultiDeviceStatusCallback() {
                        @Override
                        public void onDeviceStatusRetrieved(StatusDeviceResponse statusDeviceResponse) {
                            // As in the light flow, the subscription is saved before the limit
                            // check, and a registration error counts as an exceeded limit.
                            userInfoPersister.saveSubscription(subscription, otherSubscriptions);
                            if ("MAX DEVICES LIMIT".equals(statusDeviceResponse.getError())) {
                                userInfoPersister.setForce30Sec(true);
                                callback.onDeviceLimitExceeded();
                            } else {
                                userInfoPersister.setForce30Sec(false);
                                callback.onValidSubscription();
                            }
                        }

                        @Override
                        public void onError(MMError errorBundle) {
                            userInfoPersister.saveSubscription(subscription, otherSubscriptions);
                            userInfoPersister.setForce30Sec(true);
                            callback.onDeviceLimitExceeded();
                        }
                    }, userInfoPersister.getDefaultLineWithoutHeader(), userInfoPersister.getUserToken(), tag);
                } else {

                    //LINE CHECK
                    checkLineIsValid();

                    // No line: 30-second mode is forced and the subscription is not saved. A line
                    // that differs from the persister's default line reports a wrong MSISDN
                    // without saving or touching the flag. Only a matching line saves the
                    // subscription and clears 30-second mode.
                    if (TextUtils.isEmpty(SessionManager.getInstance().getLine())) {
                        userInfoPersister.setForce30Sec(true);
                        callback.onNoMatchSimAccount();
                    } else if (!userInfoPersister.getDefaultLineWithoutHeader().equals(SessionManager.getInstance().getLine())) {
                        callback.onWrongMSISDN();
                    } else {
                        userInfoPersister.saveSubscription(subscription, otherSubscriptions);
                        userInfoPersister.setForce30Sec(false);
                        callback.onValidSubscription();
                    }
                }
            }

            @Override
            public void onNoSubscriptionAvailable() {
                callback.onMissingSubscription();
            }

            @Override
            public void onError(MMError errorBundle) {
                callback.onError();
            }
        }, userInfoPersister.getUserToken(), tag);
    }

    /**
     * Removes the session line only when SessionManager reports it as invalid.
     */
    private static void checkLineIsValid() {
        if (!SessionManager.getInstance().isLineValid()) {
            SessionManager.getInstance().removeLine();
        }
    }


    /**
     * Outcomes of postLoginStrong. Exactly one method is called for each subscription check, or
     * for each device registration when one is made.
     */
    public interface LoginStrongCallback {
        void onValidSubscription();

        void onMissingSubscription();

        void onError();

        void onWrongMSISDN();

        void onDeviceLimitExceeded();

        void onNoMatchSimAccount();
    }

    //endregion

    //region user info request

    public static void requestGetInfo(TimEntertainmentBL timEntertainmentBL, final SubscriptionBL subscriptionBL,
                                      final MultiDeviceBL multiDeviceBL, final LoginStrongCallback loginStrongCallback,
                                      final Object tag, final String token,
                                      final String userName, final TimEntertainmentCallback timEntertainmentCallback,
                                      final ILoginUserInfoPersister userInfoPersister) {

        // The info request is sent with no update time and the flag set to true. Both the success
        // and the error path fetch conditions before going on.
        timEntertainmentBL.getInfo(new TimEntertainmentBL.TimEntertainmentCallback<UserInfoTimEntResponse>() {
            @Override
            public void onSuccess(final UserInfoTimEntResponse userInfoTimEntResponse) {
                // The conditions result only decides whether conditions are tracked. Success and
                // failure both continue with the same info response, so a conditions failure never
                // blocks login.
                getCondition(new TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse>() {
                    @Override
                    public void onSuccess(EntConditionsResponse entConditionsResponse) {
                        AdobeConditionUtil.trackConditionAction(entConditionsResponse);
                        onSuccessGetInfo(subscriptionBL, multiDeviceBL, userInfoTimEntResponse,
                                userInfoPersister, timEntertainmentCallback, loginStrongCallback, userName, tag);
                    }

                    @Override
                    public void onError(MMError errorBundle) {
                        onSuccessGetInfo(subscriptionBL, multiDeviceBL, userInfoTimEntResponse,
                                userInfoPersister, timEntertainmentCallback, loginStrongCallback, userName, tag);
                    }
                }, timEntertainmentBL, token, tag);
            }

            @Override
            public void onError(final MMError errorBundle) {
                // The original info error is kept for onErrorGetInfo. The conditions error is only
                // used to pick the callback path.
                getCondition(new TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse>() {
                    @Override
                    public void onSuccess(EntConditionsResponse entConditionsResponse) {
                        AdobeConditionUtil.trackConditionAction(entConditionsResponse);
                        onErrorGetInfo(errorBundle, userInfoPersister, timEntertainmentCallback, userName);
                    }

                    @Override
                    public void onError(MMError conditionsError) {
                        onErrorGetInfo(errorBundle, userInfoPersister, timEntertainmentCallback, userName);
                    }
                }, timEntertainmentBL, token, tag);
            }
        }, token, null, true, userName, tag);

    }

    /**
     * Thin wrapper that forwards the callback, auth and tag to getConditions.
     */
    public static void getCondition(TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse> loginResponse, TimEntertainmentBL entertainmentBL, String auth, Object optTag) {
        entertainmentBL.getConditions(loginResponse, auth, optTag);
    }

    /**
     * Sorts the info response into one of three outcomes: "NO JOIN" cleanup, a strong login when
     * an mm token is present, or guest login. Only the strong branch goes on to postLoginStrong.
     */
    private static void onSuccessGetInfo(SubscriptionBL subscriptionBL, MultiDeviceBL multiDeviceBL, UserInfoTimEntResponse userInfoTimEntResponse, ILoginUserInfoPersister userInfoPersister, TimEntertainmentCallback timEntertainmentCallback, LoginStrongCallback loginStrongCallback, String userName, Object tag) {
        updateUserId(userInfoTimEntResponse);
        if (userInfoTimEntResponse != null && !TextUtils.isEmpty(userInfoTimEntResponse.getDeviceToken())) {
            SessionManager.getInstance().setFullLenghtToken(userInfoTimEntResponse.getDeviceToken());
        }
        if (userInfoTimEntResponse != null) {
            if ("NO JOIN".equals(userInfoTimEntResponse.getError())) {
                // The two "NO JOIN" branches do the same cleanup. The user stored as no-join,
                // compared without case, goes to the main screen, and any other user is shown the
                // join-needed view.
                if (SessionManager.getInstance().getNoJoinForUser().equalsIgnoreCase(userName)) {
                    cleanForNoJoin(userInfoTimEntResponse, userInfoPersister);
                    timEntertainmentCallback.onGoToMainActivity();

                } else {
                    cleanForNoJoin(userInfoTimEntResponse, userInfoPersister);
                    timEntertainmentCallback.onShowJoinNeededView(userName);
                }
            } else if (!TextUtils.isEmpty(userInfoTimEntResponse.getMmtoken())) {
                userInfoPersister.setUserToken(userInfoTimEntResponse.getMmtoken(), userInfoTimEntResponse.getRefreshToken(), userInfoTimEntResponse.getExpiresIn());
                // Full info is saved unless account details hold "NO UPDATES" or the error marker.
                // Only the error marker leads to a minimal save; "NO UPDATES" keeps what is
                // stored.
                if (!"NO UPDATES".equals(userInfoTimEntResponse.getAccountDetails()) && !"TIM ERROR".equals(userInfoTimEntResponse.getAccountDetails())) {
                    userInfoPersister.saveUserInfo(userInfoTimEntResponse);
                } else {
                    if ("TIM ERROR".equals(userInfoTimEntResponse.getAccountDetails())) {
                        // Usernames are set only for a RealTimeLoginUserInfo persister. With
                        // stored session info the requested name wins. Without it, a non-empty
                        // name from the response is used. The minimal save with type SUCCESS runs
                        // in either case.
                        if (SessionManager.getInstance().getUserInfo() != null && userInfoPersister instanceof RealTimeLoginUserInfo) { // User info already stored: keep the requested user name.
                            userInfoPersister.setUsername(userName);
                        } else if (SessionManager.getInstance().getUserInfo() == null && userInfoPersister instanceof RealTimeLoginUserInfo && !TextUtils.isEmpty(userInfoTimEntResponse.getUsername())) { // No stored user info: take the user name from the response.
                            userInfoPersister.setUsername(userInfoTimEntResponse.getUsername());
                        }
                        saveMinimalUserInfo(userInfoPersister, userInfoTimEntResponse.getDefaultLine(), UserInfoDB.UserInfoType.SUCCESS);
                    }
                }
                // The strong-login time is stamped before the subscription check, so it is
                // recorded even if that check later fails.
                userInfoPersister.setLastLoginStrong(Calendar.getInstance().getTimeInMillis());
                postLoginStrong(subscriptionBL, multiDeviceBL, loginStrongCallback, tag, userInfoPersister);

            } else {
                // A response without an mm token, like a null response, falls back to guest login.
                timEntertainmentCallback.onLoginWithGuest();
            }
        } else {
            timEntertainmentCallback.onLoginWithGuest();
        }

    }

    /**
     * Only a "NO JOIN" error gets special handling; every other error, including null, means guest
     * login.
     */
    private static void onErrorGetInfo(MMError errorBundle, ILoginUserInfoPersister userInfoPersister, TimEntertainmentCallback timEntertainmentCallback, String userName) {
        if (errorBundle != null && "NO JOIN".equals(errorBundle.getError())) {
            userInfoPersister.setForce30Sec(true);
            // Minimal info is saved with an empty line here. cleanForNoJoin then saves it again
            // with a null line.
            saveMinimalUserInfo(userInfoPersister, "", UserInfoDB.UserInfoType.NOJOIN);
            // The stored no-join user goes to the main screen and also sees a generic error, in
            // that order. Any other user gets the join-needed view.
            if (SessionManager.getInstance().getNoJoinForUser().equalsIgnoreCase(userName)) {
                cleanForNoJoin(null, userInfoPersister);
                timEntertainmentCallback.onGoToMainActivity();
                timEntertainmentCallback.onShowGenericError();
            } else {
                cleanForNoJoin(null, userInfoPersister);
                timEntertainmentCallback.onShowJoinNeededView(userName);
            }

        } else {
            timEntertainmentCallback.onLoginWithGuest();
        }
    }

    /**
     * For a real-time persister the session is logged out first, without the always flag. That
     * happens before 30-second mode, the login time and minimal NOJOIN info are written through
     * the persister. The default line comes from the response when there is one, and is null
     * otherwise.
     */
    private static void cleanForNoJoin(UserInfoTimEntResponse userInfoTimEntResponse, ILoginUserInfoPersister userInfoPersister) {
        if (ILoginUserInfoPersister.TYPE.REAL_TIME_TYPE == userInfoPersister.getType()) {
            onLogoutDone(false);
        }

        userInfoPersister.setForce30Sec(true);
        userInfoPersister.setLastLoginStrong(Calendar.getInstance().getTimeInMillis());
        saveMinimalUserInfo(userInfoPersister, userInfoTimEntResponse != null ? userInfoTimEntResponse.getDefaultLine() : null, UserInfoDB.UserInfoType.NOJOIN);
    }

    //endregion

    //region logout and cleanup

    public static void doLogout(TimEntertainmentBL entBL, boolean always, Object optTag) {
        // The server logout is sent only when a JWT exists. Its result is ignored in both
        // callbacks.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getJWTToken())) {
            entBL.doLogout(new TimEntertainmentBL.TimEntertainmentCallback<EntLogoutResponse>() {
                @Override
                public void onSuccess(EntLogoutResponse logoutResponse) {}

                @Override
                public void onError(MMError errorBundle) {}
            }, SessionManager.getInstance().getJWTToken(), optTag);
        }

        // Local cleanup runs at once, without waiting for the server reply. always is passed on to
        // SessionManager.onLogoutDone.
        onLogoutDone(always);
    }

    /**
     * Deregisters the device only for a platinum profile that is not forced to 30 seconds. The
     * call has no callback and a fresh tag, so its result is never seen. Missing user info is
     * reported as a non-fatal exception instead.
     */
    private static void removeDevice() {
        if (SessionManager.getInstance().isPlatinumProfile() && !SessionManager.getInstance().isForcedTo30Sec()) {
            if (null != SessionManager.getInstance().getUserInfo()) {
                new MultiDeviceBL().doDeleteDevice(null, SessionManager.getDeviceId(), SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(), new Object());
            } else {
                CrashlyticsUtils.trackFabricNotFatalException();
            }
        }
    }

    /**
     * To call when logging out
     */
    private static void onLogoutDone(boolean always) {
        // Device removal runs first so it reads the profile and user info from the session before
        // SessionManager.onLogoutDone. The player reset comes last.
        removeDevice();
        AutoManager.getInstance().setGenresFullListPath(null);
        SessionManager.getInstance().onLogoutDone(always);
        QueueManager.getInstance().resetPlayer();
    }

    //endregion

    //region TIM ERROR

    private static void saveMinimalUserInfo(ILoginUserInfoPersister userInfoPersister, String defaultLine, UserInfoDB.UserInfoType userInfoType) {
        // The user info type is stored by its toString name.
        userInfoPersister.saveUserInfoDb(defaultLine, userInfoType.toString());
    }

    /**
     * When the session has no stored user info, lastUserInfo is replaced with a new object, so
     * only the response decides whether the update runs. Picture content and type become null when
     * the response has no picture. The row is always marked SUCCESS, with the given server type
     * and account label.
     */
    public static void onGetInfoTimError(UserInfoTimEntResponse userInfoTimEntResponse, UserInfoDB lastUserInfo, String serverType, String account_strong) {
        if (SessionManager.getInstance().getUserInfo() == null) {
            lastUserInfo = new UserInfoDB();
        }

        if (userInfoTimEntResponse != null && lastUserInfo != null) {
            UserDBManager.getInstance().updateUserInfoDB(userInfoTimEntResponse.getUsername(),
                    userInfoTimEntResponse.getDefaultLine(),
                    userInfoTimEntResponse.getNickname(),
                    userInfoTimEntResponse.getUpdateTime(),
                    userInfoTimEntResponse.getPicture() != null ? userInfoTimEntResponse.getPicture().getContent() : null,
                    userInfoTimEntResponse.getPicture() != null ? userInfoTimEntResponse.getPicture().getType() : null,
                    serverType,
                    UserInfoDB.UserInfoType.SUCCESS.toString(),
                    account_strong);
        }
    }

    //endregion

    //region Adobe User ID

    public static void updateUserId(UserInfoTimEntResponse userInfoTimEntResponse) {
        // Passes the response's user id to SessionManager; a null response changes nothing.
        if(userInfoTimEntResponse != null) SessionManager.getInstance().setAdobeUserId(userInfoTimEntResponse.getUserId());
    }

    /**
     * Screen outcomes of the user info request: the main screen, a generic error, the join-needed
     * view for a user, or guest login.
     */
    public interface TimEntertainmentCallback {

        void onGoToMainActivity();

        void onShowGenericError();

        void onShowJoinNeededView(String user);

        void onLoginWithGuest();
    }

    //endregion

    //region Helpers
    public static boolean isAccountStrong(String accountType) {
        // Case-insensitive match against three account labels. A null or unknown type gives false.
        return "ACCOUNT_STRONG".equalsIgnoreCase(accountType) ||
                "ACCOUNT_ALICE".equalsIgnoreCase(accountType) ||
                "ACCOUNT_MYTIM".equalsIgnoreCase(accountType);
    }

    //endregion
}
