/*
 * Receives everything a PaymentMethod reports: progress toggling, activation error or success,
 * requests to open TAM with username, token and service details, and item clicks. Progress is
 * hidden before error or success is delivered.
 */
package com.ixdevex.timmusic.presenter.subscription;

import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.PaymentResponse;

public interface PaymentMethodCallback {

    void setProgressVisible(boolean visible);

    void onErrorPaymentSubscriptionActivation(final MMError mmError);

    void onSuccess(PaymentMethod.PaymentMethodType paymentType, int subscriptionTypeID, final PaymentResponse response);

    void openTam(String username, String jwtTokenThroughSSO, PaymentMethod.PaymentMethodType paymentMethodType,
                        String serviceType, String serviceCode, String serviceMode);

    void onItemClicked(PaymentMethod payment);
}
