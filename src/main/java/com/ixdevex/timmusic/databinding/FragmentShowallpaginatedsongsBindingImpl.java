/*
 * Binds a ShowAllPaginatedModel to a RelativeLayout that holds a RecyclerView, a ProgressBar and
 * an included toolbar, and refreshes only what changed. Setters and change callbacks OR bits into
 * mDirtyFlags under the object lock. executeBindings later takes those bits, reads the model once,
 * and tests the masks 0x5e and 0x64 to decide whether to call
 * MyBindingAdapterUtils.setPaginatedSongs, set the bar's visibility, or both. The toolbar binding
 * is invalidated, checked and executed together with this one.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentShowallpaginatedsongsBindingImpl extends FragmentShowallpaginatedsongsBinding {

    /**
     * The single include puts the toolbar layout's binding into slot 3 of the bindings array,
     * under the root at index 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.ixdevex.cubomusica.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentShowallpaginatedsongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root RelativeLayout, 1 the RecyclerView, 2
        // the ProgressBar and 3 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShowallpaginatedsongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 for the toolbar binding, 1 for the model's
        // content list and 2 for the model itself, the same ids onFieldChange switches on.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.showallRecyclerview.setTag(null);
        setContainedBinding(this.toolbarShowall);
        setRootTag(root);
        // This sets mDirtyFlags to 0x40 and replaces its all-ones start value. 0x40 lies in both
        // 0x5e and 0x64, so the first pass refreshes both the list and the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbarShowall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarShowall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (301 == variableId) {
            setShowallcontent((com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowallcontent(@Nullable com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel Showallcontent) {
        updateRegistration(2, Showallcontent);
        this.mShowallcontent = Showallcontent;
        synchronized(this) {
            // 0x4 & 0x5e and 0x4 & 0x64 are both nonzero, so a new model refreshes the list and
            // the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarShowall.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarShowall((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeShowallcontentContentData((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeShowallcontent((com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarShowall(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarShowall, int fieldId) {
        // Bit 0x1 is in neither 0x5e nor 0x64, so a toolbar change only reaches
        // executeBindingsOn(toolbarShowall).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowallcontentContentData(androidx.databinding.ObservableList ShowallcontentContentData, int fieldId) {
        // Any change to the content list sets 0x2, which is inside 0x5e, so the adapter call runs
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // field ids are those of the generated BR class
    private boolean onChangeShowallcontent(com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel Showallcontent, int fieldId) {
        // Field 0 is treated like a new model. Each other known id sets one bit, so only the views
        // that depend on it are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    // Bits 0x8 and 0x10 fall only in 0x5e, so these ids rerun the adapter call and
                    // leave the progress bar alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    // 0x20 & 0x5e is 0 and 0x20 & 0x64 is 0x20, so this id only updates the
                    // progress bar's visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. Bits set while this pass runs wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList showallcontentSelectedItems = null;
        boolean showallcontentProgress = false;
        com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel showallcontent = mShowallcontent;
        com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener showallcontentScrollListener = null;
        int showallcontentProgressVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList showallcontentContentData = null;

        // 0x7e is 0x5e | 0x64, so no model reads happen when only the toolbar bit 0x1 is set.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x5eL) != 0) {

                    if (showallcontent != null) {
                        // read showallcontent.selectedItems
                        showallcontentSelectedItems = showallcontent.getSelectedItems();
                        // read showallcontent.scrollListener
                        showallcontentScrollListener = showallcontent.getScrollListener();
                        // read showallcontent.contentData
                        showallcontentContentData = showallcontent.getContentData();
                    }
                    // Moves the observation of local field 1 to the list the model holds now, so a
                    // swapped list is still watched. With a null model it is given null.
                    updateRegistration(1, showallcontentContentData);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (showallcontent != null) {
                        // read showallcontent.progress
                        showallcontentProgress = showallcontent.isProgress();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(showallcontentProgress) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read showallcontent.progress ? View.VISIBLE : View.GONE
                    showallcontentProgressVISIBLEViewGONE = ((showallcontentProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView2.setVisibility(showallcontentProgressVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5eL) != 0) {

            // All three arguments are null when no model is set.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setPaginatedSongs(this.showallRecyclerview, showallcontentContentData, showallcontentScrollListener, showallcontentSelectedItems);
        }
        executeBindingsOn(toolbarShowall);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
