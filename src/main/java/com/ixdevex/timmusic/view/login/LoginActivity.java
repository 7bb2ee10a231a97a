/*
 * Hosts the onboarding and login screens of the app. On first creation, onCreate reads a
 * LoginSection from the launching intent and either places the matching fragment in the container
 * or shows the sign-up dialog. Fragments and dialogs report back through the implemented callback
 * interfaces, and most successful paths end in goToHomeActivity, which forwards search or
 * deep-link data to HomeActivity and finishes this activity. Three flags carry state between
 * calls: mShowSignupDialog and mIsMandatory let onBackPressed show the sign-up dialog again, and
 * mGoHomeOnResume delays the jump home until the user returns from the browser. A refused login or
 * back during an incomplete login ends the process.
 */
package com.ixdevex.timmusic.view.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.loginutils.LoginLightActions;
import com.ixdevex.playerlogic.loginutils.RealTimeLoginUserInfo;
import com.ixdevex.timmusic.databinding.ActivityLoginBinding;
import com.ixdevex.timmusic.presenter.login.LoginActivityViewModel;
import com.ixdevex.timmusic.utils.Config;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.registration.RegistrationFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusic.view.subscription.SubscriptionInfoFragment;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.manager.ConfigurationsManager;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

public class LoginActivity extends BaseActivity implements LoginLightActions, ILoginViewCallback, SubscriptionInfoFragment.ISubscriptionInfoCallback, MultideviceLimitDialog.MultidevicedialogListener {

    /**
     * Log tag for the CustomLog calls below.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Set by signUpDialog and cleared by onBackPressed, which then shows the dialog one more time.
     */
    private boolean mShowSignupDialog = false;
    /**
     * Keeps the dialog variant the intent asked for, so the dialog shown again after back matches
     * the first one.
     */
    private boolean mIsMandatory = false;
    /**
     * Set only by onInsertNumberNoJoinClick when no LoginStrongFragment is present; onResume
     * consumes it once.
     */
    private boolean mGoHomeOnResume = false;

    public ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // viewModel is not declared in this class, so it is inherited; it is cast back to
        // LoginActivityViewModel wherever its own methods are needed, as in signUpDialog.
        viewModel = new LoginActivityViewModel(this);
        binding.setLogin((LoginActivityViewModel) viewModel);

