/*
 * Backs a strong-login screen (username, password and captcha) and connects its data-bound layout
 * to CtaBL. Sign-in is allowed only after onCaptchaResult has set captchaStatus to VALID. The
 * captcha token and hash stored at that point are then sent with the credentials. CtaBL reports
 * the outcome through the shared ctaLoginCallback field. The outcome sends the view to a next-step
 * URL, a device-limit error, the home screen or an error alert. If the session has no client token
 * when the screen is built, the constructor starts a token fetch plus strong login through the
 * same callback.
 */
package com.ixdevex.timmusic.presenter.login;

import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.playerlogic.loginutils.LoginHelper;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.utils.QueueHandler;
import com.ixdevex.timmusic.view.login.LoginStrongView;
import com.ixdevex.timmusiclibrary.bl.CtaBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

public class LoginStrongCtaViewModel extends ViewModel {
    private static final String TAG = LoginStrongCtaViewModel.class.getSimpleName();
    private final LoginStrongView mLoginStrongView;
    private final StringsManager mStringManager;
    private final CtaBL ctaBL;
    /**
     * Never read here except to be passed unchanged to CtaBL.doLoginStrong.
     */
    private final boolean fromChangeAccount;
    private boolean passwordVisible = false;
    /**
     * Starts as UNDEFINED, so signing in is refused until a captcha result of SUCCESS arrives.
     */
    private LoginStrongView.CaptchaStatus captchaStatus = LoginStrongView.CaptchaStatus.UNDEFINED;
    /**
     * mCaptcha and mCaptchaHash are overwritten on every captcha result, including cancel and
     * error, and are sent as-is with the credentials.
     */
    private String mCaptcha;
    private String mCaptchaHash;
    private final QueueHandler queueHandler = new QueueHandler();

    public LoginStrongCtaViewModel(LoginStrongView loginStrongView, final boolean fromChangeAccount) {
        CustomLog.d(TAG, "LSCtaVM LoginStrongCtaViewModel constructor fromChangeAccount: " + fromChangeAccount);
        this.mLoginStrongView = loginStrongView;
        mStringManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        ctaBL = new CtaBL();
        this.fromChangeAccount = fromChangeAccount;
        // A null token and an empty token both trigger the fetch. Loading is shown first so that
        // hideLoading in onCtaAction can close it when the callback fires.
        if (SessionManager.getInstance().getClientToken() == null || SessionManager.getInstance().getClientToken().isEmpty()) {
            loginStrongView.showLoading(true);
            // ctaLoginCallback is already assigned here, because instance field initializers run
            // before the constructor body even though the field is declared further down.
            ctaBL.getClientTokenAndLoginStrong(ctaLoginCallback, true, LoginStrongCtaViewModel.class.getSimpleName());
        }
    }

    public void doLoginStrong(String username, String password, String jwt) {
        // Loading is shown on every path, but only the captcha-valid branch starts a request whose
        // callback calls hideLoading. The other two branches go straight to the error alert.
        mLoginStrongView.showLoading(true);
        if (jwt != null) {
            CustomLog.d(TAG, "LSCtaVM doLoginStrong with token");
            mLoginStrongView.displayLoginErrorAlert(null,null, false);
        }
        // check human captcha validation
        else if (captchaStatus == LoginStrongView.CaptchaStatus.VALID) {
            CustomLog.d(TAG, "LSCtaVM doLoginStrong with username/password/captcha, fromChangeAccount: " + fromChangeAccount);
            // Uses the token and hash from the most recent onCaptchaResult; the result comes back
            // through ctaLoginCallback.
            ctaBL.doLoginStrong(ctaLoginCallback, username, password, mCaptcha, mCaptchaHash, this.fromChangeAccount, TAG);
        } else {
            CustomLog.d(TAG, "LSCtaVM doLoginStrong error, captcha not valid " + captchaStatus);
            mLoginStrongView.displayLoginErrorAlert(null, null, false);
        }
    }

    /**
     * A result code other than SUCCESS, CANCEL or ERROR leaves captchaStatus as it was but still
     * replaces the token and hash. For example, an unknown code after SUCCESS keeps VALID with new
     * values.
     */
    public void onCaptchaResult(final String resultCode, final String hc, final String hc_hash) {
        if ("SUCCESS".equals(resultCode)) {
            captchaStatus = LoginStrongView.CaptchaStatus.VALID;
        } else if ("CANCEL".equals(resultCode)) {
            captchaStatus = LoginStrongView.CaptchaStatus.UNDEFINED;
        } else if ("ERROR".equals(resultCode)) {
            captchaStatus = LoginStrongView.CaptchaStatus.NOT_VALID;
        }
        mCaptcha = hc;
        mCaptchaHash = hc_hash;

        // data binding id of captchaStatus
        notifyPropertyChanged(37);
    }

    public void onRegisterClick(View v) {
        AdobeReportingUtils.buildOnBoardingRegisterActionTO().trackAction();
        mLoginStrongView.onSignupRequest();
    }

