/*
 * Declares the views of the "more songs" search result row and the grouped search view model bound
 * to them. Setting the model goes through the abstract setSearch, which a concrete subclass
 * implements. The constructor stores each view after the base class is set up.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSongresultMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout coverContainer;

  @NonNull
  public final RelativeLayout icoArrow;

  @NonNull
  public final TimMusicTextView moreNumber;

  @NonNull
  public final TimMusicTextView title;

  @Bindable
  public SearchGroupedViewModel mSearch;

  public ItemSongresultMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout coverContainer, RelativeLayout icoArrow, TimMusicTextView moreNumber,
      TimMusicTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverContainer = coverContainer;
    this.icoArrow = icoArrow;
    this.moreNumber = moreNumber;
    this.title = title;
  }

  /**
   * Implementations register the model for change notifications, store it and request a rebind of
   * the row.
   */
  public abstract void setSearch(@Nullable SearchGroupedViewModel search);
}
