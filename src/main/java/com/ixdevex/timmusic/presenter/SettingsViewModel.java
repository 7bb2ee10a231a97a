/*
 * Drives the settings screen. The @Bindable getters read SessionManager on every call, and the
 * click and toggle handlers either delegate navigation to SettingsView or change session settings
 * and notify bindings. Logout may notify the entertainment backend with the JWT token, and both
 * the success and error paths then run the same local teardown: device removal for eligible
 * platinum profiles, session logout, player reset and Facebook logout, and finally the view
 * callback. The profile button refreshes the token before opening the profile web view and falls
 * back to the stored token. start() refreshes the whole view only when the settings_profile
 * refresh flag was set.
 */
package com.ixdevex.timmusic.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;

import com.facebook.login.LoginManager;
import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.playerlogic.utils.CrashlyticsUtils;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.Config;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.settings.SettingsView;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLogoutResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.ConfigurationsManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

/**
 * Settings View Model
 */
public class SettingsViewModel extends ViewModel {

    private static final String TAG = "SettingsViewModel";
    private SettingsView settingsView;
    private TimEntertainmentBL mtTimEntertainmentBL;
    /**
     * Public and possibly null; the autoplay title getters return an empty string in that case.
     */
    public StringsManager stringsManager;
    /**
     * Read by isShowSnackBar; showSnackBar sets it and resets it to false five seconds later.
     */
    private boolean showSnackBar = false;

    public SettingsViewModel(SettingsView settingsView) {
        this.settingsView = settingsView;
        mtTimEntertainmentBL=new TimEntertainmentBL();
        settingsView.isRefreshFlag(BaseActivity.RefreshType.settings_profile);
        stringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
    }

    /**
     * Empty body that does not call super.stop().
     */
    @Override
    public void stop() {

    }

    /**
     * removeDevice reads the profile and user info from the session, so it runs before
     * SessionManager.onLogoutDone. The view is told last, after the queue reset and the Facebook
     * logout.
     */
    private void onLogoutDone(){
        removeDevice();
        AutoManager.getInstance().setGenresFullListPath(null);
        SessionManager.getInstance().onLogoutDone(false);
        QueueManager.getInstance().resetPlayer();
        LoginManager.getInstance().logOut();
        settingsView.onLogoutDone();
    }

    private void removeDevice(){
        // Only platinum profiles not forced to 30 seconds delete their device. Missing user info
        // is reported as a non-fatal crash event instead.
        if(SessionManager.getInstance().isPlatinumProfile() && !SessionManager.getInstance().isForcedTo30Sec()){
            if(SessionManager.getInstance().getUserInfo() != null) {
                MultiDeviceBL mtMultiDeviceBL = new MultiDeviceBL();
                mtMultiDeviceBL.doDeleteDevice(null, SessionManager.getDeviceId(), SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(), new Object());
            } else {
                CrashlyticsUtils.trackFabricNotFatalException();
            }
        }
    }

    /**
     * Does nothing when the view is null. The stored line is removed before any backend call. With
     * a non-empty JWT, both backend callbacks finish the local logout, so a network error still
     * logs out locally. Without a token, the teardown runs at once.
     */
    public void doLogout(View view) {
        if (settingsView != null) {
            AdobeReportingUtils.buildSettingsDisconnectTO().trackAction();
            settingsView.showLoading(true);
            SessionManager.getInstance().removeLine();
            if (!TextUtils.isEmpty(SessionManager.getInstance().getJWTToken())) {
                mtTimEntertainmentBL.doLogout(new TimEntertainmentBL.TimEntertainmentCallback<EntLogoutResponse>() {
                    @Override
                    public void onSuccess(EntLogoutResponse response) { onLogoutDone(); }

                    @Override
                    public void onError(MMError mmError) { onLogoutDone(); }
                }, SessionManager.getInstance().getJWTToken(),
                getTag());
            } else {
                onLogoutDone();
            }
        }
    }


