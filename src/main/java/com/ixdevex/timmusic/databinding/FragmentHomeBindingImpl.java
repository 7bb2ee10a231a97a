/*
 * Shows a progress bar or a scrolling content area, depending on whether the home view model
 * reports its data as loaded. setHome stores the model, registers it in observable slot 0 and
 * marks it dirty. Change events from that slot arrive at onFieldChange, which turns them into bits
 * in mDirtyFlags. executeBindings later takes those bits and sets the visibility of both views.
 * Every read and write of mDirtyFlags is done under the instance lock, so bits set from other
 * threads are not lost.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // root_structure has no binding expression, so mapBindings finds it by id and puts it at
        // index 3, the last slot of the 4-entry array built in the constructor.
        sViewsWithIds.put(R.id.root_structure, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 4 views: indices 0 to 2
        // come from binding tags and index 3 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the home model.
        // bindings[3] becomes the superclass's root_structure field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag was only needed by mapBindings to place the view at its index, so it is cleared
        // once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and requests the first binding pass, so both visibilities are
        // set even if setHome is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside the 0x7 mask that executeBindings
                // checks, so it forces both visibilities to be recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, that is, between a change and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 107 is the same id that setHome passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false, which tells the caller that this layout has no such
        // variable.
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        // Points observable slot 0 at the new model, so that its change callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        // Field id 0 means the whole model changed and maps to 0x1; field id 59 maps to 0x2. Both
        // bits fall inside the 0x7 mask, so either one recomputes the visibilities. Returning true
        // asks the library for a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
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
            // The bits are copied and cleared in one locked step. A change that arrives while the
            // views are being updated then sets fresh bits and leads to another pass, instead of
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxHomeDataLoadedViewVISIBLEViewGONE = 0;
        boolean homeDataLoaded = false;
        com.ixdevex.timmusic.presenter.home.HomeViewModel home = mHome;
        int androidxDatabindingViewDataBindingSafeUnboxHomeDataLoadedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, homeDataLoaded keeps its default of false, so the progress
                // bar is shown and the content is hidden.
                if (home != null) {
                    // read home.dataLoaded
                    homeDataLoaded = home.isDataLoaded();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(homeDataLoaded) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }


                // read home.dataLoaded ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHomeDataLoadedViewVISIBLEViewGONE = ((homeDataLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read home.dataLoaded ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHomeDataLoadedViewGONEViewVISIBLE = ((homeDataLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The progress bar uses the inverted value, so it is visible only while the data is
            // not loaded.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHomeDataLoadedViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHomeDataLoadedViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this value
     * with 0x4 before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
