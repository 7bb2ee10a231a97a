/*
 * Declares the typed handles for the story section, namely the carousel container, its
 * RecyclerView and the show-all text, together with the bindable view-model field read when the
 * views are bound.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.special.SpecialViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSectionSpecialStoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootCarousel;

  @NonNull
  public final RecyclerView specialStoryRecyclerview;

  @NonNull
  public final TimMusicTextView topChartsShowall;

  @Bindable
  public SpecialViewModel mSpecial;

  /**
   * Assigns each view handle once; all three are final and marked non-null, so the views passed in
   * must be present in the inflated layout.
   */
  public ItemSectionSpecialStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootCarousel, RecyclerView specialStoryRecyclerview,
      TimMusicTextView topChartsShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCarousel = rootCarousel;
    this.specialStoryRecyclerview = specialStoryRecyclerview;
    this.topChartsShowall = topChartsShowall;
  }
}
