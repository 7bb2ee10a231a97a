/*
 * Concrete binding for the toolbar-with-title layout. mapBindings fills two slots: the root
 * Toolbar in slot 0 and the title, found by id, in slot 1. There are no variables or observed
 * fields, so the dirty flag only marks the first pass, which executeBindings clears without
 * touching any view.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class LayoutToolbarCreatePlayistBindingImpl extends LayoutToolbarCreatePlayistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title is found through this id entry and lands in slot 1.
        sViewsWithIds.put(R.id.toolbar_title, 1);
    }

    public LayoutToolbarCreatePlayistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarCreatePlayistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            );
        // Only the toolbar's tag is cleared. The title is located through sViewsWithIds rather
        // than by a tag.
        this.toolbar.setTag(null);
        setRootTag(root);
        // This arms a single pass; setVariable and onFieldChange never set the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // 0x1 is the only bit this binding uses.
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
        // Nothing is registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bindings to apply, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
