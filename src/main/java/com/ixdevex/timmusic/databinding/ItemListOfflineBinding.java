/*
 * Declares the views of the ItemListOffline row: the author, title and content-type text views, a
 * selection checkbox, the cover image and its container, and an options layout. It also declares
 * the bindable ContentViewModel they show. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view in parameter order.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemListOfflineBinding extends ViewDataBinding {
  @NonNull
  public final TimMusicTextView author;

  @NonNull
  public final CheckBox checkboxSelectionAvailable;

  @NonNull
  public final TimMusicTextView contentType;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final RelativeLayout icoOptions;

  @NonNull
  public final TimMusicTextView title;

  @Bindable
  public ContentViewModel mContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the concrete binding will
   * register.
   */
  public ItemListOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimMusicTextView author, CheckBox checkboxSelectionAvailable, TimMusicTextView contentType,
      ImageView cover, FrameLayout coverContainer, RelativeLayout icoOptions,
      TimMusicTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.checkboxSelectionAvailable = checkboxSelectionAvailable;
    this.contentType = contentType;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.icoOptions = icoOptions;
    this.title = title;
  }
}
