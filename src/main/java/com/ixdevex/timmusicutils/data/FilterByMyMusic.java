/*
 * Lists the filters: none, track or release.
 */
package com.ixdevex.timmusicutils.data;

public enum FilterByMyMusic {
    none,
    track,
    release
}
