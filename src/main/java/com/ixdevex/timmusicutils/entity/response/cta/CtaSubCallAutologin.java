/*
 * Carries the autologin step's result (address, status_cli and nextStep) as a Serializable object.
 * Gson can fill it from JSON, or code can build and update it through the constructor and the
 * setters.
 */
package com.ixdevex.timmusicutils.entity.response.cta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CtaSubCallAutologin implements Serializable {

    @Expose
    @SerializedName("address")
    private String address;
    /**
     * The field keeps the JSON key's underscore spelling, so its accessors are getStatus_cli and
     * setStatus_cli.
     */
    @Expose
    @SerializedName("status_cli")
    private String status_cli;
    /**
     * The key here is the camel-case nextStep, unlike the lowercase nextstep read by
     * CtaSubCallUserDetail.
     */
    @Expose
    @SerializedName("nextStep")
    private String nextStep;

    /**
     * constructor class
     *
     * @param address
     * @param status_cli
     * @param nextStep
     */
    public CtaSubCallAutologin(String address, String status_cli, String nextStep) {
        super();

        this.address = address;
        this.status_cli = status_cli;
        this.nextStep = nextStep;
    }

    public String getAddress() {
        return address;
    }

    public String getNextStep() {
        return nextStep;
    }

    public String getStatus_cli() {
        return status_cli;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public void setStatus_cli(String status_cli) {
        this.status_cli = status_cli;
    }
}
