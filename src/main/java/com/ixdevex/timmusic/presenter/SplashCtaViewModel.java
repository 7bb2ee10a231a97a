/*
 * Drives the splash screen's login flow by starting the CtaBL login steps and turning each CtaBL
 * callback into a navigation, a dialog, or a change to its bindable loading, offline-error and
 * subscribed flags. Login starts on a posted task after construction. retryLogin, the phone
 * permission result and continueAfterNoAppUpdate feed later steps back into the same CtaBL with
 * the same callback. The offline-mode and forced 30-second flags are session-wide and are read and
 * written through SessionManager.
 */
package com.ixdevex.timmusic.presenter;

import android.os.Handler;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.playerlogic.loginutils.LoginHelper;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.utils.QueueHandler;
import com.ixdevex.timmusic.view.splash.SplashCtaView;
import com.ixdevex.timmusiclibrary.bl.CtaBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.logs.CustomLog;

public class SplashCtaViewModel extends ViewModel {
    private static final String TAG = SplashCtaViewModel.class.getSimpleName();
    private final SplashCtaView splashView;
    private boolean offlineError;
    private boolean subscribed;
    private boolean showLoading;
    private CtaBL ctaBL;

    /**
     * Callbacks that end a step with a login navigation, an error, an update dialog or offline
     * handling hide loading first. The device-limit, home, Wi-Fi, permission, reset, logout,
     * closing-fragment, config and device-removal callbacks leave the loading flag as it is.
     */
    private CtaBL.ctaLoginCallback ctaLoginCallback = new CtaBL.ctaLoginCallback() {
        @Override
        public void onCtaAction(String action, String data) {
            setShowLoading(false);
            // An action other than the two login modes only hides loading.
            if (action.equals(CtaBL.ctaCallMode.CTA_LOGIN_LIGHT.toString())) {
                splashView.goToLoginLight(data);
            } else if (action.equals(CtaBL.ctaCallMode.CTA_LOGIN_STRONG.toString())) {
                splashView.goToLoginStrong();
            }
        }

        @Override
        public void notifyNoConnection(boolean isSubscribed) {
            setShowLoading(false);
            // A session forced to 30-second mode, as onDeviceLimitExceeded sets it, is reported as
            // not subscribed even when the account is subscribed.
            boolean isSubscribedAndTokenValid = isSubscribed && !SessionManager.getInstance().isForcedTo30Sec();
            setOfflineError(true, isSubscribedAndTokenValid);
        }

        @Override
        public void onOfflineModeDone() {
            setShowLoading(false);
            splashView.onOfflineModeRequested();
        }

        @Override
        public void onDeviceLimitExceeded() {
            // The flag is set before the error is shown, so later no-connection reports treat the
            // user as unsubscribed.
            SessionManager.getInstance().setForcedTo30Sec(true);
            splashView.showDeviceLimitExceededError();
        }

        @Override
        public void goToHome() {
            CustomLog.d(TAG, "SCtaVM goToHome");
            splashView.onLoginDone();
        }

        @Override
        public void goToDisambiguaWifi() {
            splashView.goToDisambiguaWifi();
        }

        @Override
        public void onReadPhonePermissionRequested(boolean needToRequestPermission) {
            splashView.requestReadPhonePermission(needToRequestPermission);
        }

        @Override
        public void notifyUpdate(boolean cannotContinue, String title, String message) {
            setShowLoading(false);
            splashView.onUpdateDialog(cannotContinue, title, message);
        }

        @Override
        public void resetAuto() {
            AutoManager.getInstance().setGenresFullListPath(null);
        }

        @Override
        public void doLogout(boolean showError) {
            LoginHelper.doLogout(new TimEntertainmentBL(), new QueueHandler(), showError, TAG);
        }

        @Override
        public void notifyCtaError(String errorCode, String errorDescription, boolean clientTokenRegenerated) {
            setShowLoading(false);
            splashView.displayLoginErrorAlert(errorCode, errorDescription, clientTokenRegenerated);
        }

        @Override
        public void showClosingCf2Fragment() {
            splashView.showClosingCf2Fragment();
        }

        @Override
        public void notifyOfflineNotValid() {
            setShowLoading(false);
            QueueManager.getInstance().resetPlayer();
            splashView.onAppIsOfflineDialogRequested();
        }

        @Override
        public void resetPlayer() {
            QueueManager.getInstance().resetPlayer();
        }

        @Override
        public String needLocalRawConfigJson() {
            // Returns the view's local raw config JSON to CtaBL whenever it asks for it.
            return splashView.getLocalRawConfigJson();
        }

        @Override
        public void removeDevices() {
            LoginHelper.removeDevice();
        }
    };

    public SplashCtaViewModel(SplashCtaView splashView) {
        CustomLog.d(TAG, "SCtaVM SplashCtaViewModel constructor");
        this.splashView = splashView;
        this.ctaBL = new CtaBL();
        // A Handler created here uses the constructing thread's looper, so doLogin runs after the
        // constructor returns and the object is fully built.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                doLogin();
            }
        });
    }

    private void doLogin(){
        CustomLog.d(TAG, "SCtaVM doLogin");
        setShowLoading(true);
        // Loading is switched on before starting; the callbacks above switch it off when a step
        // ends.
        ctaBL.doPreliminaryStepsAndTryLoginJWT(ctaLoginCallback, TAG);
    }

    public void onGoOffline(View v) {
        SessionManager.getInstance().setOfflineModeEnable(true);
        // Offline mode is already true here, so retryLogin's toggle check finds no difference and
        // only restarts login.
        retryLogin(true);
    }

    public void onReadPhonePermissionChecked(boolean isPermissionGranted){
        if (isPermissionGranted) {
            // With the permission, a SIM change check runs; without it, the CTA mode check
            // continues with its flag set to true.
            ctaBL.checkSimChange(ctaLoginCallback, TAG);
        } else {
            ctaBL.proceedCheckCtaMode(ctaLoginCallback, true, TAG);
        }
    }

    public void retryLogin(Boolean offlineMode) {
        if (offlineMode != null) {
            // XOR is true only when the stored mode differs from the requested one, so the setting
            // is written only on a change. A null value, as onRetry passes, keeps the current
            // mode.
            if (SessionManager.getInstance().isOfflineModeEnable() ^ offlineMode) {
                SessionManager.getInstance().setOfflineModeEnable(offlineMode);
            }
        }
        doLogin();
    }

    /**
     * Both fields change together, and each change is notified to bound views.
     */
    public void setOfflineError(boolean offlineError, boolean isSubscribed) {
        CustomLog.d(TAG, "SCtaVM setOfflineError");
        this.offlineError = offlineError;
        notifyPropertyChanged(183);
        this.subscribed = isSubscribed;
        notifyPropertyChanged(328);
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        notifyPropertyChanged(282);
    }

    @Bindable
    public boolean isOfflineError() {
        return offlineError;
    }

    @Bindable
    public boolean isShowLoading() {
        return showLoading;
    }


    @Bindable
    public boolean isSubscribed() {
        return subscribed;
    }

    public void onCloseApp(View view) {
        splashView.closeApp();
    }

    public void onRetry(View view) {
        retryLogin(null);
    }

    public void continueAfterNoAppUpdate() {
        // Resumes CtaBL at its MSISDN check with the same callback, so the remaining outcomes
        // arrive through the handlers above.
        ctaBL.proceedWithMsisdnCheck(ctaLoginCallback, TAG);
    }

}
