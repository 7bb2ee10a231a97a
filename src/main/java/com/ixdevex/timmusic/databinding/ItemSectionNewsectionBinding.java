/*
 * Declares the views of a "new" carousel section (a RecyclerView, a show-all text view, a title
 * text view and a LinearLayout root) and the bindable HomeViewModel slot that a subclass observes
 * and binds into them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSectionNewsectionBinding extends ViewDataBinding {

    /**
     * Receives views already mapped from the layout; the binding component, root and count of
     * observed fields go to the base class before each view is stored in its public final field.
     */
    public ItemSectionNewsectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView albumRecyclerview
        , com.ixdevex.timmusic.widget.TimMusicTextView albumShowAll
        , android.widget.LinearLayout rootCarousel
        , com.ixdevex.timmusic.widget.TimMusicTextView timMusicTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumRecyclerview = albumRecyclerview;
        this.albumShowAll = albumShowAll;
        this.rootCarousel = rootCarousel;
        this.timMusicTextView = timMusicTextView;
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView albumRecyclerview;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView albumShowAll;
    @NonNull
    public final android.widget.LinearLayout rootCarousel;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView timMusicTextView;
    // variables
    @Bindable
    public com.ixdevex.timmusic.presenter.home.HomeViewModel mHome;
}
