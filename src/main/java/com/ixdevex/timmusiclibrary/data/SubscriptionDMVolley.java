/*
 * Talks to the subscription server. Two GET calls list the user's subscriptions and the types that
 * can be activated. Two POST calls activate a type, either paid with a card/PayPal alias or
 * charged to a line. Both list calls take their three filter flags from getFilterParams, and every
 * call starts from the session auth headers; getUserSubscriptions then overwrites Authorization
 * with the caller's token. The POST calls serialise their body with Gson from the shared builder
 * and declare it as application/json. Unlike the song and playlist managers, none of these calls
 * checks asset mode.
 */
package com.ixdevex.timmusiclibrary.data;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.request.SubscriptionPaymentRequestWithCreditCardOrPayPal;
import com.ixdevex.timmusicutils.entity.response.subscription.PaymentResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionAvailable;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsAvailableResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley implementation of SubscriptionDM on the subscription server. The lists are bare JSON
 * arrays, which TimMusicRequest wraps into SubscriptionsResponse and SubscriptionsAvailableResponse.
 * Activation only sends the request: the server decides and the client reads the outcome.
 */
public class SubscriptionDMVolley extends SubscriptionDM {

    /**
     * One builder is kept for the instance. Each POST calls create() to get a Gson with default
     * settings, and those settings omit null fields.
     */
    private final GsonBuilder mGsonBuilder = new GsonBuilder();

    /**
     * All three flags are always present as "true" or "false". For example, (true, false, true)
     * yields purchasable=true, includeExpired=false and activeOnly=true.
     */
    private Map<String, String> getFilterParams(boolean purchasable, boolean includeExpired, boolean activeOnly) {
        Map<String, String> params = new HashMap<>();
        params.put("purchasable", Boolean.toString(purchasable));
        params.put("includeExpired", Boolean.toString(includeExpired));
        params.put("activeOnly", Boolean.toString(activeOnly));
        return params;
    }

    @Override
    public void getUserSubscriptions(boolean purchasable, boolean includeExpired, boolean activeOnly, String token, DataManager.Listener<SubscriptionsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        // Starting from the session headers keeps the rest of them on the request; only the
        // Authorization entry is replaced below.
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        // The caller's token replaces the session one; a null token goes out as "Bearer null",
        // like the session fallback.
        headers.put("Authorization", "Bearer " + token);

        // Same path as the card/PayPal activation; the two calls differ only in the HTTP method.
        TimMusicRequest.TimMusicRequestBuilder<Subscription[]> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.GET, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/subscription");

        AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(Subscription[].class), false, getFilterParams(purchasable, includeExpired, activeOnly)), headers, tag, false);
    }

    @Override
    public void getSubscriptionsAvailable(boolean purchasable, boolean includeExpired, boolean activeOnly, DataManager.Listener<SubscriptionsAvailableResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();

        TimMusicRequest.TimMusicRequestBuilder<SubscriptionAvailable[]> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.GET, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/subscription/available");

        AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(SubscriptionAvailable[].class), false, getFilterParams(purchasable, includeExpired, activeOnly)), headers, tag, false);
    }

    @Override
    public void activateSubscriptionWithCreditCardOrPaypal(int typeId, String endDate, String username, String paymentAlias, String paymentInvoiceAlias, DataManager.Listener<PaymentResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        // Arguments must follow the constructor's order: type id, end date, username, payment
        // alias, invoice alias. Swapping two of the String arguments still compiles but fills the
        // wrong JSON fields.
        SubscriptionPaymentRequestWithCreditCardOrPayPal request = new SubscriptionPaymentRequestWithCreditCardOrPayPal(typeId, endDate, username, paymentAlias, paymentInvoiceAlias);
        // Null fields (endDate from the callers) are left out of the body.
        byte[] body = mGsonBuilder.create().toJson(request).getBytes();

        TimMusicRequest.TimMusicRequestBuilder<PaymentResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.POST, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/subscription");

        // getBytes() uses the platform default charset, which is UTF-8 on Android, matching the
        // JSON content type declared here.
        AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(PaymentResponse.class).bodyByte(body).contentType("application/json"), false), headers, tag, false);
    }

    @Override
    public void activateSubscriptionWithMobileLineOrFixedLine(int typeId, String msisdn, DataManager.Listener<PaymentResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        // A plain map replaces a request class here. typeId is autoboxed to Integer, so Gson
        // writes it as a JSON number, e.g. {"typeId":5}.
        Map<String, Object> request = new HashMap<>();
        request.put("typeId", typeId);
        // Skipping the key for a null msisdn keeps the body at just {"typeId":n}.
        if (msisdn != null) {
            request.put("msisdn", msisdn);
        }
        byte[] body = mGsonBuilder.create().toJson(request).getBytes();

        // Line billing posts to its own /line path, while card/PayPal activation posts to the bare
        // subscription path.
        TimMusicRequest.TimMusicRequestBuilder<PaymentResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.POST, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/subscription/line");

        AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(PaymentResponse.class).bodyByte(body).contentType("application/json"), false), headers, tag, false);
    }
}
