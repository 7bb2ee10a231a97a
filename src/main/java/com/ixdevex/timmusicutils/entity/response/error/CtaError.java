package com.ixdevex.timmusicutils.entity.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Error of the CTA call or of one of its sub calls. A blocking error stops the login; the others are
 * shown as warnings. name is the sub call the error came from.
 */
public class CtaError implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("blocking")
    private boolean blocking;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public void setName(String name) {
        this.name = name;
    }
}
