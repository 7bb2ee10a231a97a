/*
 * Wraps an ArtistReviews body together with the inherited HTTP status and header fields; its only
 * constructor takes the parsed reviews, and toString prints just those.
 */
package com.ixdevex.timmusicutils.entity.response.artist;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class ArtistReviewsResponse extends TimMusicResponse {
    private ArtistReviews artistReviews;

    public ArtistReviewsResponse(ArtistReviews artistReviews) {
        this.artistReviews = artistReviews;
    }

    @Override
    public String toString() {
        return "ArtistReviewsResponse{reviews=" + this.artistReviews + '}';
    }

    public ArtistReviews getArtistReviews() {
        return this.artistReviews;
    }

    public void setArtistReviews(ArtistReviews artistReviews) {
        this.artistReviews = artistReviews;
    }
}
