/*
 * Carries one payment method as six strings that Gson fills from the JSON keys of the same names.
 * UserInfoRealmUtils.createUserPaymentRealmList copies each getter into the matching
 * UserPaymentMethodDB setter, field by field.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment method of the TIMent account; it is stored as a UserPaymentMethodDB with the same fields.
 */
public class UserPaymentResponse implements Serializable {

    /**
     * A key missing from the JSON leaves its field null, and that null is copied as is into the
     * database object.
     */
    @Expose
    @SerializedName("paymentID")
    private String paymentID;

    @Expose
    @SerializedName("paymentType")
    private String paymentType;

    /**
     * Kept as the server's string; no date parsing or checking happens here.
     */
    @Expose
    @SerializedName("expirationDate")
    private String expirationDate;

    /**
     * Stored exactly as received; nothing in this class formats it.
     */
    @Expose
    @SerializedName("paymentNumber")
    private String paymentNumber;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("paymentAlias")
    private String paymentAlias;

    public String getPaymentID() {
        return paymentID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentAlias() {
        return paymentAlias;
    }
}
