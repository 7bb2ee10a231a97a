/*
 * Credit card option: it pays directly when it holds a payment id, and otherwise sends the user to
 * TAM through the base class. Display texts come from StringsManager keys and become empty strings
 * when no manager is present. Direct activation passes the payment alias and the first invoice
 * alias to subscriptionBL, and the result comes back through the shared
 * subscriptionPaymentMethodCallback.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import io.realm.RealmList;

public class PaymentMethodCreditCardViewModel extends PaymentMethod {

    private String paymentID;
    private String expirationDate;
    private String paymentNumber;
    private String status;
    /**
     * Only the first entry is ever sent; see getFirstPaymentInvoiceAlias.
     */
    private RealmList<String> paymentInvoiceAlias;
    private String paymentAlias;

    public PaymentMethodCreditCardViewModel(PaymentMethodCallback paymentMethodCallback,
                                           SubscriptionActivationFragmentInput_payment input,
                                           String paymentID, String expirationDate, String paymentNumber,
                                           String status, RealmList<String> paymentInvoiceAlias, String paymentAlias) {
        super(paymentMethodCallback, input);

        this.paymentID = paymentID;
        this.expirationDate = expirationDate;
        this.paymentNumber = paymentNumber;
        this.status = status;
        this.paymentInvoiceAlias = paymentInvoiceAlias;
        this.paymentAlias = paymentAlias;
    }

    /**
     * Leaves every card field null, so canProceedWithPayment is false and activation always takes
     * the TAM path.
     */
    public PaymentMethodCreditCardViewModel(PaymentMethodCallback paymentMethodCallback,
                                           SubscriptionActivationFragmentInput_payment input) {
        super(paymentMethodCallback, input);
    }

    private String getPaymentNumber() {
        return paymentNumber;
    }

    private String getPaymentID() {
        return paymentID;
    }

    @Override
    @Bindable
    public String getPaymentMethodTypeDetail() {
        return "";
    }

    @Override
    public String getPaymentMethodTypeText() {
        return AppHelpers.getString(R.string.payment_method_credit_card_text);
    }

    @Override
    @Bindable
    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.CREDIT_CARD;
    }

    @Override
    @Bindable
    public int getPaymentMethodImage() {
        return R.drawable.ico_carta_credito;
    }

    @Override
    @Bindable
    public boolean isEnabled() {
        return subscriptionActivationFragmentInput_payment != null;
    }

    @Override
    public int getSubscriptionTypeId() {
        return subscriptionActivationFragmentInput_payment != null ? subscriptionActivationFragmentInput_payment.getSubscriptionTypeID() : -1;
    }

    @Override
    @Bindable
    public String getPaymentMethodButtonText() {
        // The label follows canProceedWithPayment, so it shows the not-permitted text whenever no
        // payment id is held.
        return canProceedWithPayment() ? (stringsManager != null ? stringsManager.getString("subscription.activation.permitted.button.label") : "") :
                (stringsManager != null ? stringsManager.getString("subscription.activation.notpermitted.button.label") : "");
    }

    @Override
    public String getPaymentInfoTitleDialog() {
        return stringsManager != null ? stringsManager.getString("subscription.info.payment.title.credicard") : "";
    }

    @Override
    public String getPaymentInfoMessageDialog() {
        return stringsManager != null ? stringsManager.getString("subscription.info.payment.message.credicard") : "";
    }

    @Override
    public String getPortalRedirectText() {
        return !canProceedWithPayment() ? (stringsManager != null ? stringsManager.getString("subscription.activation.tam.creditcard") : "")
                : "";
    }

    // SUBSCRIBE
    @Override
    public void onActivationClicked() {
        // Tracking runs on every click, before either direct activation or the TAM redirect.
        sendTrackingPaymentMethodActivation();
        if (canProceedWithPayment()) {
            activateSubscriptionCreditCard();
        } else {
            refreshJwtTokenAndOpenTAM();
        }
    }

    /**
     * Without fragment input nothing happens and no progress is shown; otherwise progress stays
     * visible until subscriptionPaymentMethodCallback hides it.
     */
    private void activateSubscriptionCreditCard() {
        if (subscriptionActivationFragmentInput_payment != null) {
            if (paymentMethodCallback != null)
                paymentMethodCallback.setProgressVisible(true);
            subscriptionBL.activateSubscriptionWithCreditCardOrPaypal(subscriptionActivationFragmentInput_payment.getSubscriptionTypeID(), null,
                    username, getPaymentAlias(), getFirstPaymentInvoiceAlias(), subscriptionPaymentMethodCallback, getTag());
        }
    }

    @Override
    public boolean canProceedWithPayment() {
        // Because getPaymentAlias falls back to id plus number, a non-empty payment id always
        // yields a non-empty alias, so the result hinges on the id. Example: id "A1", empty alias
        // and number "1234" give alias "A11234" and true.
        return !TextUtils.isEmpty(getPaymentID()) && !TextUtils.isEmpty(getPaymentAlias());
    }

    @Override
    public String getAdobePaymentMethodText() {
        return "carta di credito";
    }

    private String getPaymentAlias() {
        // String concatenation turns a null part into "null", so id "A1" with a null number gives
        // "A1null".
        return !TextUtils.isEmpty(paymentAlias) ? paymentAlias : getPaymentID() + getPaymentNumber();
    }

    private String getFirstPaymentInvoiceAlias() {
        // Empty string when CollectionUtils reports the list empty or the first entry is empty;
        // later entries are never looked at.
        return CollectionUtils.isEmpty(paymentInvoiceAlias) || TextUtils.isEmpty(paymentInvoiceAlias.get(0)) ? "" : paymentInvoiceAlias.get(0);
    }
}
