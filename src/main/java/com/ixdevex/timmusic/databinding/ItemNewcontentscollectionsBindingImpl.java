/*
 * Binds a NewContentsModel to a layout holding a RecyclerView, a ProgressBar and two
 * RelativeLayouts. setAllcontents stores the model and listens to it, and onFieldChange turns
 * model and list notices into bits of mDirtyFlags. executeBindings later takes those bits and
 * updates only the views they affect. The list goes to MyBindingAdapterUtils.setGridContentsData
 * and the ProgressBar follows the progress flag. Each RelativeLayout shows only for an empty list
 * whose model type is 0 or 1 respectively, and the methods hold the object's lock whenever they
 * read or write mDirtyFlags.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNewcontentscollectionsBindingImpl extends ItemNewcontentscollectionsBinding  {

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
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public ItemNewcontentscollectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewcontentscollectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots are reserved: slot 0 for the model and slot 1 for its contents list,
        // the two cases onFieldChange handles.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.contents.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The constructor ends by requesting a full bind; invalidateAll replaces the all-ones
        // starting flags with 0x10, a bit that every view mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 9 is handled; other ids return false, and a value of another class
        // fails the cast with ClassCastException.
        if (9 == variableId) {
            setAllcontents((com.ixdevex.timmusic.presenter.newcontents.NewContentsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAllcontents(@Nullable com.ixdevex.timmusic.presenter.newcontents.NewContentsModel Allcontents) {
        // Listening on slot 0 makes the model's property notices arrive in onFieldChange with
        // localFieldId 0; bit 0x1 then marks every view for update.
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
        // Slot 0 is the model from setAllcontents and slot 1 the list registered in
        // executeBindings; returning false tells the base class no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAllcontents((com.ixdevex.timmusic.presenter.newcontents.NewContentsModel) object, fieldId);
            case 1 :
                return onChangeAllcontentsContents((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllcontents(com.ixdevex.timmusic.presenter.newcontents.NewContentsModel AllcontentsModel, int fieldId) {
        if (fieldId == com.ixdevex.timmusic.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // Each property id maps to one bit of the flag table: this one to contents 0x2, the
            // next to progress 0x4, the last to type 0x8; an unknown id changes no bit and returns
            // false.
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
        else if (fieldId == 372) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllcontentsContents(androidx.databinding.ObservableList AllcontentsContents, int fieldId) {
        // Any change inside the list is recorded as a contents change, which both the grid mask
        // and the empty-state mask include.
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
            // Copying and clearing the flags in one locked step means a change arriving while
            // views are being set adds fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxAllcontentsType = 0;
        androidx.databinding.ObservableList allcontentsContents = null;
        int allcontentsProgressViewVISIBLEViewGONE = 0;
        // The defaults stand when the model is null: progress false hides the ProgressBar, a null
        // list counts as not empty so both empty-state layouts are hidden, and the grid receives
        // null.
        com.ixdevex.timmusic.presenter.newcontents.NewContentsModel allcontents = mAllcontents;
        boolean allcontentsProgress = false;
        boolean allcontentsContentsEmpty = false;
        boolean allcontentsTypeInt0 = false;
        boolean allcontentsTypeInt1 = false;
        boolean allcontentsContentsEmptyTypeInt0 = false;
        boolean allcontentsContentsEmptyTypeInt1 = false;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    if (allcontents != null) {
                        // read allcontents.progress
                        allcontentsProgress = allcontents.isProgress();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(allcontentsProgress) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read allcontents.progress ? View.VISIBLE : View.GONE
                    allcontentsProgressViewVISIBLEViewGONE = ((allcontentsProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x1b is model, contents, type or invalidate-all, since the empty-state
            // visibilities depend on both the list and the type.
            if ((dirtyFlags & 0x1bL) != 0) {


                    if (allcontents != null) {
                        // read allcontents.contents
                        allcontentsContents = allcontents.getContents();
                    }
                    // Registering slot 1 on each re-read moves the list listener to whatever list
                    // the model now returns, so changes inside it come back through onFieldChange
                    // as localFieldId 1.
                    updateRegistration(1, allcontentsContents);


                    if (allcontentsContents != null) {
                        // read allcontents.contents.empty
                        allcontentsContentsEmpty = allcontentsContents.isEmpty();
                    }
                if((dirtyFlags & 0x1bL) != 0) {
                    // An empty list sets 0x100 and 0x4000, which the 0x4100 block below tests
                    // before reading the type; a non-empty list sets 0x80 and 0x2000 instead, so
                    // the type is never read and both type comparisons stay false.
                    if(allcontentsContentsEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // the type is only needed when the list is empty
        if ((dirtyFlags & 0x4100L) != 0) {

                if (allcontents != null) {
                    // read allcontents.type
                    androidxDatabindingViewDataBindingSafeUnboxAllcontentsType = allcontents.getType();
                }

            // Worked case: an empty list with type 1 sets both bits, giving allcontentsTypeInt0
            // false and allcontentsTypeInt1 true, so mboundView4 becomes VISIBLE and mboundView3
            // GONE.
            if ((dirtyFlags & 0x4000L) != 0) {
                    // read allcontents.type == 0
                    allcontentsTypeInt0 = (androidxDatabindingViewDataBindingSafeUnboxAllcontentsType) == (0);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                    // read allcontents.type == 1
                    allcontentsTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxAllcontentsType) == (1);
            }
        }
        // A type other than 0 or 1 leaves both empty-state layouts GONE even when the list is
        // empty.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read (allcontents.contents.empty) ? (allcontents.type == 1) : false
                allcontentsContentsEmptyTypeInt1 = ((allcontentsContentsEmpty) ? (allcontentsTypeInt1) : (false));
                // read (allcontents.contents.empty) ? (allcontents.type == 0) : false
                allcontentsContentsEmptyTypeInt0 = ((allcontentsContentsEmpty) ? (allcontentsTypeInt0) : (false));
            if((dirtyFlags & 0x1bL) != 0) {
                if(allcontentsContentsEmptyTypeInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1bL) != 0) {
                if(allcontentsContentsEmptyTypeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                mboundView4Visibility = ((allcontentsContentsEmptyTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView3Visibility = ((allcontentsContentsEmptyTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The grid rebinds under mask 0x13 only, so a change to progress or type alone does not
        // call the adapter utility.
        if ((dirtyFlags & 0x13L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setGridContentsData(this.contents, allcontentsContents);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setVisibility(allcontentsProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: allcontents
        0x2L: allcontents.contents
        0x4L: allcontents.progress
        0x8L: allcontents.type
        0x10L: invalidate all
        higher bits: branches taken while binding
    flag mapping end*/
}
