/*
 * Holds direct references to the views of a horizontal song item, namely a cover image, a save
 * image, an artist text and a title text inside a root LinearLayout, plus the bindable SongModel
 * they belong to. The constructor passes the binding bookkeeping to ViewDataBinding and stores the
 * views exactly as given, in parameter order.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.SongModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemHorizontalSongBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout rootSong;

    @NonNull
    public final ImageView save;

    @NonNull
    public final TimMusicTextView songArtist;

    @NonNull
    public final TimMusicTextView songTitle;

    /**
     * Not final, so a subclass can replace the bound song model; a null value is allowed.
     */
    @Bindable
    public SongModel mContent;

    public ItemHorizontalSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView cover, LinearLayout rootSong, ImageView save, TimMusicTextView songArtist, TimMusicTextView songTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.rootSong = rootSong;
        this.save = save;
        this.songArtist = songArtist;
        this.songTitle = songTitle;
    }

}
