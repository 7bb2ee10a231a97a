/*
 * Gson-mapped envelope for a combined call: a numeric status, an optional top-level CtaError and
 * the list of CtaSubCall results, offered to the network layer through ErrorResponse.
 */
package com.ixdevex.timmusicutils.entity.response.cta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.networkmanager.error.ErrorResponse;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.error.CtaError;

import java.util.ArrayList;

public class CtaResponse extends TimMusicResponse implements ErrorResponse {

    /**
     * A primitive int, so status is never null and reads 0 when nothing sets it.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("subCalls")
    @Expose
    private ArrayList<CtaSubCall> subCalls;

    @SerializedName("error")
    @Expose
    private CtaError error;

    /**
     * Stores the given list itself rather than a copy.
     */
    public CtaResponse(int status, CtaError error, ArrayList<CtaSubCall> subCalls) {

        super();

        this.status = status;
        this.error = error;
        this.subCalls = subCalls;
    }

    public CtaError getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<CtaSubCall> getSubCalls() {
        return subCalls;
    }

    public void setError(CtaError error) {
        this.error = error;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubCalls(ArrayList<CtaSubCall> subCalls) {
        this.subCalls = subCalls;
    }
}
