/*
 * Header row model for a reviews section. It holds three bound values: whether reviews are in
 * progress, whether the title shows, and an optional subtitle. All generic row getters stay empty.
 * The constructor routes each value through its setter so observers are notified at once, and
 * subtitle visibility is derived from the subtitle text rather than stored.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ContentViewModel;

public class ReviewHeaderModel extends ContentViewModel {
    /**
     * These fields are public; assigning them directly skips the notifyPropertyChanged calls that
     * the setters make.
     */
    public boolean progressReviews;
    public String reviewSubtitle;

    public boolean showReviewsTitle;

    /**
     * Uses the setters rather than field assignment, so each of the three values issues its change
     * notification during construction.
     */
    public ReviewHeaderModel(boolean progressReviews, boolean showReviewsTitle, String reviewSubtitle) {
        this.setProgressReviews(progressReviews);
        this.setShowReviewsTitle(showReviewsTitle);
        this.setReviewSubtitle(reviewSubtitle);
    }

    @Override
    public SpannableString getTitle() {
        return null;
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public String getId() {
        // The id is the fixed type value as text, shared by every header of this kind.
        return "" + getType();
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isDisplayImage() {
        return false;
    }

    @Override
    public boolean isDisplayMenu() {
        return false;
    }

    @Override
    public String getDuration() {
        return null;
    }

    @Override
    public boolean isDisplayDuration() {
        return false;
    }

    @Override
    public boolean isCommented() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public void onContentClick(View view) {
    }

    @Override
    public void onShareClick(View view) {
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void onMenuClick(View view) {
    }

    @Bindable
    public boolean isProgressReviews() {
        return progressReviews;
    }

    public void setProgressReviews(boolean progressReviews) {
        this.progressReviews = progressReviews;
        notifyPropertyChanged(228);
    }

    @Bindable
    public boolean isShowReviewsSubtitle() {
        return !TextUtils.isEmpty(reviewSubtitle);
    }

    @Bindable
    public String getReviewSubtitle() {
        return reviewSubtitle;
    }

    public void setReviewSubtitle(String reviewSubtitle) {
        this.reviewSubtitle = reviewSubtitle;
        notifyPropertyChanged(255);
    }

    @Bindable
    public boolean isShowReviewsTitle() {
        return showReviewsTitle;
    }

    public void setShowReviewsTitle(boolean showReviewsTitle) {
        this.showReviewsTitle = showReviewsTitle;
        notifyPropertyChanged(289);
    }
}
