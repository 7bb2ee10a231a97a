/*
 * Describes where a tracked event happened with three labels: section, subsection and category,
 * any of which may be null. Each static factory returns a new instance with fixed labels for a
 * screen area, such as "home", "la tua musica", "ricerca" and "top charts". Some factories take a
 * subsection, and the special-section ones take an existing header and keep only its section.
 * Instances can be changed through setters and are Serializable; clone and the copy constructor
 * give an independent object to change without touching the source.
 */
package com.ixdevex.timmusicutils.reporting;

import java.io.Serializable;

public class TrackingHeader implements Serializable {
    private String section;
    private String subSection;
    private String category;

    public TrackingHeader() {
    }

    /**
     * Null-safe copy: a null header gives null, whereas the copy constructor dereferences its
     * argument.
     */
    public static TrackingHeader clone(TrackingHeader header) {
        if (header == null) {
            return null;
        }
        TrackingHeader newTrackingHeader = new TrackingHeader();
        newTrackingHeader.setSection(header.getSection());
        newTrackingHeader.setSubSection(header.getSubSection());
        newTrackingHeader.setCategory(header.getCategory());
        return newTrackingHeader;
    }

    /**
     * The no-argument forms of the album, artist, playlist and song factories pass a null
     * subsection, for example ("home", null, "album").
     */
    public static TrackingHeader getHomeAlbumHeader() {
        return getHomeAlbumHeader(null);
    }

    public static TrackingHeader getHomeAlbumHeader(String subSection) {
        return new TrackingHeader("home", subSection, "album");
    }

    public static TrackingHeader getHomeArtistHeader() {
        return getHomeArtistHeader(null);
    }

    public static TrackingHeader getHomeArtistHeader(String subSection) {
        return new TrackingHeader("home", subSection, "artisti");
    }

    /**
     * Here the no-argument form sets the subsection to "generi" instead of null; the category is
     * null in both forms.
     */
    public static TrackingHeader getHomeGenreHeader() {
        return getHomeGenreHeader("generi");
    }

    public static TrackingHeader getHomeGenreHeader(String subSection) {
        return new TrackingHeader("home", subSection, null);
    }

    /**
     * Defaults the subsection to "momenti", so the result has the same labels as
     * getMomentiPlaylistHeader.
     */
    public static TrackingHeader getHomeMomentiPlaylistHeader() {
        return getHomeMomentiPlaylistHeader("momenti");
    }

    public static TrackingHeader getHomeMomentiPlaylistHeader(String subSection) {
        return new TrackingHeader("home", subSection, "playlist");
    }

    public static TrackingHeader getHomePlaylistHeader() {
        return getHomePlaylistHeader(null);
    }

    /**
     * Gives the same labels as getHomeMomentiPlaylistHeader for a given subsection; only the
     * no-argument defaults differ, null here and "momenti" there.
     */
    public static TrackingHeader getHomePlaylistHeader(String subSection) {
        return new TrackingHeader("home", subSection, "playlist");
    }

    public static TrackingHeader getHomeSongHeader() {
        return getHomeSongHeader(null);
    }

    public static TrackingHeader getHomeSongHeader(String subSection) {
        return new TrackingHeader("home", subSection, "brani");
    }

    @Override
    public String toString() {
        return "TrackingHeader{" +
                "section='" + section + '\'' +
                ", subSection='" + subSection + '\'' +
                ", category='" + category + '\'' +
                '}';
    }

    /**
     * Stores the labels as given, with no null check or normalisation.
     */
    public TrackingHeader(String section, String subSection, String category) {
        this.section = section;
        this.subSection = subSection;
        this.category = category;
    }

    /**
     * Copies field by field and shares the immutable String values; a null argument throws
     * NullPointerException.
     */
    public TrackingHeader(TrackingHeader trackingHeader) {
        this.section = trackingHeader.getSection();
        this.subSection = trackingHeader.getSubSection();
        this.category = trackingHeader.getCategory();
    }

