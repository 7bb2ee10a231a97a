/*
 * Holds one song item of an editorial structure on top of the id from EditorialContent. It carries
 * titles, date, duration, artist, release, position on the release, licensing, genres, flags,
 * cover and id bag. Gson fills the annotated fields from their keys, while releaseId, releaseTitle
 * and cover carry no annotation and are set through their setters. getIsrc reads through the id
 * bag, so callers need not handle the bag themselves.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;

import java.util.Date;
import java.util.List;

/**
 * Song item of an editorial structure (template "item"), filled by EditorialDeserializerUtils.readSong.
 * releaseId and releaseTitle come from the nested "release" object.
 */
public class SongEditorial extends EditorialContent {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subTitle")
    private String subTitle;

    @Expose
    @SerializedName("publishingDate")
    private Date publishingDate;

    @Expose
    @SerializedName("duration")
    private Long duration;

    @Expose
    @SerializedName("mainArtist")
    private String mainArtist;

    /**
     * Primitive int, so an absent key leaves 0.
     */
    @Expose
    @SerializedName("mainArtistId")
    private int mainArtistId;

    private int releaseId;

    /**
     * Also unannotated, so it stays null until setReleaseTitle is called.
     */
    private String releaseTitle;

    /**
     * Boxed like trackNumber, so either position may be null on its own, and unboxing a null one
     * into an int throws a NullPointerException.
     */
    @Expose
    @SerializedName("volumeNumber")
    private Integer volumeNumber;

    @Expose
    @SerializedName("trackNumber")
    private Integer trackNumber;

    @Expose
    @SerializedName("licensorName")
    private String licensorName;

    @Expose
    @SerializedName("genres")
    private List<String> genres;

    @Expose
    @SerializedName("streamable")
    private Boolean streamable;

    @Expose
    @SerializedName("bundleOnly")
    private Boolean bundleOnly;

    /**
     * Unannotated like the release fields, so it is set only through setCover.
     */
    private Cover cover;

    /**
     * This IdBag is the one imported from the songs package, not the artist package class of the
     * same name that Artist uses.
     */
    @Expose
    @SerializedName("idBag")
    private IdBag idBag;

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

    public String getMainArtist() {
        return mainArtist;
    }

    public int getMainArtistId() {
        return mainArtistId;
    }

    public int getReleaseId() {
        return releaseId;
    }

    public String getReleaseTitle() {
        return releaseTitle;
    }

    public Integer getVolumeNumber() {
        return volumeNumber;
    }

    public Integer getTrackNumber() {
        return trackNumber;
    }

    public String getLicensorName() {
        return licensorName;
    }

    public List<String> getGenres() {
        return genres;
    }

    public Boolean getStreamable() {
        return streamable;
    }

    public Boolean getBundleOnly() {
        return bundleOnly;
    }

    public Cover getCover() {
        return cover;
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

    public void setMainArtist(String mainArtist) {
        this.mainArtist = mainArtist;
    }

    public void setMainArtistId(int mainArtistId) {
        this.mainArtistId = mainArtistId;
    }

    public void setReleaseId(int releaseId) {
        this.releaseId = releaseId;
    }

    public void setReleaseTitle(String releaseTitle) {
        this.releaseTitle = releaseTitle;
    }

    public void setVolumeNumber(Integer volumeNumber) {
        this.volumeNumber = volumeNumber;
    }

    public void setTrackNumber(Integer trackNumber) {
        this.trackNumber = trackNumber;
    }

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }

    public void setBundleOnly(Boolean bundleOnly) {
        this.bundleOnly = bundleOnly;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    /**
     * Replacing the bag changes what getIsrc returns, since the ISRC is read from the bag on each
     * call.
     */
    public void setIdBag(IdBag idBag) {
        this.idBag = idBag;
    }

    /**
     * The ISRC of the id bag, null when the song has none.
     */
    public String getIsrc() {
        // Checks the bag before calling into it, so a song without an id bag yields null instead
        // of a NullPointerException. Otherwise the bag's own answer is returned unchanged.
        return idBag != null ? idBag.getIsrc() : null;
    }
}
