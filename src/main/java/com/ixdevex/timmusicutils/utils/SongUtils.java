package com.ixdevex.timmusicutils.utils;

import java.util.List;

/**
 * Song rules read from the song's genres.
 */
public class SongUtils {

    private static final String FULL_LENGHT_GENRE = "FullLenght";

    /**
     * True when one genre equals "FullLenght", ignoring case. A null list gives false.
     */
    public static boolean songContainsFullLenghtGenres(List<String> genres) {
        if (genres != null) {
            for (String genre : genres) {
                if (FULL_LENGHT_GENRE.equalsIgnoreCase(genre)) {
                    return true;
                }
            }
        }
        return false;
    }
}
