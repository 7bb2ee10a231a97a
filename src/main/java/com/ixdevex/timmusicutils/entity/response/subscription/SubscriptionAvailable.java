/*
 * Models an offered subscription type mapped from JSON and answers attribute lookups on it.
 * Lookups such as getServiceCode, getPaymentMode and getUserProfile go through getAttributeValue
 * and containsAttribute. Those build attributesMap from the attributes list on first use and then
 * reuse it, and they lower-case keys on both sides, so matching ignores case. getPaymentMode and
 * getUserProfile fall back to fixed defaults when the attribute is absent. compareTo ranks offers
 * by stream category in SubscriptionCategory declaration order.
 */
package com.ixdevex.timmusicutils.entity.response.subscription;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscriptionAvailable implements Serializable, Comparable<SubscriptionAvailable> {
	/**
	 * Attribute key names used for lookups, and the values substituted when PAYMENT_MODE or
	 * USER_PROFILE is missing.
	 */
	public static String				SERVICE_CODE				= "SERVICE_CODE";
	public static String				SERVICE_TYPE				= "SERVICE_TYPE";
	public static String				SERVICE_MODE				= "SERVICE_MODE";
	public static String				PAYMENT_MODE				= "PAYMENT_MODE";
	public static String				PAYMENT_MODE_DEFAULT_VALUE	= "CR";
	public static String				PAYMENT_METHOD_CC_PP		= "CC";
	public static String				PAYMENT_METHOD_FIX			= "FIX";
	public static String				PAYMENT_METHOD_CR			= "CR";
	public static String				USER_PROFILE				= "USER_PROFILE";
	public static String				USER_PROFILE_CLI			= "CLI";
	public static String				USER_PROFILE_ALL			= "ALL";
	public static String				USER_PROFILE_ACCOUNT		= "ACCOUNT";
	public static String				USER_PROFILE_DEFAULT_VALUE	= "MSISDN";
	public static String				USER_PROFILE_MSISDN			= "MSISDN";

	private static final long			serialVersionUID			= 5408036968069387192L;

	@Expose
	@SerializedName("id")
	private Integer					id;
	@Expose
	@SerializedName("name")
	private String					name;
	@Expose
	@SerializedName("description")
	private String					description;
	@Expose
	@SerializedName("attributes")
	private List<Attribute>			attributes					= new ArrayList<>();
	@Expose
	@SerializedName("contingents")
	private List<Object>			contingents					= new ArrayList<>();
	@Expose
	@SerializedName("max_streams")
	private int						maxStreams;
	@Expose
	@SerializedName("streamCategory")
	private String					streamCategory;
	/**
	 * Price arrives under the JSON key subscriptionTypePrice, not price.
	 */
	@Expose
	@SerializedName("subscriptionTypePrice")
	private Price				price;
	@Expose
	@SerializedName("price_label")
	private String					priceLabel;
	@Expose
	@SerializedName("streamCategoryOptions")
	private List<String>			streamCategoryOptions		= new ArrayList<>();
	/**
	 * Cache built lazily by initMap and null until the first attribute lookup. Once built it is
	 * not refreshed, so a setAttributes call after a lookup leaves later lookups reading the
	 * earlier list's entries.
	 */
	private HashMap<String, String>	attributesMap;

	@Override
	public String toString() {
		final StringBuilder sb;
		sb = new StringBuilder();
		sb.append("SubscriptionAvailable{");
		sb.append("id=").append(id);
		sb.append(", name='").append(name).append('\'');
		sb.append(", description='").append(description).append('\'');
		sb.append(", attributes=").append(attributes);
		sb.append(", contingents=").append(contingents);
		sb.append(", maxStreams=").append(maxStreams);
		sb.append(", streamCategory='").append(streamCategory).append('\'');
		sb.append(", price=").append(price);
		sb.append(", priceLabel='").append(priceLabel).append('\'');
		sb.append(", streamCategoryOptions=").append(streamCategoryOptions);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Same ordering as Subscription.compareTo: null or unknown category strings count as Platinum
	 * and sort last.
	 */
	@Override
	public int compareTo(@NonNull SubscriptionAvailable another) {
		SubscriptionCategory category = SubscriptionCategory.enumFromValue(this.getStreamCategory());
		SubscriptionCategory argCategory = SubscriptionCategory.enumFromValue(another.getStreamCategory());
		return category.compareTo(argCategory);
	}

	/**
	 * A null or empty key is never present. The result is also true when the attribute exists with
	 * a null value, which is how getPaymentMode can return null.
	 */
	private boolean containsAttribute(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		initMapIfNeeded();
		return attributesMap.containsKey(key.toLowerCase());
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	/**
	 * Returns null both for an empty key and for a missing attribute.
	 */
	private String getAttributeValue(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		initMapIfNeeded();
		return attributesMap.get(key.toLowerCase());
	}

	public List<Object> getContingents() {
		return contingents;
	}

	public String getDescription() {
		return description;
	}

	public Integer getId() {
		return id;
	}

	public int getMaxStreams() {
		return maxStreams;
	}

	public String getName() {
		return name;
	}

	public Price getPrice() {
		return price;
	}

	public String getPriceLabel() {
		return priceLabel;
	}

	public String getServiceCode() {
		return getAttributeValue(SERVICE_CODE);
	}

	public String getServiceMode() {
		return getAttributeValue(SERVICE_MODE);
	}

	public String getServiceType() {
		return getAttributeValue(SERVICE_TYPE);
	}

	public String getStreamCategory() {
		return streamCategory;
	}

	public List<String> getStreamCategoryOptions() {
		return streamCategoryOptions;
	}

	private void initMap() {
		attributesMap = new HashMap<>();
		// Attributes with a null or empty key are dropped. For keys differing only in case, the
		// later entry overwrites the earlier: "Service_Code"="A" then "SERVICE_CODE"="B" leaves
		// service_code mapped to "B".
		for (Attribute attribute : attributes) {
			String key = attribute.getKey();
			if (!TextUtils.isEmpty(key)) {
				attributesMap.put(key.toLowerCase(), attribute.getValue());
			}
		}
	}

	private void initMapIfNeeded() {
		if (attributesMap == null) {
			initMap();
		}
	}

	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public void setContingents(List<Object> contingents) {
		this.contingents = contingents;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMaxStreams(int maxStreams) {
		this.maxStreams = maxStreams;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(Price price) {
		this.price = price;
	}

	public void setPriceLabel(String priceLabel) {
		this.priceLabel = priceLabel;
	}

	public void setStreamCategory(String streamCategory) {
		this.streamCategory = streamCategory;
	}

	public void setStreamCategoryOptions(List<String> streamCategoryOptions) {
		this.streamCategoryOptions = streamCategoryOptions;
	}

	/**
	 * Example: an attribute payment_mode=FIX yields "FIX"; with no such attribute the result is
	 * "CR".
	 */
	public String getPaymentMode() {
		String ret;
		initMapIfNeeded();
		if (containsAttribute(PAYMENT_MODE)) {
			ret = getAttributeValue(PAYMENT_MODE);
		}
		else {
			ret = PAYMENT_MODE_DEFAULT_VALUE;
		}
		return ret;
	}

	/**
	 * An absent USER_PROFILE yields "MSISDN"; a present one is returned as stored, including null.
	 */
	public String getUserProfile() {
		String ret;
		if (containsAttribute(USER_PROFILE)) {
			ret = getAttributeValue(USER_PROFILE);
		}
		else {
			ret = USER_PROFILE_DEFAULT_VALUE;
		}
		return ret;
	}
}
