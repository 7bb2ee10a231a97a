/*
 * Deserialized reply that adds a list of EntCondition entries, read from the termsCondsPrivacy
 * key, to the TimMusicResponse fields.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.List;

public class EntConditionsResponse extends TimMusicResponse {
    /**
     * This SuppressWarnings binds to the list field below, which stays null when the key is
     * missing.
     */
    @SuppressWarnings("unused")


    @SerializedName("termsCondsPrivacy")
    @Expose
    private List<EntCondition> mEntConditions;

    public List<EntCondition> getEntConditions() {
        return mEntConditions;
    }

    public void setEntConditions(List<EntCondition> entConditions) {
        this.mEntConditions = entConditions;
    }
}
