/*
 * Abstract binding for a header layout with one title: it holds the bindable HeaderDeviceModel in
 * mHeader and the headerTitle text view, which a subclass supplies after mapping the layout's
 * views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.HeaderDeviceModel;

public abstract class HeaderMultideviceBinding extends ViewDataBinding {
  // variables
  @Bindable
  public HeaderDeviceModel mHeader;

  // views
  @NonNull
  public final TextView headerTitle;

  public HeaderMultideviceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView headerTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }
}