    @Bindable
    public String getGuestStringName(){
        return AppHelpers.getString(R.string.guest);
    }

    /**
     * For TIM users with a valid subscription, silver, gold and platinum are checked in that
     * order, and anything else gets the not-subscribed text. Other users get the olo text, except
     * NOJOIN user info, which gets an empty string. Example: a TIM user without a subscription
     * gets "userProfile.timNotSubscribed".
     */
    @Bindable
    public String getUserType() {
        SessionManager session = SessionManager.getInstance();
        if (session.getUserType() == SessionManager.UserType.TIM_USER) {
            if (session.isThereAValidSubscription()) {
                if (session.isSilverProfile()) {
                    return AppHelpers.getText("userProfile.userSilver");
                } else if (session.isGoldProfile()) {
                    return AppHelpers.getText("userProfile.userGold");
                } else if (session.isPlatinumProfile()) {
                    return AppHelpers.getText("userProfile.userPlatinum");
                } else {
                    return AppHelpers.getText("userProfile.timNotSubscribed");
                }

            } else {
                return AppHelpers.getText("userProfile.timNotSubscribed");
            }
        } else {
            if (session.getUserInfo() != null
                    && UserInfoDB.UserInfoType.NOJOIN.name().equals(session.getUserInfo().getUserInfoType())) {
                return "";
            }
            return AppHelpers.getText("userProfile.olo");
        }
    }

    public void gotoAssistenzaSection(View v) {
        if (settingsView != null) {
            settingsView.gotoAssistenzaSection();
        }
    }

    public void gotoAudioSection(View v) {
        if (settingsView != null) {
            settingsView.gotoAudioSection();
        }
    }

    /**
     * Platinum profiles go straight to multidevice. Others with NOJOIN user info are sent to add a
     * number, and everyone else to the platinum upsell. The tracking action fires after all three
     * branches.
     */
    public void gotoMultideviceSection(View v) {
        SessionManager smInstance = SessionManager.getInstance();
        if (smInstance.isPlatinumProfile()) {
            settingsView.gotoMultideviceSection();
        } else {
            if (smInstance.getUserInfo() != null
                    && smInstance.getUserInfo().getUserInfoType() != null
                    && UserInfoDB.UserInfoType.NOJOIN == UserInfoDB.UserInfoType.valueOf(smInstance.getUserInfo().getUserInfoType())){
                settingsView.goToAddNumberInAppSection();
            } else {
                settingsView.goToUpsellingPlatinum();
            }
        }
        AdobeReportingUtils.buildSettingsActionDispositiviTO().trackAction();
    }

    public void gotoSubscriptionInfoSection(View v) {
        if (settingsView != null) {
            settingsView.gotoSubscriptionInfoSection();
        }
    }

    @Bindable
    public boolean isShowDisconnect() {
        return !SessionManager.getInstance().isOfflineModeEnable();
    }

    /**
     * The MSISDN comes from the user info default line after a strong login, otherwise from the
     * session. The item shows only without a temporary subscription and outside offline mode, and
     * then only with a valid subscription or a non-empty MSISDN.
     */
    @Bindable
    public boolean isShowMultidevice() {
        SessionManager smInstance = SessionManager.getInstance();
        String msisdn;
        if (SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo() != null) {
            msisdn = SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
        } else {
            msisdn = SessionManager.getInstance().getMSISDN();
        }
        return !smInstance.useTempSubscription() && !smInstance.isOfflineModeEnable()
                && (smInstance.isThereAValidSubscription() || !TextUtils.isEmpty(msisdn));
    }

    /**
     * Turning autoplay off also clears suggestion entries from the queue, and each direction
     * tracks its own event.
     */
    public void onAutoplayRequested(boolean autoplayRequested) {
        SessionManager.getInstance().setAutoplayEnable(autoplayRequested);
        if (!autoplayRequested) {
            QueueManager.getInstance().clearQueueOfSuggestion();
            AdobeReportingUtils.buildSettingsAutoPlayOff().trackAction();
        } else {
            AdobeReportingUtils.buildSettingsAutoPlayOn().trackAction();
        }
    }