        // On recreation the fragment manager restores the fragments it already holds, so the
        // initial screen is only added on the first creation to avoid a duplicate.
        if(savedInstanceState == null) {
            // The launching intent must carry this extra; without it section is null and the
            // switch throws.
            final LoginSection section = (LoginSection) getIntent().getSerializableExtra("LoginActivity.showLoginLight");
            switch (section) {
                case NO_JOIN:
                    // Stays empty when the session has no user info.
                    String junnerId = "";
                    if(SessionManager.getInstance().getUserInfo() != null) {
                        junnerId = SessionManager.getInstance().getUserInfo().getUsername();
                    }
                    showJoinNeededView(junnerId);
                    break;
                case WIFI:
                    onWifiAccessView();
                    break;
                case LOGIN_LIGHT:
                    showLoginLightFragment(getIntent().getStringExtra("next_step"));
                    break;
                case SIGNUP_DIALOG_MANDATORY:
                    // signUpDialog receives the flag as an argument, so storing mIsMandatory
                    // afterwards does not affect the first show; it only matters when back shows
                    // the dialog again.
                    signUpDialog(true);
                    mIsMandatory = true;
                    break;
                case SIGNUP_DIALOG_WARNING:
                    signUpDialog(false);
                    mIsMandatory = false;
                    break;
                case MISSING_MSISDN:
                    showNoMatchSimAccount();
                    break;
                case UPSELLING:
                    showMultiDeviceNeededView();
                    break;
                case AOM_LOGIN_STRONG:
                    startWithLoginStrong();
                    break;
            }
        }
    }

    // region *************************************************************************************** LOGIN STRONG
    @Override
    public void onLoginStrongRequest() {
        // A request from a fragment passes showNotAdobe true and isAOM false; startWithLoginStrong
        // passes the opposite pair.
        goToLoginStrong(true, false);
    }
    
    /**
     * Builds a LoginStrongFragment with a fresh RealTimeLoginUserInfo and three reporting objects,
     * and replaces the container with it; showNotAdobe becomes the third argument of
     * replaceFragment.
     */
    private void goToLoginStrong(final boolean showNotAdobe, final boolean isAOM) {
        LoginStrongFragment fragment = LoginStrongFragment.newInstance(
                false,
                isAOM,
                new RealTimeLoginUserInfo(),
                true,
                AdobeReportingUtils.buildOnBoardingFacebookLandingLoginTO(),
                AdobeReportingUtils.buildOnBoardingFacebookLandingLoginDoneTO(),
                AdobeReportingUtils.buildOnBoardingLoginStrongTO()
        );
        replaceFragment(getContainerLayout(), fragment,showNotAdobe);
    }

    /**
     * Entry point for the AOM_LOGIN_STRONG section.
     */
    public void startWithLoginStrong() {
        goToLoginStrong(false, true);
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** WIFI
    public void onWifiAccessView() {
        // Delegates directly; the fragment gets only the disable-wifi reporting object.
        showWifiFragment();
    }
    private void showWifiFragment() {
        WifiFragment fragment = WifiFragment.newInstance(AdobeReportingUtils.buildOnBoardingDisableWifiTO());
        replaceFragment(getContainerLayout(), fragment, false);
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** NO JOIN
    public void showJoinNeededView(String junnerId) {
        // The username found in onCreate, or an empty string, is handed to the fragment.
        AddNumberNoJoinLoginStrongFragment fragment = AddNumberNoJoinLoginStrongFragment.newInstance(AdobeReportingUtils.buildOnBoardingNoJoinTO(), junnerId, false);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    @Override
    public void onInsertNumberNoJoinClick(String phoneNumber) {
        // The profile URL depends on the phone number and on whether Config selects
        // pre-production.
        final String url = ConfigurationsManager.getProfileUrlNoJoin(Config.isTimEntUsePreProd(), phoneNumber);
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The browser starts first: the onBackPressed below can end the process when CtaManager
        // reports login not completed.
        startActivity(browserIntent);
        // With a LoginStrongFragment present, back is pressed to leave it. Otherwise
        // mGoHomeOnResume makes the return from the browser go straight home.
        final Fragment loginStrongFragment = getSupportFragmentManager().findFragmentByTag("LoginStrongFragment");
        if(loginStrongFragment != null) {
            onBackPressed();
        } else {
            mGoHomeOnResume = true;
        }
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** SIGN UP/LOGIN
    @Override
    public void onSignupRequest() {
        // The mode string "register" selects the sign-up flow; onForgotPasswordRequest uses the
        // same fragment with "recoveryPass".
        RegistrationFragment fragment = RegistrationFragment.newInstance("register", false, new RealTimeLoginUserInfo(), false);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    @Override
    public void onForgotPasswordRequest() {
        RegistrationFragment fragment = RegistrationFragment.newInstance("recoveryPass", false, new RealTimeLoginUserInfo(), false);
        replaceFragment(getContainerLayout(), fragment, true);
    }
    // endregion ************************************************************************************

    // region *************************************************************************************** LOGIN LIGHT
    public void showLoginLightFragment(String nextStep) {
        // nextStep comes from the intent's "next_step" extra and is null when that extra is
        // absent.
        SubscriptionInfoFragment fragment = SubscriptionInfoFragment.newInstance(getString(R.string.subscription_login_button_continue), true, nextStep);
        replaceFragment(getContainerLayout(), fragment, false);
    }

    @Override
    public void onMissingSubscription() {
        // A missing subscription is handled like a completed login and leads home.
        hideProgressDialog();
        onLoginDone();
    }

    @Override
    public void onSubscriptionError() {
        hideProgressDialog();
        // The alert is built with an empty RealTimeLoginUserInfo, and false is passed as its last
        // argument.
        final RealTimeLoginUserInfo errorUserInfo = new RealTimeLoginUserInfo();
        DialogUtils.displayLoginErrorAlert(getSupportFragmentManager(), this, errorUserInfo, false);
    }

    @Override
    public void onSubscriptionInfoCloseRequest() { }

    @Override
    public void onSubscriptionChanged() {
        goToHomeActivity();
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** NO MATCH SIM ACCOUNT
    public void showNoMatchSimAccount() {
        MissingMsisdnFragment fragment = MissingMsisdnFragment.newInstance(AdobeReportingUtils.buildOnBoardingEmailDisableWifiTO(), true);
        replaceFragment(getContainerLayout(), fragment,false);
    }
    // endregion ************************************************************************************

    // region *************************************************************************************** UPSELLING
    public void showMultiDeviceNeededView() {
        LoginStrongUpsellingPlatinumFragment fragment = LoginStrongUpsellingPlatinumFragment.newInstance(AdobeReportingUtils.buildOnBoardingPassaAPlatinumDTO(), false);
        replaceFragment(getContainerLayout(), fragment,false);
    }

    @Override
    public void onUpsellingToPlatinum() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a HomeActivity already in the task by clearing the
        // activities above it, and finish removes this screen from the back stack.
        Intent intent= new Intent(this, HomeActivity.class);
        intent.putExtra("KEY_OPEN_UPSELLING",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void refreshHomeAndOpenSettings() {
        // Performs the same navigation as onSettingsClick.
        Intent intent= new Intent(this, HomeActivity.class);
        intent.putExtra("KEY_OPEN_SETTINGS",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** SUGGESTED REGISTRATION
    @Override
    public void onAccessWithoutSubscriptionClick() {
        // The subscription info is reset and the session is forced into 30-second mode before
        // HomeActivity starts, so home opens with guest access.
        SubscriptionManager.getInstance().resetInfoOnGuestAccess();
        SessionManager.getInstance().setForcedTo30Sec(true);
        goToHomeActivity();
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** LOGIN DONE
    @Override
    public void onLoginDone() {
        CustomLog.d(TAG, "LogActFrag onLoginDone");
        hideProgressDialog();
        goToHomeActivity();
    }

    @Override
    public void onNoLoginDone(boolean hasBeenRefused) {
        // Only a refusal restarts the app; otherwise nothing happens and the current screen stays.
        if(hasBeenRefused) restartApp();
    }

    @Override
    public void goToCtaDeviceLimitCheck() {
        // CtaManager decides the outcome: over the device limit the multidevice dialog is shown,
        // and its cancel leads home through onCancelMultideviceDialog; otherwise the login
        // completes.
        if ( CtaManager.getInstance().checkCtaErrorLimitDevice() ){
            CustomLog.d(TAG, "LogActFrag goToCtaErrorNoBlockingLightCheck multidevice");
            showDeviceLimitExceededError();
        } else {
            CustomLog.d(TAG, "LogActFrag goToCtaErrorNoBlockingLightCheck postlogin");
            onLoginDone();
        }
    }

    @Override
    public void goToHomeActivity() {
        CustomLog.d(TAG, "LogActFrag goToHomeActivity");
        Intent intent= new Intent(this, HomeActivity.class);

        // A null action becomes "" so the equals calls below cannot throw.
        String action = getIntent().getAction() == null ? "" : getIntent().getAction();
        // For a voice search the action and all extras are copied, so HomeActivity can run the
        // search.
        if (action.equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
            intent.setAction(action);
            intent.putExtras(getIntent().getExtras());
        } else if (action.equals(Intent.ACTION_VIEW)) {
            // A VIEW intent must carry data; its URI string is forwarded as deep_link.
            intent.putExtra("deep_link", getIntent().getData().toString());
        } else if(getIntent().hasExtra("deep_link")) {
            // Without a VIEW action, a deep_link extra is passed on unchanged.
            intent.putExtra("deep_link", getIntent().getStringExtra("deep_link"));
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** MULTIDEVICE LIMIT
    @Override
    public void onCancelMultideviceDialog() {
        goToHomeActivity();
    }

    @Override
    public void showDeviceLimitExceededError() {
        hideProgressDialog();
        // The 30-second restriction is set before the dialog appears, so it applies whatever the
        // user picks.
        SessionManager.getInstance().setForcedTo30Sec(true);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(MultideviceLimitDialog.newInstance(), "MultideviceLimitDialog");
        // commitAllowingStateLoss lets the dialog be added even after the state has been saved, at
        // the cost of losing it if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showLoginStrongErrorDialog() {
        // The message is looked up by key through the application-wide context.
        String message = StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("login.strong.failed.gestione.dispositivi");
        DialogUtils.displayErrorMessageAlert(getSupportFragmentManager(), message);
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** LAYOUT
    @Override
    public int getContainerLayout() {
        // Every replaceFragment call in this activity targets this container.
        return R.id.container;
    }

    @Override
    public Toolbar getToolbar() {
        // This screen has no toolbar.
        return null;
    }

    // endregion ************************************************************************************

    // region *************************************************************************************** SIGNUP DIALOG
    private void signUpDialog(boolean isMandatory) {
        // The state is tracked on every show, including each show after back.
        AdobeReportingUtils.buildOnBoardingRegistratiConEmailTO()
                .trackState();

        mShowSignupDialog = true;
        // When the dialog is cancelled, a cancellable progress dialog appears and the view model
        // is asked for login light info.
        DialogUtils.showSignUpDialog(SessionManager.getInstance().isPlatinumProfile(), isMandatory, this, new DialogUtils.SignupDialogCallback() {
            @Override
            public void onCancelButtonClicked() {
                showProgressDialog(true);
                ((LoginActivityViewModel)viewModel).doLoginLightGetInfo();
            }
        });
    }
    // endregion ************************************************************************************

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before navigating, so the jump home happens only once.
        if(mGoHomeOnResume) {
            mGoHomeOnResume = false;
            goToHomeActivity();
        }
    }

    @Override
    public void restartApp() {
        hideProgressDialog();
        // NEW_TASK with CLEAR_TASK starts SplashActivity in a fresh task. System.exit then ends
        // the process, so the restart begins with no in-memory state.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // BaseActivity can block back entirely.
        if(isDisableBackPressed()) return;
        // While login is incomplete, back ends the process instead of returning to an earlier
        // screen.
        if (CtaManager.getInstance().isLoginNotCompleted()) {
            System.exit(0);
        } else {
            // After the normal back handling, the sign-up dialog is shown once more if it was
            // shown before.
            super.onBackPressed();
            if(mShowSignupDialog) {
                mShowSignupDialog = false;
                signUpDialog(mIsMandatory);
            }
        }
    }

    @Override
    public void onSettingsClick() {
        Intent intent= new Intent(this, HomeActivity.class);
        intent.putExtra("KEY_OPEN_SETTINGS",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void hideProgressDialog() {
        // Delegates to BaseActivity's dismissDialog.
        dismissDialog();
    }

    public void showProgressDialog(boolean cancellable) {
        // Shows BaseActivity's dialog with a null first argument; cancellable decides whether the
        // user can dismiss it.
        showDialog(null, cancellable);
    }
}
