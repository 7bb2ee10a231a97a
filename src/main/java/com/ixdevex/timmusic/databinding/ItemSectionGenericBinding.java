/*
 * Abstract binding for the generic section. It holds the rootCarousel LinearLayout and the
 * background ImageView passed in by a subclass constructor, plus the bindable GenericSectionModel
 * field the subclass assigns and reads when binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.genericSection.GenericSectionModel;

public abstract class ItemSectionGenericBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootCarousel;
  @NonNull
  public final ImageView sectionGenericBackgroundImage;
  @Bindable
  public GenericSectionModel mGenericSectionModel;
  /**
   * The views arrive already resolved; this constructor only stores them after the base setup.
   */
  public ItemSectionGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootCarousel, ImageView sectionGenericBackgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCarousel = rootCarousel;
    this.sectionGenericBackgroundImage = sectionGenericBackgroundImage;
  }
}
