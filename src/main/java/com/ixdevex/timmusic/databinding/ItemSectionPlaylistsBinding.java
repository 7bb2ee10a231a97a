/*
 * Declares the views of a playlists section (left and right arrow containers, a ViewPager and a
 * show-all text view) along with a bindable HomeViewModel slot for a subclass to observe and bind.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSectionPlaylistsBinding extends ViewDataBinding {

    /**
     * Takes views already mapped from the layout; the observed-field count goes to the base class,
     * and each view is kept in its public final field.
     */
    public ItemSectionPlaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout arrowLeft
        , android.widget.RelativeLayout arrowRight
        , androidx.viewpager.widget.ViewPager playlistsPager
        , com.ixdevex.timmusic.widget.TimMusicTextView topChartsShowall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.playlistsPager = playlistsPager;
        this.topChartsShowall = topChartsShowall;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout arrowLeft;
    @NonNull
    public final android.widget.RelativeLayout arrowRight;
    @NonNull
    public final androidx.viewpager.widget.ViewPager playlistsPager;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView topChartsShowall;
    // variables
    @Bindable
    public com.ixdevex.timmusic.presenter.home.HomeViewModel mHome;
}
