package com.ixdevex.timmusicutils.entity.response.subscription;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the Subscription array of the user, from the subscription call or the CTA getSubscription
 * sub call.
 */
public class SubscriptionsResponse extends TimMusicResponse {

    private List<Subscription> subscriptions;

    public SubscriptionsResponse(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * A null array gives null. The list is Arrays.asList over the array, so it is fixed-size.
     */
    public static SubscriptionsResponse fromArray(Subscription[] array) {
        if (array != null) {
            List<Subscription> list = Arrays.asList(array);
            return new SubscriptionsResponse(list);
        }
        return null;
    }

    @Override
    public String toString() {
        return "SubscriptionsResponse{" + "subscriptions=" + subscriptions + '}';
    }
}
