/*
 * Abstract base for one selectable payment option on the subscription activation screen, exposing
 * bindable display values that subclasses fill in. The constructor takes the session's JWT token
 * and username once and creates its own business-logic objects, and every outcome goes to the
 * shared PaymentMethodCallback. When a subclass's canProceedWithPayment holds, it activates
 * through subscriptionBL with subscriptionPaymentMethodCallback, which hides progress and forwards
 * error or success. Otherwise it calls refreshJwtTokenAndOpenTAM, which refreshes the token and
 * asks the callback to open TAM. compareTo sorts options by the declaration order of
 * PaymentMethodType.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.subscription.SubscriptionActivationFragmentInput_payment;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.PaymentResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

public abstract class PaymentMethod extends ViewModel implements Comparable<PaymentMethod> {

    /**
     * Declaration order is the sort order compareTo uses, so MOBILE_LINE sorts first and
     * CREDIT_CARD last.
     */
    public enum PaymentMethodType {
        MOBILE_LINE, FIXED_LINE, PAYPAL, CREDIT_CARD
    }

    public TimEntertainmentBL timEnternaimentBL = null;
    public SubscriptionBL subscriptionBL = null;
    public boolean isSelected = false;
    public boolean isDefaultPayment = false;
    public StringsManager stringsManager;
    public PaymentMethodCallback paymentMethodCallback;
    public SubscriptionActivationFragmentInput_payment subscriptionActivationFragmentInput_payment = null;
    /**
     * Empty string rather than null when the session has no user info.
     */
    public String username = null;
    /**
     * Read only in the constructor; a successful refresh updates the session but not this field,
     * so a later refresh failure falls back to the token taken at construction.
     */
    public String JWTToken = null;

    public PaymentMethod(PaymentMethodCallback paymentMethodCallback, SubscriptionActivationFragmentInput_payment input) {
        this.paymentMethodCallback = paymentMethodCallback;
        this.stringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        this.subscriptionActivationFragmentInput_payment = input;

        timEnternaimentBL = new TimEntertainmentBL();
        subscriptionBL = new SubscriptionBL();

        JWTToken = SessionManager.getInstance().getJWTToken();
        username = (SessionManager.getInstance().getUserInfo() != null) ? SessionManager.getInstance().getUserInfo().getUsername() : "";
    }

    @Bindable
    public abstract String getPaymentMethodButtonText();

    @Bindable
    public abstract String getPaymentMethodTypeDetail();

    @Bindable
    public abstract String getPaymentMethodTypeText();

    @Bindable
    public abstract PaymentMethodType getPaymentMethodType();

    @Bindable
    public abstract int getPaymentMethodImage();

    @Bindable
    public abstract boolean isEnabled();

    @Bindable
    public abstract int getSubscriptionTypeId();

    public abstract boolean canProceedWithPayment();

    public abstract String getPaymentInfoTitleDialog();

    public abstract String getPaymentInfoMessageDialog();

    public abstract String getPortalRedirectText();

    public abstract void onActivationClicked();

    @Bindable
    public boolean isDefaultPayment() {
        return isDefaultPayment;
    }

    public void setDefaultPayment(boolean defaultPayment) {
        isDefaultPayment = defaultPayment;
    }

    /**
     * Reports this option to the callback as the clicked item; the selection flag is not changed
     * here.
     */
    public void onClick(View view) {
        paymentMethodCallback.onItemClicked(PaymentMethod.this);
    }

    /**
     * Progress is shown first and hidden on either outcome. On error the stored token is used; on
     * success a non-null token is saved to the session and used. A success with a null response or
     * null token hides progress and opens nothing.
     */
    public void refreshJwtTokenAndOpenTAM() {
        paymentMethodCallback.setProgressVisible(true);

        // refresh JWT token and open TAM, when requested
        timEnternaimentBL.refreshToken(new TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse>() {
            @Override
            public void onError(MMError error, TimMusicAPIException exception) {
                paymentMethodCallback.setProgressVisible(false);

                //if error: open TAM link with old token
                openTAM(JWTToken);
            }

            @Override
            public void onSuccess(EntTokenResponse response) {
                paymentMethodCallback.setProgressVisible(false);

                if (response != null && response.getToken() != null) {
                    SessionManager.getInstance().setJWTToken(response.getToken());
                    //open TAM link
                    openTAM(response.getToken());
                }

            }
        }, JWTToken, getTag());
    }

    /**
     * Does nothing without fragment input, since the service type, code and mode all come from it;
     * the payment method type passed on is the input's, not getPaymentMethodType().
     */
    private void openTAM(String jwtToken) {
        if (subscriptionActivationFragmentInput_payment != null) {
            paymentMethodCallback.openTam(username, jwtToken, subscriptionActivationFragmentInput_payment.getPaymentMethod(),
                    subscriptionActivationFragmentInput_payment.getServiceType(), subscriptionActivationFragmentInput_payment.getServiceCode(),
                    subscriptionActivationFragmentInput_payment.getServiceMode());
        }
    }

    /**
     * Shared completion handler that subclasses pass to subscriptionBL; it hides progress before
     * forwarding and drops the result when no callback is set. Success also reports this option's
     * type and its subscription type id.
     */
    public SubscriptionBL.SubscriptionPaymentMethodCallback subscriptionPaymentMethodCallback = new SubscriptionBL.SubscriptionPaymentMethodCallback() {
        @Override
        public void onError(final MMError mmError) {
            if (paymentMethodCallback != null) {
                paymentMethodCallback.setProgressVisible(false);
                paymentMethodCallback.onErrorPaymentSubscriptionActivation(mmError);
            }
        }

        @Override
        public void onSuccess(final PaymentResponse response) {
            if (paymentMethodCallback != null) {
                paymentMethodCallback.setProgressVisible(false);
                paymentMethodCallback.onSuccess(getPaymentMethodType(), getSubscriptionTypeId(), response);
            }
        }
    };

    /**
     * Skipped when there is no fragment input; the event records whether this option can pay
     * directly, so subclasses call it before choosing a path.
     */
    public void sendTrackingPaymentMethodActivation() {
        if (subscriptionActivationFragmentInput_payment != null)
            AdobeReportingUtils.buildPaymentMethodActivationTO(subscriptionActivationFragmentInput_payment.getStreamCategory(),
                    getAdobePaymentMethodText(), canProceedWithPayment()).trackAction();
    }

    public abstract String getAdobePaymentMethodText();

    @Override
    public int compareTo(@NonNull PaymentMethod paymentMethod) {
        // Example: this CREDIT_CARD (ordinal 3) against MOBILE_LINE (ordinal 0) returns 1, so
        // credit card sorts after mobile line.
        PaymentMethodType compared = paymentMethod.getPaymentMethodType();
        // If either type is null the result is -1 whatever the other type is.
        if (compared == null || getPaymentMethodType() == null)
            return -1;

        if (compared.ordinal() < getPaymentMethodType().ordinal()) {
            return 1;
        } else if (compared.ordinal() == getPaymentMethodType().ordinal()) {
            return 0;
        } else {
            if (compared.ordinal() < getPaymentMethodType().ordinal()) {
                return 1;
            }
            if (compared.ordinal() == getPaymentMethodType().ordinal()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(261);
    }
}
