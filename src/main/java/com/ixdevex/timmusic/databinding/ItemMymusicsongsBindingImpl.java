/*
 * Binds a MyMusicSongsViewModel to the songs layout: the song RecyclerView, a shuffle button and
 * shuffle view, an empty-state panel, a progress bar and an included offline layout. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears them under the lock and updates only the views whose masks overlap. Three observable
 * slots watch the paginated song list, the model seen as MyMusicModel and the view model itself. A
 * null song list counts as empty here, which hides the list and the shuffle view and shows the
 * empty panel.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMymusicsongsBindingImpl extends ItemMymusicsongsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots; slot 6 holds the included offline layout under the root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_offline"}, new int[]{6}, new int[]{com.ixdevex.cubomusica.R.layout.layout_offline});
        // Every bound view is located through its binding tag, so no id lookups are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included offline layout, kept in step through invalidation, lifecycle owner,
     * model and execution.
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
     * A single listener instance is re-pointed at the current model on each pass instead of being
     * allocated again.
     */
    private OnClickListenerImpl mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; invalidateAll then narrows it to 0x40. Bits: 0x1 song list, 0x2
     * model as MyMusicModel, 0x4 mymusic variable, 0x8/0x10/0x20 properties 257/262/225, 0x40 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemMymusicsongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMymusicsongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches slots 0 to 2 used with updateRegistration; bindings[3] and [1] become the song
        // list and the shuffle view.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixdevex.timmusic.databinding.LayoutOfflineBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mymusicsongs.setTag(null);
        this.shuffleTracks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone suffices because every mask in executeBindings contains it.
            mDirtyFlags = 0x40L;
        }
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
        // Pending work in the included layout also counts, since executeBindings runs it too.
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
            setMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMymusic(@Nullable com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel Mymusic) {
        // Moves the slot-2 listener to the new model, or drops it for null, so its property
        // changes reach onChangeMymusic.
        updateRegistration(2, Mymusic);
        this.mMymusic = Mymusic;
        synchronized (this) {
            // 0x4 is part of every mask in executeBindings, so a new model rebinds all views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot; true means a bit was marked and the base
        // class requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMymusicPaginatedSongs((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel>) object, fieldId);
            case 1:
                return onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicModel) object, fieldId);
            case 2:
                return onChangeMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMymusicPaginatedSongs(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> MymusicPaginatedSongs, int fieldId) {
        // List changes arrive with fieldId 0 and set 0x1, which reruns the null/empty check and
        // setPaginatedSongs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicModel ComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic, int fieldId) {
        // Bit 0x2 appears only in mask 0x46, the offline include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel Mymusic, int fieldId) {
        // 0 means all properties changed; the other ids are single bindable properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing in one locked step means changes made during the pass set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mymusicSongsIsProgressandroidVisibilityVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> mymusicSongsPaginatedSongs = null;
        boolean mymusicSongsPaginatedSongsNull = false;
        boolean mymusicSongsPaginatedSongsIsEmpty = false;
        boolean mymusicSongsPaginatedSongsEmpty = false;
        int mymusicSongsPaginatedSongsEmptyViewGONEViewVISIBLE = 0;
        int mymusicSongsPaginatedSongsEmptyViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener mymusicOnShuffleTracksClicked = null;
        com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener mymusicSongsScrollListener = null;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicModel Mymusic = null;
        java.util.ArrayList<com.ixdevex.timmusic.presenter.ContentViewModel> mymusicSongsSelectedItems = null;
        // Read once so every step below sees the same view model.
        com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel mymusicSongs = mMymusic;

        // 0x7f covers all seven change bits; with none set, only the included binding is executed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x5d (bits 0x1, 0x4, 0x8, 0x10, 0x40) covers the adapter values and the null
            // check nested inside.
            if ((dirtyFlags & 0x5dL) != 0) {

                if (mymusicSongs != null) {
                    // read mymusicSongs.paginatedSongs
                    mymusicSongsPaginatedSongs = mymusicSongs.getPaginatedSongs();
                    // read mymusicSongs.selectedItems
                    mymusicSongsSelectedItems = mymusicSongs.getSelectedItems();
                    // read mymusicSongs.scrollListener
                    mymusicSongsScrollListener = mymusicSongs.getScrollListener();
                }
                // Re-registers slot 0 on the current list, so a replaced list stops notifying this
                // binding.
                updateRegistration(0, mymusicSongsPaginatedSongs);


                // Bit 0x2000 marks a non-null list, and only then is isEmpty called below; 0x4000
                // marks a null list.
                if ((dirtyFlags & 0x45L) != 0) {

                    // read mymusicSongs.paginatedSongs == null
                    mymusicSongsPaginatedSongsNull = mymusicSongsPaginatedSongs == null;
                    if ((dirtyFlags & 0x45L) != 0) {
                        if (mymusicSongsPaginatedSongsNull) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                }
            }
            // With a null model the listener stays null and the shuffle button's listener is
            // cleared.
            if ((dirtyFlags & 0x44L) != 0) {

                if (mymusicSongs != null) {
                    // read mymusicSongs::onShuffleTracksClicked
                    mymusicOnShuffleTracksClicked = (((mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener == null) ? (mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener).setValue(mymusicSongs));
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                // read mymusicSongs
                Mymusic = ((mymusicSongs != null) ? (mymusicSongs) : (Mymusic));
                // Slot 1 watches the view model, seen as MyMusicModel, for whole-object changes.
                updateRegistration(1, Mymusic);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read mymusicSongs.isProgress()
                boolean mymusicSongsIsProgress = false;
                // A null model leaves the flag false, so the progress bar is set to GONE.
                if (mymusicSongs != null) {
                    mymusicSongsIsProgress = mymusicSongs.isProgress();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (mymusicSongsIsProgress) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read mymusicSongs.isProgress() ? View.VISIBLE : View.GONE
                mymusicSongsIsProgressandroidVisibilityVISIBLEViewGONE = ((mymusicSongsIsProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs only for a non-null list, so isEmpty is never called on null.
        if ((dirtyFlags & 0x2000L) != 0) {

            // read mymusicSongs.paginatedSongs.empty
            mymusicSongsPaginatedSongsIsEmpty = mymusicSongsPaginatedSongs != null ? mymusicSongsPaginatedSongs.isEmpty() : false;
        }

        // A null list is treated as empty: with null, the empty panel is VISIBLE and the list and
        // shuffle view GONE; with one song, the reverse.
        if ((dirtyFlags & 0x45L) != 0) {

            // read mymusicSongs.paginatedSongs == null ? true : mymusicSongs.paginatedSongs.empty
            mymusicSongsPaginatedSongsEmpty = ((mymusicSongsPaginatedSongsNull) ? (true) : (mymusicSongsPaginatedSongsIsEmpty));
            if ((dirtyFlags & 0x45L) != 0) {
                if (mymusicSongsPaginatedSongsEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }


            // read the songs are empty ? View.GONE : View.VISIBLE
            mymusicSongsPaginatedSongsEmptyViewGONEViewVISIBLE = ((mymusicSongsPaginatedSongsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read the songs are empty ? View.VISIBLE : View.GONE
            mymusicSongsPaginatedSongsEmptyViewVISIBLEViewGONE = ((mymusicSongsPaginatedSongsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x46L) != 0) {

            // The offline include receives the view model directly whenever bit 0x2, 0x4 or 0x40
            // was set.
            this.mboundView01.setMymusic(mymusicSongs);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView2.setOnClickListener(mymusicOnShuffleTracksClicked);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The empty panel takes the opposite visibility of the song list and shuffle view.
            this.mboundView4.setVisibility(mymusicSongsPaginatedSongsEmptyViewVISIBLEViewGONE);
            this.mymusicsongs.setVisibility(mymusicSongsPaginatedSongsEmptyViewGONEViewVISIBLE);
            this.shuffleTracks.setVisibility(mymusicSongsPaginatedSongsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView5.setVisibility(mymusicSongsIsProgressandroidVisibilityVISIBLEViewGONE);
        }
        // The list, scroll listener and selected items are passed together whenever any bit of
        // 0x5d was set.
        if ((dirtyFlags & 0x5dL) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setPaginatedSongs(this.mymusicsongs, mymusicSongsPaginatedSongs, mymusicSongsScrollListener, mymusicSongsSelectedItems);
        }
        // Runs the included binding's pending work inside this pass, after its model was set
        // above.
        executeBindingsOn(mboundView01);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel value;

        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel value) {
            this.value = value;
            // Returns null for a null model so the shuffle button's listener is cleared instead of
            // left with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model stored by the last setValue call.
            this.value.onShuffleTracksClicked(arg0);
        }
    }
}
