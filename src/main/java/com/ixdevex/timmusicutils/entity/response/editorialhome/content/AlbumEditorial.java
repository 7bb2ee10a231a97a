/*
 * Holds one album item of an editorial structure on top of the id from EditorialContent: titles,
 * date, artist, track counts, genres, licensing flags and the cover. Gson can read every annotated
 * field from its key, while the cover has no annotation and is set through setCover. Every field
 * has a setter, so the whole object can also be assembled by hand. subTitle and licensorName have
 * setters but no getters.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;

import java.util.Date;
import java.util.List;

/**
 * Album item of an editorial structure (template "album"), filled by
 * EditorialDeserializerUtils.readAlbum. The cover is expanded from the parametric URL of "cover".
 */
public class AlbumEditorial extends EditorialContent {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subTitle")
    private String subTitle;

    /**
     * Kept as a Date object, so callers format it themselves; a missing key leaves it null.
     */
    @Expose
    @SerializedName("publishingDate")
    private Date publishingDate;

    /**
     * Boxed Long, so a missing duration is null, not 0. The unit is whatever the source sends, as
     * no conversion happens here.
     */
    @Expose
    @SerializedName("duration")
    private Long duration;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("mainArtist")
    private String mainArtist;

    /**
     * A primitive int, unlike the other numbers, so an absent mainArtistId reads as 0 and cannot
     * be told apart from a real 0.
     */
    @Expose
    @SerializedName("mainArtistId")
    private int mainArtistId;

    @Expose
    @SerializedName("mainRelease")
    private Boolean mainRelease;

    /**
     * Boxed like numberOfTracks, so either count may be null on its own. A caller comparing them,
     * e.g. 8 streamable of 12, must test both for null before unboxing.
     */
    @Expose
    @SerializedName("streamableTracks")
    private Integer streamableTracks;

    @Expose
    @SerializedName("numberOfTracks")
    private Integer numberOfTracks;

    @Expose
    @SerializedName("genres")
    private List<String> genres;

    @Expose
    @SerializedName("licensorName")
    private String licensorName;

    /**
     * streamable and partialStreamable are independent Booleans. Both are kept as sent, and
     * neither is derived from the track counts.
     */
    @Expose
    @SerializedName("streamable")
    private Boolean streamable;

    @Expose
    @SerializedName("partialStreamable")
    private Boolean partialStreamable;

    @Expose
    @SerializedName("bundleOnly")
    private Boolean bundleOnly;

    private Cover cover;

    @Expose
    @SerializedName("variousArtists")
    private Boolean variousArtists;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Date getPublishingDate() {
        return publishingDate;
    }

    public Long getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public String getMainArtist() {
        return mainArtist;
    }

    public int getMainArtistId() {
        return mainArtistId;
    }

    public Boolean getMainRelease() {
        return mainRelease;
    }

    public Integer getStreamableTracks() {
        return streamableTracks;
    }

    public Integer getNumberOfTracks() {
        return numberOfTracks;
    }

    public List<String> getGenres() {
        return genres;
    }

    public Boolean getStreamable() {
        return streamable;
    }

    public Boolean getPartialStreamable() {
        return partialStreamable;
    }

    public Boolean getBundleOnly() {
        return bundleOnly;
    }

    public Cover getCover() {
        return cover;
    }

    public Boolean getVariousArtists() {
        return variousArtists;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setPublishingDate(Date publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMainArtist(String mainArtist) {
        this.mainArtist = mainArtist;
    }

    public void setMainArtistId(int mainArtistId) {
        this.mainArtistId = mainArtistId;
    }

    public void setMainRelease(Boolean mainRelease) {
        this.mainRelease = mainRelease;
    }

    public void setStreamableTracks(Integer streamableTracks) {
        this.streamableTracks = streamableTracks;
    }

    public void setNumberOfTracks(Integer numberOfTracks) {
        this.numberOfTracks = numberOfTracks;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }

    public void setPartialStreamable(Boolean partialStreamable) {
        this.partialStreamable = partialStreamable;
    }

    public void setBundleOnly(Boolean bundleOnly) {
        this.bundleOnly = bundleOnly;
    }

    /**
     * Stores the given Cover reference as is; passing null clears it.
     */
    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setVariousArtists(Boolean variousArtists) {
        this.variousArtists = variousArtists;
    }
}
