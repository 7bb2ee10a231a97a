/*
 * Binds a DeviceManagementUpsellingPlatinumViewModel to a layout's title and bottom text views,
 * using bits in mDirtyFlags to decide what to refresh. Replacing the model sets bits in
 * setDeviceManagementUpselling, and a change to one of its observed properties sets bits in
 * onFieldChange. executeBindings then snapshots the bits, calls only the matching getters and
 * writes their results into title and bottomText. invalidateAll, called by the constructor,
 * schedules the first full pass.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.login.DeviceManagementUpsellingPlatinumViewModel;

public class FragmentDeviceManagementUpsellingPlatinumBindingImpl extends FragmentDeviceManagementUpsellingPlatinumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar (slot 3) and its title (slot 4) are found by id and take no values from the
        // model.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor body runs after this initializer, and its call to
     * invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeviceManagementUpsellingPlatinumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title 1, bottomText 2, toolbar 3, toolbar title 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceManagementUpsellingPlatinumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot is reserved, for the view model, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            );
        this.bottomText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and appears in both write masks, 0xb and 0xd.
                mDirtyFlags = 0x8L;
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
        // Accepts only variable id 65, the id that setDeviceManagementUpselling passes to
        // notifyPropertyChanged; any other id returns false.
        if (65 == variableId) {
            setDeviceManagementUpselling((DeviceManagementUpsellingPlatinumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceManagementUpselling(@Nullable DeviceManagementUpsellingPlatinumViewModel DeviceManagementUpselling) {
        // Slot 0 now listens to the new model, so its property changes reach
        // onChangeDeviceManagementUpselling.
        updateRegistration(0, DeviceManagementUpselling);
        this.mDeviceManagementUpselling = DeviceManagementUpselling;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManagementUpselling((com.ixdevex.timmusic.presenter.login.DeviceManagementUpsellingPlatinumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManagementUpselling(com.ixdevex.timmusic.presenter.login.DeviceManagementUpsellingPlatinumViewModel DeviceManagementUpselling, int fieldId) {
        // fieldId 0 (all properties) sets 0x1, which matches both masks. Id 352 sets 0x2, matching
        // only mask 0xb (the title), and id 28 sets 0x4, matching only mask 0xd (the bottom text).
        // So a change on id 28 re-reads and sets only bottomText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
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
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence deviceManagementUpsellingBottomText = null;
        com.ixdevex.timmusic.presenter.login.DeviceManagementUpsellingPlatinumViewModel deviceManagementUpselling = mDeviceManagementUpselling;
        java.lang.CharSequence deviceManagementUpsellingTitle = null;

        // 0xf covers all four bits. With a null model both texts stay null, and they are still
        // written whenever their masks match.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (deviceManagementUpselling != null) {
                        // read deviceManagementUpselling.bottomText
                        deviceManagementUpsellingBottomText = deviceManagementUpselling.getBottomText();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (deviceManagementUpselling != null) {
                        // read deviceManagementUpselling.title
                        deviceManagementUpsellingTitle = deviceManagementUpselling.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, deviceManagementUpsellingBottomText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, deviceManagementUpsellingTitle);
        }
    }
}
