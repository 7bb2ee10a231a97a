/*
 * Binds a MyMusicAlbumsViewModel to a layout with an album RecyclerView, a container, a progress
 * bar and an included offline layout. Setters and observer callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, reads only the model values they
 * need, and updates only the views whose mask overlaps them. The same model object is watched in
 * slots 0 and 2, and its album list in slot 1, so list edits and property changes set separate
 * bits. Every pass ends by running the included offline binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemMymusicalbumsBindingImpl extends ItemMymusicalbumsBinding {

    /**
     * One include on the root view (index 0): layout_offline is bound into slot 4 of the five-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_offline"},
            new int[] {4},
            new int[] {R.layout.layout_offline});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout albumsContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // bind the included layout and set the container binding
    @Nullable
    private final LayoutOfflineBinding offlineBinding;

    // updated value
    private long mDirtyFlags = -1L;

    public ItemMymusicalbumsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the inflated tree: 0 root, 1 RecyclerView, 2
        // container, 3 progress bar, 4 the offline include's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMymusicalbumsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration: 0 and 2 for the view
        // model, 1 for its album list.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offlineBinding = (LayoutOfflineBinding) bindings[4];
        // Makes the include a child of this binding, so its rebinds run through this one.
        setContainedBinding(this.offlineBinding);
        this.albumsContainer = (android.widget.RelativeLayout) bindings[2];
        this.albumsContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.myMusicAlbums.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: pending bits are replaced by 0x40, which alone matches all
                // four output masks.
                mDirtyFlags = 0x40L;
        }
        offlineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offlineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicModel) object, fieldId);
            case 1 :
                return onChangeMymusicPaginatedAlbums((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 reacts only to a whole-object change (fieldId 0) and sets 0x1, which makes
     * executeBindings pass the model to the offline include again.
     */
    private boolean onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicModel ComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any edit to the observed list arrives as fieldId 0 and sets 0x2, which redoes the container
     * visibility and the RecyclerView call.
     */
    private boolean onChangeMymusicPaginatedAlbums(androidx.databinding.ObservableList MymusicPaginatedAlbums, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // fieldId 0 is the whole object, the others are bindable property ids
    private boolean onChangeMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel Mymusic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offlineBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives while views are being
     * updated sets new bits and schedules another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.ixdevex.timmusic.presenter.ContentViewModel> myMusicModelSelectedItems = null;
        androidx.databinding.ObservableList mymusicPaginatedAlbums = null;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel mymusic = mMymusic;
        int mymusicAlbumsContainerVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel mymusicModel = null;
        boolean mymusicPaginatedAlbumsIsEmpty = false;
        com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener mymusicScrollListener = null;
        int mymusicProgressVISIBLEViewGONE = 0;
        boolean mymusicProgress = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after setMymusic alone the bits are 0x4, and 0x4 & 0x45 is nonzero, so the
            // model is re-registered in slot 0 and later passed to the include.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read mymusic
                    mymusicModel = mymusic;
                    updateRegistration(0, mymusicModel);
            }
            if ((dirtyFlags & 0x5eL) != 0) {

                // With a null view model the list, scroll listener and selected items stay null,
                // and the adapter utility receives nulls.
                if (mymusic != null) {
                    // read mymusic.selectedItems
                    myMusicModelSelectedItems = mymusic.getSelectedItems();
                    // read mymusic.scrollListener
                    mymusicScrollListener = mymusic.getScrollListener();
                    // read mymusic.paginatedAlbums
                    mymusicPaginatedAlbums = mymusic.getPaginatedAlbums();
                }

                // Moves the list observer to whatever list the model now returns, so edits to a
                // replaced list still set 0x2.
                updateRegistration(1, mymusicPaginatedAlbums);


                // The container is VISIBLE only for an empty list. A non-empty list leaves it
                // GONE, and so does a null list, because isEmpty then stays false.
                if ((dirtyFlags & 0x46L) != 0) {
                        // read mymusic.paginatedAlbums.empty
                        if (mymusicPaginatedAlbums != null) {
                            mymusicPaginatedAlbumsIsEmpty = mymusicPaginatedAlbums.isEmpty();
                        }
                    if((dirtyFlags & 0x46L) != 0) {
                        if(mymusicPaginatedAlbumsIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read mymusic.paginatedAlbums.empty ? View.VISIBLE : View.GONE
                        mymusicAlbumsContainerVISIBLEViewGONE = ((mymusicPaginatedAlbumsIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // Without a view model, progress stays false and the progress bar is GONE.
                if (mymusic != null) {
                    // read mymusic.progress
                    mymusicProgress = mymusic.isProgress();
                }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(mymusicProgress) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read mymusic.progress ? View.VISIBLE : View.GONE
                    mymusicProgressVISIBLEViewGONE = ((mymusicProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {

            // View writes come after all reads, each guarded by the same mask as its read, so a
            // pass touches only views whose inputs changed.
            this.offlineBinding.setMymusic(mymusicModel);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.albumsContainer.setVisibility(mymusicAlbumsContainerVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressBar.setVisibility(mymusicProgressVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5eL) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setPaginatedAlbums(this.myMusicAlbums, mymusicPaginatedAlbums, mymusicScrollListener, myMusicModelSelectedItems);
        }
        // Runs any pending bindings of the offline include within this pass.
        executeBindingsOn(offlineBinding);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 161 is the variable id that setMymusic also notifies. Any other id returns false, so the
        // caller knows nothing was set.
        if (161 == variableId) {
            setMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in slot 2 before storing it. It then sets 0x4, which is in all four
     * output masks, so the next pass rebinds every view and the include.
     */
    public void setMymusic(@Nullable com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel Mymusic) {
        updateRegistration(2, Mymusic);
        this.mMymusic = Mymusic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
}
