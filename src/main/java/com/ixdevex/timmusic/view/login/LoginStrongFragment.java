/*
 * Strong-login screen: it takes a username and password or a Facebook token, hands them to
 * LoginStrongCtaViewModel, and turns the outcomes reported through the LoginStrongView callbacks
 * into navigation, dialogs and toasts. Setup is spread over the lifecycle. onCreate reads the
 * arguments built by newInstance, onViewCreated creates the binding, view model and Facebook
 * callback, and onActivityCreated takes the host activity as ILoginViewCallback. Captcha and
 * Facebook results both come back through onActivityResult and are told apart by request code 123.
 * mUserInfo, read from the arguments, decides where a successful login leads.
 */
package com.ixdevex.timmusic.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.loginutils.ILoginUserInfoPersister;
import com.ixdevex.timmusic.databinding.FragmentLoginStrongBinding;
import com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.captcha.CaptchaActivity;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.registration.RegistrationFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * Class to handle LoginStrong fragment
 *
 */
public class LoginStrongFragment extends BaseFragment implements LoginStrongView, MultideviceLimitDialog.MultidevicedialogListener {
    private static final String HIDE_ACTIVITY_TOOLBAR = "hide_activity_toolbar";
    private static final String HIDE_BACK_BUTTON = "hide_back_button";
    private static final String CLEAN_USER_DATA = "clean_user_data";
    private static final String USER_INFO = "user_info";
    private static final String TRACKING_OBJECT = "tracking_object";
    private static final String FACEBOOK_TRACKING_OBJECT = "facebook_tracking_object";
    private static final String FACEBOOK__LOGIN_DONE_TRACKING_OBJECT = "facebook__login_done_tracking_object";
    private boolean mHideActivityToolbar;
    private boolean mHideBackButton;
    private ILoginUserInfoPersister mUserInfo;
    private boolean mCleanUserData;
    /**
     * Host activity as navigation target, set in onActivityCreated; every method that calls it
     * needs that step to have run.
     */
    private ILoginViewCallback mCallback;
    public FragmentLoginStrongBinding mBinding;
    private long timeMillisFacebookButtonClicked = 0;
    private TrackingObject facebookLoginDoneTrackingObject;
    private TrackingObject facebookTrackingObject;
    private CallbackManager mCallbackManager;


    public LoginStrongFragment() {

    }

