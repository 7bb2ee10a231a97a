/*
 * Shows one of two screens depending on whether the session holds a valid subscription: a
 * subscription info layout or a guest access layout. User actions are forwarded to the hosting
 * activity through ISubscriptionInfoCallback. onCreateView sends the tracking events and picks the
 * layout. onViewCreated binds a SubscriptionInfoCtaViewModel built from the three arguments set by
 * newInstance, passing this fragment as its SubscriptionInfoView. The view model's callbacks then
 * either reach the activity, show the subscription dialog or an error alert, or replace this
 * fragment with a RegistrationFragment when login returns a pending next step.
 */
package com.ixdevex.timmusic.view.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.facebook.internal.Utility;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.loginutils.RealTimeLoginUserInfo;
import com.ixdevex.timmusic.databinding.FragmentGuestAccessBinding;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionInfoBinding;
import com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.SubscriptionCompletedDialogFragment;
import com.ixdevex.timmusic.view.registration.RegistrationFragment;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;

public class SubscriptionInfoFragment extends BaseFragment implements SubscriptionInfoView {

    private static final String TAG = "SubscriptionInfoFragment";

    /**
     * Stores the three values under fixed keys that sendTrackEvent and onViewCreated read back, so
     * renaming a key here means renaming it in both of those places too.
     */
    public static SubscriptionInfoFragment newInstance(String buttonLabel,
                                                       boolean isLoginFlow, String nextStep) {
        Bundle arguments = new Bundle();
        arguments.putString("BUTTON_LABEL", buttonLabel);
        arguments.putBoolean("IS_LOGIN_FLOW", isLoginFlow);
        arguments.putString("NEXT_STEP", nextStep);
        SubscriptionInfoFragment fragment = new SubscriptionInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The hosting activity must implement these; onActivityCreated enforces that, and the view
     * callbacks below forward to them.
     */
    public interface ISubscriptionInfoCallback {
        void onSignupRequest();
        void onLoginStrongRequest();
        void onSubscriptionInfoCloseRequest();
        void goToCtaDeviceLimitCheck();
    }


    private ISubscriptionInfoCallback mSubscriptionInfoCallback;
    public FragmentSubscriptionInfoBinding binding;
    public FragmentGuestAccessBinding bindingGuest;

    /**
     * Outside the login flow one state is tracked. In the login flow the first-access state is
     * always tracked, followed by either the onboarding subscription-info state (plus a
     * login-strong action when that login is done) or the other onboarding state for users without
     * a valid subscription.
     */
    private void sendTrackEvent() {
        boolean isLoginFlow = getArguments().getBoolean("IS_LOGIN_FLOW");
        if (!isLoginFlow) {
            AdobeReportingUtils.buildSubscriptionInfoTO().trackState();
        } else {
            AdobeReportingUtils.buildFirstMobileAccessTO().trackState();
            if (SessionManager.getInstance().isThereAValidSubscription()) {
                AdobeReportingUtils.buildOnBoardingSubscriptionInfoTO().trackState();
                if (SessionManager.getInstance().isDoneLoginStrong()) {
                    AdobeReportingUtils.buildOnBoardingDoneLoginStrongTO().trackAction();
                }
            } else {
                AdobeReportingUtils.buildOnBoardingScopriTimMusicTO().trackState();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails as soon as the activity is created, naming the wrong host class, instead of
        // failing later on the first forwarded action.
        if (!(getActivity() instanceof ISubscriptionInfoCallback)) {
            String errorMsg = new StringBuilder()
                    .append("The activity ")
                    .append(getActivity().getClass().getName())
                    .append(" doesn't implement the interface ")
                    .append(ISubscriptionInfoCallback.class.getName())
                    .append(" required by ")
                    .append(SubscriptionInfoFragment.class.getName())
                    .toString();
            throw new RuntimeException(errorMsg);
        }
        mSubscriptionInfoCallback = ISubscriptionInfoCallback.class.cast(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tracking runs on every call to onCreateView, so recreating the view sends the events
        // again.
        sendTrackEvent();
        if(SessionManager.getInstance().isThereAValidSubscription())
            return getPersistentView(inflater, container, savedInstanceState,
                    R.layout.fragment_subscription_info);
        else {
            // Only the guest branch marks a login as still to be completed before inflating the
            // guest layout.
            CtaManager.getInstance().setLoginToBeCompleted();
            return getPersistentView(inflater, container, savedInstanceState,
                    R.layout.fragment_guest_access);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inherited flag makes sure the binding and view model are built once per root view;
        // later onViewCreated calls keep the existing ones.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            if(SessionManager.getInstance().isThereAValidSubscription()) {
                // The cast relies on the subscription check giving the same answer here as in
                // onCreateView, which chose the layout.
                binding = (FragmentSubscriptionInfoBinding) bindingView;
                viewModel = new SubscriptionInfoCtaViewModel(
                        this,
                        getArguments().getString("BUTTON_LABEL"),
                        getArguments().getBoolean("IS_LOGIN_FLOW"),
                        getArguments().getString("NEXT_STEP"));

                binding.setSubscription((SubscriptionInfoCtaViewModel) viewModel);
                ((SubscriptionInfoCtaViewModel) viewModel).startCounter();
            } else {
                bindingGuest = (FragmentGuestAccessBinding) bindingView;
                viewModel = new SubscriptionInfoCtaViewModel(
                        this,
                        getArguments().getString("BUTTON_LABEL"),
                        getArguments().getBoolean("IS_LOGIN_FLOW"),
                        getArguments().getString("NEXT_STEP"));

                bindingGuest.setSubscription((SubscriptionInfoCtaViewModel) viewModel);
            }
        }
    }

    @Override
    public void close() {
        // close tolerates a missing callback, whereas onLoginRequest and onSignupRequest assume
        // onActivityCreated has already set it.
        if (mSubscriptionInfoCallback != null) {
            mSubscriptionInfoCallback.onSubscriptionInfoCloseRequest();
        }
    }

    @Override
    public void onLoginRequest() {
        mSubscriptionInfoCallback.onLoginStrongRequest();
    }

    @Override
    public void onSignupRequest() {
        mSubscriptionInfoCallback.onSignupRequest();
    }

    @Override
    public void showNewSubscriptioDialog(SubscriptionCategory subscriptionCategory, int maxStreams) {
        // The dialog label comes from the profile type: a category mapped to a gold profile gives
        // "GOLD", and one matching none of the three gives "". The price argument is passed as
        // null.
        final ProfileType type = ProfileType.fromSubscriptionCategory(subscriptionCategory);
        DialogFragment dialogFragment =
                SubscriptionCompletedDialogFragment.newInstance(
                        ProfileType.isSilver(type)?
                                "SILVER" :
                                ProfileType.isGold(type) ?
                                        "GOLD" :
                                        ProfileType.isPlatinum(type) ?
                                                "PLATINUM" : "",
                        null,
                        subscriptionCategory.getType(),
                        maxStreams
                );
        // When the fragment is not attached to a fragment manager, the dialog is not shown.
        if(getFragmentManager() != null)
            dialogFragment.show(getFragmentManager(), "SubscriptionCompletedDialogFragment");
    }

    @Override
    public void onLoginLightDone(boolean isLogged, ArrayList<Object> extra, String nextStep) {
        if (mSubscriptionInfoCallback != null){
            CustomLog.d(TAG, "SubInfoFrag onLoginLightDone to check errors. NextSteps: " + nextStep);
            // isLogged and extra are ignored. A null or empty nextStep goes to the device-limit
            // check; any other value opens registration with the session's user name and token.
            if(Utility.isNullOrEmpty(nextStep))
                mSubscriptionInfoCallback.goToCtaDeviceLimitCheck();
            else
                this.goToNextStep(nextStep, SessionManager.getInstance().getUserName(""), SessionManager.getInstance().getJWTToken());
        }

    }

    @Override
    public void onErrorThrottling() {
        displayLoginErrorMessage("ERR_TMP_THROTTLING");
    }

    @Override
    public void onErrorPanicMode() {
        displayLoginErrorMessage("ERR_PANIC_MODE");
    }

    @Override
    public void onErrorTimeout() {
        displayLoginErrorMessage("ERR_TIMEOUT");
    }

    private void displayLoginErrorMessage(String messageKey) {
        // Looks up the localized text by key and shows it only while a fragment manager is
        // available.
        if (getFragmentManager() != null)
            DialogUtils.displayErrorMessageAlert(getFragmentManager(), StringsManager.getInstance(getContext()).getString(messageKey));
    }

    /**
     * Start the proper fragment to handle the next step
     *
     * @param nextSteps is the step the user has to make to complete registration
     * @param msisdn    current user msisdn
     * @param jwtToken  jwt token response from login
     */
    public void goToNextStep(String nextSteps, String msisdn, String jwtToken) {
        // Marks the login as pending before this fragment's container is replaced by the
        // registration step.
        CtaManager.getInstance().setLoginToBeCompleted();
        RegistrationFragment fragment = RegistrationFragment.newInstance(nextSteps, msisdn, jwtToken,
                true, new RealTimeLoginUserInfo(), false);
        replaceFragment(getId(), fragment, true);
    }
}
