/*
 * Binds a MyMusicPlaylistViewModel to the playlists layout: the playlist RecyclerView, the
 * playlist-type Spinner, an add button, an empty-state panel, a progress bar and an included
 * offline layout. Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the view model once, and
 * updates only the views whose masks overlap the bits it took. Four observable slots (0 to 3)
 * watch the paginated list, the model seen as MyMusicModel, the playlist-type list and the view
 * model itself. The included offline binding is invalidated, given the lifecycle owner, handed the
 * model and executed together with this one.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMymusicplaylistsBindingImpl extends ItemMymusicplaylistsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The binding array has eight slots; slot 6 holds the included offline layout, nested
        // under the root view in slot 0, and the constructor passes the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_offline"}, new int[]{6}, new int[]{com.ixdevex.cubomusica.R.layout.layout_offline});
        sViewsWithIds = new android.util.SparseIntArray();
        // The shuffle view is found by its id rather than by a binding tag and goes into slot 7,
        // which the constructor hands to the base class as its third view.
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.shuffle_tracks, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included offline layout; this class forwards invalidation, the lifecycle
     * owner, the model and execution to it.
     */
    @Nullable
    private final com.ixdevex.timmusic.databinding.LayoutOfflineBinding mboundView01;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * A single listener instance is kept and re-pointed at the current model on each pass instead
     * of being allocated again.
     */
    private OnClickListenerImpl mMymusicOnAddClickedAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x80. Bits: 0x1
     * paginated list, 0x2 model as MyMusicModel, 0x4 playlist-type list, 0x8 the mymusic variable,
     * 0x10/0x20/0x40 properties 185/262/225, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemMymusicplaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMymusicplaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used with updateRegistration (0 to 3); bindings[3],
        // [1] and [7] become the base class's RecyclerView, Spinner and shuffle view.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.Spinner) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already located this view, so its tag is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixdevex.timmusic.databinding.LayoutOfflineBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mymusicplaylists.setTag(null);
        this.mymusicplaylistsSpinner.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it the views show no model data until setMymusic
        // or a change callback marks bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough because every mask in executeBindings
            // contains it.
            mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it as part
        // of this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 161 so the caller can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 161 is the id of the mymusic variable
        if (161 == variableId) {
            setMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMymusic(@Nullable com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel Mymusic) {
        // Moves the slot-3 listener from the previous view model to this one, or drops it for
        // null, so property changes on the new model reach onChangeMymusic.
        updateRegistration(3, Mymusic);
        this.mMymusic = Mymusic;
        synchronized (this) {
            // 0x8 is contained in every mask of executeBindings, so swapping the model rebinds
            // every view.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own mymusic property, then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included offline binding gets the same owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; a handler returns true only when
        // it marked a bit, and that true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMymusicPaginatedPlaylists((androidx.databinding.ObservableList) object, fieldId);
            case 1:
                return onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicModel) object, fieldId);
            case 2:
                return onChangeMymusicPlaylistTypeViewModels((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.PlaylistTypeViewModel>) object, fieldId);
            case 3:
                return onChangeMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMymusicPaginatedPlaylists(androidx.databinding.ObservableList MymusicPaginatedPlaylists, int fieldId) {
        // Changes inside the paginated list arrive with fieldId 0 and set bit 0x1, which reruns
        // the empty check and setPaginatedPlaylists.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicModel ComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic, int fieldId) {
        // Only a whole-object change on the model seen as MyMusicModel counts; bit 0x2 appears
        // only in mask 0x8a, the offline include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMymusicPlaylistTypeViewModels(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.PlaylistTypeViewModel> MymusicPlaylistTypeViewModels, int fieldId) {
        // Bit 0x4 appears only in mask 0x9c, so a change in the type list refreshes just the
        // spinner.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel Mymusic, int fieldId) {
        // 0 means all properties changed; the other ids are single bindable properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 185) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids mark nothing and request no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mymusicPlaylistsEmptyViewVisibility = 0;
        int mymusicPlaylistsViewVisibility = 0;
        int mymusicIsProgressandroidVisibilityVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList mymusicPaginatedPlaylists = null;
        boolean mymusicPaginatedPlaylistsEmpty = false;
        android.view.View.OnClickListener mymusicOnAddClicked = null;
        com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener mymusicScrollListener = null;
        java.util.ArrayList<com.ixdevex.timmusic.presenter.ContentViewModel> mymusicSelectedItems = null;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicModel Mymusic = null;
        android.widget.AdapterView.OnItemSelectedListener mymusicOnSpinnerItemClickListener = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.PlaylistTypeViewModel> mymusicPlaylistTypeViewModels = null;
        // The field is read once into a local, so every step below sees the same view model even
        // if setMymusic runs meanwhile.
        com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel mymusic = mMymusic;

        // 0xff covers all eight change bits; with none set, only the included binding is executed.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xa9 (bits 0x1, 0x8, 0x20, 0x80) covers both the list adapter and the empty
            // check nested inside it.
            if ((dirtyFlags & 0xa9L) != 0) {

                // With a null view model the three values stay null, and the registration below
                // then empties slot 0.
                if (mymusic != null) {
                    // read mymusic.paginatedPlaylists
                    mymusicPaginatedPlaylists = mymusic.getPaginatedPlaylists();
                    // read mymusic.selectedItems
                    mymusicSelectedItems = mymusic.getSelectedItems();
                    // read mymusic.scrollListener
                    mymusicScrollListener = mymusic.getScrollListener();
                }
                // Re-registers slot 0 on the current list, so a replaced list stops triggering
                // this binding and the new one does.
                updateRegistration(0, mymusicPaginatedPlaylists);


                if ((dirtyFlags & 0x89L) != 0) {

                    // read mymusic.paginatedPlaylists.empty
                    mymusicPaginatedPlaylistsEmpty = mymusicPaginatedPlaylists != null ? mymusicPaginatedPlaylists.isEmpty() : false;
                    if ((dirtyFlags & 0x89L) != 0) {
                        if (mymusicPaginatedPlaylistsEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                        }
                    }


                    // read mymusic.paginatedPlaylists.empty ? View.VISIBLE : View.GONE
                    mymusicPlaylistsEmptyViewVisibility = ((mymusicPaginatedPlaylistsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read mymusic.paginatedPlaylists.empty ? View.GONE : View.VISIBLE
                    mymusicPlaylistsViewVisibility = ((mymusicPaginatedPlaylistsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {

                // With a null model mymusicOnAddClicked stays null, and the button's listener is
                // cleared further down.
                if (mymusic != null) {
                    // read mymusic::onAddClicked
                    mymusicOnAddClicked = (((mMymusicOnAddClickedAndroidViewViewOnClickListener == null) ? (mMymusicOnAddClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMymusicOnAddClickedAndroidViewViewOnClickListener).setValue(mymusic));
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                // read mymusic
                Mymusic = ((mymusic != null) ? (mymusic) : (Mymusic));
                // The view model also serves as the MyMusicModel handed to the offline include;
                // slot 1 watches it for whole-object changes.
                updateRegistration(1, Mymusic);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // read mymusic.isProgress()
                boolean mymusicIsProgress = false;
                // A null model leaves the flag false, so the progress bar is set to GONE.
                if (mymusic != null) {
                    mymusicIsProgress = mymusic.isProgress();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (mymusicIsProgress) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read mymusic.isProgress() ? View.VISIBLE : View.GONE
                mymusicIsProgressandroidVisibilityVISIBLEViewGONE = ((mymusicIsProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x9c covers the spinner listener and values: the model (0x8), the type list
            // (0x4), property 185 (0x10) and full refresh.
            if ((dirtyFlags & 0x9cL) != 0) {

                // read mymusic::onSpinnerItemClickListener
                mymusicOnSpinnerItemClickListener = ((mymusic != null) ? (mymusic.getOnSpinnerItemClickListener()) : (mymusicOnSpinnerItemClickListener));
                // read mymusic::playlistTypeViewModels
                mymusicPlaylistTypeViewModels = ((mymusic != null) ? (mymusic.getPlaylistTypeViewModels()) : (mymusicPlaylistTypeViewModels));
                // Slot 2 follows the current type list, or is cleared when the model is null.
                updateRegistration(2, mymusicPlaylistTypeViewModels);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8aL) != 0) {

            // Each update below uses the same mask as the step that computed its value, so a view
            // is touched only when its inputs may have changed.
            this.mboundView01.setMymusic(Mymusic);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView2.setOnClickListener(mymusicOnAddClicked);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The empty panel and the RecyclerView always get opposite visibilities from the same
            // empty flag.
            this.mboundView4.setVisibility(mymusicPlaylistsEmptyViewVisibility);
            this.mymusicplaylists.setVisibility(mymusicPlaylistsViewVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setVisibility(mymusicIsProgressandroidVisibilityVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa9L) != 0) {

            // The list, scroll listener and selected items are passed together whenever any of
            // bits 0x1, 0x8, 0x20 or 0x80 was set.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setPaginatedPlaylists(this.mymusicplaylists, mymusicPaginatedPlaylists, mymusicScrollListener, mymusicSelectedItems);
        }
        if ((dirtyFlags & 0x9cL) != 0) {

            // The spinner gets the playlist-type list and its item-selected listener in one call.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setPlaylistTypeSpinnerValues(this.mymusicplaylistsSpinner, mymusicPlaylistTypeViewModels, mymusicOnSpinnerItemClickListener);
        }
        // Runs the included offline binding's pending work inside this pass, after its model was
        // set above.
        executeBindingsOn(mboundView01);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel value;

        /**
         * Returns null for a null model so setOnClickListener clears the button's listener rather
         * than installing one with no target.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model stored by the last setValue call.
            this.value.onAddClicked(arg0);
        }
    }
}
