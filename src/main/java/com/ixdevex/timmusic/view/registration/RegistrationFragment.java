/*
 * A registration web view screen that takes its mode, username and token from its arguments and
 * posts a matching request when it is initialised. Results come back through the RegistrationView
 * callbacks. Success logs in through RegistrationCtaViewModel, errors show login alert dialogs,
 * and finished flows either restart the app or open HomeActivity. Some cases swap this fragment
 * for another login fragment. The fields are filled in onCreate and then read by init and the
 * callbacks. The host activity must implement ILoginViewCallback, or onActivityCreated throws.
 */
package com.ixdevex.timmusic.view.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.loginutils.ILoginUserInfoPersister;
import com.ixdevex.timmusic.presenter.signup.RegistrationCtaViewModel;
import com.ixdevex.timmusic.view.AbstractMipWebviewFragment;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.login.AddNumberNoJoinLoginStrongFragment;
import com.ixdevex.timmusic.view.login.ILoginViewCallback;
import com.ixdevex.timmusic.view.login.LoginStrongUpsellingPlatinumFragment;
import com.ixdevex.timmusic.view.login.MissingMsisdnFragment;
import com.ixdevex.timmusic.view.login.RegistrationView;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.HashMap;

public class RegistrationFragment extends AbstractMipWebviewFragment implements RegistrationView {

    public static final String TAG = RegistrationFragment.class.getSimpleName();
    /**
     * Argument keys are prefixed with the class's simple name. The other argument keys
     * ("hide_activity_toolbar", "user_info", "clean_user_data") are plain literals that onCreate
     * reads back by the same strings.
     */
    private static final String KEY_ARGS_TYPE = TAG + "KEY_ARGS_TYPE";
    private static final String KEY_ARGS_USERNAME = TAG + "KEY_ARGS_USERNAME";
    private static final String KEY_ARGS_TOKEN = TAG + "KEY_ARGS_TOKEN";

    private String mType;
    private String mUsername;
    private String mToken;
    private boolean mFromChangeAccount;

    private ILoginViewCallback mCallback;
    private ILoginUserInfoPersister mUserInfo;
    private boolean mHideActivityToolbar;


    public RegistrationFragment() {
        // Requires empty public constructor
    }

    /**
     * Packs every value into the arguments Bundle so that onCreate can rebuild the fields after
     * the fragment is recreated. The clean_user_data flag is put after setArguments, but it goes
     * into the same Bundle object, so onCreate still reads it as mFromChangeAccount.
     */
    public static RegistrationFragment newInstance(String type, String username,
                                                   String token, boolean hideActivityToolbar, final ILoginUserInfoPersister userInfo,
                                                   boolean fromChangeAccount) {
        Bundle args = new Bundle();

        RegistrationFragment fragment = new RegistrationFragment();
        args.putString(KEY_ARGS_TYPE, type);
        args.putString(KEY_ARGS_USERNAME, username);
        args.putString(KEY_ARGS_TOKEN, token);
        args.putBoolean("hide_activity_toolbar", hideActivityToolbar);
        args.putParcelable("user_info", userInfo);
        args.putSerializable("tracking_object", AdobeReportingUtils.buildOnBoardingRegistrationLandingDTO());
        fragment.setArguments(args);
        args.putBoolean("clean_user_data", fromChangeAccount);

        return fragment;
    }

    /**
     * Variant for flows with no username or token; both are passed on as null.
     */
    public static RegistrationFragment newInstance(String type, boolean hideActivityToolbar,
                                                   final ILoginUserInfoPersister userInfo,
                                                   boolean fromChangeAccount) {
        return newInstance(type, null, null, hideActivityToolbar, userInfo, fromChangeAccount);
    }

