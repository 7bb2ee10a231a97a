/*
 * Binds a HeaderDeviceModel to a header row that shows one title. setHeader observes the model as
 * local field 0, a change to the model or to its headerTitle property marks mDirtyFlags, and
 * executeBindings copies getHeaderTitle() into headerTitle. Bit 0x4 is the full-refresh bit set by
 * invalidateAll.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderMultideviceBindingImpl extends HeaderMultideviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id: every view is found by its binding tag,
        // so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderMultideviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderMultideviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are held, and setRootTag links this binding to its root
        // view.
        this.headerTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 102, the one setHeader notifies, is accepted; any other id returns false.
        if (102 == variableId) {
            setHeader((com.ixdevex.timmusic.presenter.model.HeaderDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable com.ixdevex.timmusic.presenter.model.HeaderDeviceModel Header) {
        // Moves observation to the new header, or to none for null, before storing it.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.ixdevex.timmusic.presenter.model.HeaderDeviceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.ixdevex.timmusic.presenter.model.HeaderDeviceModel header, int fieldId) {
        // Id 0 means the whole header changed (0x1) and id 105 means headerTitle changed (0x2);
        // both fall inside mask 0x7, so either one rebinds the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so updates arriving mid-pass set new bits and are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence headerGetHeaderTitle = null;
        com.ixdevex.timmusic.presenter.model.HeaderDeviceModel header = mHeader;

        // Mask 0x7 covers every bit this binding uses, so any pending change re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no header the title stays null, and that null is what setText receives.
                if (header != null) {
                    // read header.getHeaderTitle()
                    headerGetHeaderTitle = header.getHeaderTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, headerGetHeaderTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): header.headerTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
