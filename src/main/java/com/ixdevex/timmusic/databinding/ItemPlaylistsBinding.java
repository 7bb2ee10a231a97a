/*
 * Holds the views of a playlist list item, plus a bindable ContentViewModel in mContent. The views
 * are a selection checkbox, a cover image, a save icon, and title and track-count texts inside a
 * FrameLayout. The constructor passes the root and local field count to the base binding and
 * stores each view it is given.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

abstract public class ItemPlaylistsBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public ContentViewModel mContent;

    @NonNull
    public final CheckBox checkboxSelectionAvailable;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TimMusicTextView playlistNumtracks;

    @NonNull
    public final TimMusicTextView playlistTitle;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView save;

    /**
     * Every view argument is kept in a final field, so these references cannot change after
     * construction.
     */
    public ItemPlaylistsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        CheckBox checkboxSelectionAvailable,
        ImageView cover,
        TimMusicTextView playlistNumtracks,
        TimMusicTextView playlistTitle,
        FrameLayout root,
        ImageView save
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSelectionAvailable = checkboxSelectionAvailable;
        this.cover = cover;
        this.playlistNumtracks = playlistNumtracks;
        this.playlistTitle = playlistTitle;
        this.root = root;
        this.save = save;
    }
}
