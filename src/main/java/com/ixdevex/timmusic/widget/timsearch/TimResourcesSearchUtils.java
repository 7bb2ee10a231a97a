/*
 * Maps a search type to its hint text: PLAYLIST_SEARCH reads a string resource through AppHelpers,
 * while null, MAIN_SEARCH and any other type yield an empty string.
 */
package com.ixdevex.timmusic.widget.timsearch;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;

class TimResourcesSearchUtils {
    public static String getQueryHint(TimSearchType timSearchType) {
        if (timSearchType == null) {
            return "";
        }

        switch (timSearchType) {
            case PLAYLIST_SEARCH:
                return AppHelpers.getString(R.string.my_playlist_search_hint_text);
            default:
                return "";
        }
    }
}
