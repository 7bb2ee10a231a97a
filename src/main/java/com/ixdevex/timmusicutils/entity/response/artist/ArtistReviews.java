/*
 * Page of artist reviews mapped by Gson: a results list plus the tot_results count, which lands in
 * totalResults even though the field has a different name.
 */
package com.ixdevex.timmusicutils.entity.response.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArtistReviews implements Serializable {
    @Expose
    @SerializedName("results")
    private List<ArtistReview> results;
    /**
     * Primitive, so a response without tot_results leaves 0; the count is stored on its own and is
     * never derived from the size of results.
     */
    @Expose
    @SerializedName("tot_results")
    private int totalResults;

    public ArtistReviews() {
    }

    @Override
    public String toString() {
        return "ArtistReviews{results=" + this.results + ", totalResults=" + this.totalResults + '}';
    }

    public ArtistReviews(List<ArtistReview> results, int totalResults) {
        this.results = results;
        this.totalResults = totalResults;
    }

    public List<ArtistReview> getResults() {
        return this.results;
    }

    public int getTotalResults() {
        return this.totalResults;
    }

    public void setResults(List<ArtistReview> results) {
        this.results = results;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }
}
