/*
 * Declares the view references and the bindable search view model for a "more playlists" search
 * row, which holds an arrow layout and a title text. Subclasses supply setSearch and write
 * mSearch.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

abstract public class ItemPlaylistresultMoreBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public SearchGroupedViewModel mSearch;

    @NonNull
    public final RelativeLayout icoArrow;

    @NonNull
    public final TimMusicTextView title;

    /**
     * _localFieldCount goes to the base class and tells it how many observable fields the subclass
     * tracks.
     */
    public ItemPlaylistresultMoreBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        RelativeLayout icoArrow,
        TimMusicTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icoArrow = icoArrow;
        this.title = title;
    }

    public abstract void setSearch(@Nullable SearchGroupedViewModel value);
}
