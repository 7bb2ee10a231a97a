/*
 * A content row that holds a nested observable list of content models and a discography progress
 * flag, so it can sit inside a list of content rows as a container. Its media accessors return
 * null or false and its click handlers do nothing, so only the items list and the progress flag
 * carry data. Both setters raise a data-binding change so bound views refresh.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ContentViewModel;

public class HorizontalListModel extends ContentViewModel {

    private ObservableList<ContentViewModel> items;

    private boolean progressDiscography;

    public HorizontalListModel(ObservableList<ContentViewModel> items, boolean progressDiscography) {
        this.items = items;
        // Goes through the setter, so a change notification is sent during construction as well.
        setProgressDiscography(progressDiscography);
    }

    @Override
    public String getId() {
        // The id is just the type as text, "2", so every instance has the same id.
        return new StringBuilder().append(getType()).toString();
    }

    public ObservableList<ContentViewModel> getItems() {
        return items;
    }

    public void setItems(ObservableList<ContentViewModel> items) {
        this.items = items;
        // Raises a change for numeric property id 116 so bound views re-read the items; getItems
        // itself is not marked @Bindable here.
        notifyPropertyChanged(116);
    }


    public void setProgressDiscography(boolean progressDiscography) {
        this.progressDiscography = progressDiscography;
        // Raises change id 227, which pairs with the @Bindable isProgressDiscography getter.
        notifyPropertyChanged(227);
    }
    @Bindable
    public boolean isProgressDiscography() {
        return progressDiscography;
    }


    /**
     * The click, share and menu handlers are empty, so taps on the container itself are ignored.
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
     * Every descriptive accessor returns null and every display flag returns false, so bound views
     * get no title, artist, image, duration or menu data for this row.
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
        // The same value also forms the id string.
        return 2;
    }
}
