/*
 * Extends TrapReportingRequest with a favourite-playlist event. It carries an action, an id, a
 * cover, a title, a comment flag and two track counts. Instances start empty and are filled field
 * by field through setters before Gson writes them.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapFavouritePlaylistRequest extends TrapReportingRequest {

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("specificId")
    @Expose
    private String specificId;

    @SerializedName("coverUrl")
    @Expose
    private String coverUrl;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("isCommented")
    @Expose
    private Boolean isCommented;

    @SerializedName("numberOfTracks")
    @Expose
    private Integer numberOfTracks;

    /**
     * The two counts are independent boxed Integers; the class keeps no relation between them, and
     * each stays null until its setter is called.
     */
    @SerializedName("numberOfAvailableTracks")
    @Expose
    private Integer numberOfAvailableTracks;

    public String getAction() {
        return action;
    }

    public Boolean getCommented() {
        return isCommented;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Integer getNumberOfAvailableTracks() {
        return numberOfAvailableTracks;
    }

    public Integer getNumberOfTracks() {
        return numberOfTracks;
    }

    public String getSpecificId() {
        return specificId;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCommented(Boolean commented) {
        isCommented = commented;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setNumberOfAvailableTracks(Integer numberOfAvailableTracks) {
        this.numberOfAvailableTracks = numberOfAvailableTracks;
    }

    public void setNumberOfTracks(Integer numberOfTracks) {
        this.numberOfTracks = numberOfTracks;
    }

    public void setSpecificId(String specificId) {
        this.specificId = specificId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
