/*
 * Extends TrapReportingRequest with a favourite-song event. It holds three id strings, a licensor,
 * cover, title, genres, duration, track number, publishing date and a streamable flag. Instances
 * start empty and are filled through setters, then Gson writes each field under its
 * @SerializedName key.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapFavouriteSongRequest extends TrapReportingRequest {

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("coverUrl")
    @Expose
    private String coverUrl;

    @SerializedName("licensorName")
    @Expose
    private String licensorName;

    /**
     * specificId, releaseId and artistId are three separate strings. None is derived from another,
     * so each has to be set on its own.
     */
    @SerializedName("specificId")
    @Expose
    private String specificId;

    @SerializedName("releaseId")
    @Expose
    private String releaseId;

    @SerializedName("artistId")
    @Expose
    private String artistId;

    /**
     * duration and publishingDate are Longs, the same types TrapFavouriteReleaseRequest uses, so
     * values can be copied between the two without conversion.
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
    @SerializedName("streamable")
    @Expose
    private Boolean streamable;
    /**
     * trackNumber is a boxed Integer. Without a call to setTrackNumber it stays null, and with
     * default Gson settings its key is left out of the JSON.
     */
    @SerializedName("trackNumber")
    @Expose
    private Integer trackNumber;
    @SerializedName("publishingDate")
    @Expose
    private Long publishingDate;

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

    public String getLicensorName() {
        return licensorName;
    }

    public Long getPublishingDate() {
        return publishingDate;
    }

    public String getReleaseId() {
        return releaseId;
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

    public Integer getTrackNumber() {
        return trackNumber;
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

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    public void setPublishingDate(Long publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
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

    public void setTrackNumber(Integer trackNumber) {
        this.trackNumber = trackNumber;
    }
}
