/*
 * Serializable holder for a popularity value and two estimated counts, recent and total, which
 * Song carries in its statistics field; it is filled from JSON by Gson under the keys named in
 * @SerializedName or built directly with the three-argument constructor.
 */
package com.ixdevex.timmusicutils.entity.response.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Statistics implements Serializable {

    private static final long serialVersionUID = -4746427842548455919L;

    /**
     * Kept as the string the payload sends; nothing here parses it into a number.
     */
    @Expose
    @SerializedName("popularity")
    private String popularity;
    /**
     * Boxed Double, so an absent key leaves null rather than 0.0; callers must check before
     * unboxing.
     */
    @Expose
    @SerializedName("estimatedRecentCount")
    private Double estimatedRecentCount;
    @Expose
    @SerializedName("estimatedTotalCount")
    private Double estimatedTotalCount;

    /**
     * Leaves all three fields null, as when Gson creates the object and then fills only the keys
     * present.
     */
    public Statistics() {

    }

    public Statistics(String popularity, Double estimatedRecentCount, Double estimatedTotalCount) {
        super();
        this.popularity = popularity;
        this.estimatedRecentCount = estimatedRecentCount;
        this.estimatedTotalCount = estimatedTotalCount;
    }

    public Double getEstimatedRecentCount() {
        return estimatedRecentCount;
    }

    public Double getEstimatedTotalCount() {
        return estimatedTotalCount;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setEstimatedRecentCount(Double estimatedRecentCount) {
        this.estimatedRecentCount = estimatedRecentCount;
    }

    public void setEstimatedTotalCount(Double estimatedTotalCount) {
        this.estimatedTotalCount = estimatedTotalCount;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    @Override
    public String toString() {
        return "Statistics{" +
                "popularity='" + popularity + '\'' +
                ", estimatedRecentCount=" + estimatedRecentCount +
                ", estimatedTotalCount=" + estimatedTotalCount +
                '}';
    }
}
