/*
 * "Show all" row model that holds only a title and a ShowAllView; tapping the row calls the view's
 * onShowAllRequested. All other row data is null or false, and share and menu clicks do nothing.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.home.ShowAllView;

public class ShowAllModel extends ContentViewModel {

    private ShowAllView showAllView;
    private String title;

    /**
     * The view is stored before the title, and the title goes through setTitle so its change
     * notification fires at construction.
     */
    public ShowAllModel(String title, ShowAllView showAllView) {
        this.showAllView = showAllView;
        this.setTitle(title);
    }

    public void setTitle(String title) {
        // Stores the raw string and notifies observers with a fixed property id; getTitle wraps it
        // anew on every call.
        this.title = title;
        notifyPropertyChanged(352);
    }

    @Override
    public SpannableString getTitle() {
        return new SpannableString(title);
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public String getId() {
        // The id is built from getType, which this class does not override, so it comes from
        // ContentViewModel.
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
        // Needs a non-null ShowAllView from the constructor, since a click calls it directly.
        showAllView.onShowAllRequested();
    }

    @Override
    public void onShareClick(View view) {
    }

    @Override
    public void onMenuClick(View view) {
    }

}
