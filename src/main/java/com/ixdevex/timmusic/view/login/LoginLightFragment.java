/*
 * Screen for the light login flow. It builds a LoginLightViewModel from at least three condition
 * entries and an optional next step passed as arguments, binds it to the layout, and reacts to the
 * view model's callbacks. Info links open a terms overlay on top of this fragment. Cancelling a
 * sign-up prompt retries the login info request. A finished login moves to HomeActivity and
 * carries over any deep link. The host activity must implement ILoginViewCallback, which takes the
 * settings and subscription-change requests.
 */
package com.ixdevex.timmusic.view.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentLoginLightBinding;
import com.ixdevex.timmusic.presenter.login.LoginLightViewModel;
import com.ixdevex.timmusic.presenter.model.RealTimeLoginUserInfo;
import com.ixdevex.timmusic.utils.BitmapUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.model.ConditionModel;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;

import java.util.ArrayList;

public class LoginLightFragment extends BaseFragment implements MultideviceLimitDialog.MultidevicedialogListener, LoginLightView {

    /**
     * Typed binding, assigned in onViewCreated from the base class's bindingView and null before
     * then.
     */
    private FragmentLoginLightBinding mBinding;

    /**
     * A null list or one with fewer than 3 entries throws IllegalArgumentException before any
     * argument is stored; 3 or more pass, and nextStep may be null.
     */
    public static LoginLightFragment newInstance(ArrayList<ConditionModel> conditions, String nextStep) {
        Bundle args = new Bundle();
        LoginLightFragment fragment = new LoginLightFragment();
        if (conditions == null || conditions.size() < 3) {
            throw new IllegalArgumentException("Conditions data size must be 3");
        }
        args.putParcelableArrayList("EXTRA_LOGIN_LIGHT_CONDITIONS", conditions);
        args.putString("EXTRA_LOGIN_LIGHT_NEXT_STEP", nextStep);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity seen as ILoginViewCallback, assigned in onActivityCreated and used by
     * onSettingsClick and onCancelMultideviceDialog.
     */
    private ILoginViewCallback mCallback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity hostActivity = getActivity();
        // Fails fast, with a RuntimeException that names the activity class, when the host does
        // not implement the callback interface.
        if(!(hostActivity instanceof ILoginViewCallback)){
            throw new RuntimeException("The activity " + hostActivity.getClass().getName()
                    + " doesn't implement the interface " + ILoginViewCallback.class.getName()
                    + " required by " + LoginLightFragment.class.getName());
        }
        mCallback = ILoginViewCallback.class.cast(hostActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_login_light);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        super.setToolbar(getString(R.string.login_light_toolbar_title));
        mBinding = (FragmentLoginLightBinding) bindingView;

        // These are the keys newInstance writes, so the fragment must be created through it;
        // without arguments getArguments() returns null here.
        ArrayList<ConditionModel> conditions = getArguments().getParcelableArrayList("EXTRA_LOGIN_LIGHT_CONDITIONS");
        String nextStep = getArguments().getString("EXTRA_LOGIN_LIGHT_NEXT_STEP", null);
        // viewModel is a base-class field, so the handlers below cast it back to
        // LoginLightViewModel.
        viewModel = new LoginLightViewModel(this, conditions, nextStep);
        mBinding.setLoginLight((LoginLightViewModel) viewModel);

        mBinding.toolbar.setNavigationIcon(R.drawable.ico_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    // ----------------------------------------------------------------------------------------------
    // LoginLightView interface methods
    // ----------------------------------------------------------------------------------------------

    @Override
    public void showLoading(boolean withLoginSplash) {
        // withLoginSplash is ignored, so both cases show the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Snapshots the root layout before calling signin, so the view model gets the screen as it
     * looked at the moment of the click.
     */
    @Override
    public void onSignupClicked() {
        //prendo il bitmap per l'animazione
        Bitmap bitmap = BitmapUtils.getBitmapFromView(mBinding.rootLayout);
        ((LoginLightViewModel) viewModel).signin(bitmap);
    }

    /**
     * All four info handlers open the same overlay with the HTML they are given and an empty
     * title.
     */
    @Override
    public void onTermsAndConditionInfoClick(String html) {
        openTermAndConditionFragment(html);
    }

    @Override
    public void onPromoInfoClick(String html) {
        openTermAndConditionFragment(html);
    }

    @Override
    public void onSuggestedContentsInfoClick(String html) {
        openTermAndConditionFragment(html);
    }

    @Override
    public void onPrivacyInfoClick(String html) {
        openTermAndConditionFragment(html);
    }

    // ----------------------------------------------------------------------------------------------
    // LoginLightActions interface methods
    // ----------------------------------------------------------------------------------------------

    @Override
    public void onLoginDone() {

        Intent loginIntent = new Intent(getActivity(), HomeActivity.class);
        // A null action becomes an empty string so that equals can be called safely on the next
        // line.
        String action = getActivity().getIntent().getAction() == null ? "" : getActivity().getIntent().getAction();
        // An ACTION_VIEW launch forwards its data URI as deep_link; otherwise an existing
        // deep_link extra is copied, and with neither, no extra is set.
        if (action.equals(Intent.ACTION_VIEW)) {

            loginIntent.putExtra("deep_link", getActivity().getIntent().getData().toString());
        } else if (getActivity().getIntent().hasExtra("deep_link")) {
            loginIntent.putExtra("deep_link", getActivity().getIntent().getStringExtra("deep_link"));
        }
        // CLEAR_TOP removes any activities above an existing HomeActivity in the task, and the
        // login host finishes itself right after.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        getActivity().finish();
    }

    @Override
    public void showSignUpInvitationAlert() {
        signUpDialog(false);
    }

    /**
     * Records the sign-up dialog view in Adobe, then shows the dialog with the platinum flag from
     * SessionManager and isMandatory passed through. Cancelling the dialog retries the light login
     * through doLoginLightGetInfo.
     */
    private void signUpDialog(final boolean isMandatory) {
        //track signup dialog adobe
        AdobeReportingUtils.buildOnBoardingRegistratiConEmailTO().trackState();

        DialogUtils.showSignUpDialog(
                SessionManager.getInstance().isPlatinumProfile(),
                isMandatory,
                (AppCompatActivity) getmActivity(),
                new DialogUtils.SignupDialogCallback() {
                    @Override
                    public void onCancelButtonClicked() {
                        ((LoginLightViewModel) viewModel).doLoginLightGetInfo();
                    }

                }
        );
    }

    @Override
    public void showMandatorySignUpAlert() {
        signUpDialog(true);
    }

    @Override
    public void showDeviceLimitExceededError() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        MultideviceLimitDialog multideviceLimitDialog = MultideviceLimitDialog.newInstance();
        ft.add(multideviceLimitDialog, "MultideviceLimitDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, at the cost of not restoring the dialog.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void restartApp() {
        if (getActivity() == null) //the fragment could be no more attached to the activity
            return;

        Intent splashIntent = new Intent(getActivity(), SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the splash in a fresh task, and System.exit
        // then ends the current process; the launch has to come first.
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splashIntent);
        System.exit(0);
    }

    @Override
    public void onMissingSubscription() {
        // A missing subscription is handled the same as a completed login and leads to home.
        onLoginDone();
    }

    @Override
    public void onSubscriptionError() {
        // Shows the login error alert, with this fragment passed as the listener along with an
        // empty RealTimeLoginUserInfo.
        DialogUtils.displayLoginErrorAlert(((BaseActivity) getmActivity()).getSupportFragmentManager(), this, new RealTimeLoginUserInfo());
    }

    /**
     * Adds the overlay into this fragment's own container (getId()) instead of replacing it, and
     * pushes it on the back stack so Back removes it. The same animation pair is used for
     * entering, exiting and popping.
     */
    private void openTermAndConditionFragment(String html) {

        ((BaseActivity) getmActivity())
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_in_dialog, R.anim.anim_out_dialog, R.anim.anim_in_dialog, R.anim.anim_out_dialog)
                .add(getId(), LoginLightTermAndConditionFragment.newInstance("", html),
                        LoginLightTermAndConditionFragment.TAG).addToBackStack(LoginLightTermAndConditionFragment.TAG).commit();
    }

    @Override
    public void onSettingsClick() {
        // The progress dialog is dismissed before control passes to the host.
        hideLoading();
        mCallback.refreshHomeAndOpenSettings();
    }

    @Override
    public void onCancelMultideviceDialog() {
        // Closing the device-limit dialog is reported to the host as a subscription change.
        mCallback.onSubscriptionChanged();
    }

}
