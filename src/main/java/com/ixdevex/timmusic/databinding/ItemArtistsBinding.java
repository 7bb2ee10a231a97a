/*
 * Declares the views of an artist item and the ContentViewModel bound to it. A subclass maps the
 * layout, passes the views in here, and writes the model's values into them when it rebinds.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;

public abstract class ItemArtistsBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ContentViewModel mContent;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView artistName;
    @NonNull
    public final android.widget.CheckBox checkboxSelectionAvailable;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.FrameLayout rootArtist;

    /**
     * The views are taken in alphabetical order of field name and stored as final, so they stay
     * fixed for the binding's lifetime. The local field count goes to ViewDataBinding, which sizes
     * its observer slots from it.
     */
    public ItemArtistsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdevex.timmusic.widget.TimMusicTextView artistName
        , android.widget.CheckBox checkboxSelectionAvailable
        , android.widget.ImageView cover
        , android.widget.FrameLayout rootArtist
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistName = artistName;
        this.checkboxSelectionAvailable = checkboxSelectionAvailable;
        this.cover = cover;
        this.rootArtist = rootArtist;
    }
}
