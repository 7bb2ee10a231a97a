/*
 * Declares the binding for the search bar layout. It keeps its two container layouts, the text
 * input and the back and close image views, all received by the constructor and stored as given.
 * It also holds a bindable TimSearchViewModel slot that a concrete subclass fills through
 * setTimSearchViewModel.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.widget.timsearch.TimSearchViewModel;

public abstract class LayoutTimSearchViewBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout containerSearch;

  @NonNull
  public final RelativeLayout containerSearch1;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView searchCloseButton;

  /**
   * Public for reading. Writing the field directly skips the setter's work, so assignments should
   * go through setTimSearchViewModel.
   */
  @Bindable
  public TimSearchViewModel mTimSearchViewModel;

  public LayoutTimSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerSearch, RelativeLayout containerSearch1, EditText etSearch,
      ImageView ivSearchBack, ImageView searchCloseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSearch = containerSearch;
    this.containerSearch1 = containerSearch1;
    this.etSearch = etSearch;
    this.ivSearchBack = ivSearchBack;
    this.searchCloseButton = searchCloseButton;
  }

  /**
   * Implemented by the subclass, which decides how the model drives the input and the buttons.
   * Null is accepted.
   */
  public abstract void setTimSearchViewModel(@Nullable TimSearchViewModel timSearchViewModel);
}
