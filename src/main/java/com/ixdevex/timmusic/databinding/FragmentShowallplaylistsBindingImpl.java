/*
 * Keeps a list screen in step with a ShowAllModel: isLoading shows or hides a progress bar, and
 * getContentData drives an empty-state layout, the RecyclerView's visibility and its grid
 * contents. Setting the model, a property change on it or a change to its content list ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes those bits, recomputes only
 * the expressions whose masks they hit, and writes to the views. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;

public class FragmentShowallplaylistsBindingImpl extends FragmentShowallplaylistsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots, and slot 4 holds the layout_toolbar include placed under
        // the view in slot 0. sViewsWithIds is null, so no extra views are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * The slot 1 progress bar is visible only while the model reports loading; mboundView3 above
     * is the slot 3 layout shown when the content list is empty.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentShowallplaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the five-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShowallplaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots match the cases in onFieldChange: 0 is the toolbar binding, 1 is
        // the model's content list and 2 is the model itself.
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
        // Attaches the toolbar as a child binding; executeBindings runs it at the end of every
        // pass.
        setContainedBinding(this.toolbarShowallplaylist);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing them in. Both masks in executeBindings (0x1c
     * and 0x16) contain that bit, so the next pass recomputes loading and content state from
     * scratch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbarShowallplaylist.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has unconsumed bits or the toolbar still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarShowallplaylist.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 301 is accepted; any other id returns false and changes nothing, so generic
     * callers can tell whether the variable belongs here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (301 == variableId) {
            setShowallcontent((com.ixdevex.timmusic.presenter.showall.ShowAllModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x4, which both masks include, so a new model refreshes the
     * progress bar and the list in one pass.
     */
    @Override
    public void setShowallcontent(@Nullable com.ixdevex.timmusic.presenter.showall.ShowAllModel Showallcontent) {
        // Moves the slot 2 listener from the previous model to this one, so later property changes
        // reach onChangeShowallcontent; a null model only drops the old listener.
        updateRegistration(2, Showallcontent);
        this.mShowallcontent = Showallcontent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarShowallplaylist.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from one of the three observable slots to its handler; true means a rebind
     * is needed, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarShowallplaylist((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeShowallcontentContentData((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
            case 2 :
                return onChangeShowallcontent((com.ixdevex.timmusic.presenter.showall.ShowAllModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarShowallplaylist(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarShowallplaylist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowallcontentContentData(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> ShowallcontentContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns model property ids into dirty bits. Id 0 sets 0x4 (both masks); 125 sets 0x8, which
     * only the loading mask 0x1c covers; 50 sets 0x2, which only the content mask 0x16 covers.
     */
    private boolean onChangeShowallcontent(com.ixdevex.timmusic.presenter.showall.ShowAllModel Showallcontent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A block runs only when its mask hits a taken bit. For example, id 125 sets 0x8, which is in
     * 0x1c but not in 0x16, so only the progress bar is rewritten and the RecyclerView adapter is
     * left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made while views are being
        // written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> showallcontentContentData = null;
        int androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoadingViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmptyViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmptyViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.showall.ShowAllModel showallcontent = mShowallcontent;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoading = false;

        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {


                // With a null model, isLoading stays false and the progress bar is hidden.
                if (showallcontent != null) {
                    // read showallcontent.isLoading
                    androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoading = showallcontent.isLoading();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoading ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x16L) != 0) {


                if (showallcontent != null) {
                    // read showallcontent.contentData
                    showallcontentContentData = showallcontent.getContentData();
                }
            // Re-points the slot 1 listener at the model's current list, so item changes in a
            // replaced list stop setting 0x2 and changes in the new list start setting it.
            updateRegistration(1, showallcontentContentData);


                // A null list counts as not empty: the RecyclerView stays visible and the empty
                // layout stays hidden.
                if (showallcontentContentData != null) {
                    // read showallcontent.contentData.isEmpty()
                    androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmpty = showallcontentContentData.isEmpty();
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmpty ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmpty ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowallcontentIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The empty layout and the RecyclerView get opposite visibilities from the same
            // boolean, and a null list is still passed to setGridContentsData.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmptyViewVISIBLEViewGONE);
            this.showallRecyclerview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowallcontentContentDataIsEmptyViewGONEViewVISIBLE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setGridContentsData(this.showallRecyclerview, showallcontentContentData);
        }
        executeBindingsOn(toolbarShowallplaylist);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
