/*
 * Declares the binding for a mixed-rail content tile: a bindable ContentViewModel, the cover
 * image, the artist and title text views, and the RelativeLayout root. The constructor receives
 * these views already looked up and exposes them as final fields.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemMixedRailBinding extends ViewDataBinding {
  @Bindable
  public ContentViewModel mContent;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TimMusicTextView newAlbumArtistNameTextView;

  @NonNull
  public final TimMusicTextView newAlbumTitleTextView;

  @NonNull
  public final RelativeLayout root;

  /**
   * The caller supplies each view already cast, in the order cover, artist, title, root.
   */
  public ItemMixedRailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TimMusicTextView newAlbumArtistNameTextView,
      TimMusicTextView newAlbumTitleTextView, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.newAlbumArtistNameTextView = newAlbumArtistNameTextView;
    this.newAlbumTitleTextView = newAlbumTitleTextView;
    this.root = root;
  }
}
