/*
 * Trap report that adds one updateStatus string to the fields of TrapReportingRequest. The value
 * is written under "updateStatus", and it stays null until the setter is called.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports the update status read from the configuration.
 */
public class TrapGetConfigRequest extends TrapReportingRequest {

    @Expose
    @SerializedName("updateStatus")
    private String updateStatus;

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }
}
