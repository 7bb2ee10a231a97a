/*
 * Extends TrapReportingRequest with a favourite-artist event: an action string plus the artist's
 * id, cover, genres, name and streamable flag. An instance is built empty, filled through setters,
 * and written by Gson under the @SerializedName keys.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapFavouriteArtistRequest extends TrapReportingRequest {

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("specificId")
    @Expose
    private String specificId;

    @SerializedName("coverUrl")
    @Expose
    private String coverUrl;

    /**
     * genres is a single String, not a list, so any separator between several genres is up to
     * whoever calls setGenres.
     */
    @SerializedName("genres")
    @Expose
    private String genres;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed Boolean: if never set it stays null, which default Gson leaves out of the JSON.
     */
    @SerializedName("streamable")
    @Expose
    private Boolean streamable;

    public String getAction() {
        return action;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGenres() {
        return genres;
    }

    public String getName() {
        return name;
    }

    public String getSpecificId() {
        return specificId;
    }

    public Boolean getStreamable() {
        return streamable;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecificId(String specificId) {
        this.specificId = specificId;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }
}
