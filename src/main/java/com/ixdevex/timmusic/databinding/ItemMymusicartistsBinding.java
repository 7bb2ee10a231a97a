/*
 * Declares the views and the bindable view model that the artists list binding exposes; the
 * subclass constructor passes in the mapped ImageView and RecyclerView plus the observable slot
 * count.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel;

public abstract class ItemMymusicartistsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RecyclerView myMusicArtists;
    /**
     * Written directly by the subclass setter, which also marks bindings dirty.
     */
    @Bindable
    public MyMusicArtistsViewModel mMymusic;
    public ItemMymusicartistsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, RecyclerView myMusicArtists) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.myMusicArtists = myMusicArtists;
    }
}
