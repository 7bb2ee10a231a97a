/*
 * Pairs a configuration key with an integer value; both are read-only after Gson fills them.
 */
package com.ixdevex.timmusicutils.entity.response.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Numeric setting of the configuration, e.g. {"id":"expirycache.days","value":7}.
 */
public class AppConf implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Primitive int, so a missing value key reads as 0.
     */
    @Expose
    @SerializedName("value")
    private int value;

    public String getId() {
        return id;
    }

    public int getValue() {
        return value;
    }
}