    /**
     * Lets the special-section factories inherit a caller's section; a null header gives a null
     * section.
     */
    private static String getSectionFromTrackingHeader(TrackingHeader trackingHeaderIn) {
        return trackingHeaderIn != null ? trackingHeaderIn.getSection() : null;
    }

    /**
     * The "novita" factories fix section "home" and subsection "novita" and vary the category by
     * content type; the generic one leaves the category null.
     */
    public static TrackingHeader getAllNewContentAlbumHeader() {
        return new TrackingHeader("home", "novita", "album");
    }

    public static TrackingHeader getAllNewContentGenericHeader() {
        return new TrackingHeader("home", "novita", null);
    }

    public static TrackingHeader getAllNewContentPlaylistHeader() {
        return new TrackingHeader("home", "novita", "playlist");
    }

    public static TrackingHeader getAllNewContentSongHeader() {
        return new TrackingHeader("home", "novita", "brani");
    }

    /**
     * Every field is null, which differs from passing a null header reference.
     */
    public static TrackingHeader getEmptyTrackingHeader() {
        return new TrackingHeader(null, null, null);
    }

    public static TrackingHeader getExclusiveContentHeader() {
        return new TrackingHeader("home", "contenuti esclusivi", "playlist");
    }

    /**
     * The only factory whose section is "player".
     */
    public static TrackingHeader getGenericPlayerHeader() {
        return new TrackingHeader("player", null, "brani");
    }

    public static TrackingHeader getGenreMenuSectionHeader() {
        return new TrackingHeader("generi menu", "generi", null);
    }

    public static TrackingHeader getHomeBannerAlbumHeader() {
        return new TrackingHeader("home", "banner", "album");
    }

    public static TrackingHeader getHomeBannerPlaylistHeader() {
        return new TrackingHeader("home", "banner", "playlist");
    }

    public static TrackingHeader getHomeBannerSongHeader() {
        return new TrackingHeader("home", "banner", "brani");
    }

    public static TrackingHeader getHomeGenericHeader() {
        return new TrackingHeader("home", null, null);
    }

    /**
     * The subsection is null here, while getHomeMyMusicPlaylistHeader sets it to "la tua musica";
     * the song variant below also leaves it null.
     */
    public static TrackingHeader getHomeMyMusicAlbumHeader() {
        return new TrackingHeader("home", null, "album");
    }

    public static TrackingHeader getHomeMyMusicPlaylistHeader() {
        return new TrackingHeader("home", "la tua musica", "playlist");
    }

    public static TrackingHeader getHomeMyMusicSongHeader() {
        return new TrackingHeader("home", null, "brani");
    }

    public static TrackingHeader getHomeRecommendationHeader() {
        return new TrackingHeader("home", "consigliati per te", null);
    }

    /**
     * Returns the same labels as getHomeTopChartsPlaylistHeader.
     */
    public static TrackingHeader getHomeTopChartsHeader() {
        return new TrackingHeader("home", "top charts", "playlist");
    }

    public static TrackingHeader getHomeTopChartsPlaylistHeader() {
        return new TrackingHeader("home", "top charts", "playlist");
    }

    public static TrackingHeader getMomentiHeader() {
        return new TrackingHeader("home", "momenti", null);
    }

    public static TrackingHeader getMomentiPlaylistHeader() {
        return new TrackingHeader("home", "momenti", "playlist");
    }

    /**
     * Headers inside the "la tua musica" section repeat the content type as both subsection and
     * category, for example ("la tua musica", "artisti", "artisti").
     */
    public static TrackingHeader getMyMusicAlbumHeader() {
        return new TrackingHeader("la tua musica", "album", "album");
    }

    /**
     * The home versions use section "home" with subsection "la tua musica";
     * getMyMusicSectionHeader leaves the category null.
     */
    public static TrackingHeader getMyMusicAlbumSectionHeader() {
        return new TrackingHeader("home", "la tua musica", "album");
    }

    public static TrackingHeader getMyMusicArtistHeader() {
        return new TrackingHeader("la tua musica", "artisti", "artisti");
    }

