/*
 * Extends TrapReportingRequest with a completed-listen event. It records the song and artist ids,
 * title, licensor and cover, the usage duration against a maximum, comment and download flags, and
 * a counter. The object is filled through setters, and Gson writes each field under its
 * @SerializedName key.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapListenCompletedRequest extends TrapReportingRequest {

    @SerializedName("coverUrl")
    @Expose
    private String coverUrl;

    @SerializedName("licensorName")
    @Expose
    private String licensorName;

    @SerializedName("songId")
    @Expose
    private String songId;

    @SerializedName("artistId")
    @Expose
    private String artistId;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Unlike the primitive ints in ReportRequest, these two durations are boxed. An unset value is
     * null and is left out of default Gson output instead of being sent as 0.
     */
    @SerializedName("maxUsageDuration")
    @Expose
    private Integer maxUsageDuration;

    @SerializedName("usageDuration")
    @Expose
    private Integer usageDuration;

    /**
     * The JSON keys stay "isComment" and "isDownloaded", while the accessors are
     * getComment/setComment and getDownloaded/setDownloaded.
     */
    @SerializedName("isComment")
    @Expose
    private Boolean isComment;

    @SerializedName("isDownloaded")
    @Expose
    private Boolean isDownloaded;

    /**
     * counterGold is a boxed Integer with no bounds kept here; it is sent exactly as set.
     */
    @SerializedName("counterGold")
    @Expose
    private Integer counterGold;

    public String getArtistId() {
        return artistId;
    }

    public Boolean getComment() {
        return isComment;
    }

    public Integer getCounterGold() {
        return counterGold;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Boolean getDownloaded() {
        return isDownloaded;
    }

    public String getLicensorName() {
        return licensorName;
    }

    public Integer getMaxUsageDuration() {
        return maxUsageDuration;
    }

    public String getSongId() {
        return songId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUsageDuration() {
        return usageDuration;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setComment(Boolean comment) {
        isComment = comment;
    }

    public void setCounterGold(Integer counterGold) {
        this.counterGold = counterGold;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    public void setMaxUsageDuration(Integer maxUsageDuration) {
        this.maxUsageDuration = maxUsageDuration;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsageDuration(Integer usageDuration) {
        this.usageDuration = usageDuration;
    }
}
