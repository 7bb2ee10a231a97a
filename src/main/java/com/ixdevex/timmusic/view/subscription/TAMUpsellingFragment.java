/*
 * Hosts a tamlib web flow that adds a payment method and activates a service, driven by a
 * TAMUpsellingFragmentInput stored in the arguments. onCreate restores mInput; init and
 * createTamView both read it, so they depend on onCreate having run first. createTamView starts
 * the flow with parameters taken from the input. A "close" event turns the flow's outcome fields
 * into two booleans and passes them to the view model handler chosen by payment method. The view
 * model reports back through TAMUpsellingView: success shows the completion dialog, and an error
 * removes this fragment.
 */
package com.ixdevex.timmusic.view.subscription;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.google.common.base.TextResources;
import com.ixdevex.timmusic.presenter.subscription.TAMUpsellingViewModel;
import com.ixdevex.timmusic.view.AbstractTamWebviewFragment;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.SubscriptionCompletedDialogFragment;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;

import it.ixdevex.tamlib.TamManager;
import it.ixdevex.tamlib.entities.AccountDetails;
import it.ixdevex.tamlib.entities.LoginError;
import it.ixdevex.tamlib.entities.RefreshTokenResponse;

import java.util.HashMap;

public class TAMUpsellingFragment extends AbstractTamWebviewFragment implements TAMUpsellingView {

    /**
     * A null input is replaced by an empty one, so a fragment built here always carries an input
     * in its arguments.
     */
    public static TAMUpsellingFragment newInstance(TAMUpsellingFragmentInput input) {
        Bundle arguments = new Bundle();
        TAMUpsellingFragment fragment = new TAMUpsellingFragment();
        TAMUpsellingFragmentInput temp = input != null ? input : new TAMUpsellingFragmentInput();
        arguments.putParcelable("TAMUpsellingFragment.INPUT", temp);
        fragment.setArguments(arguments);
        return fragment;
    }

    public TAMUpsellingFragmentInput mInput = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mInput = getArguments().getParcelable("TAMUpsellingFragment.INPUT");
        }
    }

    @Override
    public String getTamEnvironment() {
        return ((TAMUpsellingViewModel) viewModel).getTamEnvironment();
    }

    @Override
    public void loginLightSuccess(AccountDetails accountDetails, String s, HashMap<String, String> hashMap) {
        // Empty implementation
    }

    /**
     * Converts the payment method to the flow's string. Null, MOBILE_LINE and any unlisted value
     * give "MOBILE_LINE" because default shares that case. PAYPAL becomes "PAY_PAL", which differs
     * from the enum name.
     */
    private String getTamPaymentMethod() {
        if (mInput.getPaymentMethod() == null) {
            return "MOBILE_LINE";
        }
        switch (mInput.getPaymentMethod()) {
            default:
            case MOBILE_LINE:
                return "MOBILE_LINE";
            case FIXED_LINE:
                return "FIXED_LINE";
            case CREDIT_CARD:
                return "CREDIT_CARD";
            case PAYPAL:
                return "PAY_PAL";
        }
    }

    @Override
    public WebView createTamView(String tamEnvironment, TamManager tamManager) {

        // Username, token and the three service fields are passed through as they are; the two
        // channel values are fixed for every call.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("username", mInput.getUsername());
        parameters.put("token", mInput.getJWTToken());
        parameters.put("paymentMethod", getTamPaymentMethod());
        parameters.put("productCode", mInput.getServiceCode());
        parameters.put("productType", mInput.getServiceType());
        parameters.put("activationType", mInput.getServiceMode());
        parameters.put("inputChannel", "WEB");
        parameters.put("outputChannel", "APPLICATION");

        // The result is cast to WebView, so the manager must return a web view for this flow name.
        Object startResult = tamManager.start(tamEnvironment, "add_method_and_active", parameters, false);
        return (WebView) startResult;
    }

    @Override
    public void loginLightError(LoginError loginError) {
        // Empty implementation
    }

    @Override
    public void timEntFlowNotifyEvent(String event, HashMap<String, String> eventParams) {
        // Events other than "close" (compared ignoring case) are ignored, and so is a close that
        // arrives before init has created the view model.
        if (event.equalsIgnoreCase("close")) {
            if (viewModel == null) {
                return;
            }
            TAMUpsellingViewModel viewModelTemp = TAMUpsellingViewModel.class.cast(this.viewModel);
            // Each outcome is true only when its value is "ok" ignoring case. For example, "OK"
            // gives true, while "ko" or a missing key gives false.
            boolean paymentMethodAssociationResult = eventParams.containsKey("paymentMethodAssOutcome") &&
                    !TextUtils.isEmpty(eventParams.get("paymentMethodAssOutcome")) &&
                    "ok".equalsIgnoreCase(eventParams.get("paymentMethodAssOutcome"));
            boolean serviceActivationResult = eventParams.containsKey("serviceActivation") &&
                    !TextUtils.isEmpty(eventParams.get("serviceActivation")) &&
                    "ok".equalsIgnoreCase(eventParams.get("serviceActivation"));

            // With no payment method, no view model handler is called. Credit card and PayPal
            // share a single handler.
            if (this.mInput.getPaymentMethod() != null) {

                switch (this.mInput.getPaymentMethod()) {
                    case MOBILE_LINE:
                        viewModelTemp.onMobileLineUpsellingEnd(paymentMethodAssociationResult, serviceActivationResult);
                        break;
                    case FIXED_LINE:
                        viewModelTemp.onFixedLineUpsellingEnd(paymentMethodAssociationResult, serviceActivationResult);
                        break;
                    case CREDIT_CARD:
                    case PAYPAL:
                        viewModelTemp.onPPorCCUpsellingEnd(paymentMethodAssociationResult, serviceActivationResult);
                        break;
                }
            }
        }
    }

    @Override
    public void timGamesRefreshToken(RefreshTokenResponse refreshTokenResponse) {
        // Empty implementation
    }

    @Override
    public void init() {
        // The category stays a string here; showRestartingDialogOnSuccess converts it with
        // SubscriptionCategory.enumFromValue.
        this.viewModel = new TAMUpsellingViewModel(this, this.mInput.getSubscriptionCategory(),
                this.mInput.getPaymentMethod());
    }

    @Override
    public void notifyUpsellingError() {
        // Removal happens only when the host is a BaseActivity; under any other host the fragment
        // stays.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity.class.cast(getActivity()).removeFragment(this, true);
        }
    }

    @Override
    public void showRestartingDialogOnSuccess() {
        if (this.mInput != null) {

            // Reports the activation for the profile type derived from the input's category, then
            // shows the completion dialog with the input's name, price, category and stream limit.
            final ProfileType profileType = ProfileType.fromSubscriptionCategory(
                    SubscriptionCategory.enumFromValue(this.mInput.getSubscriptionCategory()));

            AdobeReportingUtils.buildNewSubscriptionActivatedTO(profileType).trackAction();

            final DialogFragment dialogFragment =
                    SubscriptionCompletedDialogFragment.newInstance(
                            this.mInput.getSubscriptionName(),
                            this.mInput.getSubscriptionPrice(),
                            this.mInput.getSubscriptionCategory(),
                            this.mInput.getSubscriptionMaxStreams()
                    );
            dialogFragment.show(getFragmentManager(), "SubscriptionCompletedDialogFragment");
        }
    }

    @Override
    public String getTitle() {
        return TextResources.getString("tamlib.upselling.title");
    }
}