    @Override
    public void init() {
        // True only when the type is none of the three named flows. For example, "register" gives
        // false, while any other step name, or a null type, gives true, because
        // equalsIgnoreCase(null) is false for all three checks.
        final boolean accountConfirm = !"accountConfirm".equalsIgnoreCase(mType) &&
                !"register".equalsIgnoreCase(mType) && !"recoveryPass".equalsIgnoreCase(mType);

        viewModel = new RegistrationCtaViewModel(this, mFromChangeAccount, accountConfirm);

        final View closeView = requireView().findViewById(R.id.toolbar_close_button);
        if (mHideActivityToolbar && closeView != null) {
            // Hide the close button
            closeView.setVisibility(View.INVISIBLE);
        }

        // Picks the request name from the type. "register" and "accountConfirm" map to
        // "registration", and "recoveryPass" maps to "passwordRecovery". Any other value,
        // including null, maps to "nextSteps" with the type passed as the last argument.
        if ("register".equalsIgnoreCase(mType) || "accountConfirm".equalsIgnoreCase(mType)) {
            postRequest("registration", mToken, mUsername, "");
        } else if ("recoveryPass".equalsIgnoreCase(mType)) {
            postRequest("passwordRecovery", mToken, mUsername, "");
        } else {
            // Open webView on step
            CustomLog.d(TAG, "Open webView on next step: " + mType);
            postRequest("nextSteps", mToken, mUsername, mType);
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity is checked here and the fragment fails fast with a RuntimeException
        // naming the activity class if it lacks the interface.
        if (getActivity() instanceof ILoginViewCallback) {
            mCallback = ILoginViewCallback.class.cast(getActivity());
        } else {
            throw new RuntimeException("The activity " + getActivity().getClass().getName() +
                    " doesn't implement the interface " + ILoginViewCallback.class.getName() +
                    " required by " + RegistrationFragment.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is assumed non-null, so the fragment has to be created through
        // newInstance rather than the bare constructor.
        mType = getArguments().getString(KEY_ARGS_TYPE);
        mUsername = getArguments().getString(KEY_ARGS_USERNAME);
        mToken = getArguments().getString(KEY_ARGS_TOKEN);
        mHideActivityToolbar = getArguments().getBoolean("hide_activity_toolbar", false);
        mUserInfo = getArguments().getParcelable("user_info");
        mFromChangeAccount = getArguments().getBoolean("clean_user_data", false);
        CustomLog.d(TAG, "RegistrationFragment new instance type " + mType + ", username " + mUsername
                + ", hide " + mHideActivityToolbar + ", fromChangeAccount " + mFromChangeAccount + ", token \n" + mType);

    }

    @Override
    public String getTitle() {
        return AppHelpers.getText("tamlib.title");
    }


    @Override
    public void showDeviceLimitExceededError() {
        final FragmentManager manager = getFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();

        final MultideviceLimitDialog newDialogFragment = MultideviceLimitDialog.newInstance();
        transaction.add(newDialogFragment, "MultideviceLimitDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, with the risk that the dialog is not restored afterwards.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void displayLoginErrorAlert(String message, String title, final boolean canDismiss) {
        // Three cases. If both message and title are empty, the default alert is built from
        // mUserInfo. If only the title is set, the alert gets mUserInfo plus that title. If the
        // message is set, the message and title are shown and the user info is not passed.
        if (TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(title)) {
                DialogUtils.displayLoginErrorAlert(
                        ((AppCompatActivity) getActivity()).getSupportFragmentManager(),
                        this, mUserInfo, canDismiss);
            } else {
                DialogUtils.displayLoginErrorAlert(
                        ((AppCompatActivity) getActivity()).getSupportFragmentManager(),
                        this, mUserInfo, title, canDismiss);
            }
        } else {
            DialogUtils.displayLoginErrorAlert(
                    ((AppCompatActivity) getActivity()).getSupportFragmentManager(),
                    this, message, title, canDismiss);
        }
    }

    /**
     * The no-argument form always uses the user-info alert and can't be dismissed. It does nothing
     * when the fragment is detached from its activity.
     */
    public void displayLoginErrorAlert() {
        if (getActivity() != null) {
            DialogUtils.displayLoginErrorAlert(
                    ((AppCompatActivity) getActivity()).getSupportFragmentManager(),
                    this, mUserInfo, false /*can dismiss*/);
        }
    }

    @Override
    public void onRegisterSuccess(String userId, String tokenId) {
        CustomLog.d(TAG, "onRegisterSuccess");

        // A missing userId or tokenId closes the screen by back press. Only when both are present
        // does the view model log in with them.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(tokenId)) {
            // No userId or tokenId, close the webview
            requireActivity().onBackPressed();
        } else {
            // Do login
            ((RegistrationCtaViewModel)viewModel).onRegistrationDone(tokenId, userId);
        }
    }

    @Override
    public void onRegisterError(final HashMap<String, String> errorMap) {
        CustomLog.d(TAG, "onRegisterError");

        if (errorMap != null) {
            // The errorCode entry is shown as the message and errorMessage as the title. The alert
            // can be dismissed only when the user is not coming from a change of account.
            final String message = errorMap.get("errorCode");
            final String title = errorMap.get("errorMessage");

            displayLoginErrorAlert(message, title, !mFromChangeAccount);

        } else {
            displayLoginErrorAlert();
        }
    }

    @Override
    public void onNoLoginDone(final boolean restartIfFromReconfirm) {
        // When restartIfFromReconfirm is true the whole app is restarted; otherwise navigation
        // goes straight to home.
        if (restartIfFromReconfirm) {
            restartApp();
        } else {
            gotoHomeActivity();
        }
    }

    public void restartApp() {
        if (getActivity() == null) {
            return;
        }
        // CLEAR_TASK with NEW_TASK starts the splash in a fresh task. System.exit(0) then ends the
        // current process, so nothing in memory carries over.
        Intent i = new Intent(getActivity(), SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        System.exit(0);
    }

    public void gotoHomeActivity() {

        final Intent intent = new Intent(getActivity(), HomeActivity.class);

        // A null action is turned into "" so the equals check below can't throw.
        String action = getActivity().getIntent().getAction();
        if (action == null) {
            action = "";
        }

        // A deep link is passed on to home. For a VIEW intent it comes from the intent's data URI;
        // otherwise it is copied from an existing "deep_link" extra.
        if (action.equals(Intent.ACTION_VIEW)) {
            intent.putExtra("deep_link", this.getActivity().getIntent().getData().toString());
        } else if (getActivity().getIntent().hasExtra("deep_link")) {
            intent.putExtra("deep_link", getActivity().getIntent().getStringExtra("deep_link"));
        }

        // When the host is already HomeActivity, navigation is delegated to it and the intent
        // built above is not used.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).goToHomeActivity();
        } else {
            // Open the home activity and close this one
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onCloseWebView() {
        // Close fragment
        requireActivity().onBackPressed();
    }

    @Override
    public void onLoginDone() {
        // The loading indicator is hidden before each navigation or fragment swap, so it does not
        // stay up over the next screen.
        hideLoading();
        gotoHomeActivity();
    }

    @Override
    public void showJoinNeededView(String username) {
        hideLoading();
        // Each of these three views replaces the fragment in this fragment's own container with a
        // login fragment carrying its own tracking data.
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
        replaceFragment(getId(), MissingMsisdnFragment.newInstance(AdobeReportingUtils.buildOnBoardingEmailDisableWifiTO(), true), false);
    }
}
