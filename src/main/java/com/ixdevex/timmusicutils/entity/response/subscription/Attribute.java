/*
 * Gson fills key and value from the JSON pair, and a missing key leaves its field null. With no
 * setters, the pair cannot be changed after parsing.
 */
package com.ixdevex.timmusicutils.entity.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A key/value attribute of a subscription or subscription type.
 */
public class Attribute implements Serializable {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
