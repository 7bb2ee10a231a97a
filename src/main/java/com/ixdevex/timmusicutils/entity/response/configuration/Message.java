/*
 * Holds one configuration text with its type as three read-only string fields. Gson fills them
 * from keys of the same name, and an absent key leaves its field null.
 */
package com.ixdevex.timmusicutils.entity.response.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Text of the configuration, addressed by its id.
 */
public class Message implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("message")
    private String message;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