    public void onOfflineRequested(boolean offlineRequested) {
        CustomLog.d(TAG, "Offline Requested offlineRequested=" + offlineRequested);
        // While Utils.isAutoEnabled is true no switch happens. A request that differs from the
        // current mode shows a dialog and fires a property change, while the session value stays
        // unchanged.
        if (Utils.isAutoEnabled()) {
            if (offlineRequested != SessionManager.getInstance().isOfflineModeEnable()) {
                settingsView.showDialogSwitchOfflineOnlineDisabledOnAutoMode();
                notifyPropertyChanged(179);
            }
            return;
        }
        // A request that matches the current mode returns without notifying anything.
        if (offlineRequested == SessionManager.getInstance().isOfflineModeEnable()) {
            return;
        }
        if (offlineRequested) {
            // Going offline needs both permission and not being forced to 30 seconds. With
            // permission but forced to 30 seconds, the device limit error shows; without
            // permission, the upsell dialog shows. Both then fire a property change while the
            // session stays online.
            if (FeaturesPermissionManager.canGoOffline() && !SessionManager.getInstance().isForcedTo30Sec()) {
                SessionManager.getInstance().setOfflineModeEnable(true);
                notifyPropertyChanged(278);
                if (settingsView != null) {
                    settingsView.setOfflineMode(true);
                }
            } else {
                if (FeaturesPermissionManager.canGoOffline()) {
                    settingsView.showDeviceLimitExceededError();
                } else {
                    settingsView.showUpsellingNeededDialog_offline();
                }
                notifyPropertyChanged(179);
            }
        } else if (!offlineRequested) {
            SessionManager.getInstance().setOfflineModeEnable(false);
            notifyPropertyChanged(278);
            if (settingsView != null) {
                settingsView.setOfflineMode(false);
            }
        }
    }

    /**
     * Works only after a strong or light login, and only when a profile URL is set for the
     * environment chosen by Config.isTimEntUsePreProd.
     */
    public void onProfileButtonClicked(View view) {
        if (!isShowProfileButton()) {
            return;
        }
        if (!TextUtils.isEmpty(ConfigurationsManager.getProfileUrl(Config.isTimEntUsePreProd()))) {
            if (settingsView != null) settingsView.showLoading(true);
            mtTimEntertainmentBL.refreshToken(new TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse>() {
                @Override
                public void onSuccess(EntTokenResponse response) {
                    if (settingsView != null) {
                        settingsView.hideLoading();
                        // An empty refreshed token falls back to the stored JWT. A non-empty one
                        // is saved to the session before the web view opens with it.
                        if (TextUtils.isEmpty(response.getToken())) {
                            settingsView.openProfileWebView(profileUsername(),
                                    SessionManager.getInstance().getJWTToken());
                        } else {
                            SessionManager.getInstance().setJWTToken(response.getToken());
                            settingsView.openProfileWebView(profileUsername(),
                                    response.getToken());
                        }
                    }
                }

                @Override
                public void onError(MMError mmError, TimMusicAPIException e) {
                    // On error the stored JWT is used, so the web view still opens once loading is
                    // hidden.
                    if (settingsView != null) {
                        settingsView.hideLoading();
                        settingsView.openProfileWebView(profileUsername(),
                                SessionManager.getInstance().getJWTToken());

                    }
                }
            }, SessionManager.getInstance().getJWTToken(), getTag());
        }
    }

