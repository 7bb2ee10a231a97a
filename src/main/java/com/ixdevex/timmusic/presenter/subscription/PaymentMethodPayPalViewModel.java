/*
 * Presents a stored PayPal payment for the subscription activation screen, with the image, labels
 * and dialog texts the layout binds to. Whether payment can go ahead depends on the payment ID and
 * alias given to the first constructor. When it can, a click shows progress and asks
 * subscriptionBL to activate with the alias and the first invoice alias. Otherwise the click goes
 * to refreshJwtTokenAndOpenTAM and the portal redirect text is shown. Fields left null by the
 * short constructor make canProceedWithPayment return false.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.google.common.base.ResourceStrings;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import io.realm.RealmList;

/**
 * View Model for payment method pay pal
 *
 */

public class PaymentMethodPayPalViewModel extends PaymentMethod{

    private String paymentID;
    private String expirationDate;
    private String paymentNumber;
    private String status;
    private String paymentAlias;
    /**
     * May be null or empty; only its first element is ever read, by getFirstPaymentInvoiceAlias.
     */
    private RealmList<String> paymentInvoiceAlias;


    /**
     * Constructor with the PayPal payment details
     */
    public PaymentMethodPayPalViewModel(PaymentMethodCallback paymentMethodCallback,
                                        SubscriptionActivationFragmentInput_payment subscriptionActivationFragmentInput_payment,
                                        String paymentID, String expirationDate, String paymentNumber, String status,
                                        RealmList<String> paymentInvoiceAlias, String paymentAlias) {
        super(paymentMethodCallback, subscriptionActivationFragmentInput_payment);
        this.paymentID = paymentID;
        this.expirationDate = expirationDate;
        this.paymentNumber = paymentNumber;
        this.status = status;
        this.paymentInvoiceAlias = paymentInvoiceAlias;
        this.paymentAlias = paymentAlias;
    }

    /**
     * Constructor
     *
     * @param paymentMethodCallback                     Payment method callback
     * @param subscriptionActivationFragmentInput_payment Input from previous fragment
     *
     */
    public PaymentMethodPayPalViewModel(PaymentMethodCallback paymentMethodCallback,
                                        SubscriptionActivationFragmentInput_payment subscriptionActivationFragmentInput_payment) {
        // Leaves every PayPal field null, so canProceedWithPayment returns false and a click takes
        // the refresh-and-redirect path instead of activating.
        super(paymentMethodCallback, subscriptionActivationFragmentInput_payment);
    }

    /**
     * Returns -1 when there is no fragment input, so callers need to treat -1 as no subscription
     * type.
     */
    @Override
    public int getSubscriptionTypeId(){
        if(subscriptionActivationFragmentInput_payment != null){
            return subscriptionActivationFragmentInput_payment.getSubscriptionTypeID();
        }

        return -1;
    }

    /**
     * Get the payment method type text used by Adobe Analytics
     *
     * @return Payment method type as text
     */
    @Override
    public String getAdobePaymentMethodText() {
        return "paypal";
    }

    /**
     * Enabled only when fragment input exists, since activation needs its subscription type ID.
     */
    @Override
    @Bindable
    public boolean isEnabled(){
        boolean result = false;
        if(subscriptionActivationFragmentInput_payment != null){
            result = true;
        }
        return result;
    }

    /**
     * Get payment method image
     * @return Payment method image
     */
    @Bindable
    @Override
    public int getPaymentMethodImage() {
        return R.drawable.ico_paypal;
    }

    /**
     * Get payment method button text
     * @return Payment method button text
     */
    @Bindable
    @Override
    public String getPaymentMethodButtonText() {
        // Stays empty if stringsManager is null; otherwise the permitted or not-permitted label is
        // chosen by canProceedWithPayment.
        String result = "";
        boolean isPermittedToPayment = canProceedWithPayment();
        if(isPermittedToPayment){
            if(stringsManager != null) {
                result = stringsManager.getString("subscription.activation.permitted.button.label");
            }
        }else {
            if(stringsManager != null) {
                result = stringsManager.getString("subscription.activation.notpermitted.button.label");
            }
        }
        return result;
    }

