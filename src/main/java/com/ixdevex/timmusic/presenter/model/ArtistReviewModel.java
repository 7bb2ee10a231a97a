/*
 * Holds one artist review as a bindable row. The constructor copies release title, rating and text
 * from the ArtistReview through setters, and each setter notifies its own binding property. A
 * review tap hands the original ArtistReview to the ArtistView, and the remaining ContentViewModel
 * overrides report type 3 and otherwise return null or false, or do nothing.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.artist.ArtistView;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReview;

/**
 * Presentation model for a review of a release of the artist.
 */
public class ArtistReviewModel extends ContentViewModel {

    private ArtistView artistView;
    private ArtistReview artistReview;

    /**
     * Copies of the review fields; changing them through the setters does not write back to
     * artistReview.
     */
    private float rating;
    private String releaseTitle;
    private String text;

    /**
     * Uses the setters rather than direct assignment so each value raises its own property change.
     */
    public ArtistReviewModel(ArtistReview artistReview, ArtistView artistView) {
        this.artistReview = artistReview;
        this.artistView = artistView;
        setReleaseTitle(artistReview.getReleaseTitle());
        setRating(artistReview.getRating());
        setText(artistReview.getText());
    }

    /**
     * Passes the stored review object, not the values that may have been changed through the
     * setters.
     */
    public void onReviewItemClick(View view) {
        artistView.onReviewItemClick(artistReview);
    }

    @Bindable
    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        notifyPropertyChanged(244);
    }

    @Bindable
    public String getReleaseTitle() {
        return releaseTitle;
    }

    public void setReleaseTitle(String releaseTitle) {
        this.releaseTitle = releaseTitle;
        notifyPropertyChanged(248);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(345);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getId() {
        // Every review model returns the same id, "3", so this id cannot tell two reviews apart.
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
