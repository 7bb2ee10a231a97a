package com.ixdevex.timmusicutils.entity.response.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Editorial structure of the configuration: a TemplateType value and the path of its structure.
 */
public class Content implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("templateId")
    private String templateId;

    public String getType() {
        return type;
    }

    public String getTemplateId() {
        return templateId;
    }
}
