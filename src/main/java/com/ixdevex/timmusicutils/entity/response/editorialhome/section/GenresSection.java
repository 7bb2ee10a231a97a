/*
 * Wraps a genre block of the home page: a Genre list from the "genres" key, a title and a
 * fullListPath string. Gson fills it through the no-argument constructor, size() reports how many
 * genres were parsed, and both layout flags are fixed at false.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;

import java.util.List;

public class GenresSection implements HomeEditorialSection {

    private static final long serialVersionUID = 8895603996920196912L;

    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("fullListPath")
    private String fullListPath;

    public GenresSection() {
    }

    @Override
    public String toString() {
        // Includes the list, so each Genre prints through its own toString, as in
        // GenresSection{genres=[...], title='Genres', fullListPath='p'}.
        final StringBuilder sb = new StringBuilder("GenresSection{");
        sb.append("genres=").append(genres);
        sb.append(", title='").append(title).append('\'');
        sb.append(", fullListPath='").append(fullListPath).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it show through
     * getGenres and size.
     */
    public GenresSection(List<Genre> genres, String title, String fullListPath) {
        this.genres = genres;
        this.title = title;
        this.fullListPath = fullListPath;
    }

    public String getFullListPath() {
        return fullListPath;
    }

    public List<Genre> getGenres() {
        return genres;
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

    public void setGenres(final List<Genre> genres) {
        this.genres = genres;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public int size() {
        // A null list gives 0 rather than a NullPointerException, and an empty JSON array gives 0
        // as well.
        return genres != null ? genres.size() : 0;
    }
}
