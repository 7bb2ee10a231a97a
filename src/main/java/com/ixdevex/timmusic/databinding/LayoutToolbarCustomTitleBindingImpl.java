/*
 * Concrete binding for the toolbar-with-custom-title layout. mapBindings puts the root Toolbar in
 * slot 0 and the title, found by id, in slot 1. The layout has no variables or observed fields, so
 * the dirty flag only marks the first pass, and executeBindings clears it.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class LayoutToolbarCustomTitleBindingImpl extends LayoutToolbarCustomTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The custom title is located by this id and stored in slot 1.
        sViewsWithIds.put(R.id.custom_title, 1);
    }

    public LayoutToolbarCustomTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarCustomTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is title then toolbar, the reverse of the slot order, so the casts
        // read slot 1 first and slot 0 second.
        super(bindingComponent, root, 0
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Only the root toolbar's tag is cleared. The title is found through sViewsWithIds.
        this.toolbar.setTag(null);
        setRootTag(root);
        // This arms one pass; nothing else in this class sets the dirty flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass only resets the flag, so hasPendingBindings becomes
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
