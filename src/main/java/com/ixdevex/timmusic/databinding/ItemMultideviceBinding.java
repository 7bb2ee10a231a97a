/*
 * Abstract binding for one device row. It holds final references to the row's cancel, confirm and
 * edit buttons, the edit field, the name text and the in-use views, plus the bindable device model
 * and action listener. A subclass passes the views in already cast, and each one is assigned once
 * in the constructor.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.DeviceModel;
import com.ixdevex.timmusic.presenter.settings.MultideviceActionListener;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemMultideviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnConfirm;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TimMusicTextView deviceInUse;

  @NonNull
  public final ConstraintLayout deviceInUseContainer;

  @NonNull
  public final EditText editDevice;

  @NonNull
  public final TextView name;

  @NonNull
  public final View pipeDivider;

  /**
   * Callback target for row actions; its subclass setter fills this field.
   */
  @Bindable
  public MultideviceActionListener mActionListener;

  /**
   * Device shown in the row; the subclass observes it for property changes.
   */
  @Bindable
  public DeviceModel mDevice;

  public ItemMultideviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCancel, ImageButton btnConfirm, ImageButton btnEdit,
      TimMusicTextView deviceInUse, ConstraintLayout deviceInUseContainer, EditText editDevice,
      TextView name, View pipeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnEdit = btnEdit;
    this.deviceInUse = deviceInUse;
    this.deviceInUseContainer = deviceInUseContainer;
    this.editDevice = editDevice;
    this.name = name;
    this.pipeDivider = pipeDivider;
  }
}
