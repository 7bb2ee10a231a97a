/*
 * Base binding for a list row with download info. It keeps the named views of the layout as final
 * fields and the bound ContentViewModel in mContent. A subclass maps the layout, passes these
 * views to the constructor and writes model values onto them.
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

public abstract class ItemNewsinglesWithDownloadInfoBinding extends ViewDataBinding {
  @NonNull
  public final TimMusicTextView author;

  @NonNull
  public final CheckBox checkboxSelectionAvailable;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final RelativeLayout icoOptions;

  @Bindable
  public ContentViewModel mContent;

  @NonNull
  public final TimMusicTextView title;

  public ItemNewsinglesWithDownloadInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimMusicTextView author, CheckBox checkboxSelectionAvailable,
      ImageView cover, FrameLayout coverContainer, RelativeLayout icoOptions,
      TimMusicTextView title) {
    // The local field count sizes the base class's table of observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.checkboxSelectionAvailable = checkboxSelectionAvailable;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.icoOptions = icoOptions;
    this.title = title;
  }
}