    /**
     * Get portal redirect text
     *
     * @return Portal redirect
     */
    @Override
    public String getPortalRedirectText() {
        // Non-empty only when payment cannot proceed, the same case in which onActivationClicked
        // redirects instead of activating.
        String result = "";
        boolean isPermittedToPayment = canProceedWithPayment();
        if(!isPermittedToPayment){
            if(stringsManager != null) {
                result = stringsManager.getString("subscription.activation.tam.paypal");
            }
        }

        return result;
    }

    /**
     * Get label for payment method
     *
     * @return Payment method label
     */
    @Override
    public String getPaymentMethodTypeText() {
        String result = ResourceStrings.getString(R.string.payment_method_pay_pal_text);
        return result;
    }

    /**
     * Get payment method type details (ex:four last digits if it is credit card )
     * @return Payment method details
     */
    @Bindable
    @Override
    public String getPaymentMethodTypeDetail() {
        return "";
    }

    /**
     * Get the payment method type
     * @return Get the payment method type
     */
    @Bindable
    @Override
    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.PAYPAL;
    }

    /**
     * Get payment info message for the payment method type
     * @return Payment info message
     */
    @Override
    public String getPaymentInfoMessageDialog() {
        String result = "";
        if(stringsManager != null) {
            result = stringsManager.getString("subscription.info.payment.message.paypal");
        }
        return result;
    }

    /**
     * Get payment info title for the payment method type
     * @return Payment info title
     */
    @Override
    public String getPaymentInfoTitleDialog() {
        String result = "";
        if(stringsManager != null) {
            result = stringsManager.getString("subscription.info.payment.title.paypal");
        }
        return result;
    }

    @Override
    public void onActivationClicked() {

        // Tracking is sent before the branch, so it fires on both the activation and redirect
        // paths.
        sendTrackingPaymentMethodActivation();

        boolean isPermittedToPayment = canProceedWithPayment();
        if(isPermittedToPayment){
            activateSubscriptionPayPal();
        }else {
            refreshJwtTokenAndOpenTAM();
        }
    }

    /**
     * Because getPaymentAlias falls back to a string that begins with the payment ID, a non-empty
     * ID always yields a non-empty alias; for example ID "A1" and number "7" give alias "A17", and
     * payment can proceed.
     */
    @Override
    public boolean canProceedWithPayment() {
        String paymentID = getPaymentID();
        String paymentAlias = getPaymentAlias();
        return !(TextUtils.isEmpty(paymentID) || TextUtils.isEmpty(paymentAlias));
    }

    private String getPaymentID(){
        return paymentID;
    }

    /**
     * A stored alias wins; an empty one is replaced by the payment ID joined directly to the
     * payment number, with no separator.
     */
    private String getPaymentAlias(){
        String paymentAlias = this.paymentAlias;
        if(TextUtils.isEmpty(paymentAlias)){
            paymentAlias = getPaymentID() + getPaymentNumber();
        }
        return paymentAlias;
    }

    /**
     * Returns "" when the list is null or empty or when its first element is empty; later elements
     * are never checked, so ["", "X"] also gives "".
     */
    private String getFirstPaymentInvoiceAlias(){
        String firstPaymentInvoiceAlias = "";
        if(!CollectionUtils.isEmpty(paymentInvoiceAlias)) {
            String firstFoundAlias = paymentInvoiceAlias.get(0);
            if(!TextUtils.isEmpty(firstFoundAlias)) {
                firstPaymentInvoiceAlias = firstFoundAlias;
            }
        }
        return firstPaymentInvoiceAlias;
    }

    private void activateSubscriptionPayPal(){

        // Without fragment input nothing happens, not even the progress indicator, because the
        // subscription type ID comes from that input.
        if(subscriptionActivationFragmentInput_payment != null) {
            if(paymentMethodCallback != null) {
                // Progress is turned on before the request so that
                // subscriptionPaymentMethodCallback can handle the outcome.
                paymentMethodCallback.setProgressVisible(true);
            }
            subscriptionBL.activateSubscriptionWithCreditCardOrPaypal(
                    subscriptionActivationFragmentInput_payment.getSubscriptionTypeID(), null,
                    username, getPaymentAlias(), getFirstPaymentInvoiceAlias(), subscriptionPaymentMethodCallback, getTag());
        }
    }

    private String getPaymentNumber(){
        return paymentNumber;
    }
}
