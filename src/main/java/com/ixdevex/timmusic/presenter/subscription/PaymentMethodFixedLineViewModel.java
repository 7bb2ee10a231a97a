/*
 * Fixed-line option: the user can pay directly when the session's user info holds a CLI number,
 * and otherwise the base class redirects to TAM. The number is read from SessionManager on each
 * call rather than stored, so the detail text, button label and redirect text all follow the
 * current session. Direct activation sends only the subscription type id to subscriptionBL and
 * reports through the shared callback.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class PaymentMethodFixedLineViewModel extends PaymentMethod {

    public PaymentMethodFixedLineViewModel(PaymentMethodCallback paymentMethodCallback, SubscriptionActivationFragmentInput_payment input) {
        super(paymentMethodCallback, input);
    }

    @Override
    @Bindable
    public String getPaymentMethodTypeDetail() {
        // The shown detail is the same value that decides canProceedWithPayment, so an empty
        // detail means the TAM path.
        return getCliNumber();
    }

    @Override
    public String getPaymentMethodTypeText() {
        return AppHelpers.getString(R.string.payment_method_fixed_line_text);
    }

    @Override
    @Bindable
    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.FIXED_LINE;
    }

    @Override
    @Bindable
    public int getPaymentMethodImage() {
        return R.drawable.ico_linea_fissa;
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
        return canProceedWithPayment() ? (stringsManager != null ? stringsManager.getString("subscription.activation.permitted.button.label") : "") :
                (stringsManager != null ? stringsManager.getString("subscription.activation.notpermitted.button.label") : "");
    }

    @Override
    public String getPaymentInfoTitleDialog() {
        return stringsManager != null ? stringsManager.getString("subscription.info.payment.title.fixedline") : "";
    }

    @Override
    public String getPaymentInfoMessageDialog() {
        return stringsManager != null ? stringsManager.getString("subscription.info.payment.message.fixeline") : "";
    }

    @Override
    public String getPortalRedirectText() {
        return !canProceedWithPayment() ? (stringsManager != null ? stringsManager.getString("subscription.activation.tam.fixedline") : "")
                : "";
    }

    // CLI number without its header
    private String getCliNumber() {
        // Presence is checked on the full CLI number, but the version without its header is
        // returned; the result is empty when there is no user info.
        String ret = "";
        UserInfoDB userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCliNumber())) {
            ret = userInfo.getCliNumberWithoutHeader();
        }
        return ret;
    }

    // SUBSCRIBE
    @Override
    public void onActivationClicked() {
        // Tracking first, then direct activation or the TAM redirect, chosen from the current CLI
        // number.
        sendTrackingPaymentMethodActivation();
        if (canProceedWithPayment())
            activateSubscriptionFixedLine();
        else
            refreshJwtTokenAndOpenTAM();
    }


    /**
     * No effect without fragment input; progress is hidden by subscriptionPaymentMethodCallback
     * once subscriptionBL responds.
     */
    private void activateSubscriptionFixedLine() {
        if (subscriptionActivationFragmentInput_payment != null) {
            if (paymentMethodCallback != null)
                paymentMethodCallback.setProgressVisible(true);
            subscriptionBL.activateSubscriptionWithMobileLineOrFixedLine(subscriptionActivationFragmentInput_payment.getSubscriptionTypeID(),
                    null, subscriptionPaymentMethodCallback, getTag());
        }
    }

    @Override
    public boolean canProceedWithPayment() {
        // True only when user info exists, its CLI number is non-empty and the header-stripped
        // value is non-empty as well.
        return !TextUtils.isEmpty(getCliNumber());
    }

    @Override
    public String getAdobePaymentMethodText() {
        return "linea fissa";
    }
}
