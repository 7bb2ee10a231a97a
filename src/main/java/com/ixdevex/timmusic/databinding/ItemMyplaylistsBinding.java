/*
 * Abstract binding for a playlist item row. It holds the cover image, the clickable inner
 * container and the title text view, plus the bindable PlaylistModel that the concrete subclass
 * reads each time it rebinds.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemMyplaylistsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RelativeLayout innerContainer;

    /**
     * Set through the subclass's setContent. A null model leaves the row with no title, no cover
     * URL and no click listener after the next rebind.
     */
    @Bindable
    public PlaylistModel mContent;
    @NonNull
    public final TimMusicTextView title;

    public ItemMyplaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover,
                                  RelativeLayout innerContainer,
                                  TimMusicTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.innerContainer = innerContainer;
        this.title = title;
    }

}
