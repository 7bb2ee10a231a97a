/*
 * Header row for an artist discography list. It stores the artist id so its show-all action can
 * ask the ArtistView for every release of that artist. The ContentViewModel overrides give type 5,
 * an id made from that type, and null or false values for the rest, so the row shows no image,
 * menu or duration.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.artist.ArtistView;

/**
 * Header of discography layout
 */

public class DiscographyHeaderModel extends ContentViewModel {

    private ArtistView artistView;
    private int artistId;

    public DiscographyHeaderModel(ArtistView artistView, int artistId) {
        this.artistView = artistView;
        this.artistId = artistId;
    }

    /**
     * Bound click handler; the View argument is unused and the stored artistId is forwarded.
     */
    public void showAllReleasesOfArtist(View view){
        artistView.showAllReleasesOfArtist(artistId);
    }


    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getId() {
        // The id is the type as text, "5", so every discography header shares one id.
        return "" + getType();
    }

    @Override
    public boolean isCommented() {
        return false;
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
    public String getDescription() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onContentClick(View view) {

    }

    @Override
    public void onShareClick(View view) {

    }

    @Override
    public boolean isDisplayMenu() {
        return false;
    }

    @Override
    public boolean isDisplayImage() {
        return false;
    }

    @Override
    public boolean isDisplayDuration() {
        return false;
    }
}
