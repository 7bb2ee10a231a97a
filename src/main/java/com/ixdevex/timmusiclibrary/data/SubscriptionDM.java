package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.subscription.PaymentResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsAvailableResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsResponse;

/**
 * Abstract subscription data manager; DMFactory returns SubscriptionDMVolley for it. The three
 * flags of the two list calls filter the same way for both.
 */
public abstract class SubscriptionDM {

    /**
     * Retrieves the subscriptions of the user that owns the token.
     * @param purchasable Only subscription types that can still be bought.
     * @param includeExpired Also subscriptions whose end date has passed.
     * @param activeOnly Only active subscriptions.
     * @param token User token sent as Authorization.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getUserSubscriptions(boolean purchasable, boolean includeExpired, boolean activeOnly, String token, DataManager.Listener<SubscriptionsResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves the subscription types that the user can activate.
     */
    public abstract void getSubscriptionsAvailable(boolean purchasable, boolean includeExpired, boolean activeOnly, DataManager.Listener<SubscriptionsAvailableResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Activates a subscription type with a card or PayPal payment alias. The callers pass the type
     * id, the end date (null), the username, the payment alias and the invoice alias, in the order
     * of SubscriptionPaymentRequestWithCreditCardOrPayPal.
     */
    public abstract void activateSubscriptionWithCreditCardOrPaypal(int typeId, String endDate, String username, String paymentAlias, String paymentInvoiceAlias, DataManager.Listener<PaymentResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Activates a subscription type charged on the mobile or fixed line; a null msisdn leaves the
     * line to the server.
     */
    public abstract void activateSubscriptionWithMobileLineOrFixedLine(int typeId, String msisdn, DataManager.Listener<PaymentResponse> listener, DataManager.ErrorListener errorListener, Object tag);
}
