/*
 * Declares the typed view handles and the bindable view-model field for the most-listened section,
 * so callers reach the carousel container, its RecyclerView and the show-all text without looking
 * views up. ItemSectionSpecialMostListenedBindingImpl assigns these from the inflated layout and
 * does the binding work.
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

public abstract class ItemSectionSpecialMostListenedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootCarousel;

  @NonNull
  public final RecyclerView specialMostListenedRecyclerview;

  @NonNull
  public final TimMusicTextView topChartsShowall;

  /**
   * Holds the model the views were last bound to; assigning it directly does not request a rebind.
   */
  @Bindable
  public SpecialViewModel mSpecial;

  /**
   * _localFieldCount tells the base class how many observed slots to keep; the subclass passes 2,
   * one for the model and one for its list.
   */
  public ItemSectionSpecialMostListenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootCarousel, RecyclerView specialMostListenedRecyclerview,
      TimMusicTextView topChartsShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCarousel = rootCarousel;
    this.specialMostListenedRecyclerview = specialMostListenedRecyclerview;
    this.topChartsShowall = topChartsShowall;
  }
}
