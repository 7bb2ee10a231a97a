/*
 * Holds one playlist entry from the editorial home JSON and extends EditorialContent. Gson fills
 * it through the keys named in each @SerializedName, or code builds it through the second
 * constructor, which passes the id up to the parent. Track counts, visibility and comment flags
 * sit beside three cover strings, a display name and a charts status that is read from a
 * differently named key.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistEditorial extends EditorialContent {

    private static final long serialVersionUID = -455736708646848705L;

    @Expose
    @SerializedName("editorial")
    private boolean editorial;

    /**
     * A primitive, so a missing "numberOfTracks" key leaves it at 0, which looks the same as an
     * empty playlist.
     */
    @Expose
    @SerializedName("numberOfTracks")
    private int numberOfTracks;

    /**
     * A boxed Integer, so an absent "numberOfAvailableTracks" key leaves it null, and unboxing it
     * into an int then throws a NullPointerException.
     */
    @Expose
    @SerializedName("numberOfAvailableTracks")
    private Integer numberOfAvailableTracks;

    @Expose
    @SerializedName("isPublic")
    private boolean isPublic;

    @Expose
    @SerializedName("coverUrl")
    private String coverUrl;

    @Expose
    @SerializedName("smallCoverUrl")
    private String smallCoverUrl;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("commented")
    private boolean commented;

    /**
     * Read from the JSON key "lastweek", not "chartsStatus". It is not a constructor parameter, so
     * only Gson or setChartsStatus sets it.
     */
    @Expose
    @SerializedName("lastweek")
    private String chartsStatus;

    /**
     * Used by Gson to create the object. Until parsing fills them, the booleans are false,
     * numberOfTracks is 0 and the object fields are null.
     */
    public PlaylistEditorial() {
        super();
    }

    @Override
    public String toString() {
        // Builds a debug string such as PlaylistEditorial{editorial=true, numberOfTracks=12,
        // numberOfAvailableTracks=null, ..., name='Hits', commented=false}. String values are
        // wrapped in single quotes, so a null string prints as 'null'.
        final StringBuilder sb = new StringBuilder("PlaylistEditorial{");
        sb.append("editorial=").append(editorial);
        sb.append(", numberOfTracks=").append(numberOfTracks);
        sb.append(", numberOfAvailableTracks=").append(numberOfAvailableTracks);
        sb.append(", isPublic=").append(isPublic);
        sb.append(", coverUrl='").append(coverUrl).append('\'');
        sb.append(", smallCoverUrl='").append(smallCoverUrl).append('\'');
        sb.append(", cover='").append(cover).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", commented=").append(commented);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builds a filled entry in code and hands id to the EditorialContent constructor. chartsStatus
     * stays null here.
     */
    public PlaylistEditorial(final String id, final boolean editorial, final int numberOfTracks, final Integer numberOfAvailableTracks, final boolean isPublic, final String coverUrl, final String smallCoverUrl, final String cover, final String name, final boolean commented) {
        super(id);
        this.editorial = editorial;
        this.numberOfTracks = numberOfTracks;
        this.numberOfAvailableTracks = numberOfAvailableTracks;
        this.isPublic = isPublic;
        this.coverUrl = coverUrl;
        this.smallCoverUrl = smallCoverUrl;
        this.cover = cover;
        this.name = name;
        this.commented = commented;
    }

    public String getChartsStatus() {
        return chartsStatus;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfAvailableTracks() {
        return numberOfAvailableTracks;
    }

    public int getNumberOfTracks() {
        return numberOfTracks;
    }

    public String getSmallCoverUrl() {
        return smallCoverUrl;
    }

    public boolean isCommented() {
        return commented;
    }

    public boolean isEditorial() {
        return editorial;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setChartsStatus(String chartsStatus) {
        this.chartsStatus = chartsStatus;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public void setCover(final String cover) {
        this.cover = cover;
    }

    public void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEditorial(final boolean editorial) {
        this.editorial = editorial;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNumberOfAvailableTracks(final Integer numberOfAvailableTracks) {
        this.numberOfAvailableTracks = numberOfAvailableTracks;
    }

    public void setNumberOfTracks(final int numberOfTracks) {
        this.numberOfTracks = numberOfTracks;
    }

    /**
     * The parameter is named aPublic because the field is itself called isPublic.
     */
    public void setPublic(final boolean aPublic) {
        isPublic = aPublic;
    }

    public void setSmallCoverUrl(final String smallCoverUrl) {
        this.smallCoverUrl = smallCoverUrl;
    }
}
