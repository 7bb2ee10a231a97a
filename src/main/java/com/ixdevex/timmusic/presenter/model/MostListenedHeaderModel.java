/*
 * A header row for an artist's most-listened songs. It holds no media data of its own, and through
 * showAllSongsOfArtist it asks the artist view to list every song of the stored artist. Its other
 * accessors return null or false, and the generic click handlers do nothing.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.artist.ArtistView;

/**
 * The header for most listened songs list.
 */
public class MostListenedHeaderModel extends ContentViewModel {

    private ArtistView artistView;

    /**
     * Passed to the view unchanged when the show-all action fires.
     */
    private int artistId;

    public MostListenedHeaderModel(ArtistView artistView, int artistId) {
        this.artistView = artistView;
        this.artistId = artistId;
    }

    @Override
    public String getId() {
        // Returns "4", the type number as text, so all instances share one id.
        return new StringBuilder().append(getType()).toString();
    }

    /**
     * Content, share and menu taps are ignored; the only action is showAllSongsOfArtist.
     */
    @Override
    public void onContentClick(View view) {
//        Do nothing
    }

    @Override
    public void onShareClick(View view) {
//        Do nothing
    }

    @Override
    public void onMenuClick(View view) {
//        Do nothing
    }

    /**
     * The text accessors return null and the display flags return false, so bound views receive no
     * media data for this header.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public String getDuration() {
        return null;
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public SpannableString getTitle() {
        return null;
    }

    @Override
    public boolean isDisplayImage() {
        return false;
    }

    @Override
    public boolean isDisplayDuration() {
        return false;
    }

    @Override
    public boolean isDisplayMenu() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isCommented() {
        return false;
    }

    @Override
    public int getType() {
        return 4;
    }

    /**
     * Asks the artist view to show all songs of the artist
     * @param v the view on which the onClick is applied
     */
    public void showAllSongsOfArtist(View v) {
        // Uses the artist view and id given at construction; nothing here checks them for null.
        artistView.showAllSongsOfArtist(artistId);
    }

}
