/*
 * Binds the multi-device settings layout to a MultideviceViewModel. Its deviceModels list and the
 * view model itself both go to MyBindingAdapterUtils.setDeviceList for the RecyclerView, and the
 * included custom-title toolbar is bound alongside. Slot 0 observes the view model, slot 1 its
 * device list and slot 2 the toolbar. Their callbacks set bits in mDirtyFlags, and executeBindings
 * snapshots and clears those bits under the lock before applying the work they call for.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;

public class FragmentMultideviceBindingImpl extends FragmentMultideviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root LinearLayout, 1 the RecyclerView and 2 the
        // custom-title toolbar included under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_custom_title"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_custom_title});
        // Null because no slot is filled from a plain view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMultideviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to mapBindings must match the slot count declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMultideviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields: view model, device list and toolbar, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) bindings[2]
            );
        this.deviceList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so its changes come back through slot 2.
        setContainedBinding(this.toolbarSettings);
        setRootTag(root);
        // Everything starts invalidated, so the first pass hands the list to the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside mask 0xb, which alone forces the device list to be re-read.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbarSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (toolbarSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false.
        if (159 == variableId) {
            setMultidevice((com.ixdevex.timmusic.presenter.settings.MultideviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMultidevice(@Nullable com.ixdevex.timmusic.presenter.settings.MultideviceViewModel Multidevice) {
        // Moves the slot 0 listener to the new view model; null removes it.
        updateRegistration(0, Multidevice);
        this.mMultidevice = Multidevice;
        synchronized(this) {
            // Bit 0x1 is in mask 0xb, so any new value, null included, makes the next pass re-read
            // the list and call the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot to handlers that set dirty bits and return true only for change ids they
        // handle.
        switch (localFieldId) {
            case 0 :
                return onChangeMultidevice((com.ixdevex.timmusic.presenter.settings.MultideviceViewModel) object, fieldId);
            case 1 :
                return onChangeMultideviceDeviceModels((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.DeviceModel>) object, fieldId);
            case 2 :
                return onChangeToolbarSettings((com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMultidevice(com.ixdevex.timmusic.presenter.settings.MultideviceViewModel Multidevice, int fieldId) {
        // Id 0 marks the view model (0x1) and id 66 marks the deviceModels property (0x2); both
        // fall inside mask 0xb, so they lead to the same work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultideviceDeviceModels(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.DeviceModel> MultideviceDeviceModels, int fieldId) {
        // Any change reported by the device list marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSettings(com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding ToolbarSettings, int fieldId) {
        // Bit 0x4 lies outside 0xb, so a toolbar-only change skips the list work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.settings.MultideviceViewModel multidevice = mMultidevice;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.DeviceModel> multideviceDeviceModels = null;

        // 0xb is invalidate-all 0x8, list 0x2 and view model 0x1; for example, 0x4 & 0xb = 0, so a
        // toolbar change reads nothing here.
        if ((dirtyFlags & 0xbL) != 0) {



                // With a null view model the list stays null, and the adapter receives null for
                // both arguments.
                if (multidevice != null) {
                    // read multidevice.deviceModels
                    multideviceDeviceModels = multidevice.getDeviceModels();
                }
                // Registering even a null list moves or drops the slot 1 listener to match the
                // current list.
                updateRegistration(1, multideviceDeviceModels);
        }
        // This is the same mask as the read above, so the adapter runs exactly when the list was
        // re-read, with both list and view model.
        if ((dirtyFlags & 0xbL) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setDeviceList(this.deviceList, multideviceDeviceModels, multidevice);
        }
        // The toolbar runs its own pass every time.
        executeBindingsOn(toolbarSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multidevice
        flag 1 (0x2L): multidevice.deviceModels
        flag 2 (0x4L): toolbarSettings
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
