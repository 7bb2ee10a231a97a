package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A term, condition or privacy consent of the user (e.g. id "TIM_MUSIC_C2"). accepted is null while
 * the user has not answered.
 */
public class EntCondition implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("mandatory")
    private Boolean mandatory;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("accepted")
    private Boolean accepted;

    @Expose
    @SerializedName("text")
    private String text;

    public String getId() {
        return id;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public String getText() {
        return text;
    }
}
