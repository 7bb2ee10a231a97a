/*
 * Trap report that carries the details of one subscription on top of TrapReportingRequest's
 * fields. Every field is boxed and can only be filled through its setter, so any field that is
 * never set remains null. Under Gson's default settings, those null fields are left out of the
 * written JSON.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports the subscription the user holds.
 */
public class TrapGetSubscriptionsRequest extends TrapReportingRequest {

    @Expose
    @SerializedName("inCar")
    private Boolean inCar;

    /**
     * startDate and endDate are numbers rather than formatted strings, and they are set
     * independently, so one can be present without the other.
     */
    @Expose
    @SerializedName("startDate")
    private Long startDate;

    @Expose
    @SerializedName("endDate")
    private Long endDate;

    @Expose
    @SerializedName("cancelled")
    private Boolean cancelled;

    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    public void setInCar(Boolean inCar) {
        this.inCar = inCar;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