    /**
     * Menu headers add " menu" to the section label and carry the destination as the subsection,
     * as the genre, recommendation and top charts menu factories also do.
     */
    public static TrackingHeader getMyMusicMenuPlaylistSectionHeader() {
        return new TrackingHeader("la tua musica menu", "la tua musica", "playlist");
    }

    public static TrackingHeader getMyMusicMenuSectionHeader() {
        return new TrackingHeader("la tua musica menu", "la tua musica", null);
    }

    public static TrackingHeader getMyMusicOfflineGenericHeader() {
        return new TrackingHeader("la tua musica", "offline", null);
    }

    public static TrackingHeader getMyMusicPlaylistHeader() {
        return new TrackingHeader("la tua musica", "playlist", "playlist");
    }

    public static TrackingHeader getMyMusicPlaylistSectionHeader() {
        return new TrackingHeader("home", "la tua musica", "playlist");
    }

    public static TrackingHeader getMyMusicSectionHeader() {
        return new TrackingHeader("home", "la tua musica", null);
    }

    public static TrackingHeader getMyMusicSongSectionHeader() {
        return new TrackingHeader("home", "la tua musica", "brani");
    }

    public static TrackingHeader getRecommendationMenuSectionHeader() {
        return new TrackingHeader("consigliati per te menu", "consigliati per te", null);
    }

    /**
     * Search headers leave the subsection null and set only the content category.
     */
    public static TrackingHeader getSearchAlbumHeader() {
        return new TrackingHeader("ricerca", null, "album");
    }

    public static TrackingHeader getSearchArtistHeader() {
        return new TrackingHeader("ricerca", null, "artisti");
    }

    public static TrackingHeader getSearchPlaylistHeader() {
        return new TrackingHeader("ricerca", null, "playlist");
    }

    public static TrackingHeader getSearchSongHeader() {
        return new TrackingHeader("ricerca", null, "brani");
    }

    /**
     * Keeps only the section of the given header and drops its subsection and category, so a null
     * header gives (null, "banner", "album"). The playlist and song banner factories below follow
     * the same rule.
     */
    public static TrackingHeader getSpecialSectionBannerAlbumHeader(TrackingHeader trackingHeader) {
        return new TrackingHeader(getSectionFromTrackingHeader(trackingHeader), "banner", "album");
    }

    public static TrackingHeader getSpecialSectionBannerPlaylistHeader(TrackingHeader trackingHeader) {
        return new TrackingHeader(getSectionFromTrackingHeader(trackingHeader), "banner", "playlist");
    }

    public static TrackingHeader getSpecialSectionBannerSongHeader(TrackingHeader trackingHeader) {
        return new TrackingHeader(getSectionFromTrackingHeader(trackingHeader), "banner", "brani");
    }

    /**
     * Only the section is set; subsection and category stay null.
     */
    public static TrackingHeader getSpecialSectionHeader() {
        return new TrackingHeader("speciale", null, null);
    }

    public static TrackingHeader getSpecialSectionMenuHeader() {
        return new TrackingHeader("speciale menu", null, null);
    }

    /**
     * Follows the same rule as the banner factories, with subsection and category both set to
     * "playlist".
     */
    public static TrackingHeader getSpecialSectionPlaylist(TrackingHeader trackingHeader) {
        return new TrackingHeader(getSectionFromTrackingHeader(trackingHeader), "playlist", "playlist");
    }

    public static TrackingHeader getTopChartsMenuSectionHeader() {
        return new TrackingHeader("top charts menu", "top charts", null);
    }

    /**
     * Section-only header, which differs from getHomeTopChartsHeader, where "top charts" is the
     * subsection.
     */
    public static TrackingHeader getTopChartsSectionHeader() {
        return new TrackingHeader("top charts", null, null);
    }

    public String getCategory() {
        return this.category;
    }

    public String getSection() {
        return this.section;
    }

    public String getSubSection() {
        return this.subSection;
    }

    /**
     * Setters change this object in place. Every factory builds a new object, so changing a
     * returned header never affects later factory results.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubSection(String subSection) {
        this.subSection = subSection;
    }
}
