/*
 * Abstract binding base for a progress row; it holds no views or variables and only forwards
 * construction to ViewDataBinding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemArtistProgressBinding extends ViewDataBinding {
  public ItemArtistProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
