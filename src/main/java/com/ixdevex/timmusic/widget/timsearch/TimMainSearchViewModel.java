/*
 * Search model for the main search bar: the back and close buttons are both enabled, and the hint
 * is looked up for MAIN_SEARCH.
 */
package com.ixdevex.timmusic.widget.timsearch;

public class TimMainSearchViewModel extends TimSearchViewModel {
    public TimMainSearchViewModel(ITimSearchView iTimSearchView) {
        super(iTimSearchView);
    }

    @Override
    public String getSearchHint() {
        // TimResourcesSearchUtils has hint text only for PLAYLIST_SEARCH, so for MAIN_SEARCH this
        // resolves to an empty string.
        return TimResourcesSearchUtils.getQueryHint(getTimSearchType());
    }

    public TimSearchType getTimSearchType() {
        return TimSearchType.MAIN_SEARCH;
    }

    @Override
    public boolean isCloseSearchEnabled() {
        return true;
    }

    @Override
    public boolean isSearchBackButtonEnabled() {
        return true;
    }
}
