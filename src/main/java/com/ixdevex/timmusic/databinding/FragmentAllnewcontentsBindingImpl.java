/*
 * Binds a fragment layout made of a root RelativeLayout, an included toolbar layout, a tab layout
 * and a view pager. A bind pass only runs the included toolbar binding, and executeBindings never
 * reads the stored AllNewContentsViewModel. Dirty state lives in mDirtyFlags. Invalidation,
 * pending-work checks and lifecycle changes are all passed on to the toolbar binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;

public class FragmentAllnewcontentsBindingImpl extends FragmentAllnewcontentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes layout_toolbar, whose binding lands in slot 1 of a 4-slot bindings
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.ixdevex.cubomusica.R.layout.layout_toolbar});
        // Tabs and pager have ids but no binding expressions, so they get the fixed slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAllnewcontentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAllnewcontentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observer slots 0 and 1, which are the ids onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTabLayout) bindings[2]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the toolbar binding, so rebind requests from the
        // toolbar go through this one.
        setContainedBinding(this.toolbarAllnewcontents);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated as well, so both refresh on the next pass.
        toolbarAllnewcontents.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending here.
        if (toolbarAllnewcontents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 173 is accepted and goes to setNewcontents; any other id returns false.
        if (173 == variableId) {
            setNewcontents((com.ixdevex.timmusic.presenter.newcontents.AllNewContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewcontents(@Nullable com.ixdevex.timmusic.presenter.newcontents.AllNewContentsViewModel Newcontents) {
        // Only stores the reference: it registers no observer, sets no dirty bit and requests no
        // rebind.
        this.mNewcontents = Newcontents;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both observe the same lifecycle.
        toolbarAllnewcontents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the toolbar binding; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewcontents((com.ixdevex.timmusic.presenter.newcontents.AllNewContentsViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarAllnewcontents((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewcontents(com.ixdevex.timmusic.presenter.newcontents.AllNewContentsViewModel Newcontents, int fieldId) {
        // Only field id 0, a change of the whole object, sets a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarAllnewcontents(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarAllnewcontents, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared without being read, because the only binding work is running the
            // toolbar binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarAllnewcontents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Newcontents
        flag 1 (0x2L): toolbarAllnewcontents
        flag 2 (0x4L): null
    flag mapping end*/
}
