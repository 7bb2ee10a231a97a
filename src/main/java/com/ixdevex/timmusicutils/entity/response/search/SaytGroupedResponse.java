/*
 * Response object carrying search groups as a list, created either directly from a list or from an
 * array through fromArray.
 */
package com.ixdevex.timmusicutils.entity.response.search;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

public class SaytGroupedResponse extends TimMusicResponse {

    private static final long serialVersionUID = 5161913233742504644L;

    private List<SaytGroup> groupedResults;

    public SaytGroupedResponse(List<SaytGroup> groupedResults) {
        this.groupedResults = groupedResults;
    }

    /**
     * Returns null for a null array; otherwise wraps it with Arrays.asList, giving a fixed-size
     * list backed by the array, so add or remove on the result throws
     * UnsupportedOperationException and later writes to the array show through.
     */
    public static SaytGroupedResponse fromArray(SaytGroup[] groupedResultses) {
        SaytGroupedResponse saytGroupedResponse = null;

        if (groupedResultses != null) {
            saytGroupedResponse = new SaytGroupedResponse(Arrays.asList(groupedResultses));
        }

        return saytGroupedResponse;
    }

    @Override
    public String toString() {
        return "SaytGroupedResponse{" +
                "groupedResults=" + groupedResults +
                '}';
    }

    public List<SaytGroup> getGroupedResults() {
        return groupedResults;
    }

    public void setGroupedResults(List<SaytGroup> groupedResults) {
        this.groupedResults = groupedResults;
    }
}
