/*
 * String helpers for image URLs and for playlist names that carry two bracketed extras.
 */
package com.ixdevex.timmusicutils.configuration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils
{
    /**
     * Matches text ending in two <[...]> markers and captures the leading text and the contents of
     * both markers.
     */
    public static Pattern patternCommented = Pattern.compile("(.*)<\\[(.*)\\]><\\[(.*)\\]>");

    /**
     * Null gives null; a value not starting with http gets an https: prefix, turning one that
     * begins with // into a full https URL.
     */
    public static String getImageUrl(String cover)
    {
        String url = null;

        if (cover != null)
        {
            if (!cover.startsWith("http"))
            {
                url = "https:" + cover;
            }
            else
            {
                url = cover;
            }
        }

        return url;
    }

    /**
     * Example: "Mix<[a]><[b]>" gives {"Mix", "a", "b"}, while null or non-matching input gives
     * null. Group 1 is greedy, so with more markers it keeps all but the last two.
     */
    public static String[] parseCommentedPlaylist(String commentedPlaylistName)
    {
        if(commentedPlaylistName != null)
        {
            Matcher matcher = patternCommented.matcher(commentedPlaylistName);
            if (matcher.matches() && matcher.groupCount() == 3){
                return new String[] {matcher.group(1), matcher.group(2), matcher.group(3)};
            }
        }
        return null;
    }
}
