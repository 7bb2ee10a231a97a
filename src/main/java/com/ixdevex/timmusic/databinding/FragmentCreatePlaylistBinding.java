/*
 * Declares the typed view holder for the create-playlist screen. It keeps final references to two
 * song lists, an info panel, a sliding pane, a search view and the included toolbar binding, plus
 * the bindable view model. The constructor only stores the views it is handed and passes the
 * observable-slot count up to ViewDataBinding. Filling the views from the view model is left to
 * setCreatePlaylist in the subclass and to that subclass's binding pass.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.playlist.CreatePlaylistViewModel;
import com.ixdevex.timmusic.widget.TimMusicSlidingPaneLayout;
import com.ixdevex.timmusic.widget.timsearch.TimSearchView;

public abstract class FragmentCreatePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addedSongs;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView paginatedSongs;

  @NonNull
  public final TimMusicSlidingPaneLayout slidePaneLayout;

  @NonNull
  public final TimSearchView timPlaylistSearchView;

  @NonNull
  public final LayoutToolbarCreatePlayistBinding toolbarCreatePlaylist;

  /**
   * The view model that the subclass reads on each binding pass. The setter accepts null; with
   * null, every bound text, list and visibility gets its default value.
   */
  @Bindable
  public CreatePlaylistViewModel mCreatePlaylist;

  public FragmentCreatePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addedSongs, LinearLayout infoLayout, RecyclerView paginatedSongs,
      TimMusicSlidingPaneLayout slidePaneLayout, TimSearchView timPlaylistSearchView,
      LayoutToolbarCreatePlayistBinding toolbarCreatePlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedSongs = addedSongs;
    this.infoLayout = infoLayout;
    this.paginatedSongs = paginatedSongs;
    this.slidePaneLayout = slidePaneLayout;
    this.timPlaylistSearchView = timPlaylistSearchView;
    this.toolbarCreatePlaylist = toolbarCreatePlaylist;
  }

  public abstract void setCreatePlaylist(@Nullable CreatePlaylistViewModel createPlaylist);
}
