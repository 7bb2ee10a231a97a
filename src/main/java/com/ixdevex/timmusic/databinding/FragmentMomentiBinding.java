/*
 * Declares the views and bindable model for a list screen: a RecyclerView, a nested binding for
 * the included toolbar layout, and a MomentiViewModel field whose setter a concrete subclass
 * implements.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.momenti.MomentiViewModel;

public abstract class FragmentMomentiBinding extends ViewDataBinding {
  public FragmentMomentiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, LayoutToolbarBinding toolbarMomenti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbarMomenti = toolbarMomenti;
  }

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding object of the included toolbar layout, so its views are reached through this field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarMomenti;

  @Bindable
  public MomentiViewModel mMomenti;

  public abstract void setMomenti(@Nullable MomentiViewModel momenti);
}
