/*
 * Parameters for a radio request seeded from a list of ids, written by Gson as seedIds, seedType,
 * mode and chunkSize.
 */
package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class RadioRequest implements Serializable {

    private static final long serialVersionUID = 4626566845461915056L;

    @Expose
    @SerializedName("seedIds")
    private int[] seedIds;

    @Expose
    @SerializedName("seedType")
    private String seedType;

    @Expose
    @SerializedName("mode")
    private String mode;

    @Expose
    @SerializedName("chunkSize")
    private int chunkSize;

    /**
     * Defaults are seedType "song", mode "default" and chunkSize 0. seedIds stays null until set,
     * and Gson by default leaves null fields out of the JSON.
     */
    public RadioRequest() {
        seedType = "song";
        mode = "default";
        chunkSize = 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RadioRequest{");
        // Arrays.toString prints the ids, for example [12, 40], or null when none were set.
        sb.append("seedIds=").append(Arrays.toString(seedIds));
        sb.append(", seedType='").append(seedType).append('\'');
        sb.append(", mode='").append(mode).append('\'');
        sb.append(", chunkSize=").append(chunkSize);
        sb.append('}');
        return sb.toString();
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public String getMode() {
        return mode;
    }

    public int[] getSeedIds() {
        return seedIds;
    }

    public String getSeedType() {
        return seedType;
    }

    public void setChunkSize(final int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }

    /**
     * Stores the caller's array itself, so later changes to that array also change this request.
     */
    public void setSeedIds(final int[] seedIds) {
        this.seedIds = seedIds;
    }

    public void setSeedType(final String seedType) {
        this.seedType = seedType;
    }
}
