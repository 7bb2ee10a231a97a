/*
 * Groups a new-playlists section and a new-songs section under one title, reported as NEWS. Its
 * emptiness and both has-section checks go through a null-safe helper, so either half may be
 * absent from the JSON.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenreDetailSection_News implements IGenreDetailSection {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("playlistSection")
    @Expose
    private GenreDetailSection_NewPlaylist playlistSection;

    @SerializedName("songSection")
    @Expose
    private GenreDetailSection_NewSongs songSection;

    @Override
    public boolean isEmpty() {
        // True only when both halves are missing or empty. For example, a null playlist section
        // with a non-empty song section gives false.
        return isEmpty(playlistSection) && isEmpty(songSection);
    }

    /**
     * Overload taking a child section; a null child counts as empty, so missing JSON keys never
     * cause a NullPointerException here.
     */
    private boolean isEmpty(IGenreDetailSection section) {
        return section == null || (section.isEmpty());
    }

    @Override
    public GenreSectionEnum getEnumType() {
        return GenreSectionEnum.NEWS;
    }

    public GenreDetailSection_NewPlaylist getPlaylistSection() {
        return playlistSection;
    }

    public GenreDetailSection_NewSongs getSongSection() {
        return songSection;
    }

    public void setPlaylistSection(GenreDetailSection_NewPlaylist playlistSection) {
        this.playlistSection = playlistSection;
    }

    public void setSongSection(GenreDetailSection_NewSongs songSection) {
        this.songSection = songSection;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasPlaylistSections() {
        return !isEmpty(playlistSection);
    }

    public boolean hasSongsSections() {
        return !isEmpty(songSection);
    }
}
