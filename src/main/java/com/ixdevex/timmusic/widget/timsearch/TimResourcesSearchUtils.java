package com.ixdevex.timmusic.widget.timsearch;

import com.google.common.base.a_2;
import com.ixdevex.cubomusica.R;

class TimResourcesSearchUtils {
    public static String getQueryHint(TimSearchType timSearchType) {
        // Null and every type except PLAYLIST_SEARCH give an empty string, never null.
        if (timSearchType == null) {
            return "";
        }

        switch (timSearchType) {
            case PLAYLIST_SEARCH:
                return a_2.f(R.string.my_playlist_search_hint_text);
            default:
                return "";
        }
    }
}
