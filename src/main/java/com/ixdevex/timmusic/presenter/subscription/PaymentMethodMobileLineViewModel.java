/*
 * Mobile-line option: it pays directly when a mobile line can be found in the session, and
 * otherwise the base class redirects to TAM. The line comes from one of two sources, depending on
 * whether login light was done, and is read again on every call. Direct activation uses the same
 * subscriptionBL call as the fixed line, with the shared callback delivering the result.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class PaymentMethodMobileLineViewModel extends PaymentMethod {

    public PaymentMethodMobileLineViewModel(PaymentMethodCallback paymentMethodCallback, SubscriptionActivationFragmentInput_payment input) {
        super(paymentMethodCallback, input);
    }

    @Override
    @Bindable
    public String getPaymentMethodTypeDetail() {
        // Equal to getMobileLine(), since canProceedWithPayment is just its non-emptiness; the
        // line is read twice per call.
        return canProceedWithPayment() ? getMobileLine() : "";
    }

    @Override
    public String getPaymentMethodTypeText() {
        return AppHelpers.getString(R.string.payment_method_mobile_line_text);
    }

    @Override
    @Bindable
    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.MOBILE_LINE;
    }

    @Override
    @Bindable
    public int getPaymentMethodImage() {
        return R.drawable.ico_linea_mobile;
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
    public String getPaymentMethodButtonText() {
        return canProceedWithPayment() ? (stringsManager != null ? stringsManager.getString("subscription.activation.permitted.button.label") : "") :
                (stringsManager != null ? stringsManager.getString("subscription.activation.notpermitted.button.label") : "");
    }

    @Override
    public String getPaymentInfoTitleDialog() {
        return stringsManager != null ? stringsManager.getString("subscription.info.payment.title.mobileline") : "";
    }

    @Override
    public String getPaymentInfoMessageDialog() {
        return stringsManager != null ? stringsManager.getString("subscription.info.payment.messagge.mobileline") : "";
    }

    @Override
    public String getPortalRedirectText() {
        return !canProceedWithPayment() ? (stringsManager != null ? stringsManager.getString("subscription.activation.tam.mobileline") : "")
                : "";
    }

    private String getMobileLine() {
        String ret = "";
        // After login light only the session MSISDN is used. Otherwise the user info default line
        // counts only when it is not flagged fixed or AOM, and it is returned without its header.
        // Example: a default line flagged fixed gives an empty string, so canProceedWithPayment is
        // false.
        if (SessionManager.getInstance().isDoneLoginLight()) {
            String msisdn = SessionManager.getInstance().getMSISDN();
            if (!TextUtils.isEmpty(msisdn))
                ret = msisdn;
        } else {
            UserInfoDB userInfo = SessionManager.getInstance().getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getDefaultLine())
                    && !userInfo.isFixedDefaultLine() && !userInfo.isAOMDefaultLine()) {
                ret = userInfo.getDefaultLineWithoutHeader();
            }
        }

        return ret;
    }

    // SUBSCRIBE
    @Override
    public void onActivationClicked() {
        // Tracking first, then activation or the TAM redirect.
        sendTrackingPaymentMethodActivation();
        if (canProceedWithPayment())
            activateSubscriptionMobileLine();
        else
            refreshJwtTokenAndOpenTAM();
    }


    /**
     * No effect without fragment input; progress stays on until subscriptionPaymentMethodCallback
     * responds.
     */
    private void activateSubscriptionMobileLine() {
        if (subscriptionActivationFragmentInput_payment != null) {
            if (paymentMethodCallback != null)
                paymentMethodCallback.setProgressVisible(true);
            subscriptionBL.activateSubscriptionWithMobileLineOrFixedLine(subscriptionActivationFragmentInput_payment.getSubscriptionTypeID(),
                    null, subscriptionPaymentMethodCallback, getTag());
        }
    }

    @Override
    public boolean canProceedWithPayment() {
        // Depends on live session state, so the same object can switch between direct activation
        // and redirect from one call to the next.
        return !TextUtils.isEmpty(getMobileLine());
    }

    @Override
    public String getAdobePaymentMethodText() {
        return "linea mobile tim";
    }
}
