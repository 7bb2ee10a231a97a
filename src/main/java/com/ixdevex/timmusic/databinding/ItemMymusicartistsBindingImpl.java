/*
 * Binds a MyMusicArtistsViewModel to a layout with an artist RecyclerView, a LinearLayout
 * container, a progress bar, an image and an included offline layout. Change callbacks and
 * setMymusic only OR bits into mDirtyFlags and request a rebind. executeBindings then reads just
 * the model values the set bits need and updates the matching views. The model is observed in
 * slots 0 and 2 and its artist list in slot 1. Each pass finishes by running the included offline
 * binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemMymusicartistsBindingImpl extends ItemMymusicartistsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The root (index 0) includes layout_offline into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_offline"},
            new int[] {4},
            new int[] {R.layout.layout_offline});
        // empty_image has no binding tag, so it is found by id and placed in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_image, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout artistsContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // bind the included layout and set the container binding
    @Nullable
    private final LayoutOfflineBinding offlineBinding;

    // updated value
    private long mDirtyFlags = -1L;

    public ItemMymusicartistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 RecyclerView, 2 LinearLayout container, 3 progress bar, 4 offline
        // include, 5 the image looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMymusicartistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 and 2 hold the view model, 1 holds its artist list.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offlineBinding = (LayoutOfflineBinding) bindings[4];
        // Makes the include a child of this binding, so its rebinds pass through this one.
        setContainedBinding(this.offlineBinding);
        this.artistsContainer = (android.widget.LinearLayout) bindings[2];
        this.artistsContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.myMusicArtists.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so views get values even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, enough on its own to rerun every output.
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
        // Work pending in the include counts here too, since executeBindings runs it.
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
                return onChangeMymusicPaginatedArtists((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The slot-0 registration sets 0x1 only for a whole-object change; that bit just re-sends the
     * model to the offline include.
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
     * Edits to the registered artist list arrive as fieldId 0 and set 0x2.
     */
    private boolean onChangeMymusicPaginatedArtists(androidx.databinding.ObservableList MymusicPaginatedArtists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // fieldId 0 is the whole object, the others are bindable property ids
    private boolean onChangeMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel Mymusic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 188) {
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
     * Flags are snapshotted and reset under the lock, so changes that arrive while views are being
     * written start a new pass instead of being dropped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.ixdevex.timmusic.presenter.ContentViewModel> myMusicModelSelectedItems = null;
        androidx.databinding.ObservableList mymusicPaginatedArtists = null;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel mymusic = mMymusic;
        boolean mymusicPaginatedArtistsIsEmpty = false;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel mymusicModel = null;
        int mymusicProgressVISIBLEViewGONE = 0;
        boolean mymusicProgress = false;
        com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener mymusicScrollListener = null;
        int mymusicArtistsContainerVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: bits 0x40 from invalidateAll give 0x40 & 0x45 != 0, so even a null model is
            // registered and sent to the include.
            if ((dirtyFlags & 0x45L) != 0) {
                    // read mymusic
                    mymusicModel = mymusic;
                    updateRegistration(0, mymusicModel);
            }
            if ((dirtyFlags & 0x5eL) != 0) {

                // A null view model leaves list, selected items and scroll listener null for the
                // adapter call.
                if (mymusic != null) {
                    // read mymusic.selectedItems
                    myMusicModelSelectedItems = mymusic.getSelectedItems();
                    // read mymusic.paginatedArtists
                    mymusicPaginatedArtists = mymusic.getPaginatedArtists();
                    // read mymusic.scrollListener
                    mymusicScrollListener = mymusic.getScrollListener();
                }

                // Re-points the slot-1 observer to the current list, so edits to a new list still
                // set 0x2.
                updateRegistration(1, mymusicPaginatedArtists);


                // The container is VISIBLE only when the list exists and is empty. A null list
                // keeps isEmpty false, giving GONE.
                if ((dirtyFlags & 0x46L) != 0) {
                        // read mymusic.paginatedArtists.empty
                        if (mymusicPaginatedArtists != null) {
                            mymusicPaginatedArtistsIsEmpty = mymusicPaginatedArtists.isEmpty();
                        }
                    if((dirtyFlags & 0x46L) != 0) {
                        if(mymusicPaginatedArtistsIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read mymusic.paginatedArtists.empty ? View.VISIBLE : View.GONE
                        mymusicArtistsContainerVISIBLEViewGONE = ((mymusicPaginatedArtistsIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // With no view model, progress stays false and the bar is GONE.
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

            // Each write uses the same mask as its read, so only views whose inputs changed are
            // touched.
            this.offlineBinding.setMymusic(mymusicModel);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.artistsContainer.setVisibility(mymusicArtistsContainerVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressBar.setVisibility(mymusicProgressVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5eL) != 0) {

            // The adapter utility gets the list, scroll listener and selected items together
            // whenever 0x2, 0x4, 0x8, 0x10 or 0x40 is set.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setPaginatedArtists(this.myMusicArtists, mymusicPaginatedArtists, mymusicScrollListener, myMusicModelSelectedItems);
        }
        // Runs the offline include's pending bindings in the same pass.
        executeBindingsOn(offlineBinding);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 161, the id setMymusic notifies, is accepted; other ids return false.
        if (161 == variableId) {
            setMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 2, stores it and sets 0x4. That bit is in all four masks, so
     * every view and the include rebind on the next pass.
     */
    public void setMymusic(@Nullable com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel Mymusic) {
        updateRegistration(2, Mymusic);
        this.mMymusic = Mymusic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
}
