/*
 * Binds a SearchModel to the search screen: the model's progress flag drives a progress bar, and
 * its content list and scroll listener are passed together to the RecyclerView through
 * MyBindingAdapterUtils.setContentData, while an included toolbar binding is rebound alongside.
 * Setters and change callbacks set bits in mDirtyFlags, and executeBindings takes a snapshot of
 * those bits, clears them, reads again only the affected model properties and updates the matching
 * views. The observed sources are the content list (local id 0), the model (1) and the toolbar
 * binding (2).
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.search.SearchModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Four view slots; slot 0, the root, includes layout_toolbar, whose binding is placed in
        // slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ProgressBar loadingProgress;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[1]
            , (LayoutToolbarBinding) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[2];
        this.loadingProgress.setTag(null);
        this.searchRecyclerview.setTag(null);
        setContainedBinding(this.toolbarSearch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so it alone forces a full pass.
                mDirtyFlags = 0x20L;
        }
        toolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 258 is the only variable id accepted; any other id returns false.
        if (258 == variableId) {
            setSearch((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@Nullable SearchModel Search) {
        // The model uses local id 1; the content list uses id 0 and is registered in
        // executeBindings once it has been read.
        updateRegistration(1, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchContentData((ObservableList) object, fieldId);
            case 1 :
                return onChangeSearch((SearchModel) object, fieldId);
            case 2 :
                return onChangeToolbarSearch((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A list change sets 0x1, the same bit as model field 50, so either one reloads the content
     * data and the scroll listener (mask 0x2b).
     */
    private boolean onChangeSearchContentData(ObservableList SearchContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(SearchModel Search, int fieldId) {
        // Field 0 marks the whole model through 0x2. Field 257 sets 0x8, which is also in 0x2b,
        // and field 225 sets 0x10, which only the progress mask 0x32 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSearch(LayoutToolbarBinding toolbarSearch, int fieldId) {
        // No mask tests 0x4; the toolbar is refreshed by the executeBindingsOn call at the end of
        // each pass.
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
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList searchContentData = null;
        int searchProgressViewVISIBLEViewGONE = 0;
        SearchModel search = mSearch;
        boolean searchProgress = false;
        EndlessRecyclerViewScrollListener searchScrollListener = null;

        // 0x3b is every low bit except the toolbar bit 0x4.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x2bL) != 0) {

                    // read search.getContentData()
                    searchContentData = search != null ? search.getContentData() : null;
                    // Registering again keeps the list observer on the list the model currently
                    // returns.
                    updateRegistration(0, searchContentData);

                        // read search.getScrollListener()
                        searchScrollListener = search != null ? search.getScrollListener() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read search.isProgress()
                    searchProgress = search != null ? search.isProgress() : false;
                // 0x80 and 0x40 only record the branch taken; nothing later tests them.
                if((dirtyFlags & 0x32L) != 0) {
                    if(searchProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read search.isProgress() ? View.VISIBLE : View.GONE
                    searchProgressViewVISIBLEViewGONE = ((searchProgress) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.loadingProgress.setVisibility(searchProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // The content list and the scroll listener share one mask, so they are always passed
            // together; a null model gives null for both.
            MyBindingAdapterUtils.setContentData(this.searchRecyclerview, searchContentData, searchScrollListener);
        }
        executeBindingsOn(toolbarSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
