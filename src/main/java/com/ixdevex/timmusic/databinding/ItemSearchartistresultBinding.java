/*
 * Base binding for the artist search result row, exposing the cover image and title views and
 * holding the bound MediaContent in mContent.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.MediaContent;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSearchartistresultBinding extends ViewDataBinding {

    @Bindable
    public MediaContent mContent;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TimMusicTextView title;


    /**
     * Receives the cover and title views already found in the layout; the implementation passes
     * them from its mapped view array by index.
     */
    public ItemSearchartistresultBinding(Object bindingComponent, View rootView, int localFieldCount
        ,ImageView cover
        ,TimMusicTextView title) {
        super(bindingComponent, rootView, localFieldCount);
        this.cover = cover;
        this.title = title;
    }

}
