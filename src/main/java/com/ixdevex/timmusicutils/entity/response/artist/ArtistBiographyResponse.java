/*
 * Pairs an artist's biography text and its update date, which Gson reads from the biography and
 * updateDate keys, with the status and header fields inherited from TimMusicResponse.
 */
package com.ixdevex.timmusicutils.entity.response.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class ArtistBiographyResponse extends TimMusicResponse {
    private static final long serialVersionUID = 1642609004120330103L;
    @Expose
    @SerializedName("biography")
    private String biography;
    @Expose
    @SerializedName("updateDate")
    private String updateDate;

    /**
     * Prints only the two body fields, each in single quotes, so the inherited status and headers
     * do not appear; a null biography prints as 'null'.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ArtistBiographyResponse{biography='");
        builder.append(this.biography).append('\'').append(", updateDate='");
        return builder.append(this.updateDate).append('\'').append('}').toString();
    }

    public String getBiography() {
        return this.biography;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
