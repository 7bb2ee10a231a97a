/*
 * Base binding for a search result row. It exposes the author, cover, options container, track
 * count and title views as public final fields, and holds the bound MediaContent in mContent.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.MediaContent;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSearchresultBinding extends ViewDataBinding {

    @Bindable
    public MediaContent mContent;

    @NonNull
    public final TimMusicTextView author;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout icoOptions;

    @NonNull
    public final TextView numTracks;

    @NonNull
    public final TimMusicTextView title;


    /**
     * The views arrive in the same order as the fields: author, cover, icoOptions, numTracks,
     * title. author and title share a type, so swapping them in a subclass call still compiles but
     * binds each text to the other view.
     */
    public ItemSearchresultBinding(Object bindingComponent, View rootView, int localFieldCount
        ,TimMusicTextView author
        ,ImageView cover
        ,LinearLayout icoOptions
        ,TextView numTracks
        ,TimMusicTextView title) {
        super(bindingComponent, rootView, localFieldCount);
        this.author = author;
        this.cover = cover;
        this.icoOptions = icoOptions;
        this.numTracks = numTracks;
        this.title = title;
    }

}
