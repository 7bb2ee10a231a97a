/*
 * Concrete binding for the second closing layout. It finds views by resource id, keeps a single
 * dirty bit, observes nothing and binds no variables, so executeBindings only clears that bit.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class FragmentClosingCf2BindingImpl extends FragmentClosingCf2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers differ from the first variant: text_mktmessage takes slot 4 and
        // close_button moves to slot 5. The constructor's casts rely on this order.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.image_mktmessage, 3);
        sViewsWithIds.put(R.id.text_mktmessage, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.button_closing_link, 6);
    }

    public FragmentClosingCf2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentClosingCf2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so slot 6 comes
        // first as buttonClosingLink.
        super(bindingComponent, root, 0, (Button)bindings[6], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[2], (ImageView)bindings[3], (View)bindings[1], (TimMusicTextView)bindings[4]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. invalidateAll sets it and requests a rebind that just clears
            // it again.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, though the layout has none.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }
}
