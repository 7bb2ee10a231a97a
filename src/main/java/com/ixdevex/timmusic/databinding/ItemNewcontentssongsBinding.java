/*
 * Abstract binding base for a layout whose one referenced view is a RecyclerView, kept in the
 * final field contents, plus the bindable NewSongsViewModel variable mAllcontents; the constructor
 * passes the listener-slot count to ViewDataBinding and stores the view.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemNewcontentssongsBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    public com.ixdevex.timmusic.presenter.newcontents.NewSongsViewModel mAllcontents;

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contents;

    public ItemNewcontentssongsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.recyclerview.widget.RecyclerView contents
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contents = contents;
    }
}
