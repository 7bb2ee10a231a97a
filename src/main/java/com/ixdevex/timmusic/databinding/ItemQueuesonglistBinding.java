/*
 * Declares the fields of a queue song row binding: one bindable QueueSongModel variable and eight
 * view references. A subclass is expected to bind them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.player.QueueSongModel;

public abstract class ItemQueuesonglistBinding extends ViewDataBinding {
  @Bindable
  public QueueSongModel mSong;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout coverContainer;

  @NonNull
  public final LinearLayout icoOptions;

  @NonNull
  public final ImageView icoSwap;

  @NonNull
  public final ImageView offlineCover;

  @NonNull
  public final ImageView playpauseCover;

  @NonNull
  public final TextView title;

  /**
   * Stores the eight views handed over by a subclass and passes the component, root and
   * observed-field count on to ViewDataBinding.
   */
  public ItemQueuesonglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, ImageView cover, RelativeLayout coverContainer, LinearLayout icoOptions,
      ImageView icoSwap, ImageView offlineCover, ImageView playpauseCover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.icoOptions = icoOptions;
    this.icoSwap = icoSwap;
    this.offlineCover = offlineCover;
    this.playpauseCover = playpauseCover;
    this.title = title;
  }
}
