/*
 * Declares the binding type for the playlist dialog layout. It holds final references to the
 * create-playlist text, the content and text containers and the playlist RecyclerView, plus the
 * bindable MyPlaylistViewModel. The subclass's setMyplaylist stores and observes that model, and
 * its view properties then drive the dialog.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.MyPlaylistViewModel;

public abstract class DialogMyplaylistBinding extends ViewDataBinding {
    // generated fields
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView createNewPlaylist;
    @NonNull
    public final android.widget.RelativeLayout myPlaylistContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playlistRecyclerview;
    @NonNull
    public final android.widget.RelativeLayout textPlaylist;
    // variables
    @androidx.databinding.Bindable
    public MyPlaylistViewModel mMyplaylist;

    public DialogMyplaylistBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixdevex.timmusic.widget.TimMusicTextView createNewPlaylist
        , android.widget.RelativeLayout myPlaylistContent
        , androidx.recyclerview.widget.RecyclerView playlistRecyclerview
        , android.widget.RelativeLayout textPlaylist
    ) {
        // The subclass passes 2: one slot for the view model and one for the model's playlist
        // list.
        super(bindingComponent, root, localFieldCount);
        this.createNewPlaylist = createNewPlaylist;
        this.myPlaylistContent = myPlaylistContent;
        this.playlistRecyclerview = playlistRecyclerview;
        this.textPlaylist = textPlaylist;
    }
    public abstract void setMyplaylist(@Nullable MyPlaylistViewModel Myplaylist);
}