    /**
     * Each call schedules its own five-second reset on the main looper and notifies at once and
     * again at reset. Calls at t=0 and t=3 hide the bar at t=5, driven by the first timer.
     */
    public void showSnackBar(boolean isDisplayed) {
        showSnackBar = isDisplayed;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSnackBar = false;
                notifyPropertyChanged(291);
            }
        },5000);
        notifyPropertyChanged(291);
    }

    @Override
    public void start() {
        // popRefreshFlag decides whether refreshAll runs, so the view is refreshed only when that
        // flag was set.
        if (settingsView.popRefreshFlag(BaseActivity.RefreshType.settings_profile)) {
            settingsView.refreshAll();
        }
    }

    public void onGoToMyMusicClicked(View view) {
        settingsView.goToMyMusicOffline();
    }

    public void onNotificationRequested(boolean notificationRequested) {
        SessionManager.getInstance().setPushEnable(notificationRequested);
    }

    public boolean onVersionLabelClicked(View view) {
        settingsView.onDataResetRequested();
        // Always returns false after asking the view for a data reset.
        return false;
    }

    @Bindable
    public String getAutoPlaySubTitle() {
        return stringsManager != null ? stringsManager.getString("settings.autoplay.subtitle") : "";
    }

    @Bindable
    public String getAutoPlayTitle() {
        return stringsManager != null ? stringsManager.getString("settings.autoplay") : "";
    }

    @Bindable
    public CharSequence getName() {
        // The localized guest string is passed as the fallback name.
        return SessionManager.getInstance().getUserName(getGuestStringName());
    }

    @Bindable
    public String getPictureBase64() {
        // This getter and the two after it return null when the session has no user info.
        return SessionManager.getInstance().getUserInfo() != null ? SessionManager.getInstance().getUserInfo().getPictureBase64() : null;
    }

    @Bindable
    public String getPictureFormat() {
        return SessionManager.getInstance().getUserInfo() != null ? SessionManager.getInstance().getUserInfo().getPictureFormat() : null;
    }

    @Bindable
    public String getProfileAvatarUrl() {
        return SessionManager.getInstance().getUserInfo() != null ? SessionManager.getInstance().getUserInfo().getAvatarUrl() : null;
    }

    @Bindable
    public int getSongsCounter() {
        // 250 minus the session song counter: a counter of 40 gives 210, and a counter above 250
        // gives a negative value.
        return 250 - SessionManager.getInstance().getSongCounter();
    }

    @Bindable
    public int getSongsLimit() {
        return SessionManager.getInstance().getSongsLimit();
    }

    @Bindable
    public UserInfoDB getUserInfo() { return SessionManager.getInstance().getUserInfo(); }

    private String profileUsername() {
        UserInfoDB userInfo = getUserInfo();
        // Null without user info; the value is passed as the username to openProfileWebView.
        return userInfo != null ? userInfo.getUsername() : null;
    }

    @Bindable
    public String getVersion() {
        // Built from literal values, so it always yields "versione: 7.1.35 (771)".
        return String.format("versione: %s (%s)", "7.1.35", Integer.valueOf(771));
    }

    @Bindable
    public boolean isGold() {
        return SessionManager.getInstance().isGoldProfile();
    }

    @Bindable
    public boolean isOffline() {
        return SessionManager.getInstance().isOfflineModeEnable();
    }

    @Bindable
    public boolean isPlatinum() { return SessionManager.getInstance().isPlatinumProfile(); }

    @Bindable
    public boolean isShowAutoPlay() {
        return !SessionManager.getInstance().isOfflineModeEnable();
    }

    @Bindable
    public boolean isShowProfileButton() {
        return SessionManager.getInstance().isDoneLoginStrong() || SessionManager.getInstance().isDoneLoginLight();
    }

    @Bindable
    public boolean isShowSnackBar() {
        return showSnackBar;
    }

    @Bindable
    public boolean isShowSubscriptionInfoItem() {
        return SessionManager.getInstance().isThereAValidSubscription();
    }

    public void refreshCounter() {
        // Changes no state; it only fires a property change so bindings read again from
        // SessionManager.
        notifyPropertyChanged(315);
    }

}
