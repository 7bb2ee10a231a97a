/*
 * Serializable holder for a single ISRC string, read from and written to JSON by Gson under the
 * key isrc.
 */
package com.ixdevex.timmusicutils.entity.response.songs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdBag implements Serializable {

    private static final long serialVersionUID = -4695920091004753357L;

    @Expose
    @SerializedName("isrc")
    private String isrc;

    /**
     * Leaves isrc null; Song.getIsrc turns that case into an empty string.
     */
    public IdBag() {

    }

    @Override
    public String toString() {
        return "IdBag{" +
                "isrc='" + isrc + '\'' +
                '}';
    }

    public IdBag(String isrc) {
        this.isrc = isrc;
    }

    public String getIsrc() {
        return isrc;
    }

    public void setIsrc(String isrc) {
        this.isrc = isrc;
    }
}
