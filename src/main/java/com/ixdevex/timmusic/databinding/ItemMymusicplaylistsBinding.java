/*
 * Holds the view references and the bindable playlist view model for a layout with a playlist
 * RecyclerView, a spinner and a shuffle row; subclasses supply the views and bind the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel;

public abstract class ItemMymusicplaylistsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mymusicplaylists;

  @NonNull
  public final Spinner mymusicplaylistsSpinner;

  @NonNull
  public final RelativeLayout shuffleTracks;

  @Bindable
  public MyMusicPlaylistViewModel mMymusic;

  /**
   * _localFieldCount sizes ViewDataBinding's observable slots; the three views are passed in
   * already found in the inflated layout.
   */
  public ItemMymusicplaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mymusicplaylists, Spinner mymusicplaylistsSpinner,
      RelativeLayout shuffleTracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mymusicplaylists = mymusicplaylists;
    this.mymusicplaylistsSpinner = mymusicplaylistsSpinner;
    this.shuffleTracks = shuffleTracks;
  }
}
