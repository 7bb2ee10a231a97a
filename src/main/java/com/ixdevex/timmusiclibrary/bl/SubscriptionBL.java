/*
 * Reads and activates the user's subscriptions through SubscriptionDM. The lookup paths pick a
 * best subscription with SubscriptionManager and report its profile type to Facebook analytics.
 * checkLoginSubscription also stores the best subscription's stream category in encrypted
 * preferences and sends its fields to TrapReportingManager before the callback fires. Activation
 * by card or PayPal and activation by phone line share onSuccessPayment and onErrorPayment, which
 * build an MMError from the exception message. Listing the available plans just passes the list
 * through, and a null callback is accepted throughout.
 */
package com.ixdevex.timmusiclibrary.bl;

import android.text.TextUtils;

import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.SubscriptionDM;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.subscription.PaymentResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionAvailable;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsAvailableResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

import app.prefs.EncryptedPreferences;

public class SubscriptionBL {

    private static final String TAG = SubscriptionBL.class.getSimpleName();

    /**
     * Obtained from DMFactory once per instance; every request below goes through it.
     */
    private SubscriptionDM subscriptionDM;

    private CounterBL counterBL;

    /**
     * A login check ends one of three ways: a best subscription plus the full list, no
     * subscription at all, or DataCallback's onError.
     */
    public interface SubscriptionLoginCallback extends DataCallback {
        void onSubscriptionRetrieved(Subscription subscription, List<Subscription> allActiveSubscriptions);

        void onNoSubscriptionAvailable();
    }

    public interface SubscriptionPaymentMethodCallback extends DataCallback {
        void onSuccess(PaymentResponse paymentResponse);
    }

    public interface AvailableSubscriptionsCallback extends DataCallback {
        void subscriptionAvailableDone(List<SubscriptionAvailable> availableSubscriptions);
    }

    public interface UserSubscriptionCallback extends DataCallback {
        void subscriptionRetrieved(List<Subscription> subscription);
    }

    public SubscriptionBL() {
        subscriptionDM = DMFactory.createSubscriptionDM();
        counterBL = new CounterBL();

    }

