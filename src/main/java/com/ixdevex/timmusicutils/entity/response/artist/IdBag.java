/*
 * Serializable Gson holder for the artist identifier stored under the roviArtistId key; it shares
 * its simple name with the album-package IdBag, so imports must pick the right one.
 */
package com.ixdevex.timmusicutils.entity.response.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdBag implements Serializable {
    private static final long serialVersionUID = 8866077399949007326L;
    @Expose
    @SerializedName("roviArtistId")
    private String roviArtistId;

    public IdBag() {
    }

    /**
     * The id is printed in single quotes, so a null one appears as 'null'.
     */
    @Override
    public String toString() {
        return "IdBag{roviArtistId='" + this.roviArtistId + '\'' + '}';
    }

    public IdBag(String roviArtistId) {
        this.roviArtistId = roviArtistId;
    }

    public String getRoviArtistId() {
        return this.roviArtistId;
    }

    public void setRoviArtistId(String roviArtistId) {
        this.roviArtistId = roviArtistId;
    }
}
