/*
 * Binds a DeviceModel and a MultideviceActionListener to a device row that switches between a name
 * display and an edit field. Setting the device registers it as observed slot 0. Device property
 * changes set one dirty bit each, while replacing the listener sets its own bit without
 * observation. executeBindings reads the device flags, records which branch each flag took as
 * extra bits in a local copy of the mask, and uses those bits to derive alpha, visibility, enabled
 * state and text. Button clicks go through three callback wrappers that share one handler keyed by
 * source id, and that handler forwards the device index to the listener.
 */
package com.ixdevex.timmusic.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.timmusic.generated.callback.OnClickListener;
import com.ixdevex.timmusic.presenter.model.DeviceModel;
import com.ixdevex.timmusic.presenter.settings.MultideviceActionListener;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Receives the clicks of all three buttons through _internalCallbackOnClick.
 */
public class ItemMultideviceBindingImpl extends ItemMultideviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ItemMultideviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects nine views; the indices are 0 root, 1 name, 2 edit field, 3 in-use container, 4
        // divider, 5 in-use text, 6 edit, 7 confirm, 8 cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMultideviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the device is observed, so there is one local field slot.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[6]
            , (TimMusicTextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnEdit.setTag(null);
        this.deviceInUse.setTag(null);
        this.deviceInUseContainer.setTag(null);
        this.editDevice.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.pipeDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        // Each wrapper carries the source id that _internalCallbackOnClick switches on: mCallback2
        // is 1 (edit), mCallback3 is 2 (confirm), mCallback4 is 3 (cancel).
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings, and it is the only bit
                // that attaches the click listeners, so those are set only on a full invalidation.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64 is the device variable id and 3 is the action listener id; any other id returns
        // false.
        if (64 == variableId) {
            setDevice((DeviceModel) variable);
        }
        else if (3 == variableId) {
            setActionListener((MultideviceActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable DeviceModel Device) {
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setActionListener(@Nullable MultideviceActionListener ActionListener) {
        // The listener is not registered for observation; only replacing it sets 0x2, which
        // refreshes the text watcher.
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((DeviceModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 0 to 0x1 (whole device), 88 to 0x4 (enabled), 165 to 0x8 (name),
     * 80 to 0x10 (edit mode) and 349 to 0x20 (own device).
     */
    private boolean onChangeDevice(DeviceModel Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 349) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceModel device = mDevice;
        float deviceAlpha = 0f;
        MultideviceActionListener actionListener = mActionListener;
        boolean deviceIsEnabled = false;
        java.lang.String deviceName = null;
        boolean deviceIsEditModeEnabled = false;
        boolean deviceIsTheDeviceYouOwn = false;
        int nameVisibility = 0;
        int btnEditVisibility = 0;
        int editVisibility = 0;
        TextWatcher actionListenerWatcher = null;

        // 0x7d is every bit except 0x2, so a change to the listener alone skips all device reads.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x75L) != 0) {

                    // read device.isEnabled()
                    if (device != null) {
                        deviceIsEnabled = device.isEnabled();
                    }
                    if(deviceIsEnabled) {
                            // Bits from 0x80 upward exist only in the local dirtyFlags and record
                            // which branch a flag took; they are never stored back into
                            // mDirtyFlags.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(deviceIsEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    // disabled devices are drawn faded
                    deviceAlpha = deviceIsEnabled ? 1.0f : 0.4f;
                }
            }
            if ((dirtyFlags & 0x49L) != 0 && device != null) {

                    // read device.getName()
                    deviceName = device.getName();
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // read device.isEditModeEnabled()
                    if (device != null) {
                        deviceIsEditModeEnabled = device.isEditModeEnabled();
                    }
                    if(deviceIsEditModeEnabled) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                // The name uses INVISIBLE, which keeps its space in the layout, while the edit
                // button, edit field and confirm button use GONE, which removes it.
                nameVisibility = deviceIsEditModeEnabled ? View.INVISIBLE : View.VISIBLE;
                btnEditVisibility = deviceIsEditModeEnabled ? View.GONE : View.VISIBLE;
                editVisibility = !deviceIsEditModeEnabled ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x71L) != 0) {

                    // read device.isTheDeviceYouOwn()
                    if (device != null) {
                        deviceIsTheDeviceYouOwn = device.isTheDeviceYouOwn();
                    }
                    if(deviceIsTheDeviceYouOwn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
        }
        if ((dirtyFlags & 0x42L) != 0 && actionListener != null) {

                // read actionListener.watcher
                actionListenerWatcher = actionListener.watcher;
        }
        boolean notTheDeviceYouOwn = false;
        // 0x400 means the device is enabled. Ownership is read again here, because the earlier
        // read runs only under 0x71. Example: if only enabled changes (0x4), then 0x4 & 0x71 is 0,
        // yet this block still reads ownership so that the cancel state is computed from current
        // values.
        if ((dirtyFlags & 0x400L) != 0) {

            if (device != null) {
                deviceIsTheDeviceYouOwn = device.isTheDeviceYouOwn();
            }
            if((dirtyFlags & 0x71L) != 0) {
                if(deviceIsTheDeviceYouOwn) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            notTheDeviceYouOwn = !deviceIsTheDeviceYouOwn;
            if((dirtyFlags & 0x400L) != 0) {
                if(notTheDeviceYouOwn) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        boolean ownDeviceNotInEdit = false;
        // 0x3000 means the device is the own one, through either 0x1000 (from the ownership check)
        // or 0x2000 (from the enabled-and-own branch); only then is edit mode needed for the
        // in-use views.
        if ((dirtyFlags & 0x3000L) != 0) {

            if (device != null) {
                deviceIsEditModeEnabled = device.isEditModeEnabled();
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(deviceIsEditModeEnabled) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                ownDeviceNotInEdit = !deviceIsEditModeEnabled;
            }
        }
        int deviceInUseVisibility = 0;
        if ((dirtyFlags & 0x71L) != 0) {

            // Forces the in-use views to GONE for any device that is not the own one.
            if (!deviceIsTheDeviceYouOwn) {
                ownDeviceNotInEdit = false;
            }
            if(ownDeviceNotInEdit) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            // "in use" views show only for the own device outside edit mode
            deviceInUseVisibility = ownDeviceNotInEdit ? View.VISIBLE : View.GONE;
        }
        // deviceIsEditModeEnabled is reused as the second operand of the cancel condition. It
        // becomes true for an enabled device that is not owned, keeps the edit state read earlier
        // for an enabled own device, and becomes false for a disabled device.
        if ((dirtyFlags & 0x400L) != 0) {
            if (notTheDeviceYouOwn) {
                deviceIsEditModeEnabled = true;
            }
        }
        else {
            deviceIsEditModeEnabled = false;
        }
        // cancel works on an enabled device that is another device or is being edited
        boolean btnCancelEnabled = (dirtyFlags & 0x75L) != 0 && deviceIsEnabled && deviceIsEditModeEnabled;
        if ((dirtyFlags & 0x75L) != 0) {

            this.btnCancel.setEnabled(btnCancelEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCancel.setOnClickListener(mCallback4);
            this.btnConfirm.setOnClickListener(mCallback3);
            this.btnEdit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.btnConfirm.setVisibility(editVisibility);
            this.btnEdit.setVisibility(btnEditVisibility);
            this.editDevice.setVisibility(editVisibility);
            this.name.setVisibility(nameVisibility);
        }
        // 0x45 covers device, enabled and full invalidation; a disabled device fades to 0.4 alpha
        // and also disables the edit button.
        if ((dirtyFlags & 0x45L) != 0) {

            this.btnEdit.setEnabled(deviceIsEnabled);
            // View.setAlpha exists only from API 11.
            if(getBuildSdkInt() >= 11) {
                this.deviceInUse.setAlpha(deviceAlpha);
                this.name.setAlpha(deviceAlpha);
                this.pipeDivider.setAlpha(deviceAlpha);
            }
        }
        // Example: an enabled own device not in edit mode gives ownDeviceNotInEdit true, so the
        // text, container and divider are VISIBLE; the cancel button is disabled because the
        // device is owned and not in edit mode.
        if ((dirtyFlags & 0x71L) != 0) {

            this.deviceInUse.setVisibility(deviceInUseVisibility);
            this.deviceInUseContainer.setVisibility(deviceInUseVisibility);
            this.pipeDivider.setVisibility(deviceInUseVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The edit field gets the same name as the label, so editing starts from the current
            // value.
            TextViewBindingAdapter.setText(this.editDevice, deviceName);
            TextViewBindingAdapter.setText(this.name, deviceName);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The listener's watcher is passed on, and it may be null when no listener is set.
            MyBindingAdapterUtils.addTextWatcher(this.editDevice, actionListenerWatcher);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        MultideviceActionListener actionListener = mActionListener;
        // Fields are copied into locals so that a concurrent setter cannot change them between the
        // null check and the call.
        boolean actionListenerJavaLangObjectNull = (actionListener) != (null);
        DeviceModel device = mDevice;
        boolean deviceJavaLangObjectNull = false;

        // Clicks do nothing while either the device or the listener is null; otherwise the
        // device's index is passed to the matching action.
        switch(sourceId) {
            case 3: {
                deviceJavaLangObjectNull = (device) != (null);
                if (deviceJavaLangObjectNull && actionListenerJavaLangObjectNull) {

                    actionListener.onCancel(device.getIndex());
                }
                break;
            }
            case 1: {
                deviceJavaLangObjectNull = (device) != (null);
                if (deviceJavaLangObjectNull && actionListenerJavaLangObjectNull) {

                    actionListener.onRequestEdit(device.getIndex());
                }
                break;
            }
            case 2: {
                deviceJavaLangObjectNull = (device) != (null);
                if (deviceJavaLangObjectNull && actionListenerJavaLangObjectNull) {

                    actionListener.onConfirm(device.getIndex());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): actionListener
        flag 2 (0x4L): device.enabled
        flag 3 (0x8L): device.name
        flag 4 (0x10L): device.editModeEnabled
        flag 5 (0x20L): device.theDeviceYouOwn
        flag 6 (0x40L): null
    flag mapping end*/
}
