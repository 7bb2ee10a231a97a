/*
 * Abstract binding for an album item row. It exposes the cover and like images, the artist and
 * title text views and the root RelativeLayout. It also carries two bindable inputs, the
 * ContentViewModel and an isHomePage flag, which the concrete subclass turns into view state.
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

public abstract class ItemNewalbumsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView like;

    @Bindable
    public ContentViewModel mContent;
    /**
     * When true, the subclass picks the home-page margins. It stays false until set.
     */
    @Bindable
    public boolean mIsHomePage;
    @NonNull
    public final TimMusicTextView newAlbumArtistNameTextView;
    @NonNull
    public final TimMusicTextView newAlbumTitleTextView;
    @NonNull
    public final RelativeLayout root;

    public ItemNewalbumsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover,
                                ImageView like, TimMusicTextView newAlbumArtistNameTextView,
                                TimMusicTextView newAlbumTitleTextView, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.like = like;
        this.newAlbumArtistNameTextView = newAlbumArtistNameTextView;
        this.newAlbumTitleTextView = newAlbumTitleTextView;
        this.root = root;
    }

}
