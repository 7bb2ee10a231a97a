/*
 * Confirmation screen for activating a subscription. It receives a
 * SubscriptionActivationFragmentInput through its arguments and builds a
 * SubscriptionActivationViewModel around itself and that input. It then acts as the view that the
 * model drives: showing or hiding progress, reading the terms checkbox, opening the terms page,
 * showing a payment info dialog, moving on to TAMUpsellingFragment, and reporting success or
 * failure. Arguments are read in onCreate, so the input is in place before onViewCreated creates
 * the model. Both the screen-open and the activation tracking events derive their profile type
 * from the input's category.
 */
package com.ixdevex.timmusic.view.subscription;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentSubscriptionActivationBinding;
import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;
import com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.dialog.AlertDialogPaymentInfo;
import com.ixdevex.timmusic.view.dialog.SubscriptionCompletedDialogFragment;
import com.ixdevex.timmusic.view.settings.TermsAndConditionsFragment;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

public class SubscriptionActivationFragment extends BaseFragmentNoToolbar implements SubscriptionActivationView {

    /**
     * Set once in onViewCreated and null until then, which isCheckedTermsAndCondition checks for.
     */
    public FragmentSubscriptionActivationBinding binding;
    /**
     * Stays null when the fragment was made without arguments; every reader here passes null on
     * rather than failing.
     */
    private SubscriptionActivationFragmentInput subscriptionActivationFragmentInput = null;

    /**
     * The only key used is ARGS_INPUT, which onCreate reads back; keeping the input in the
     * arguments lets it be restored when the fragment is recreated.
     */
    public static SubscriptionActivationFragment newInstance(SubscriptionActivationFragmentInput input) {
        Bundle args = new Bundle();
        SubscriptionActivationFragment fragment = new SubscriptionActivationFragment();
        args.putParcelable("ARGS_INPUT", input);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subscriptionActivationFragmentInput = getArguments().getParcelable("ARGS_INPUT");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_subscription_activation);
    }


    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set-up runs only while the root view is not yet initialized, so a later onViewCreated on
        // a view that is already set up neither creates a second view model nor adds the listeners
        // again.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;

            binding = (FragmentSubscriptionActivationBinding) bindingView;

            // Tracks the screen state; when there is no input, the category passed on is null.
            AdobeReportingUtils.buildNewSubscriptionChoosenConfirmTO(ProfileType.fromSubscriptionCategory(SubscriptionCategory.enumFromValue(subscriptionActivationFragmentInput != null ? subscriptionActivationFragmentInput.getCategory() : null))).trackState();

            // Created after the binding is cast so the next line can hand it to the layout;
            // viewModel is the inherited field that the listeners below also read.
            viewModel = new SubscriptionActivationViewModel(this, subscriptionActivationFragmentInput);

            binding.setSubscriptionActivation((SubscriptionActivationViewModel) viewModel);

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getmActivity() != null) {
                        getmActivity().onBackPressed();
                    }
                }
            });

            // Each toggle of the terms checkbox asks the model to refresh its button, keeping the
            // button in step with the box.
            binding.checkboxAvviso.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SubscriptionActivationViewModel.class.cast(viewModel).refreshButton();
                }
            });

        }
    }


    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public boolean isCheckedTermsAndCondition() {
        // Reports false before the view exists, since binding is only set in onViewCreated.
        return binding != null && binding.checkboxAvviso.isChecked();
    }

    @Override
    public void showTermCondition() {
        // Opens the terms page inside the host activity's container; the host must be a
        // BaseActivity for the cast to succeed.
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        BaseActivity activity = (BaseActivity) getmActivity();
        activity.replaceFragment(activity.getContainerLayout(), fragment, true);
    }

    @Override
    public void showPaymentInfoDialog(String paymentInfo, String paymentComment) {

        AlertDialogPaymentInfo.AlertDialogPaymentInfoBuilder builder = new AlertDialogPaymentInfo.AlertDialogPaymentInfoBuilder();
        builder.setTitle(paymentInfo);
        builder.setMessage(paymentComment);
        builder.positiveBtn(StringsManager.getInstance(
                SharedContextHolder.getInstance().getContext()).getString("subscription.info.payment.positive.button"),
                new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialog) {
                        dialog.cancel();
                    }
                });
        // Made non-cancelable through the builder, which leaves the positive button as the way to
        // close the dialog; that button cancels it.
        builder.setCancelable(false);
        builder.build().show(((BaseActivity) getActivity()).getSupportFragmentManager(), "infoPaymentDialog");
    }


    @Override
    public void openTAMUpsellingFragment(String subscriptionCategory, int subscriptionMaxStreams, String subscriptionName, String subscriptionPrice, String username, String jwtToken, PaymentMethod.PaymentMethodType paymentMethod, String serviceType, String serviceCode, String serviceMode) {
        // Does nothing unless the fragment is attached to a BaseActivity, which replaceFragment
        // needs.
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            // Copies every argument into the upselling input one to one; no value is transformed
            // here.
            TAMUpsellingFragmentInput input = new TAMUpsellingFragmentInput();
            input.setSubscriptionCategory(subscriptionCategory);
            input.setUsername(username);
            input.setJWTToken(jwtToken);
            input.setPaymentMethod(paymentMethod);
            input.setServiceType(serviceType);
            input.setServiceCode(serviceCode);
            input.setServiceMode(serviceMode);
            input.setSubscriptionMaxStreams(subscriptionMaxStreams);
            input.setSubscriptionName(subscriptionName);
            input.setSubscriptionPrice(subscriptionPrice);
            TAMUpsellingFragment fragment = TAMUpsellingFragment.newInstance(input);
            BaseActivity activity = BaseActivity.class.cast(getActivity());
            activity.replaceFragment(activity.getContainerLayout(), fragment, true);
        }
    }


    public void paymentSuccessful(String subscriptionTitle, String description, String price, int subscriptionMaxStreams) {
        // Returns early when getmActivity() is null, so neither the tracking action nor the
        // completion dialog runs.
        if (getmActivity() == null) {
            return;
        }
        // Here the reporting category comes from the input's category.
        AdobeReportingUtils.buildNewSubscriptionActivatedTO(ProfileType.fromSubscriptionCategory(SubscriptionCategory.enumFromValue(subscriptionActivationFragmentInput != null ? subscriptionActivationFragmentInput.getCategory() : null))).trackAction();
        // Note the argument order: the dialog takes price before description, the reverse of this
        // method's own parameters.
        SubscriptionCompletedDialogFragment.newInstance(subscriptionTitle, price, description, subscriptionMaxStreams)
                .show(getFragmentManager(), "SubscriptionCompletedDialogFragment");
    }

    @Override
    public void onErrorPaymentSubscriptionActivation() {
        // Uses the shared context rather than the fragment's own; the message text comes from the
        // dosubscription.failure key.
        Context context = SharedContextHolder.getInstance().getContext();
        Toast.makeText(context, StringsManager.getInstance(context).getString("dosubscription.failure"), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onSuccess(PaymentMethod.PaymentMethodType paymentMethod, String subscriptionTitle, String description, String price, int subscriptionMaxStreams) {
        // The payment method type is not passed on, so success handling is the same for every
        // method.
        paymentSuccessful(subscriptionTitle, description, price, subscriptionMaxStreams);
    }

}
