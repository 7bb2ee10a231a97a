/*
 * Models one subscription as Gson maps it from JSON: identifiers, dates, flags, price, attribute
 * and contingent lists, the SubscriptionAvailable type it belongs to, and its stream category.
 * Plain getters and setters read and replace each field without checks. Sorting goes through
 * compareTo, which ranks subscriptions by their streamCategory string after translating it with
 * SubscriptionCategory.enumFromValue, so the enum's declaration order decides the sort order.
 */
package com.ixdevex.timmusicutils.entity.response.subscription;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Subscription implements Serializable, Comparable<Subscription> {
	private static final long	serialVersionUID	= 4450303625379055725L;

	@Expose
	@SerializedName("typeId")
	private Integer				typeId;
	@Expose
	@SerializedName("startDate")
	private Date				startDate;
	@Expose
	@SerializedName("endDate")
	private Date				endDate;
	@Expose
	@SerializedName("active")
	private Boolean				active;
	@Expose
	@SerializedName("id")
	private Integer				id;
	@Expose
	@SerializedName("price")
	private Price				price;
	@Expose
	@SerializedName("taggedForCancellation")
	private Boolean				taggedForCancellation;
	@Expose
	@SerializedName("canceled")
	private Boolean				canceled;
	/**
	 * Creation and modification stamps are kept as raw strings, while startDate and endDate are
	 * typed as Date.
	 */
	@Expose
	@SerializedName("created")
	private String				created;
	@Expose
	@SerializedName("lastModified")
	private String				lastModified;
	/**
	 * Both lists start empty, so a JSON reply without these keys still yields an empty list, but
	 * the setters accept any list, including null.
	 */
	@Expose
	@SerializedName("attributes")
	private List<Attribute>		attributes					= new ArrayList<>();
	@Expose
	@SerializedName("contingents")
	private List<Object>		contingents					= new ArrayList<>();
	@Expose
	@SerializedName("subscriptionType")
	private SubscriptionAvailable	subscriptionType;
	@Expose
	@SerializedName("offlineModeEnabled")
	private Boolean				offlineModeEnabled;
	/**
	 * A primitive int, so an unset stream limit reads as zero, while the boxed Boolean and Integer
	 * fields read as null.
	 */
	@Expose
	@SerializedName("max_streams")
	private int					maxStreams;
	@Expose
	@SerializedName("inCar")
	private Boolean				inCar;
	/**
	 * Raw category text such as "GOLD" or "silver_sa"; compareTo upper-cases it before matching it
	 * to a SubscriptionCategory.
	 */
	@Expose
	@SerializedName("streamCategory")
	private String				streamCategory;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Subscription{");
		sb.append("typeId=").append(typeId);
		sb.append(", startDate=").append(startDate);
		sb.append(", endDate=").append(endDate);
		sb.append(", active=").append(active);
		sb.append(", id=").append(id);
		sb.append(", price=").append(price);
		sb.append(", taggedForCancellation=").append(taggedForCancellation);
		sb.append(", canceled=").append(canceled);
		sb.append(", created='").append(created).append('\'');
		sb.append(", lastModified='").append(lastModified).append('\'');
		sb.append(", attributes=").append(attributes);
		sb.append(", contingents=").append(contingents);
		sb.append(", subscriptionType=").append(subscriptionType);
		sb.append(", offlineModeEnabled=").append(offlineModeEnabled);
		sb.append(", maxStreams=").append(maxStreams);
		sb.append(", streamCategory=").append(streamCategory);
		sb.append(", incar=").append(inCar);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Compares category ordinals in declaration order: unknown, Silver_Bundle, Silver_Standalone,
	 * Gold_Bundle, Gold_Standalone, Platinum. For example "silver" maps to Silver_Bundle and
	 * "GOLD_SA" to Gold_Standalone, so the first sorts before the second and the result is
	 * negative. A null or unrecognised category maps to Platinum, so such subscriptions sort with
	 * the Platinum ones at the end, and two subscriptions of the same category compare as 0
	 * whatever their other fields.
	 */
	@Override
	public int compareTo(@NonNull Subscription another) {
		SubscriptionCategory category = SubscriptionCategory.enumFromValue(this.getStreamCategory());
		SubscriptionCategory argCategory = SubscriptionCategory.enumFromValue(another.getStreamCategory());
		return category.compareTo(argCategory);
	}

	public Boolean getActive() {
		return active;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public Boolean getCanceled() {
		return canceled;
	}

	/**
	 * Returns the live list, so callers that modify it change this subscription.
	 */
	public List<Object> getContingents() {
		return contingents;
	}

	public String getCreated() {
		return created;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Integer getId() {
		return id;
	}

	public Boolean getInCar() {
		return inCar;
	}

	public String getLastModified() {
		return lastModified;
	}

	public int getMaxStreams() {
		return maxStreams;
	}

	public Boolean getOfflineModeEnabled() {
		return offlineModeEnabled;
	}

	public Price getPrice() {
		return price;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getStreamCategory() {
		return streamCategory;
	}

	public SubscriptionAvailable getSubscriptionType() {
		return subscriptionType;
	}

	public Boolean getTaggedForCancellation() {
		return taggedForCancellation;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setActive(Boolean value) {
		this.active = value;
	}

	/**
	 * Stores the reference as given; no copy is made and null is accepted.
	 */
	public void setAttributes(List<Attribute> value) {
		this.attributes = value;
	}

	public void setCanceled(Boolean value) {
		this.canceled = value;
	}

	public void setContingents(List<Object> value) {
		this.contingents = value;
	}

	public void setCreated(String value) {
		this.created = value;
	}

	public void setEndDate(Date value) {
		this.endDate = value;
	}

	public void setId(Integer value) {
		this.id = value;
	}

	public void setInCar(Boolean inCar) {
		this.inCar = inCar;
	}

	public void setLastModified(String value) {
		this.lastModified = value;
	}

	public void setMaxStreams(int maxStreams) {
		this.maxStreams = maxStreams;
	}

	public void setOfflineModeEnabled(Boolean offlineModeEnabled) {
		this.offlineModeEnabled = offlineModeEnabled;
	}

	public void setPrice(Price value) {
		this.price = value;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setStreamCategory(String streamCategory) {
		this.streamCategory = streamCategory;
	}

	public void setSubscriptionType(SubscriptionAvailable subscriptionType) {
		this.subscriptionType = subscriptionType;
	}

	public void setTaggedForCancellation(Boolean value) {
		this.taggedForCancellation = value;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

}