    public void onShowPasswordClicked(View v) {
        // Flips on each click; the view then updates the password field's selection index after
        // the binding refresh.
        passwordVisible = !passwordVisible;
        // data binding id of passwordVisible
        notifyPropertyChanged(192);
        mLoginStrongView.updateTextPasswordSelectionIndex();
    }

    /**
     * Clears only the status, not mCaptcha or mCaptchaHash, so a new SUCCESS result is needed
     * before doLoginStrong sends a request again. The notify refreshes the captchaStatus binding.
     */
    public void resetCaptcha() {
        captchaStatus = LoginStrongView.CaptchaStatus.UNDEFINED;
        notifyPropertyChanged(37);
    }

    @Bindable
    public LoginStrongView.CaptchaStatus getCaptchaStatus() {
        return captchaStatus;
    }

    @Bindable
    public String getTitle() {
        return mStringManager.getString("login.strong.message");
    }


    @Bindable
    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    /**
     * Worked out from the view on every read; the two text-change handlers only notify, so the
     * binding re-reads it after each keystroke.
     */
    @Bindable
    public boolean isRequiredInfoFilled() {
        return mLoginStrongView.usernameAndPasswordFilled();
    }

    public void onForgotPasswordClicked(View v) {
        mLoginStrongView.onForgotPasswordRequest();
    }

    public void onOpenCaptchaClicked(View view) {
        mLoginStrongView.gotoCaptcha();
    }

    /**
     * The edit arguments are ignored; any change to username or password triggers the same
     * re-check.
     */
    public void onPasswordTextChanged(CharSequence s, int start, int before, int count) {
        // data binding id of requiredInfoFilled
        notifyPropertyChanged(252);
    }

    public void onSigninClicked(View v) {
        // Passes a null jwt so the call always takes the captcha-checked credential path.
        doLoginStrong(mLoginStrongView.getUsername(), mLoginStrongView.getPassword(), null);
    }

    public void onUsernameTextChanged(CharSequence s, int start, int before, int count) {
        notifyPropertyChanged(252);
    }
    private final CtaBL.ctaLoginCallback ctaLoginCallback = new CtaBL.ctaLoginCallback() {

        @Override
        public void onCtaAction(String action, String url) {
            mLoginStrongView.hideLoading();
            // Only the CTA_LOGIN_STRONG action is handled; any other action is just logged.
            if (action.equals(CtaBL.ctaCallMode.CTA_LOGIN_STRONG.toString())) {
                // Checked in order: a non-empty URL goes to the next step with the session's
                // username and JWT, then the device-limit check, otherwise home.
                if (url != null && !url.isEmpty()) {
                    goToNextStep(url, SessionManager.getInstance().getUserName(""),SessionManager.getInstance().getJWTToken());
                }
                else if ((CtaManager.getInstance().checkCtaErrorLimitDevice()))
                    onDeviceLimitExceeded();
                else {
                    goToHome();
                }
            } else {
                CustomLog.d(TAG, "LSCtaVM onCtaAction called no strong");
            }
        }

        @Override
        public void onOfflineModeDone() {
        }

        public void goToNextStep(String url, String username, String jwtToken) {
            // Clearing the captcha means that coming back to this screen requires a new captcha
            // before signing in again.
            resetCaptcha();
            mLoginStrongView.hideLoading();
            mLoginStrongView.onNextStep(url, username, jwtToken);
        }

        @Override
        public void onDeviceLimitExceeded() {
            // The session flag is set before the error is shown, so it is already in place when
            // the view reacts.
            SessionManager.getInstance().setForcedTo30Sec(true);
            mLoginStrongView.showDeviceLimitExceededError();
        }

        @Override
        public void goToDisambiguaWifi () {
        }

        @Override
        public void doLogout(boolean offlineMode) {
            // Builds new TimEntertainmentBL and QueueHandler instances for each logout request.
            LoginHelper.doLogout(new TimEntertainmentBL(), new QueueHandler(), offlineMode, TAG);
        }

        @Override
        public void removeDevices() {
            LoginHelper.removeDevice();
        }

        @Override
        public void showClosingCf2Fragment() {

        }

        @Override
        public void resetAuto() {
            // Clears the stored genres list path by setting it to null.
            AutoManager.getInstance().setGenresFullListPath(null);
        }

        @Override
        public void resetPlayer() {
            QueueManager.getInstance().resetPlayer();
        }

        @Override
        public void notifyUpdate(boolean onTop, String txtTitle, String txtLabel) {

        }

        @Override
        public void notifyNoConnection(boolean doLogout) {

        }

        @Override
        public void notifyOfflineNotValid() {

        }

        @Override
        public void goToHome() {
            CustomLog.d(TAG, "LSCtaVM goToHome");
            mLoginStrongView.gotoHomeActivity();
        }

        @Override
        public void notifyCtaError(String errorCode, String errorMsg, boolean subscriptionBlocked) {
            // The error code, message and subscription-blocked flag are passed to the view
            // unchanged.
            mLoginStrongView.displayLoginErrorAlert(errorCode, errorMsg, subscriptionBlocked);
        }

        @Override
        public void onReadPhonePermissionRequested(boolean requestReadCellId) {

        }

        @Override
        public String needLocalRawConfigJson() {
            return "";
        }
    };
}
