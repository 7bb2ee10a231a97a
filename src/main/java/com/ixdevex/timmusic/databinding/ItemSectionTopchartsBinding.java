/*
 * Holds the three views of the top-charts section layout and the home view model that a concrete
 * subclass binds to them. The constructor hands the binding component, root view and
 * observed-field count to the base class before storing the views, so they are set before any
 * binding runs.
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

public abstract class ItemSectionTopchartsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chartsRecyclerview;

  @NonNull
  public final LinearLayout rootCarousel;

  @NonNull
  public final TimMusicTextView topChartsShowall;

  /**
   * Assigned by the subclass setter and read on each binding pass; while it is null the section
   * shows no chart data.
   */
  @Bindable
  public HomeViewModel mHome;

  public ItemSectionTopchartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chartsRecyclerview, LinearLayout rootCarousel, TimMusicTextView topChartsShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartsRecyclerview = chartsRecyclerview;
    this.rootCarousel = rootCarousel;
    this.topChartsShowall = topChartsShowall;
  }
}
