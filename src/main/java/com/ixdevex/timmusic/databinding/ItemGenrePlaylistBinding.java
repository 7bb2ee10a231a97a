/*
 * Abstract binding for a genre playlist row, exposing the PlaylistModel variable and five views:
 * author and track-count text, cover image, options button and title. The subclass passes the
 * views in from the inflated layout and carries out the binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.PlaylistModel;

public abstract class ItemGenrePlaylistBinding extends ViewDataBinding {
    @Bindable
    public PlaylistModel mContent;
    @NonNull
    public final TextView author;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RelativeLayout icoOptions;
    @NonNull
    public final TextView numTracks;
    @NonNull
    public final TextView title;

    /**
     * The subclass maps layout indices to these parameters in a fixed order; a wrong order would
     * cast the wrong view.
     */
    public ItemGenrePlaylistBinding(Object bindingComponent, View root, int localFieldCount
            , TextView author
            , ImageView cover
            , RelativeLayout icoOptions
            , TextView numTracks
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.author = author;
        this.cover = cover;
        this.icoOptions = icoOptions;
        this.numTracks = numTracks;
        this.title = title;
    }
}
