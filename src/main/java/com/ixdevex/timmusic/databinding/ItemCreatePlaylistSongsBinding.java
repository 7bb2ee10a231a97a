/*
 * Declares the views of a song row in a playlist-creation list and the CreatePlaylistSongModel it
 * shows. A subclass supplies the views and binds the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemCreatePlaylistSongsBinding extends ViewDataBinding {
    // variables
    @Bindable
    public CreatePlaylistSongModel mSong;
    @NonNull
    public final TimMusicTextView author;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RelativeLayout coverContainer;
    @NonNull
    public final RelativeLayout firstelement;
    @NonNull
    public final ImageView icoSwap;
    @NonNull
    public final ImageView offlineCover;
    @NonNull
    public final TimMusicTextView title;

    /**
     * The parameters follow the alphabetical order of the field names. There are three ImageViews,
     * two RelativeLayouts and two text views, so a swap between views of the same type compiles
     * but binds the wrong view.
     */
    public ItemCreatePlaylistSongsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimMusicTextView author
        , ImageView cover
        , RelativeLayout coverContainer
        , RelativeLayout firstelement
        , ImageView icoSwap
        , ImageView offlineCover
        , TimMusicTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.firstelement = firstelement;
        this.icoSwap = icoSwap;
        this.offlineCover = offlineCover;
        this.title = title;
    }
}
