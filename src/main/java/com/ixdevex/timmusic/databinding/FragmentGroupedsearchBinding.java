/*
 * Declares the binding type for a grouped search screen. It holds final references to several
 * RecyclerViews, a FrameLayout, a LinearLayout, a TimMusicTextView and a TimSearchView from the
 * layout. It also holds the bindable SearchGroupedViewModel, whose setter setSearch is left to a
 * subclass that observes the model and pushes its data into these views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;
import com.ixdevex.timmusic.widget.timsearch.TimSearchView;

public abstract class FragmentGroupedsearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView albumsRecycler;
    @NonNull
    public final FrameLayout allSilverList;
    @NonNull
    public final RecyclerView artistsRecycler;
    @NonNull
    public final LinearLayout linearPlaylistSilver;
    @NonNull
    public final TimMusicTextView numResults;
    @NonNull
    public final RecyclerView playlistRecycler;
    @NonNull
    public final RecyclerView playlistRecycler2;
    @NonNull
    public final RecyclerView songsRecycler;
    @NonNull
    public final TimSearchView timSearchView;
    @Bindable
    public SearchGroupedViewModel mSearch;
    /**
     * The view arguments are stored once in final fields, so these references stay fixed for the
     * life of the binding. _localFieldCount is handed to ViewDataBinding to size its observer
     * slots.
     */
    public FragmentGroupedsearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView albumsRecycler, FrameLayout allSilverList, RecyclerView artistsRecycler, LinearLayout linearPlaylistSilver, TimMusicTextView numResults, RecyclerView playlistRecycler, RecyclerView playlistRecycler2, RecyclerView songsRecycler, TimSearchView timSearchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumsRecycler = albumsRecycler;
        this.allSilverList = allSilverList;
        this.artistsRecycler = artistsRecycler;
        this.linearPlaylistSilver = linearPlaylistSilver;
        this.numResults = numResults;
        this.playlistRecycler = playlistRecycler;
        this.playlistRecycler2 = playlistRecycler2;
        this.songsRecycler = songsRecycler;
        this.timSearchView = timSearchView;
    }
    public abstract void setSearch(@Nullable SearchGroupedViewModel Search);
}
