/*
 * Abstract binding for the carousel section. It exposes the ViewPager and ConstraintLayout root
 * that a subclass passes to its constructor, plus the bindable HomeViewModel field the subclass
 * assigns and reads when binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdevex.timmusic.presenter.home.HomeViewModel;

public abstract class ItemSectionCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager editorialPager;
  @NonNull
  public final ConstraintLayout rootCarousel;
  @Bindable
  public HomeViewModel mHome;
  /**
   * _localFieldCount tells the base binding how many observed objects the subclass will register.
   */
  public ItemSectionCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager editorialPager, ConstraintLayout rootCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editorialPager = editorialPager;
    this.rootCarousel = rootCarousel;
  }
}
