package com.ixdevex.timmusic.view.artist;

/**
 * Interface regarding artist review fragment
 */
public interface ArtistReviewView{
    /**
     * Called when the user leaves the review; ArtistReviewFragment goes back.
     */
    void onExitClick();
}
