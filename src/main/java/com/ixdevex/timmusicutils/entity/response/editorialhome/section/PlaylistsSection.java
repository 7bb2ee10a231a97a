/*
 * A home section holding a list of PlaylistEditorial from the "playlists" key, a title and a
 * fullListPath. Gson fills it through the empty constructor, and the three-argument constructor
 * builds one in code. size() counts the playlists, and both layout flags return false.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;

import java.util.List;

public class PlaylistsSection implements HomeEditorialSection {

    private static final long serialVersionUID = -1796968006347060392L;

    /**
     * Each JSON element becomes a PlaylistEditorial, including its "lastweek" charts status.
     */
    @Expose
    @SerializedName("playlists")
    private List<PlaylistEditorial> playlists;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("fullListPath")
    private String fullListPath;

    public PlaylistsSection() {
    }

    @Override
    public String toString() {
        // Produces output such as PlaylistsSection{playlists=[PlaylistEditorial{...}],
        // title='Top', fullListPath='p'}, with each nested entry printed by
        // PlaylistEditorial.toString.
        final StringBuilder sb = new StringBuilder("PlaylistsSection{");
        sb.append("playlists=").append(playlists);
        sb.append(", title='").append(title).append('\'');
        sb.append(", fullListPath='").append(fullListPath).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Stores the list reference unchanged, so the list is shared with the caller rather than
     * copied.
     */
    public PlaylistsSection(final List<PlaylistEditorial> playlists, final String title, final String fullListPath) {
        this.playlists = playlists;
        this.title = title;
        this.fullListPath = fullListPath;
    }

    public String getFullListPath() {
        return fullListPath;
    }

    public List<PlaylistEditorial> getPlaylists() {
        return playlists;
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

    public void setPlaylists(final List<PlaylistEditorial> playlists) {
        this.playlists = playlists;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public int size() {
        // Returns 0 for a null list, and 3 for a list holding three playlists.
        return playlists != null ? playlists.size() : 0;
    }
}
