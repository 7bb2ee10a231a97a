/*
 * Holds one subscription's offer, description and start date, which are set only through the
 * constructor. The no-argument constructor leaves the strings null and startDate at 0, and
 * toString prints startDate as a raw quoted number.
 */
package com.ixdevex.timmusicutils.model;

public class SubscriptionInfoModel {
    private String offer;
    private String description;
    private long startDate;

    public SubscriptionInfoModel() {
    }

    public SubscriptionInfoModel(String offer, String description, long startDate) {
        this.offer = offer;
        this.description = description;
        this.startDate = startDate;
    }

    public String getDescription() {
        return description;
    }

    public String getOffer() {
        return offer;
    }

    public long getStartDate() {
        return startDate;
    }

    @Override
    public String toString() {
        return "SubscriptionInfoModel{" +
                "offer='" + offer + '\'' +
                ", description='" + description + '\'' +
                ", startDate='" + startDate + '\'' +
                '}';
    }
}
