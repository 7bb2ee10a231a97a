/*
 * Exposes one artist review to a data-bound layout. The constructor copies the cover URL, release
 * title, author, rating and text from an ArtistReview through the setters. Each setter signals a
 * property change, so bound views re-read the matching @Bindable getter. The start and stop
 * lifecycle hooks do nothing, and the exit click is forwarded to the owning view.
 */
package com.ixdevex.timmusic.presenter.artist;

import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.artist.ArtistReviewView;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReview;

public class ArtistReviewViewModel extends ViewModel {

    private String title;
    private String subtitle;
    private String coverUrl;
    private String review;
    private float rating;
    private ArtistReviewView artistReviewView;


    public ArtistReviewViewModel(ArtistReviewView artistReviewView, ArtistReview artistReview) {

        this.artistReviewView = artistReviewView;

        // The values go through the setters rather than straight into the fields, so each change
        // is also announced to the bound layout.
        setCoverUrl(artistReview.getCoverUrl());
        setTitle(artistReview.getReleaseTitle());
        setSubtitle(artistReview.getAuthor());
        setRating(artistReview.getRating());
        setReview(artistReview.getText());
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
    /**
     * The View parameter lets a layout bind this as a click handler; the call is skipped when no
     * view was given.
     */
    public void onExitClick(View view) {
        if (artistReviewView != null)
            artistReviewView.onExitClick();
    }

    public void setCoverUrl(String coverUrl) {

        this.coverUrl = coverUrl;
        // Each setter announces a change under its own property id, and that id must match the
        // getter the layout binds to, or the screen will not refresh.
        notifyPropertyChanged(52);
    }

    public void setTitle(String title) {

        this.title = title;
        notifyPropertyChanged(352);
    }

    public void setSubtitle(String subtitle) {

        this.subtitle = subtitle;
        notifyPropertyChanged(338);
    }

    public void setRating(float rating) {

        this.rating = rating;
        notifyPropertyChanged(244);
    }

    public void setReview(String review) {

        this.review = review;
        notifyPropertyChanged(254);
    }

    @Bindable
    public String getCoverUrl() {

        return coverUrl;
    }

    @Bindable
    public float getRating() {

        return rating;
    }

    @Bindable
    public String getTitle() {

        return title;
    }

    @Bindable
    public String getReview() {

        return review;
    }

    @Bindable
    public String getSubtitle() {

        return subtitle;
    }
}
