/*
 * Declares the views and the bindable model that FragmentShowallpaginatedsongsBindingImpl fills
 * in. The subclass passes in the RecyclerView and the toolbar binding from the inflated layout,
 * and writes mShowallcontent through its setter, which also schedules a rebind.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel;

public abstract class FragmentShowallpaginatedsongsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView showallRecyclerview;

  @NonNull
  public final LayoutToolbarBinding toolbarShowall;

  @Bindable
  public ShowAllPaginatedModel mShowallcontent;

  /**
   * _localFieldCount is handed up to ViewDataBinding, which sizes its change observers by it.
   */
  public FragmentShowallpaginatedsongsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView showallRecyclerview, LayoutToolbarBinding toolbarShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showallRecyclerview = showallRecyclerview;
    this.toolbarShowall = toolbarShowall;
  }
}
