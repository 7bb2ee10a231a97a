package com.ixdevex.timmusicutils.entity.response.subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the value lookup map outside the enum, since an enum constructor can't use the enum's own static fields.
 * */
class SubscriptionCategoryValue {
	/**
	 * Keys are upper-cased type strings, filled only by the enum constructor.
	 */
	public static Map<String, SubscriptionCategory> values = new HashMap<>();

}
