/*
 * Holds the views of a momenti carousel section and the HomeViewModel bound to it; the
 * implementing subclass looks up the list, root layout and show-all text in the inflated layout,
 * passes them here and later fills them from the model.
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

public abstract class ItemSectionMomentiBinding extends ViewDataBinding {
  /**
   * Model replaced through the subclass's setHome; may be null.
   */
  @Bindable
  public HomeViewModel mHome;

  @NonNull
  public final RecyclerView momentiRecyclerview;

  @NonNull
  public final LinearLayout rootCarousel;

  @NonNull
  public final TimMusicTextView topChartsShowall;

  public ItemSectionMomentiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView momentiRecyclerview, LinearLayout rootCarousel,
      TimMusicTextView topChartsShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentiRecyclerview = momentiRecyclerview;
    this.rootCarousel = rootCarousel;
    this.topChartsShowall = topChartsShowall;
  }
}
