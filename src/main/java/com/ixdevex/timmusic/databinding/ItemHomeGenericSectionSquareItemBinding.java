/*
 * Holds direct references to the views of a square home-section item (a cover image, a genre icon,
 * an artist text and a title text inside a root RelativeLayout) together with the ContentViewModel
 * they show. The constructor hands the binding bookkeeping to ViewDataBinding and stores the views
 * it is given; ItemHomeGenericSectionSquareItemBindingImpl supplies those views and turns mContent
 * into view state.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemHomeGenericSectionSquareItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView genreIcon;

    @NonNull
    public final TimMusicTextView newAlbumArtistNameTextView;

    @NonNull
    public final TimMusicTextView playlistTitle;

    @NonNull
    public final RelativeLayout root;

    /**
     * Not final, because setContent in the implementation replaces it and executeBindings reads it
     * on each rebind; null is allowed and leaves the item empty.
     */
    @Bindable
    public ContentViewModel mContent;

    public ItemHomeGenericSectionSquareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView cover, ImageView genreIcon, TimMusicTextView newAlbumArtistNameTextView, TimMusicTextView playlistTitle, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.genreIcon = genreIcon;
        this.newAlbumArtistNameTextView = newAlbumArtistNameTextView;
        this.playlistTitle = playlistTitle;
        this.root = root;
    }

}
