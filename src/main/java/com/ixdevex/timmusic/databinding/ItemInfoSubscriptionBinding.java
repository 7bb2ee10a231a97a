/*
 * Declares the icon view and the bindable SubscriptionDataItem for an info row; implementations
 * fill the item and push it into the views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoViewModel;

public abstract class ItemInfoSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public SubscriptionInfoViewModel.SubscriptionDataItem mDataItem;

  public ItemInfoSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views arrive already mapped from the layout; the constructor only stores them after the
    // ViewDataBinding setup.
    this.icon = icon;
  }
}
