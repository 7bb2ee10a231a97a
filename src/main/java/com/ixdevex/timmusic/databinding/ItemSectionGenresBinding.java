/*
 * Holds the views of a genres carousel section and the HomeViewModel bound to it; the implementing
 * subclass looks up the list, root layout and show-all text in the inflated layout, passes them to
 * this constructor and later fills them from the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.home.HomeViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSectionGenresBinding extends ViewDataBinding {
  /**
   * Current model, replaced through the subclass's setHome; may be null, and then the list and
   * show-all text are hidden and the title uses its default string.
   */
  @Bindable
  public HomeViewModel mHome;

  @NonNull
  public final RecyclerView genresRecyclerview;

  @NonNull
  public final LinearLayout rootCarousel;

  @NonNull
  public final TimMusicTextView topChartsShowall;

  public ItemSectionGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView genresRecyclerview, LinearLayout rootCarousel,
      TimMusicTextView topChartsShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genresRecyclerview = genresRecyclerview;
    this.rootCarousel = rootCarousel;
    this.topChartsShowall = topChartsShowall;
  }
}
