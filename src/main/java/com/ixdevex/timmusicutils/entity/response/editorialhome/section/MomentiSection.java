/*
 * Models the "momenti" block: a list of PlaylistEditorial entries plus a title, a subtitle, phone
 * and tablet background images and a fullListPath. Gson fills the fields from the keys named in
 * each @SerializedName. size() counts the playlists, and both layout flags return false.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;

import java.util.List;

public class MomentiSection implements HomeEditorialSection {

    private static final long serialVersionUID = -1796968006347060392L;

    /**
     * Each element is parsed as a PlaylistEditorial, so every entry carries playlist fields such
     * as numberOfTracks and coverUrl.
     */
    @Expose
    @SerializedName("momenti")
    private List<PlaylistEditorial> momenti;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("imageBackgroundUrl")
    private String imageBackgroundUrl;

    /**
     * The tablet image uses the key "imageTabletBackground", which follows a different naming
     * pattern from the phone image's imageBackgroundUrl. In code it is set only through the full
     * constructor.
     */
    @Expose
    @SerializedName("imageTabletBackground")
    private String imageTabletBackground;

    @Expose
    @SerializedName("fullListPath")
    private String fullListPath;

    public MomentiSection() {
    }

    @Override
    public String toString() {
        // Prints momenti, title, subtitle, imageBackgroundUrl and fullListPath, with each string
        // in single quotes.
        final StringBuilder sb = new StringBuilder("MomentiSection{");
        sb.append("momenti=").append(momenti);
        sb.append(", title='").append(title).append('\'');
        sb.append(", subtitle='").append(subtitle).append('\'');
        sb.append(", imageBackgroundUrl='").append(imageBackgroundUrl).append('\'');
        sb.append(", fullListPath='").append(fullListPath).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Stores the given list reference as it is, so changes the caller makes to it afterwards show
     * through getMomenti and size.
     */
    public MomentiSection(final List<PlaylistEditorial> momenti, final String title, final String subtitle, final String imageBackgroundUrl, String imageTabletBackground, final String fullListPath) {
        this.momenti = momenti;
        this.title = title;
        this.subtitle = subtitle;
        this.imageBackgroundUrl = imageBackgroundUrl;
        this.imageTabletBackground = imageTabletBackground;
        this.fullListPath = fullListPath;
    }

    public String getFullListPath() {
        return fullListPath;
    }

    public String getImageBackgroundUrl() {
        return imageBackgroundUrl;
    }
    public String getImageTabletBackground() { return imageTabletBackground; }
    public List<PlaylistEditorial> getMomenti() {
        return momenti;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isFullPage() {
        return false;
    }

    @Override
    public boolean isTimUserSection() {
        return false;
    }

    public void setFullListPath(final String fullListPath) {
        this.fullListPath = fullListPath;
    }

    public void setImageBackgroundUrl(final String imageBackgroundUrl) {
        this.imageBackgroundUrl = imageBackgroundUrl;
    }

    public void setMomenti(final List<PlaylistEditorial> momenti) {
        this.momenti = momenti;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public int size() {
        // A section parsed without a "momenti" key yields 0, and one with two playlists yields 2.
        return momenti != null ? momenti.size() : 0;
    }
}
