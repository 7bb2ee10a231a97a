/*
 * Search model for the playlist search: the back and close buttons are both disabled, and the hint
 * is the playlist search string resource.
 */
package com.ixdevex.timmusic.widget.timsearch;

public class TimPlaylistSearchViewModel extends TimSearchViewModel {
    public TimPlaylistSearchViewModel(ITimSearchView iTimSearchView) {
        super(iTimSearchView);
    }

    @Override
    public String getSearchHint() {
        return TimResourcesSearchUtils.getQueryHint(getTimSearchType());
    }

    public TimSearchType getTimSearchType() {
        return TimSearchType.PLAYLIST_SEARCH;
    }

    @Override
    public boolean isCloseSearchEnabled() {
        return false;
    }

    @Override
    public boolean isSearchBackButtonEnabled() {
        return false;
    }
}
