/*
 * Declares the binding for an editorial item, holding a bindable EditorialModel and one ImageView
 * that subclasses pass in through the constructor.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.EditorialModel;

public abstract class ItemEditorialBinding extends ViewDataBinding {
  // variables
  @Bindable
  public EditorialModel mEditorial;
  // views
  @NonNull
  public final ImageView bannerImageUrl;
  /**
   * Passes the root and the count of observed local fields to ViewDataBinding, then stores the
   * image view.
   */
  public ItemEditorialBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView bannerImageUrl
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageUrl = bannerImageUrl;
  }
}
