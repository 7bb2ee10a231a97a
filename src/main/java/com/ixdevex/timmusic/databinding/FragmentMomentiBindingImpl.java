/*
 * Binds the moments fragment layout to a MomentiViewModel. The view model's model list feeds the
 * RecyclerView through MyBindingAdapterUtils.setMomentiData, and its progress flag shows or hides
 * the ProgressBar. The included toolbar binding is driven alongside. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits under the lock and reapplies only the expressions whose bits are set. Three observed
 * slots are tracked: slot 0 is the model list, slot 1 the view model and slot 2 the toolbar
 * binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;

public class FragmentMomentiBindingImpl extends FragmentMomentiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root RelativeLayout, 1 the RecyclerView, 2 the ProgressBar
        // and 3 the toolbar layout included under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // Null because no slot is filled from a plain view id; every view here is reached through
        // an expression or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentMomentiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 4-slot array that the private constructor casts
        // into fields, so the count must match sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMomentiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the slot ids 0 to 2 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerview.setTag(null);
        // Makes the toolbar binding a child of this one, so its changes come back through slot 2.
        setContainedBinding(this.toolbarMomenti);
        setRootTag(root);
        // Construction ends with everything invalidated, so the first executeBindings applies
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: bit 0x10 appears in every mask that executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        toolbarMomenti.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarMomenti.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (137 == variableId) {
            setMomenti((com.ixdevex.timmusic.presenter.momenti.MomentiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMomenti(@Nullable com.ixdevex.timmusic.presenter.momenti.MomentiViewModel Momenti) {
        // Moves the slot 1 listener from the previous view model to the new one; a null value
        // simply removes it.
        updateRegistration(1, Momenti);
        this.mMomenti = Momenti;
        synchronized(this) {
            // Bit 0x2 is part of both masks 0x13 and 0x1a, so a new view model refreshes both the
            // list and the progress visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMomenti.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot. Each handler ORs in the bits for its expression and returns true only
        // for the change ids it knows, which is what triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMomentiMomentiModels((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.momenti.MomentiModel>) object, fieldId);
            case 1 :
                return onChangeMomenti((com.ixdevex.timmusic.presenter.momenti.MomentiViewModel) object, fieldId);
            case 2 :
                return onChangeToolbarMomenti((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMomentiMomentiModels(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.momenti.MomentiModel> MomentiModels, int fieldId) {
        // Any change reported by the list marks bit 0x1 (the model list).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomenti(com.ixdevex.timmusic.presenter.momenti.MomentiViewModel Momenti, int fieldId) {
        // Id 0 marks the whole view model. Single properties map to their own bits per the flag
        // mapping: 139 to 0x1 (the model list) and 225 to 0x8 (progress).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarMomenti(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarMomenti, int fieldId) {
        // Bit 0x4 is in none of the masks in executeBindings, so a toolbar-only change just leads
        // to the toolbar's own pass at the end.
        if (fieldId == 0) {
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
        // Copying and clearing in one locked step means changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.momenti.MomentiModel> momentiModels = null;
        int androidxDatabindingViewDataBindingSafeUnboxProgressViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.momenti.MomentiViewModel momenti = mMomenti;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgress = false;

        // 0x1b combines invalidate-all 0x10, progress 0x8, view model 0x2 and list 0x1; for
        // example, a toolbar-only 0x4 gives 0x4 & 0x1b = 0, so nothing is read.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                // With a null view model the list stays null and progress stays false, so the
                // recycler receives null and the bar becomes GONE.
                if (momenti != null) {
                    // read momenti.momentiModels
                    momentiModels = momenti.getMomentiModels();
                }
                // Registration runs even for null, so the slot 0 listener follows the current list
                // or is dropped.
                updateRegistration(0, momentiModels);
            }
            // 0x1a covers progress, view model or invalidate-all; a list-only change (0x1) skips
            // this read.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (momenti != null) {
                    // read momenti.progress
                    androidxDatabindingViewDataBindingSafeUnboxProgress = momenti.isProgress();
                }
                // The 0x40 and 0x20 bits go only into the local copy for this pass, never into
                // mDirtyFlags.
                if(androidxDatabindingViewDataBindingSafeUnboxProgress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read momenti.progress ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This is the same mask as the read above, so the bar is touched only when its value was
        // recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxProgressViewVISIBLEViewGONE);
        }
        // 0x13 covers list, view model or invalidate-all; for example, a progress-only change
        // (0x8) gives 0x8 & 0x13 = 0 and skips the adapter call.
        if ((dirtyFlags & 0x13L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setMomentiData(this.recyclerview, momentiModels);
        }
        // The toolbar's pass runs every time, whatever this binding's bits were, and checks its
        // own flags.
        executeBindingsOn(toolbarMomenti);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): momenti.momentiModels
        flag 1 (0x2L): momenti
        flag 2 (0x4L): toolbarMomenti
        flag 3 (0x8L): momenti.progress
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): momenti.progress is false
        flag 6 (0x40L): momenti.progress is true
    flag mapping end*/
}