    /**
     * Packs every option into the arguments Bundle so they survive fragment re-creation; userInfo
     * must be Parcelable and the tracking objects Serializable.
     */
    public static LoginStrongFragment newInstance(boolean hideActivityToolbar, boolean hideBackButton, ILoginUserInfoPersister userInfo, boolean cleanUserData, TrackingObject facebookTrackingObject, TrackingObject facebookLoginDoneTrackingObject, TrackingObject trackingObject) {
        Bundle args = new Bundle();
        args.putBoolean(HIDE_ACTIVITY_TOOLBAR, hideActivityToolbar);
        args.putParcelable(USER_INFO, userInfo);
        args.putBoolean(CLEAN_USER_DATA, cleanUserData);
        args.putBoolean(HIDE_BACK_BUTTON, hideBackButton);
        args.putSerializable(TRACKING_OBJECT, trackingObject);
        args.putSerializable(FACEBOOK_TRACKING_OBJECT, facebookTrackingObject);
        // The literal equals FACEBOOK__LOGIN_DONE_TRACKING_OBJECT, the key onCreate reads back.
        args.putSerializable("facebook__login_done_tracking_object", facebookLoginDoneTrackingObject);
        LoginStrongFragment fragment = new LoginStrongFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onNextStep(final String manageName, final String msisdn,String token) {
        // Flags the login as still to be completed in CtaManager before the registration step
        // replaces this screen.
        CtaManager.getInstance().setLoginToBeCompleted();
        RegistrationFragment registrationF = RegistrationFragment.newInstance(manageName, msisdn,token, true, mUserInfo, false);
        replaceFragment(getId(), registrationF, true);
    }

    /**
     * Chooses the post-login route from mUserInfo. A real-time user goes straight home without the
     * loader being hidden here. An in-memory PLATINUM user triggers a subscription refresh and
     * opens settings. Any other case, for example an in-memory user with a different profile, gets
     * the login-strong error dialog.
     */
    @Override
    public void gotoHomeActivity() {
        if (ILoginUserInfoPersister.TYPE.REAL_TIME_TYPE == mUserInfo.getType()) {
            mCallback.goToHomeActivity();
        } else if ((ILoginUserInfoPersister.TYPE.IN_MEMORY_TYPE == mUserInfo.getType()) && (ProfileType.PLATINUM == mUserInfo.getProfileType())) {
            mCallback.onSubscriptionChanged();
            hideLoading();
            mCallback.refreshHomeAndOpenSettings();
        } else {
            hideLoading();
            mCallback.showLoginStrongErrorDialog();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentLoginStrongBinding) super.bindingView;
        // The view model receives the inverse of mCleanUserData, so a fragment created with
        // cleanUserData true passes false.
        LoginStrongCtaViewModel viewModel = new LoginStrongCtaViewModel(this, !mCleanUserData);
        // Storing the view model in the inherited viewModel field is what the later casts to
        // LoginStrongCtaViewModel read.
        super.viewModel = viewModel;
        mBinding.setLoginStrong(viewModel);


        // Back navigation is wired only when not hidden; the click checks getActivity() because
        // the fragment may already be detached.
        if (!mHideBackButton) {
            mBinding.toolbar.setNavigationIcon(R.drawable.ico_back);
            mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != getActivity())
                        getActivity().onBackPressed();
                }
            });
        }

        mBinding.loginStrongPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard acts like tapping the enter button, but only while
                // that button is enabled; returning false leaves the event unconsumed so the
                // default IME handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mBinding.loginStrongEnterBtn.isEnabled()) {
                        mBinding.loginStrongEnterBtn.callOnClick();
                    }
                }
                return false;
            }
        });
        // Fills the two placeholders of the terms resource with policy strings from StringsManager
        // and renders the result as HTML; LinkMovementMethod then makes its links clickable.
        String formattedString = String.format(requireContext().getResources().getString(R.string.terms_and_conditions_privacy_text), StringsManager.getInstance(requireContext()).getString("condition.policy.p1"), StringsManager.getInstance(requireContext()).getString("condition.policy.p2"));
        MyBindingAdapterUtils.textHTML(mBinding.readTermsAndCondtionsLinks, formattedString);
        mBinding.readTermsAndCondtionsLinks.setMovementMethod(LinkMovementMethod.getInstance());

        // A fresh CallbackManager is made each time the view is created, and Facebook results only
        // reach it through the forwarding in onActivityResult.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        resetButtonFacebookTimeMillisClicked();

                        // A result with a null or empty token is dropped without feedback;
                        // otherwise doLoginStrong gets null username and password and the token as
                        // its third argument.
                        if (loginResult != null && loginResult.getAccessToken() != null
                                && !TextUtils.isEmpty(loginResult.getAccessToken().getToken())) {
                            if (facebookLoginDoneTrackingObject != null)
                                facebookLoginDoneTrackingObject.trackAction();

                            ((LoginStrongCtaViewModel) LoginStrongFragment.this.viewModel).doLoginStrong(null, null, loginResult.getAccessToken().getToken());
                        }

                    }

                    @Override
                    public void onCancel() {
                        resetButtonFacebookTimeMillisClicked();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        resetButtonFacebookTimeMillisClicked();
                        // The message text comes from StringsManager built on the shared
                        // application context, not the fragment's context.
                        Toast.makeText(getActivity(), StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("loginStrong.failed"), Toast.LENGTH_LONG).show();

                    }
                });
    }

    private void resetButtonFacebookTimeMillisClicked() {
        timeMillisFacebookButtonClicked = 0;
    }


    /**
     * Both fields must be non-empty; TextUtils.isEmpty checks only length, so a single space
     * counts as filled.
     */
    @Override
    public boolean usernameAndPasswordFilled() {
        return !TextUtils.isEmpty(mBinding.loginStrongUsername.getText().toString()) && !TextUtils.isEmpty(mBinding.loginStrongPassword.getText().toString());
    }

    @Override
    public void onForgotPasswordRequest() {
        mCallback.onForgotPasswordRequest();
    }

    @Override
    public void onSignupRequest() {
        mCallback.onSignupRequest();
    }

    @Override
    public void showLoading(boolean cancelable) {
        // The cancelable flag is ignored; the base-class progress dialog is shown either way.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void gotoCaptcha() {
        // Opens CaptchaActivity with the session's client token; request code 123 is what
        // onActivityResult matches to route the result back to the view model.
        Intent captchaIntent = new Intent(getContext(), CaptchaActivity.class);
        captchaIntent.putExtra(CaptchaActivity.EXTRA_CLIENT_TOKEN, SessionManager.getInstance().getClientToken());
        startActivityForResult(captchaIntent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A captcha result is passed on only with RESULT_OK, so a cancelled captcha is dropped;
        // super is not called for code 123.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                ((LoginStrongCtaViewModel) viewModel).onCaptchaResult(data.getStringExtra(CaptchaActivity.EXTRA_RESULT_STATUS), data.getStringExtra(CaptchaActivity.EXTRA_RESULT_CAPTCHA), data.getStringExtra(CaptchaActivity.EXTRA_RESULT_HASH));
            }
        } else {
            // Every other request code goes first to the Facebook CallbackManager, then to the
            // base implementation.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onNoLoginDone(boolean showRestart) {
        // With showRestart the whole app restarts; otherwise the loader is hidden and the captcha
        // reset so the next attempt does not reuse the previous captcha state.
        if (showRestart) {
            this.restartApp();
        } else {
            hideLoading();
            ((LoginStrongCtaViewModel) viewModel).resetCaptcha();
        }
    }

    /**
     * Restart application
     */
    public void restartApp() {
        if (getActivity() == null) {
            return;
        }
        Intent i = new Intent(getActivity(), SplashActivity.class);
        // NEW_TASK with CLEAR_TASK launches the splash in a fresh task, and System.exit(0) then
        // ends the process so no in-memory state carries over.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        System.exit(0);
    }


    @Override
    public void updateTextPasswordSelectionIndex() {
        // Pending bindings run first so the password text is current before the cursor goes to its
        // end. For example, an 8-character password gives selection 8, and a null Editable gives
        // 0.
        mBinding.executePendingBindings();
        Editable editable = mBinding.loginStrongPassword.getText();
        mBinding.loginStrongPassword.setSelection(editable != null ? editable.toString().length() : 0);
    }

    @Override
    public String getUsername() {
        return mBinding.loginStrongUsername.getText().toString();
    }

    @Override
    public String getPassword() {
        return mBinding.loginStrongPassword.getText().toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every flag keeps its false default and mUserInfo stays null.
        if (getArguments() != null) {
            mHideActivityToolbar = getArguments().getBoolean(HIDE_ACTIVITY_TOOLBAR, false);
            mHideBackButton = getArguments().getBoolean(HIDE_BACK_BUTTON, false);
            mUserInfo = getArguments().getParcelable(USER_INFO);
            mCleanUserData = getArguments().getBoolean(CLEAN_USER_DATA, false);
            facebookTrackingObject = (TrackingObject) getArguments().getSerializable(FACEBOOK_TRACKING_OBJECT);
            facebookLoginDoneTrackingObject = (TrackingObject) getArguments().getSerializable(FACEBOOK__LOGIN_DONE_TRACKING_OBJECT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_login_strong);
    }

    @Override
    public boolean showActivityToolbar() {
        return !mHideActivityToolbar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must implement ILoginViewCallback; otherwise creation fails with a
        // RuntimeException naming the activity, the interface and this class.
        if (getActivity() instanceof ILoginViewCallback) {
            mCallback = ILoginViewCallback.class.cast(getActivity());
        } else {
            throw new RuntimeException(new StringBuilder()
                    .append("The activity ").append(getActivity().getClass().getName())
                    .append(" doesn't implement the interface ")
                    .append(ILoginViewCallback.class.getName())
                    .append(" required by ").append(LoginStrongFragment.class.getName()).toString());
        }
    }

    @Override
    public void onSettingsClick() {
        hideLoading();
        mCallback.refreshHomeAndOpenSettings();
    }

    @Override
    public void onCancelMultideviceDialog() {
        hideLoading();
        // Both branches report the subscription change. A real-time user backs out only when the
        // host is HomeActivity; any other user always backs out.
        if (ILoginUserInfoPersister.TYPE.REAL_TIME_TYPE == mUserInfo.getType()) {
            mCallback.onSubscriptionChanged();
            if (getActivity() instanceof HomeActivity) {
                getActivity().onBackPressed();
            }
        } else {
            mCallback.onSubscriptionChanged();
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showDeviceLimitExceededError() {
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction fm = getFragmentManager().beginTransaction();
        Fragment multideviceLimitDialog = MultideviceLimitDialog.newInstance();
        // With this fragment as target, the dialog can reach it through getTargetFragment as its
        // MultidevicedialogListener, which routes to onSettingsClick and
        // onCancelMultideviceDialog.
        multideviceLimitDialog.setTargetFragment(this, 0);
        fm.add(multideviceLimitDialog, "MultideviceLimitDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, at the cost of it not being restored.
        fm.commitAllowingStateLoss();
    }

    @Override
    public void displayLoginErrorAlert(String title, String description, boolean showRetryButton) {
        // Picks the DialogUtils overload from what is present. With neither title nor description
        // it shows the default alert for mUserInfo, with only a description it shows that text
        // with mUserInfo, and with a title it shows title and description without mUserInfo.
        // onErrorTimeout, for example, passes null and "ERR_TIMEOUT" and takes the middle branch.
        // The host must be an AppCompatActivity for the casts.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(description)) {
                DialogUtils.displayLoginErrorAlert(AppCompatActivity.class.cast(getActivity()).getSupportFragmentManager(), this, mUserInfo, showRetryButton);
            } else {
                DialogUtils.displayLoginErrorAlert(AppCompatActivity.class.cast(getActivity()).getSupportFragmentManager(), this, mUserInfo, description, showRetryButton);
            }
        } else DialogUtils.displayLoginErrorAlert(AppCompatActivity.class.cast(getActivity()).getSupportFragmentManager(), this, title, description, showRetryButton);

    }

    @Override
    public void onLoginDone() {
        gotoHomeActivity();
    }

    @Override
    public void displayLoginErrorAlert() {
        // Null title and description select the default alert, with no retry button.
        displayLoginErrorAlert(null, null, false);
    }

    @Override
    public void showError(int messageResId) {
        Toast.makeText(getActivity(), messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoginStrongErrorDialog() {
        hideLoading();
        mCallback.showLoginStrongErrorDialog();
    }

    @Override
    public void showJoinNeededView(String username) {
        // Each of these three outcomes hides the loader before replacing this fragment with the
        // next screen and its reporting object.
        hideLoading();
        replaceFragment(getId(), AddNumberNoJoinLoginStrongFragment.newInstance(AdobeReportingUtils.buildOnBoardingNoJoinTO(), username, false), true);
    }

    @Override
    public void showMultiDeviceNeededView() {
        hideLoading();
        replaceFragment(getId(), LoginStrongUpsellingPlatinumFragment.newInstance(AdobeReportingUtils.buildOnBoardingPassaAPlatinumDTO(), false), false);
    }

    @Override
    public void showNoMatchSimAccount() {
        hideLoading();
        // Unlike the two screens above, MissingMsisdnFragment is told to hide the activity
        // toolbar.
        replaceFragment(getId(), MissingMsisdnFragment.newInstance(AdobeReportingUtils.buildOnBoardingEmailDisableWifiTO(), true), false);
    }

    // The error code is also the key of the message shown.
    @Override
    public void onErrorThrottling() {
        displayLoginErrorAlert(null, "ERR_TMP_THROTTLING", false);
    }

    @Override
    public void onErrorPanicMode() {
        displayLoginErrorAlert(null, "ERR_PANIC_MODE", false);
    }

    @Override
    public void onErrorTimeout() {
        displayLoginErrorAlert(null, "ERR_TIMEOUT", false);
    }

    @Override
    public void onErrorUserAlice() {
        displayLoginErrorAlert(null, "ERR_USER_ALICE", false);
    }

    @Override
    public void onErrorNoUserAlice() {
        displayLoginErrorAlert(null, "ERR_USER_NO_ALICE", false);
    }

    /**
     * The account of this username is not confirmed yet: the confirmation web flow is opened.
     */
    @Override
    public void onError3(String username) {
        // Reuses the registration flow with the manage name "accountConfirm", the username in the
        // msisdn slot and no token.
        RegistrationFragment registrationF = RegistrationFragment.newInstance("accountConfirm", username, null, true, mUserInfo, false);
        replaceFragment(getId(), registrationF, true);
    }
}
