/*
 * Wraps a list of SubscriptionAvailable offers as a response object, built directly or from an
 * array through fromArray.
 */
package com.ixdevex.timmusicutils.entity.response.subscription;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

public class SubscriptionsAvailableResponse extends TimMusicResponse {

	private static final long	serialVersionUID	= -4774140255522202067L;
	private List<SubscriptionAvailable>		subscriptionAvailable;

	public SubscriptionsAvailableResponse(List<SubscriptionAvailable> subscriptionAvailable) {
		this.subscriptionAvailable = subscriptionAvailable;
	}

	/**
	 * Returns null for a null array. The list from Arrays.asList is fixed-size and backed by the
	 * array, so add or remove on it throws and element writes show in the array.
	 */
	public static SubscriptionsAvailableResponse fromArray(SubscriptionAvailable[] subscriptions) {
		SubscriptionsAvailableResponse ret = null;
		if (subscriptions != null) {
			List<SubscriptionAvailable> list = Arrays.asList(subscriptions);
			ret = new SubscriptionsAvailableResponse(list);
		}
		return ret;
	}

	@Override
	public String toString() {
		final StringBuilder sb;
		sb = new StringBuilder();
		sb.append("SubscriptionsResponse{");
		sb.append("subscriptionAvailable=").append(subscriptionAvailable);
		sb.append('}');
		return sb.toString();
	}

	public List<SubscriptionAvailable> getSubscriptions() {
		return subscriptionAvailable;
	}

	public void setSubscriptions(List<SubscriptionAvailable> subscriptions) {
		this.subscriptionAvailable = subscriptions;
	}
}
