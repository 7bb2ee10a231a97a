/*
 * Carries the song fields of a listen report on top of the shared fields inherited from
 * TrapReportingRequest. Callers fill it through the setters, and Gson writes each annotated field
 * under its SerializedName key. The class has no getters, so its values leave only through
 * serialisation.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports the start of a song; the keys are those of TrapListenCompletedRequest without the usage.
 */
public class TrapListenRequest extends TrapReportingRequest {

    @Expose
    @SerializedName("songId")
    private String songId;

    @Expose
    @SerializedName("artistId")
    private String artistId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("coverUrl")
    private String coverUrl;

    /**
     * Boxed, so an unset flag stays null rather than false. The setter is named setComment, not
     * setIsComment, while the JSON key stays isComment.
     */
    @Expose
    @SerializedName("isComment")
    private Boolean isComment;

    @Expose
    @SerializedName("isDownloaded")
    private Boolean isDownloaded;

    @Expose
    @SerializedName("licensorName")
    private String licensorName;

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setComment(Boolean isComment) {
        this.isComment = isComment;
    }

    public void setDownloaded(Boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }
}
