/*
 * Holds a screenshot string and four consent strings as a plain Serializable bean that Gson maps
 * to and from JSON under the serialized names shown. Callers fill it through the setters and read
 * it back through the getters. No field is checked or defaulted, so any field never set stays
 * null.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EntConditionsRequest implements Serializable {

    /**
     * Written and read under the JSON key screenshotData, not under the Java field name.
     */
    @SerializedName("screenshotData")
    @Expose
    private String base64Screenshot;

    @SerializedName("consent_c1")
    @Expose
    private String consentC1;

    @SerializedName("consent_c2")
    @Expose
    private String consentC2;

    @SerializedName("consent_p1")
    @Expose
    private String consentP1;

    @SerializedName("consent_p2")
    @Expose
    private String consentP2;

    public String getBase64Screenshot() {
        return base64Screenshot;
    }

    public String getConsentC1() {
        return consentC1;
    }

    public String getConsentC2() {
        return consentC2;
    }

    public String getConsentP1() {
        return consentP1;
    }

    public String getConsentP2() {
        return consentP2;
    }

    public void setBase64Screenshot(String base64Screenshot) {
        this.base64Screenshot = base64Screenshot;
    }

    public void setConsentC1(String consentC1) {
        this.consentC1 = consentC1;
    }

    public void setConsentC2(String consentC2) {
        this.consentC2 = consentC2;
    }

    public void setConsentP1(String consentP1) {
        this.consentP1 = consentP1;
    }

    public void setConsentP2(String consentP2) {
        this.consentP2 = consentP2;
    }
}
