/*
 * The contract between the artist page and its view model. Beyond the album and menu callbacks, it
 * adds the binding accessor, review opening, show-all navigation for songs and releases, delivery
 * of similar artists, and artist sharing.
 */
package com.ixdevex.timmusic.view.artist;

import com.ixdevex.timmusic.databinding.FragmentArtistBinding;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReview;

import java.util.List;

/**
 * Interface for a view of an artists page
 */
public interface ArtistView extends AlbumDataView, MenuView {

    FragmentArtistBinding getBinding();
    void onReviewItemClick(ArtistReview artistReview);
    void showAllSongsOfArtist(int artistId);
    void showAllReleasesOfArtist(int artistId);
    void setSimilarArtists(List<Artist> similarArtists);
    /**
     * Receives the artist's name and share URL for the host to pass on to its share flow.
     */
    void onSharedArtist(String artistName, String artistShareUrl);
}
