/*
 * Keeps the offline switch's checked state in step with a DrawerMenuOfflineItem. setItem registers
 * the item in observable slot 0 and marks it dirty, and notifications with field id 0 or 39 also
 * mark it dirty. executeBindings then reads isChecked and applies it to the switch, and a null
 * item leaves the switch unchecked.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixdevex.timmusic.presenter.model.DrawerMenuOfflineItem;

public class ItemMenuitemOfflineModeBindingImpl extends ItemMenuitemOfflineModeBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the item was replaced or fully changed, bit 2 means field 39 changed, and bit 4
     * is the full invalidation set by invalidateAll. The starting value of -1 reports pending work
     * until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuitemOfflineModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the LinearLayout root and index 1 is the switch handed
        // to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMenuitemOfflineModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SwitchCompat)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.offlineSwitch.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (115 == variableId) {
            this.setItem((DrawerMenuOfflineItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeItem((DrawerMenuOfflineItem)object, fieldId);
            default:
                return false;
        }
    }


    private boolean onChangeItem(DrawerMenuOfflineItem item, int fieldId) {
        // Any field id other than 0 or 39 returns false, so those notifications schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setItem(@Nullable DrawerMenuOfflineItem item) {
        this.updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DrawerMenuOfflineItem item = this.mItem;
        boolean switchChecked;
        // Mask 7 covers all three bits, so any change rereads isChecked; a field 39 notification,
        // for example, sets bit 2, and 2 & 7 is non-zero.
        if ((dirtyFlags & 7L) != 0L && item != null) {
            switchChecked = item.isChecked();
        } else {
            switchChecked = false;
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The adapter calls setChecked only when the value differs from the switch's current
            // state, so rebinding with an unchanged value does not fire the switch's
            // checked-change listener.
            CompoundButtonBindingAdapter.setChecked(this.offlineSwitch, switchChecked);
        }

    }
}
