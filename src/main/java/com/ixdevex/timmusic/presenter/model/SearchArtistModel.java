/*
 * Artist row for search results. It builds on ArtistModel and highlights the query within the
 * inherited title, coloring unmatched text with search_notmatch and matched text with
 * search_match. All other behavior is inherited.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.search.ArtistDataView;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class SearchArtistModel extends ArtistModel {

    private String query;

    public SearchArtistModel(Artist artist, ArtistDataView artistView, String query, TrackingHeader trackingHeader) {
        super(artist, artistView, trackingHeader);
        this.query = query;
    }


    @Override
    public SpannableString getTitle() {
        // Highlighting is applied to whatever the parent title returns, on every call.
        return TimMusicUtils.highlightSubstring(super.getTitle(), query, R.color.search_notmatch, R.color.search_match);
    }


}
