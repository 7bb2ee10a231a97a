package com.ixdevex.timmusicutils.entity.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A price: the amount and its ISO 4217 currency code, e.g. 4.99 "EUR".
 */
public class Price implements Serializable {

    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
