package com.ixdevex.timmusicutils.entity.response.album;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the Release array answered by the list calls.
 */
public class ReleasesResponse extends TimMusicResponse {

    private List<Release> releases;

    public ReleasesResponse(List<Release> releases) {
        this.releases = releases;
    }

    public List<Release> getReleases() {
        return releases;
    }

    /**
     * A null array gives null. The list is Arrays.asList over the array, so it is fixed-size.
     */
    public static ReleasesResponse fromArray(Release[] array) {
        if (array != null) {
            List<Release> list = Arrays.asList(array);
            return new ReleasesResponse(list);
        }
        return null;
    }

    @Override
    public String toString() {
        return "ReleasesResponse{" + "releases=" + releases + '}';
    }
}
