/*
 * Extends TrapReportingRequest with a favourite-release event: an action, the release and artist
 * ids, cover, title, genres, label, duration, publishing date, track count and two streamability
 * flags. Every field starts null and is set one at a time through setters. Gson then writes the
 * fields under their @SerializedName keys, and with default settings only the non-null ones
 * appear.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapFavouriteReleaseRequest extends TrapReportingRequest {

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
     * duration is a Long, so values beyond the int range fit; this class does not fix its unit.
     */
    @SerializedName("duration")
    @Expose
    private Long duration;

    @SerializedName("genres")
    @Expose
    private String genres;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * partialStreamable and streamable are separate boxed flags that nothing here ties together.
     * Each can be true, false or null independently.
     */
    @SerializedName("partialStreamable")
    @Expose
    private Boolean partialStreamable;

    @SerializedName("streamable")
    @Expose
    private Boolean streamable;
    /**
     * publishingDate is a Long rather than a date string, so callers pass a number, unlike the
     * String date used in ReportRequest.
     */
    @SerializedName("publishingDate")
    @Expose
    private Long publishingDate;

    /**
     * artistId is stored exactly as the caller passes it, with no lookup or check against any
     * artist.
     */
    @SerializedName("artistId")
    @Expose
    private String artistId;
    @SerializedName("label")
    @Expose
    private String label;

    /**
     * numberOfTracks is a boxed Integer and stays null unless setNumberOfTracks is called.
     */
    @SerializedName("numberOfTracks")
    @Expose
    private Integer numberOfTracks;

    public String getAction() {
        return action;
    }

    public String getArtistId() {
        return artistId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Long getDuration() {
        return duration;
    }

    public String getGenres() {
        return genres;
    }

    public String getLabel() {
        return label;
    }

    public Integer getNumberOfTracks() {
        return numberOfTracks;
    }

    public Boolean getPartialStreamable() {
        return partialStreamable;
    }

    public Long getPublishingDate() {
        return publishingDate;
    }

    public String getSpecificId() {
        return specificId;
    }

    public Boolean getStreamable() {
        return streamable;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNumberOfTracks(Integer numberOfTracks) {
        this.numberOfTracks = numberOfTracks;
    }

    public void setPartialStreamable(Boolean partialStreamable) {
        this.partialStreamable = partialStreamable;
    }

    public void setPublishingDate(Long publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setSpecificId(String specificId) {
        this.specificId = specificId;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
