/*
 * Holds the three views of a chart item and the PlaylistModel bound to it. A subclass supplies the
 * views and sets the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChartsBinding extends ViewDataBinding {
    // variables
    @Bindable
    public com.ixdevex.timmusic.presenter.model.PlaylistModel mContent;
    @NonNull
    public final com.ixdevex.timmusic.utils.CircularNetworkImageView cover;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView title;

    /**
     * The views arrive in alphabetical order of field name and are stored as final. The local
     * field count is passed through to ViewDataBinding.
     */
    public ItemChartsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdevex.timmusic.utils.CircularNetworkImageView cover
        , android.widget.RelativeLayout root
        , com.ixdevex.timmusic.widget.TimMusicTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.root = root;
        this.title = title;
    }
}
