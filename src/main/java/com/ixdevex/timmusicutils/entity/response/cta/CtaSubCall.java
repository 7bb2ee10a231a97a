/*
 * One named entry of the subCalls list with its error and a response typed as Object, so Gson
 * fills response with generic JSON structures such as maps, which must be converted before typed
 * use.
 */
package com.ixdevex.timmusicutils.entity.response.cta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.error.CtaError;

public class CtaSubCall {

    @SerializedName("response")
    @Expose
    private Object response;

    @SerializedName("error")
    @Expose
    private CtaError error;

    @SerializedName("name")
    @Expose
    private String name;

    public CtaError getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public Object getResponse() {
        return response;
    }
}
