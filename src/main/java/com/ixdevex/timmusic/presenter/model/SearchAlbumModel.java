/*
 * Album row for search results. It reuses AlbumModel with a fixed true flag and the generic
 * tracking context, then recolors the inherited title and artist so the text matching the query
 * stands out.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class SearchAlbumModel extends AlbumModel{

    /**
     * Search text kept as given and passed to highlightSubstring on every title or artist request.
     */
    private String query;

    public SearchAlbumModel(Release album, AlbumDataView albumView, String query, boolean offline, boolean downloaded, boolean liked, TrackingHeader trackingHeader) {
        super(album, true, albumView, offline, downloaded, liked, AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
        this.query = query;
    }

    @Override
    public SpannableString getArtist() {
        // Artist text gets distinct colors for unmatched and matched parts.
        return TimMusicUtils.highlightSubstring(super.getArtist(), query, R.color.search_notmatch, R.color.search_match);
    }

    @Override
    public SpannableString getTitle() {
        // The title passes search_match for both color arguments, unlike the artist, which uses
        // search_notmatch for unmatched text.
        return TimMusicUtils.highlightSubstring(super.getTitle(), query, R.color.search_match, R.color.search_match);
    }

}
