/*
 * Search bar kinds, used to choose the query hint text.
 */
package com.ixdevex.timmusic.widget.timsearch;

public enum TimSearchType {
    PLAYLIST_SEARCH,
    MAIN_SEARCH
}
