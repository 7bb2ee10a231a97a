/*
 * Completes sign-up by logging in with the JWT that registration produced and then reacting to the
 * login outcome. onRegistrationDone shows the loading state and hands the token to
 * CtaBL.doLoginJWT, along with the two flags fixed at construction. CtaBL reports back through the
 * ctaLoginCallback field. That field sends errors, home navigation and the device-limit case to
 * the RegistrationView, and carries out logout, player, device and auto resets through their
 * helpers and singletons.
 */
package com.ixdevex.timmusic.presenter.signup;

import com.ixdevex.playerlogic.loginutils.LoginHelper;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.utils.QueueHandler;
import com.ixdevex.timmusic.view.login.RegistrationView;
import com.ixdevex.timmusiclibrary.bl.CtaBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.logs.CustomLog;

public class RegistrationCtaViewModel extends ViewModel{
    private static final String TAG = RegistrationCtaViewModel.class.getSimpleName();

    private final CtaBL ctaBL;
    private final RegistrationView registrationView;
    private final boolean fromChangeAccount;
    private final boolean isNextStep;

    /**
     * This listener is handed to every doLoginJWT call. It reads registrationView only when an
     * event arrives, so the view the constructor stored is the one it always reaches.
     */
    private CtaBL.ctaLoginCallback ctaLoginCallback = new CtaBL.ctaLoginCallback() {

        @Override
        public void notifyCtaError(String title, String subtitle, boolean fatalError) {
            registrationView.displayLoginErrorAlert(title, subtitle, fatalError);
        }

        @Override
        public void notifyUpdate(boolean forceUpdate, String storeLink, String link) {

        }

        @Override
        public void notifyNoConnection(boolean clickable) {

        }

        @Override
        public void doLogout(boolean isClearData) {
            // Each logout builds a new TimEntertainmentBL and QueueHandler and passes isClearData
            // through unchanged.
            LoginHelper.doLogout(new TimEntertainmentBL(), new QueueHandler(), isClearData, TAG);
        }

        @Override
        public void goToHome() {
            CustomLog.d(TAG, "RCtaVM goToHome");
            registrationView.gotoHomeActivity();
        }

        @Override
        public void goToDisambiguaWifi() {

        }

        @Override
        public void resetPlayer() {
            QueueManager.getInstance().resetPlayer();
        }

        @Override
        public void removeDevices() {
            LoginHelper.removeDevice();
        }

        @Override
        public void resetAuto() {
            // Resetting auto only clears the genres full-list path, by setting it to null.
            AutoManager.getInstance().setGenresFullListPath(null);
        }

        @Override
        public void onReadPhonePermissionRequested(boolean forceFake) {

        }

        @Override
        public String needLocalRawConfigJson() {
            return "";
        }

        @Override
        public void notifyOfflineNotValid() {

        }

        @Override
        public void showClosingCf2Fragment() {

        }

        @Override
        public void onOfflineModeDone() {

        }

        @Override
        public void onDeviceLimitExceeded() {
            CustomLog.d(TAG, "onDeviceLimitExceeded");
            // The session is marked as forced to 30 seconds before the error is shown, so the flag
            // is already set when the view reacts.
            SessionManager.getInstance().setForcedTo30Sec(true);
            registrationView.showDeviceLimitExceededError();
        }

        @Override
        public void onCtaAction(String action, String label) {

        }
    };

    public RegistrationCtaViewModel(RegistrationView registrationView, boolean fromChangeAccount, boolean isNextStep) {
        CustomLog.d(TAG, "RCtaVM RegistrationCtaViewModel constructor fromChangeAccount: " + fromChangeAccount);

        this.registrationView = registrationView;
        this.ctaBL = new CtaBL();
        this.fromChangeAccount = fromChangeAccount;
        this.isNextStep = isNextStep;
    }

    public void onRegistrationDone(String jwt, String residualBonus) {
        CustomLog.d(TAG, "RCtaVM onRegistrationDone call cta with JWT");
        registrationView.showLoading(true);
        // The flags kept from construction go out unchanged with the token on each call, together
        // with TAG.
        ctaBL.doLoginJWT(ctaLoginCallback, jwt, fromChangeAccount, isNextStep, TAG);
    }
}
