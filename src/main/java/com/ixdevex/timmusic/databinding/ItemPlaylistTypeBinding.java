/*
 * Abstract base for a playlist-type row binding; it keeps the arrow, icon and text views as public
 * final fields and declares the bindable PlaylistTypeViewModel variable for subclasses to bind.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixdevex.timmusic.presenter.PlaylistTypeViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemPlaylistTypeBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    public PlaylistTypeViewModel mPlaylistType;
    // views
    @NonNull
    public final android.widget.ImageView itemPlaylistTypeArrow;
    @NonNull
    public final android.widget.ImageView itemPlaylistTypeIcon;
    @NonNull
    public final TimMusicTextView itemPlaylistTypeText;

    /**
     * localFieldCount goes straight to ViewDataBinding to size its observed-field slots; the three
     * views are stored exactly as passed.
     */
    public ItemPlaylistTypeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView itemPlaylistTypeArrow
        , android.widget.ImageView itemPlaylistTypeIcon
        , TimMusicTextView itemPlaylistTypeText) {
            super(bindingComponent, root, localFieldCount);
        this.itemPlaylistTypeArrow = itemPlaylistTypeArrow;
        this.itemPlaylistTypeIcon = itemPlaylistTypeIcon;
        this.itemPlaylistTypeText = itemPlaylistTypeText;
    }

}
