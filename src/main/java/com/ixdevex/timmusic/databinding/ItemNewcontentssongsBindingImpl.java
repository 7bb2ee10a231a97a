/*
 * Binds a NewSongsViewModel to a layout with a RecyclerView, a RelativeLayout and a ProgressBar.
 * The model and its contents list each get a listener slot, and onFieldChange records their change
 * notices as bits in mDirtyFlags. executeBindings consumes the bits and updates only the affected
 * views. The list goes to MyBindingAdapterUtils.setSongsData, the ProgressBar follows the progress
 * flag, and the RelativeLayout is shown only when the list is empty and the model type equals 2.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemNewcontentssongsBindingImpl extends ItemNewcontentssongsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public ItemNewcontentssongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewcontentssongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for the model, 1 for its contents list, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.contents.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones starting flags with 0x8, the invalidate-all bit
        // that both view masks 0xd and 0xb contain, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setAllcontents((com.ixdevex.timmusic.presenter.newcontents.NewSongsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAllcontents(@Nullable com.ixdevex.timmusic.presenter.newcontents.NewSongsViewModel Allcontents) {
        // Listening on slot 0 routes the model's property notices to onFieldChange; bit 0x1 then
        // marks every view for update.
        updateRegistration(0, Allcontents);
        this.mAllcontents = Allcontents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAllcontents((com.ixdevex.timmusic.presenter.newcontents.NewSongsViewModel) object, fieldId);
            case 1 :
                return onChangeAllcontentsContents((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllcontents(com.ixdevex.timmusic.presenter.newcontents.NewSongsViewModel AllcontentsViewModel, int fieldId) {
        if (fieldId == com.ixdevex.timmusic.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // The two property ids map to contents 0x2 and progress 0x4; no id here sets a type
            // bit, so a new type value is picked up only when the model, its list or everything is
            // rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllcontentsContents(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> AllcontentsContents, int fieldId) {
        // List changes count as contents changes, which rebind the adapter and the empty-state
        // layout but not the ProgressBar.
        if (fieldId == com.ixdevex.timmusic.BR._all) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets changes that arrive during
            // binding set fresh bits and queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> allcontentsContents = null;
        int androidxDatabindingViewDataBindingSafeUnboxAllcontentsType = 0;
        // With a null model the defaults stand: ProgressBar GONE, a null list treated as not empty
        // so the empty-state layout is GONE, and setSongsData receives null.
        com.ixdevex.timmusic.presenter.newcontents.NewSongsViewModel allcontents = mAllcontents;
        boolean allcontentsProgress = false;
        boolean allcontentsContentsEmpty = false;
        int allcontentsProgressViewGONEContentVisibleViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAllcontentsTypeTypeSong = false;
        boolean allcontentsContentsEmptyTypeSong = false;
        int allcontentsContentsEmptyTypeSongViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers model, progress and invalidate-all.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (allcontents != null) {
                        // read allcontents.progress
                        allcontentsProgress = allcontents.isProgress();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(allcontentsProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read allcontents.progress ? View.VISIBLE : View.GONE
                    allcontentsProgressViewGONEContentVisibleViewVISIBLE = ((allcontentsProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0xb covers model, contents and invalidate-all.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (allcontents != null) {
                        // read allcontents.contents
                        allcontentsContents = allcontents.getContents();
                    }
                    // Registering slot 1 on each re-read keeps the list listener on whichever list
                    // the model currently returns.
                    updateRegistration(1, allcontentsContents);


                    if (allcontentsContents != null) {
                        // read allcontents.contents.empty
                        allcontentsContentsEmpty = allcontentsContents.isEmpty();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    // Bit 0x80 is set only for an empty list and gates the type read below; a
                    // non-empty list leaves the type comparison false.
                    if(allcontentsContentsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // the type is only needed when the list is empty
        if ((dirtyFlags & 0x80L) != 0) {

                // Worked case: an empty list with type 2 makes the comparison true, so mboundView2
                // becomes VISIBLE; type 0 or 1 keeps it GONE.
                if (allcontents != null) {
                    // read allcontents.type
                    androidxDatabindingViewDataBindingSafeUnboxAllcontentsType = allcontents.getType();
                }
                // read allcontents.type == 2
                androidxDatabindingViewDataBindingSafeUnboxAllcontentsTypeTypeSong = (androidxDatabindingViewDataBindingSafeUnboxAllcontentsType) == (2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read (allcontents.contents.empty) ? (allcontents.type == 2) : false
                allcontentsContentsEmptyTypeSong = ((allcontentsContentsEmpty) ? (androidxDatabindingViewDataBindingSafeUnboxAllcontentsTypeTypeSong) : (false));
            if((dirtyFlags & 0xbL) != 0) {
                if(allcontentsContentsEmptyTypeSong) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                allcontentsContentsEmptyTypeSongViewVISIBLEViewGONE = ((allcontentsContentsEmptyTypeSong) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            MyBindingAdapterUtils.setSongsData(this.contents, allcontentsContents, true);
            this.mboundView2.setVisibility(allcontentsContentsEmptyTypeSongViewVISIBLEViewGONE);
        }
        // A progress-only change (bit 0x4) reaches this block but not the list block above.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(allcontentsProgressViewGONEContentVisibleViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: allcontents
        0x2L: allcontents.contents
        0x4L: allcontents.progress
        0x8L: invalidate all
        higher bits: branches taken while binding
    flag mapping end*/
}
