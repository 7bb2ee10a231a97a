/*
 * Declares the binding for a momenti tile: a bindable MomentiModel field plus the cover and icon
 * ImageViews, which the constructor receives already looked up and stores as final fields for
 * callers.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.momenti.MomentiModel;

public abstract class ItemMomentiBinding extends ViewDataBinding {
  @Bindable
  public MomentiModel mMomenti;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView icon;

  public ItemMomentiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.icon = icon;
  }
}
