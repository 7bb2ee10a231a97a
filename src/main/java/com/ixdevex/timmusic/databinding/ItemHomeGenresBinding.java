/*
 * Holds direct references to the views of a home genre item (a cover image, a genre icon and a
 * title text inside a root RelativeLayout), plus two bindable inputs: the ContentViewModel and an
 * isHomePage flag. ItemHomeGenresBindingImpl creates it, passes in the views, and turns both
 * inputs into view state.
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

public abstract class ItemHomeGenresBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView genreIcon;

    @NonNull
    public final TimMusicTextView playlistTitle;

    @NonNull
    public final RelativeLayout root;

    /**
     * Chooses which top-margin dimension the implementation applies to the root; it is a plain
     * boolean and is not observed for changes.
     */
    @Bindable
    public boolean mIsHomePage;
    @Bindable
    public ContentViewModel mContent;

    public ItemHomeGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView cover, ImageView genreIcon, TimMusicTextView playlistTitle, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.genreIcon = genreIcon;
        this.playlistTitle = playlistTitle;
        this.root = root;
    }

}
