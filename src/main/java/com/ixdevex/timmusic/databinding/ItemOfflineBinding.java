/*
 * Abstract base for the offline item binding: it keeps the placeholder image and RecyclerView
 * passed in by a subclass, plus the @Bindable OfflineModel field mOffline, which
 * ItemOfflineBindingImpl sets and reads when binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.offline.OfflineModel;

public abstract class ItemOfflineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offlinePlaceholder;

  @NonNull
  public final RecyclerView offlineRecyclerview;

  @Bindable
  public OfflineModel mOffline;

  public ItemOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offlinePlaceholder, RecyclerView offlineRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlinePlaceholder = offlinePlaceholder;
    this.offlineRecyclerview = offlineRecyclerview;
  }
}
