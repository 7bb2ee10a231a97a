/*
 * Holds direct references to the views of a horizontal playlist item, namely a commented marker
 * text, a cover image, a track-count text and a title text in a root LinearLayout, and the
 * PlaylistModel they show. ItemHorizontalPlaylistsBindingImpl passes these views in from its
 * binding array and keeps one more view of its own, which is not exposed here.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemHorizontalPlaylistsBinding extends ViewDataBinding {

    @NonNull
    public final TimMusicTextView commented;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TimMusicTextView playlistNumtracks;

    @NonNull
    public final TimMusicTextView playlistTitle;

    @NonNull
    public final LinearLayout rootPlaylist;

    /**
     * Replaced by setContent in the implementation and read in executeBindings; null leaves the
     * item empty.
     */
    @Bindable
    public PlaylistModel mContent;

    public ItemHorizontalPlaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TimMusicTextView commented, ImageView cover, TimMusicTextView playlistNumtracks, TimMusicTextView playlistTitle, LinearLayout rootPlaylist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commented = commented;
        this.cover = cover;
        this.playlistNumtracks = playlistNumtracks;
        this.playlistTitle = playlistTitle;
        this.rootPlaylist = rootPlaylist;
    }

}
