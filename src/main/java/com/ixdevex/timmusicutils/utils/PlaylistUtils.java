package com.ixdevex.timmusicutils.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Playlist rules read from the playlist's tags.
 */
public class PlaylistUtils {

    private static final String STATS_TAG = "stats";

    /**
     * True when one tag equals "stats", ignoring case. Every tag must be a String.
     */
    public static boolean playlistContainsStatsTag(List<Object> tags) {
        if (CollectionUtils.isNotEmpty(tags)) {
            for (Object tag : tags) {
                String stringTag = (String) tag;
                if (!TextUtils.isEmpty(stringTag) && stringTag.equalsIgnoreCase(STATS_TAG)) {
                    return true;
                }
            }
        }
        return false;
    }
}
