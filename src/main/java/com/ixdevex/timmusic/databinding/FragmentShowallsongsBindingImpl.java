/*
 * Drives a song list screen from a ShowAllSongsViewModel: isProgress shows or hides a progress
 * bar, isEmpty swaps an empty-state layout against the RecyclerView, and getSongs feeds the
 * RecyclerView's items. Emptiness comes from the model's own flag rather than from the list, so
 * visibility and items update independently. Each setter or observed change only sets dirty bits
 * and requests a rebind; executeBindings applies them and then runs the included toolbar's
 * bindings.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;

public class FragmentShowallsongsBindingImpl extends FragmentShowallsongsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 of the five mapped slots holds the layout_toolbar include under the root in slot
        // 0; no views are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentShowallsongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShowallsongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slots are 0 for the toolbar binding, 1 for the songs list and 2 for the
        // view model, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[4]
            );
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.showallRecyclerview.setTag(null);
        setContainedBinding(this.toolbarShowallsongs);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, a bit shared by all three masks in executeBindings (0x2c progress, 0x34
     * empty, 0x26 songs), so every expression is recomputed and any earlier bits are overwritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbarShowallsongs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarShowallsongs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 385 is the only variable this binding takes; other ids return false.
        if (385 == variableId) {
            setViewModel((com.ixdevex.timmusic.presenter.showall.ShowAllSongsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 2 listener onto the new model, then sets 0x4, which is in all three masks, so
     * progress, empty state and songs are all read again.
     */
    @Override
    public void setViewModel(@Nullable com.ixdevex.timmusic.presenter.showall.ShowAllSongsViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(385);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarShowallsongs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarShowallsongs((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSongs((androidx.databinding.ObservableArrayList<com.ixdevex.timmusic.presenter.model.SingleSongModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ixdevex.timmusic.presenter.showall.ShowAllSongsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarShowallsongs(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarShowallsongs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSongs(androidx.databinding.ObservableArrayList<com.ixdevex.timmusic.presenter.model.SingleSongModel> ViewModelSongs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps model property ids to bits: 225 sets 0x8 (progress mask only), 85 sets 0x10 (empty mask
     * only) and 314 sets 0x2 (songs mask only), while 0 sets 0x4 to redo all three.
     */
    private boolean onChangeViewModel(com.ixdevex.timmusic.presenter.showall.ShowAllSongsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, id 85 sets 0x10. Since 0x10 & 0x2c and 0x10 & 0x26 are both 0 but 0x10 & 0x34
     * is not, only the empty layout and RecyclerView visibilities are written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during this pass set
        // fresh bits and trigger another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.showall.ShowAllSongsViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = false;
        androidx.databinding.ObservableArrayList<com.ixdevex.timmusic.presenter.model.SingleSongModel> viewModelSongs = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x2cL) != 0) {


                // A null model leaves progress false, so the progress bar is hidden.
                if (viewModel != null) {
                    // read viewModel.progress
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = viewModel.isProgress();
                }
            if((dirtyFlags & 0x2cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgress) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxViewModelProgress ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                // With no model, isEmpty stays false, so the RecyclerView is shown and the empty
                // layout is hidden.
                if (viewModel != null) {
                    // read viewModel.empty
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmpty = viewModel.isEmpty();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxViewModelEmpty ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidxDatabindingViewDataBindingSafeUnboxViewModelEmpty ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x26L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.songs
                        viewModelSongs = viewModel.getSongs();
                    }
                // Moves the slot 1 listener onto the current songs list; a null list removes it,
                // so changes in an old list no longer set 0x2.
                updateRegistration(1, viewModelSongs);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewVISIBLEViewGONE);
            this.showallRecyclerview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewGONEViewVISIBLE);
        }
        // Items are pushed only when the songs mask fires, so a visibility-only change leaves the
        // adapter alone; a null list is passed through as is.
        if ((dirtyFlags & 0x26L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSongsData_showAll(this.showallRecyclerview, viewModelSongs);
        }
        // The included toolbar applies its own pending changes after this binding's views.
        executeBindingsOn(toolbarShowallsongs);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
