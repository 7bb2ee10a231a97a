/*
 * Abstract binding base for an item layout, holding six views as public final fields: two
 * TimMusicTextViews, a CheckBox, an ImageView and two RelativeLayouts, along with the bindable
 * ContentViewModel variable mContent. The constructor passes the binding component, root and
 * listener-slot count to ViewDataBinding and then stores each view it receives in the order of its
 * parameters. Nothing here reads mContent or sets any view; that work belongs to a concrete
 * subclass created for the layout.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ContentViewModel;

public abstract class ItemNewsinglesBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    public ContentViewModel mContent;

    // views
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView author;
    @NonNull
    public final android.widget.CheckBox checkboxSelectionAvailable;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.RelativeLayout coverContainer;
    @NonNull
    public final android.widget.RelativeLayout icoOptions;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView title;

    public ItemNewsinglesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.ixdevex.timmusic.widget.TimMusicTextView author
        ,android.widget.CheckBox checkboxSelectionAvailable
        ,android.widget.ImageView cover
        ,android.widget.RelativeLayout coverContainer
        ,android.widget.RelativeLayout icoOptions
        ,com.ixdevex.timmusic.widget.TimMusicTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.author = author;
        this.checkboxSelectionAvailable = checkboxSelectionAvailable;
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.icoOptions = icoOptions;
        this.title = title;
    }
}
