/*
 * Base type for the circular home-section item binding: it exposes the cover image, genre icon,
 * two text views and the root layout, plus the bound ContentViewModel that the concrete subclass
 * reads during binding.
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

public abstract class ItemHomeGenericSectionCircleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView genreIcon;

  @NonNull
  public final TimMusicTextView newAlbumArtistNameTextView;

  @NonNull
  public final TimMusicTextView playlistTitle;

  /**
   * The layout's top-level view, which the subclass uses as the item's click target.
   */
  @NonNull
  public final RelativeLayout root;

  @Bindable
  public ContentViewModel mContent;

  /**
   * The subclass looks up all five views and passes them in, in the order the parameters list
   * them.
   */
  public ItemHomeGenericSectionCircleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, ImageView genreIcon,
      TimMusicTextView newAlbumArtistNameTextView, TimMusicTextView playlistTitle,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.genreIcon = genreIcon;
    this.newAlbumArtistNameTextView = newAlbumArtistNameTextView;
    this.playlistTitle = playlistTitle;
    this.root = root;
  }
}
