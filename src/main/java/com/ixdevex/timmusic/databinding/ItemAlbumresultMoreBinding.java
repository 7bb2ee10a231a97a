/*
 * Abstract binding for a row that shows a count and a title from search results: it holds the four
 * views the row exposes and the bindable SearchGroupedViewModel in mSearch, and leaves setSearch
 * to a subclass that observes the model and applies it.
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

public abstract class ItemAlbumresultMoreBinding extends ViewDataBinding {
  // variables
  @Bindable
  public SearchGroupedViewModel mSearch;

  // views
  @NonNull
  public final RelativeLayout coverContainer;
  @NonNull
  public final RelativeLayout icoArrow;
  @NonNull
  public final TimMusicTextView moreNumber;
  @NonNull
  public final TimMusicTextView title;

  /**
   * View references are supplied by the subclass after it has mapped the layout; this constructor
   * only stores them.
   */
  public ItemAlbumresultMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout coverContainer,RelativeLayout icoArrow,TimMusicTextView moreNumber,TimMusicTextView title) {
    super( _bindingComponent, _root, _localFieldCount);
    this.coverContainer = coverContainer;
    this.icoArrow = icoArrow;
    this.moreNumber = moreNumber;
    this.title = title;
  }
  // getters and setters
  public abstract void setSearch(@Nullable SearchGroupedViewModel Search);
}
