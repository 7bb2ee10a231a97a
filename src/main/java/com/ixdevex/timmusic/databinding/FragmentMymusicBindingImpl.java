/*
 * Binds the my-music layout: it locates the root, the tab layout, the view pager and the included
 * toolbar, but has no expressions of its own. As a result, executeBindings only clears the flags
 * and runs the toolbar's pass. A view model given to setMymusic is just stored in mMymusic. Slot 0
 * tracks the toolbar and slot 1 is routed to onChangeMymusic; each marks a bit whose only effect
 * is keeping hasPendingBindings true until the next pass.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;

public class FragmentMymusicBindingImpl extends FragmentMymusicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root RelativeLayout, 1 the toolbar included under the root,
        // 2 the tabs and 3 the pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // The tabs and pager have no expressions, so they are found by id into slots 2 and 3,
        // which the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMymusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to mapBindings must match the slot count in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMymusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts slot 0 (toolbar) and slot 1 (view model). The arguments follow the
        // superclass parameter order, pager then tabs then toolbar, which is slots 3, 2 and 1.
        super(bindingComponent, root, 2
            , (com.ixdevex.timmusic.widget.BlockedViewPager) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTabLayout) bindings[2]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child, so its changes come back through slot 0.
        setContainedBinding(this.toolbarMymusic);
        setRootTag(root);
        // Starts with flags set, so the first pass runs the toolbar binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code here tests individual bits, so 0x4 only makes hasPendingBindings report
                // true until the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbarMymusic.invalidateAll();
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
        if (toolbarMymusic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false.
        if (161 == variableId) {
            setMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMymusic(@Nullable com.ixdevex.timmusic.presenter.mymusic.MyMusicViewModel Mymusic) {
        // Only stores the reference. Unlike the other setters in this package, it registers no
        // listener, sets no dirty bit and requests no rebind, and no expression reads mMymusic.
        this.mMymusic = Mymusic;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMymusic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes slot 0 to the toolbar handler and slot 1 to the view model handler.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMymusic((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMymusic(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarMymusic, int fieldId) {
        // Bit 0x1 marks a toolbar change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicViewModel Mymusic, int fieldId) {
        // Bit 0x2 marks a view model change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to compute, so clearing the flags under the lock is enough to end
        // pending work for this binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar binding applies its own expressions in its own pass.
        executeBindingsOn(toolbarMymusic);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMymusic
        flag 1 (0x2L): mymusic
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
