/*
 * Callbacks that a subscription activation screen offers its view model: progress, the terms
 * checkbox state, the terms page, the payment info dialog, the hand-off to upselling, and the
 * activation result.
 */
package com.ixdevex.timmusic.view.subscription;

import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;
import com.ixdevex.timmusic.view.LoadDataView;

public interface SubscriptionActivationView extends LoadDataView {


    void showPaymentInfoDialog(String paymentInfo, String paymentComment);

    void openTAMUpsellingFragment(String subscriptionCategory, int subscriptionMaxStreams, String subscriptionName, String subscriptionPrice, String username, String jwtToken, PaymentMethod.PaymentMethodType paymentMethod, String serviceType, String serviceCode, String serviceMode);

    void setProgressVisible(boolean visible);

    /**
     * Read by the model to tell whether the user ticked the terms checkbox.
     */
    boolean isCheckedTermsAndCondition();

    void onErrorPaymentSubscriptionActivation();

    void showTermCondition();

    void onSuccess(PaymentMethod.PaymentMethodType paymentMethod, String subscriptionTitle, String description, String price, int subscriptionMaxStreams);

}
