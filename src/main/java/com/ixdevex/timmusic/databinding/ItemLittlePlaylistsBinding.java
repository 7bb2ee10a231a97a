/*
 * Holds the four views and the two bindable variables of the little playlist item;
 * ItemLittlePlaylistsBindingImpl fills the views from its mapped array and reads the variables in
 * executeBindings.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemLittlePlaylistsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxSelectionAvailable;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TimMusicTextView playlistTitle;

  @NonNull
  public final RelativeLayout root;

  /**
   * False until setIsHomePage is called; selects which top margin the root gets.
   */
  @Bindable
  public boolean mIsHomePage;

  @Bindable
  public ContentViewModel mContent;

  public ItemLittlePlaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxSelectionAvailable, ImageView cover, TimMusicTextView playlistTitle,
      RelativeLayout root) {
    // _localFieldCount tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelectionAvailable = checkboxSelectionAvailable;
    this.cover = cover;
    this.playlistTitle = playlistTitle;
    this.root = root;
  }
}