    /**
     * With a null subscription the category stays null, and
     * getFBProfileTypeFromSubscriptionCategory is asked for the profile type of a null category;
     * the error paths call this method with null for exactly that case.
     */
    private void doFacebookReportSubscription(Subscription subscription) {
        SubscriptionCategory subscriptionCategory = null;
        if (subscription != null) {
            subscriptionCategory = SubscriptionCategory.enumFromValue(subscription.getStreamCategory());
        }
        String fBprofileType = SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(subscriptionCategory);
        // PROFILE TYPE
        FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameProfileTypeSubscription(), FacebookAnalyticsUtils.getBundleSubscription(fBprofileType));
    }

    /**
     * Sends getUserSubscriptions with three fixed flags and trackedFrom as the fourth argument.
     * The outcome is reported to Trap on both success and failure, whether or not a callback was
     * given.
     */
    public void checkLoginSubscription(final SubscriptionLoginCallback callback, final String trackedFrom, final Object requestTag) {
        subscriptionDM.getUserSubscriptions(false, false, true, trackedFrom, new DataManager.Listener<SubscriptionsResponse>() {

            @Override
            public void onResponse(SubscriptionsResponse subscriptionResponse) {
                CustomLog.d(TAG, "subscription done " + subscriptionResponse);

                List<Subscription> allSubs = subscriptionResponse.getSubscriptions();

                // The chosen subscription drives everything below: the preference write, the Trap
                // fields, the Facebook report and which callback method runs.
                Subscription bestSubscription = SubscriptionManager.getInstance().getBestSubscription(allSubs);

                // Only a non-empty category overwrites prefStreamCategory; with no best
                // subscription or a blank category, the previously stored value stays.
                if (bestSubscription != null && !TextUtils.isEmpty(bestSubscription.getStreamCategory())) {
                    EncryptedPreferences.getInstance().putString2("prefStreamCategory", bestSubscription.getStreamCategory());
                }

                // Send value to Trap
                Boolean inCar = bestSubscription != null ? bestSubscription.getInCar() : null;

                Long startDate = null;
                if (bestSubscription != null && bestSubscription.getStartDate() != null) {
                    // Converts milliseconds to whole seconds by integer division, so 1699999 ms
                    // becomes 1699; a missing date stays null, not 0.
                    startDate = bestSubscription.getStartDate().getTime() / 1000;
                }

                Long endDate = null;
                if (bestSubscription != null && bestSubscription.getEndDate() != null) {
                    endDate = bestSubscription.getEndDate().getTime() / 1000;
                }

                Boolean isCanceled = bestSubscription != null ? bestSubscription.getCanceled() : null;
                Boolean isActive = bestSubscription != null ? bestSubscription.getActive() : null;
                String subscriptionTypeName = bestSubscription != null && bestSubscription.getSubscriptionType() != null ? bestSubscription.getSubscriptionType().getName() : null;
                String subscriptionTypeDescription = bestSubscription != null && bestSubscription.getSubscriptionType() != null ? bestSubscription.getSubscriptionType().getDescription() : null;
                String responseCode = subscriptionResponse.getHttpStatusCodeString();
                // There is no error text on success, but the Trap call takes one in the same slot
                // that the error path fills.
                String getErrorMessage = null;
                String correlationId = subscriptionResponse.getHeadXCorrelationID();
                // Taken from the response headers so the Trap event carries the same correlation
                // and tracker ids as the HTTP exchange.
                String trackerId = subscriptionResponse.getHeadXUUID();

                TrapReportingManager.getInstance().trackGetSubscription(inCar, startDate, endDate, isCanceled, isActive, subscriptionTypeName, subscriptionTypeDescription, responseCode, getErrorMessage, correlationId, trackerId);


                if (callback != null) {
                    // Facebook is told only when a callback exists, while the Trap report above
                    // always runs.
                    doFacebookReportSubscription(bestSubscription);

                    if (bestSubscription != null) {
                        callback.onSubscriptionRetrieved(bestSubscription, allSubs);
                    } else {
                        callback.onNoSubscriptionAvailable();
                    }
                }
            }
        }, new DataManager.ErrorListener() {

            // On failure, a null subscription is reported to Facebook before any callback check,
            // then Trap is told, then onError(null) runs, so the exception details reach only
            // Trap.
            @Override
            public void onErrorResponse(TimMusicAPIException error) {

                // Inform Facebook
                doFacebookReportSubscription(null);

                // Send value to Trap

                // All null at this moment because we have no subscriptionResponse
                Boolean inCar = null;
                Long startDate = null;
                Long endDate = null;
                Boolean isCanceled = null;
                Boolean isActive = null;
                String subscriptionTypeName = null;
                String subscriptionTypeDescription = null;
                // The status, description and header ids come from the exception's network error
                // when it has one; without it, every Trap field is null.
                String responseCode = error.getNetworkError() != null ? error.getNetworkError().getHttpStatusCodeString() : null;
                String getErrorMessage = error.getNetworkError() != null ? error.getNetworkError().getErrorDescription() : null;
                String correlationId = error.getNetworkError() != null ? error.getNetworkError().getHeadXCorrelationID() : null;
                String trackerId = error.getNetworkError() != null ? error.getNetworkError().getHeadXUUID() : null;

                TrapReportingManager.getInstance().trackGetSubscription(inCar, startDate, endDate, isCanceled, isActive, subscriptionTypeName, subscriptionTypeDescription, responseCode, getErrorMessage, correlationId, trackerId);


                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, requestTag);
    }

    /**
     * Sends three fixed flags, true, false and false. A null response yields a null list rather
     * than an empty one, so receivers must handle null.
     */
    public void getSubscriptionAvailable(final AvailableSubscriptionsCallback callback, final Object requestTag) {
        subscriptionDM.getSubscriptionsAvailable(true, false, false, new DataManager.Listener<SubscriptionsAvailableResponse>() {

            @Override
            public void onResponse(SubscriptionsAvailableResponse subscriptionAvailableResponse) {
                CustomLog.d(TAG, "subscription available done " + subscriptionAvailableResponse);

                if (callback != null) {
                    callback.subscriptionAvailableDone((subscriptionAvailableResponse != null) ? subscriptionAvailableResponse.getSubscriptions() : null);
                }

            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                CustomLog.d(TAG, "subscription available error");
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, requestTag);
    }

    /**
     * Passes the payment details to the DM as given; both outcomes go through the shared helpers
     * below, so both activation routes report results the same way.
     */
    public void activateSubscriptionWithCreditCardOrPaypal(int subscriptionID, String mail, String firstName, String lastName, String nounce, final SubscriptionPaymentMethodCallback subscriptionPaymentMethodCallback, final Object objectRequest) {
        subscriptionDM.activateSubscriptionWithCreditCardOrPaypal(subscriptionID, mail, firstName, lastName, nounce, new DataManager.Listener<PaymentResponse>() {

            @Override
            public void onResponse(PaymentResponse response) {
                onSuccessPayment(subscriptionPaymentMethodCallback, response);
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {

                onErrorPayment(subscriptionPaymentMethodCallback, error);
            }
        }, objectRequest);
    }

    /**
     * Phone-line variant that takes the same subscription id and uses the same shared success and
     * error helpers.
     */
    public void activateSubscriptionWithMobileLineOrFixedLine(int subscriptionID, String msisdn, final SubscriptionPaymentMethodCallback subscriptionPaymentMethodCallback, final Object objectRequest) {
        subscriptionDM.activateSubscriptionWithMobileLineOrFixedLine(subscriptionID, msisdn, new DataManager.Listener<PaymentResponse>() {
            @Override
            public void onResponse(PaymentResponse response) {
                onSuccessPayment(subscriptionPaymentMethodCallback, response);
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                onErrorPayment(subscriptionPaymentMethodCallback, error);
            }

        }, objectRequest);
    }

    private void onSuccessPayment(SubscriptionPaymentMethodCallback subscriptionPaymentMethodCallback, PaymentResponse response) {
        if (subscriptionPaymentMethodCallback != null) {
            subscriptionPaymentMethodCallback.onSuccess(response);
        }
    }

    private void onErrorPayment(SubscriptionPaymentMethodCallback subscriptionPaymentMethodCallback, TimMusicAPIException error) {
        if (subscriptionPaymentMethodCallback != null) {
            // The exception message fills all three MMError fields; a null exception gives a null
            // MMError, but onError is still called.
            MMError mmError = error != null ? new MMError(error.getMessage(), error.getMessage(), error.getMessage()) : null;
            subscriptionPaymentMethodCallback.onError(mmError);
        }
    }

    /**
     * Unlike checkLoginSubscription, this passes the session token as the fourth argument, makes
     * no Trap report, writes no preference and gives the callback the whole list rather than a
     * chosen best one.
     */
    public void getUserSubscriptions(final UserSubscriptionCallback callback, final Object requestTag) {
        subscriptionDM.getUserSubscriptions(false, false, true, SessionManager.getInstance().getToken(), new DataManager.Listener<SubscriptionsResponse>() {

            @Override
            public void onResponse(SubscriptionsResponse subscriptionResponse) {
                CustomLog.d(TAG, "getUserSubscriptions done " + subscriptionResponse);

                if (callback != null) {
                    // The best subscription is worked out here only for the Facebook report, and
                    // only when a callback is present.
                    Subscription bestSubscription = SubscriptionManager.getInstance().getBestSubscription(subscriptionResponse.getSubscriptions());
                    doFacebookReportSubscription(bestSubscription);
                    callback.subscriptionRetrieved(subscriptionResponse.getSubscriptions());
                }
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                CustomLog.d(TAG, "getUserSubscriptions error");

                // Inform Facebook
                doFacebookReportSubscription(null);

                if (callback != null) {
                    // Unlike the null error in checkLoginSubscription, this passes an MMError
                    // whose three fields all hold the exception message.
                    callback.onError(new MMError(error.getMessage(), error.getMessage(), error.getMessage()));
                }
            }
        }, requestTag);
    }

}
