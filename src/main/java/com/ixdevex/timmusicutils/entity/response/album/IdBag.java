/*
 * Serializable Gson holder for the single release identifier found under the roviReleaseId key of
 * a release's idBag object.
 */
package com.ixdevex.timmusicutils.entity.response.album;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shares its simple name with the artist-package IdBag, so code that uses both must qualify one of
 * them.
 */
public class IdBag implements Serializable {
    private static final long serialVersionUID = -494786024431548525L;
    @Expose
    @SerializedName("roviReleaseId")
    private String roviReleaseId;

    public IdBag() {
    }

    @Override
    public String toString() {
        return "IdBag{roviReleaseId='" + this.roviReleaseId + '\'' + '}';
    }

    public IdBag(String roviReleaseId) {
        this.roviReleaseId = roviReleaseId;
    }

    public String getRoviReleaseId() {
        return this.roviReleaseId;
    }

    public void setRoviReleaseId(String roviReleaseId) {
        this.roviReleaseId = roviReleaseId;
    }
}
