/*
 * Binds the special screen. While the view model reports its data as loaded, the progress bar is
 * hidden and the scrolling content shown; the reverse holds while the data is not loaded or no
 * model is set. setSpecial and the property callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock, reads isDataLoaded once, sets both
 * visibilities, and then runs the included toolbar binding, which also shares this binding's
 * invalidation and lifecycle owner.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class FragmentSpecialBindingImpl extends FragmentSpecialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root layout, 1 the progress bar, 2 the scroll view, 3 the toolbar
        // include, and 4 root_structure, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_structure, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    public FragmentSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 the view model and 1 the toolbar binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbarSpecial);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of mask 0xd, so the next executeBindings recomputes both visibilities
            // even if no model is set.
            mDirtyFlags = 0x8L;
        }
        toolbarSpecial.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSpecial.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 320 is the only id this layout accepts; any other id returns false.
        if (320 == variableId) {
            setSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpecial(@Nullable com.ixdevex.timmusic.presenter.special.SpecialViewModel Special) {
        // Registers for changes on the new model under local field id 0 before storing it.
        updateRegistration(0, Special);
        this.mSpecial = Special;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSpecial.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarSpecial((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecial(com.ixdevex.timmusic.presenter.special.SpecialViewModel Special, int fieldId) {
        // 0 marks the whole model dirty (0x1) and 59 marks only 0x4, the dataLoaded bit; both bits
        // are inside mask 0xd, so either one refreshes the visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSpecial(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarSpecial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is outside mask 0xd, so a toolbar change moves no view here; the
                    // toolbar's own pass at the end of executeBindings handles it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a callback during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.special.SpecialViewModel special = mSpecial;
        boolean specialDataLoaded = false;
        int specialDataLoadedViewGONEViewVISIBLE2 = 0;
        int specialDataLoadedViewVISIBLEViewGONE1 = 0;

        // For example, a model reporting dataLoaded as true yields a GONE progress bar and a
        // VISIBLE scroll view. A null model leaves specialDataLoaded false, so the bar shows and
        // the content hides.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read special.dataLoaded
                    specialDataLoaded = false;
                if (special != null) {
                    // read special.dataLoaded
                    specialDataLoaded = special.isDataLoaded();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(specialDataLoaded) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read special.dataLoaded ? View.VISIBLE : View.GONE
                    specialDataLoadedViewVISIBLEViewGONE1 = ((specialDataLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read special.dataLoaded ? View.GONE : View.VISIBLE
                    specialDataLoadedViewGONEViewVISIBLE2 = ((specialDataLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both visibilities come from the same read, so the two views are always set to
            // opposite states.
            this.mboundView1.setVisibility(specialDataLoadedViewGONEViewVISIBLE2);
            this.mboundView2.setVisibility(specialDataLoadedViewVISIBLEViewGONE1);
        }
        // The toolbar pass runs after this layout's own views on every call, whatever the flags.
        executeBindingsOn(toolbarSpecial);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): special
        flag 1 (0x2L): toolbarSpecial
        flag 2 (0x4L): special.dataLoaded
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.UNSET
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.UNSET
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.UNSET
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.UNSET
    flag mapping end*/
}
