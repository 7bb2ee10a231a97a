/*
 * Song row for search results. It builds on SingleSongModel with a fixed true flag and the generic
 * tracking context, and recolors the inherited artist and title around the query. Two constructors
 * differ only in whether the personal and show-title flags are passed explicitly or left to the
 * parent constructor.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class SearchSongModel extends SingleSongModel {

    private String query;

    /**
     * Leaves the personal and show-title settings to the shorter SingleSongModel constructor.
     */
    public SearchSongModel(MenuView view, Song song, boolean offline, boolean downloaded, boolean liked, String query, TrackingHeader trackingHeader) {
        super(view, true, song, offline, downloaded, liked, AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
        this.query = query;
    }

    /**
     * Passes isPersonal and showTitle through to the longer parent constructor; the query is
     * stored the same way in both.
     */
    public SearchSongModel(MenuView view, Song song, boolean offline, boolean downloaded, boolean liked, String query, boolean isPersonal, boolean showTitle, TrackingHeader trackingHeader) {
        super(view, true, song, offline, downloaded, liked, isPersonal, showTitle, AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
        this.query = query;
    }

    @Override
    public SpannableString getArtist() {
        // The artist uses search_notmatch for unmatched text and search_match for the match.
        return TimMusicUtils.highlightSubstring(super.getArtist(), query, R.color.search_notmatch, R.color.search_match);
    }

    @Override
    public SpannableString getTitle() {
        // The title uses search_match for both color arguments, so it is colored differently from
        // the artist.
        return TimMusicUtils.highlightSubstring(super.getTitle(), query, R.color.search_match, R.color.search_match);
    }

}
