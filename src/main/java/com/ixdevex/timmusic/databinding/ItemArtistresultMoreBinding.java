/*
 * Abstract binding base for a "more results" search row. It exposes four views as public final
 * fields, assigned once in the constructor: a cover container, an arrow container, a count text
 * and a title. It also holds the bindable mSearch variable of type SearchGroupedViewModel.
 * Subclasses implement setSearch, which is how the search model reaches these views.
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

public abstract class ItemArtistresultMoreBinding extends ViewDataBinding {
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

  public ItemArtistresultMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout coverContainer, RelativeLayout icoArrow, TimMusicTextView moreNumber,
      TimMusicTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverContainer = coverContainer;
    this.icoArrow = icoArrow;
    this.moreNumber = moreNumber;
    this.title = title;
  }

  /**
   * Implementations store the model in mSearch and schedule a rebind so the views reflect it.
   */
  public abstract void setSearch(@Nullable SearchGroupedViewModel mSearch);
}
