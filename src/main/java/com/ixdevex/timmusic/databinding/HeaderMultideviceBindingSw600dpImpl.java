/*
 * Binds a HeaderDeviceModel to a title-only header row, the same way HeaderMultideviceBindingImpl
 * does. setHeader observes the model in local field 0, header and headerTitle changes set bits 0x1
 * and 0x2, and executeBindings copies getHeaderTitle() into headerTitle on the next scheduled
 * pass. invalidateAll uses bit 0x4 for a full refresh.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderMultideviceBindingSw600dpImpl extends HeaderMultideviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the layout has no included parts and no view is located by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderMultideviceBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has two slots, the root LinearLayout at 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderMultideviceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // Each tagged view has its tag cleared once held, then the root view is linked to this
        // binding.
        this.headerTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is replaced by 0x4 here, and the first bind is
        // scheduled.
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
        // Accepts only variable id 102, matching the id notified in setHeader; anything else
        // returns false without changing the binding.
        if (102 == variableId) {
            setHeader((com.ixdevex.timmusic.presenter.model.HeaderDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable com.ixdevex.timmusic.presenter.model.HeaderDeviceModel Header) {
        // Registering before storing moves observation off any earlier header, so only the current
        // header's changes reach onFieldChange.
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
        // Id 0 (whole object) sets 0x1 and id 105 (headerTitle) sets 0x2; any other id returns
        // false and causes no rebind.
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
        // Flags are taken and cleared atomically, so a change during the pass schedules a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence headerGetHeaderTitle = null;
        com.ixdevex.timmusic.presenter.model.HeaderDeviceModel header = mHeader;

        // Any of the three bits triggers a re-read, since mask 0x7 includes them all.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null header leaves the title value null before it is passed to setText.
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
