package com.ixdevex.timmusic.widget.timsearch;

/**
 * Implemented by the screen hosting the search. TimSearchViewModel forwards events here.
 */
public interface ITimSearchView {

    /**
     * Called when search text is changed
     * @param searchText
     */
    void onSearchTextChanged(String searchText);

    /**
     * Call when search view collapse
     */
    void onSearchCollapse();

    /**
     * Clear search text
     */
    void clearSearchText();
}
