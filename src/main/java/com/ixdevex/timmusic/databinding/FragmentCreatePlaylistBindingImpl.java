/*
 * Binds a CreatePlaylistViewModel to the create-playlist layout by recording changes as bits in
 * mDirtyFlags and applying them in executeBindings. The constructor maps the inflated views into a
 * 12-slot array, and invalidateAll then schedules a full pass. Replacing the view model sets bits
 * through setCreatePlaylist. A change to one of its observable properties, or inside either of its
 * two observable lists, sets bits through onFieldChange. executeBindings snapshots the bits,
 * re-reads only the values whose masks match, writes them into text views, visibilities and two
 * RecyclerView adapters, and finishes with the included toolbar binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.presenter.playlist.CreatePlaylistViewModel;
import com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener;

public class FragmentCreatePlaylistBindingImpl extends FragmentCreatePlaylistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the size of the mapBindings array; the root in slot 0 includes the
        // toolbar layout, and that layout's binding is placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_create_playist"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar_create_playist});
        // Views that are looked up by id rather than by binding tag, with their slots: the sliding
        // pane in 9, the search view in 10, the info layout in 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slidePaneLayout, 9);
        sViewsWithIds.put(R.id.tim_playlist_search_view, 10);
        sViewsWithIds.put(R.id.infoLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView5;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView6;

    /**
     * Maps the view tree under root into a 12-element array and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentCreatePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreatePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicSlidingPaneLayout) bindings[9]
            , (com.ixdevex.timmusic.widget.timsearch.TimSearchView) bindings[10]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarCreatePlayistBinding) bindings[8]
            );
        // Clears the binding tag that let mapBindings locate each expression-bound view; the views
        // in slots 9 to 11 were found by id and are not cleared here.
        this.addedSongs.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.paginatedSongs.setTag(null);
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbarCreatePlaylist);
        setRootTag(root);
        // mDirtyFlags already holds -1 from its initializer, which runs before this constructor
        // body; invalidateAll replaces that with 0x200 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit: every read and write mask in executeBindings
                // contains it, so the next pass re-reads and rewrites everything.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar has its own dirty state, which this binding's flags don't cover, so
        // it is invalidated separately.
        toolbarCreatePlaylist.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set, or if the included toolbar still has
            // changes it has not applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCreatePlaylist.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 54, the same id that setCreatePlaylist passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (54 == variableId) {
            setCreatePlaylist((CreatePlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreatePlaylist(@Nullable CreatePlaylistViewModel CreatePlaylist) {
        // Moves the slot-1 listener onto the new view model, so its property changes arrive in
        // onFieldChange as case 1.
        updateRegistration(1, CreatePlaylist);
        this.mCreatePlaylist = CreatePlaylist;
        synchronized(this) {
            // 0x2 is part of every mask in executeBindings, so replacing the model, even with
            // null, re-reads every value and re-registers both lists.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included toolbar binding observes on the same lifecycle.
        toolbarCreatePlaylist.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot: 0 is the content list, 1 the view model, 2 the added-song
        // list, 3 the toolbar binding. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCreatePlaylistContentData((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeCreatePlaylist((CreatePlaylistViewModel) object, fieldId);
            case 2 :
                return onChangeCreatePlaylistCreatePlaylistSongModels((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel>) object, fieldId);
            case 3 :
                return onChangeToolbarCreatePlaylist((com.ixdevex.timmusic.databinding.LayoutToolbarCreatePlayistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreatePlaylistContentData(androidx.databinding.ObservableList<java.lang.Object> CreatePlaylistContentData, int fieldId) {
        // fieldId 0 means the list's contents changed; bit 0x1 re-reads contentData and, through
        // mask 0x203, recomputes which of the empty panel and the paginated list is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreatePlaylist(CreatePlaylistViewModel CreatePlaylist, int fieldId) {
        // fieldId 0 on the model means all of its properties may have changed, so it sets the same
        // 0x2 bit as replacing the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 355) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreatePlaylistCreatePlaylistSongModels(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel> CreatePlaylistCreatePlaylistSongModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarCreatePlaylist(com.ixdevex.timmusic.databinding.LayoutToolbarCreatePlayistBinding ToolbarCreatePlaylist, int fieldId) {
        // Bit 0x8 is in none of executeBindings' masks; the toolbar is brought up to date by
        // executeBindingsOn at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.playlist.CreatePlaylistViewModel createPlaylist = mCreatePlaylist;
        ObservableList contentData = null;
        EndlessRecyclerViewScrollListener scrollListener = null;
        boolean contentDataIsNull = false;
        java.lang.String titleHistorySearch = null;
        ObservableList<CreatePlaylistSongModel> createPlaylistSongModels = null;
        java.lang.String songNumber = null;
        boolean progress = false;
        int progressVisibility = 0;
        java.lang.String durationTot = null;
        boolean contentDataIsEmpty = false;
        boolean noContent = false;
        int emptyVisibility = 0;
        int paginatedSongsVisibility = 0;

        // 0x3f7 covers every input bit except 0x8; if only the toolbar changed, no view-model
        // getter is called.
        if ((dirtyFlags & 0x3f7L) != 0) {


            // Reads contentData and scrollListener together; with a null view model both stay
            // null.
            if ((dirtyFlags & 0x223L) != 0) {
                    if (createPlaylist != null) {
                        // read contentData
                        contentData = createPlaylist.getContentData();
                        // read scrollListener
                        scrollListener = createPlaylist.getScrollListener();
                    }
                    // Moves the slot-0 list listener onto the list just read, so later changes
                    // inside it reach onChangeCreatePlaylistContentData.
                    updateRegistration(0, contentData);



                if ((dirtyFlags & 0x203L) != 0) {

                            // read contentData == null
                            contentDataIsNull = contentData == null;
                    // The local bits record whether contentData was null (0x8000) or not (0x4000);
                    // only the non-null branch later calls isEmpty().
                    if((dirtyFlags & 0x203L) != 0) {
                        if(contentDataIsNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
            }

            if ((dirtyFlags & 0x212L) != 0) {



                    if (createPlaylist != null) {
                        // read titleHistorySearch
                        titleHistorySearch = createPlaylist.getTitleHistorySearch();
                    }
            }

            if ((dirtyFlags & 0x206L) != 0) {

                if (createPlaylist != null) {
                    // read createPlaylistSongModels
                    createPlaylistSongModels = createPlaylist.getCreatePlaylistSongModels();
                }
                // Moves the slot-2 listener onto the current added-song list, so changes inside it
                // set 0x4.
                updateRegistration(2, createPlaylistSongModels);
            }

            if ((dirtyFlags & 0x282L) != 0) {



                    if (createPlaylist != null) {
                        // read songNumber
                        songNumber = createPlaylist.getSongNumber();
                    }
            }

            if ((dirtyFlags & 0x242L) != 0) {



                    if (createPlaylist != null) {
                        // read progress
                        progress = createPlaylist.isProgress();
                    }
                if((dirtyFlags & 0x242L) != 0) {
                    if(progress) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read progress ? View.VISIBLE : View.GONE
                    progressVisibility = ((progress) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x302L) != 0) {



                    if (createPlaylist != null) {
                        // read durationTot
                        durationTot = createPlaylist.getDurationTot();
                    }
            }
        }
        // isEmpty() runs only when the list exists, so a null list never reaches it.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (contentData != null) {
                    // read contentData.isEmpty()
                    contentDataIsEmpty = contentData.isEmpty();
                }
        }
        // noContent is true for a null or empty list. For example, a null view model gives a null
        // contentData, so mboundView4 is VISIBLE and paginatedSongs is GONE; a list of 3 items
        // gives the reverse.
        if ((dirtyFlags & 0x203L) != 0) {

                // read contentData == null || contentData.isEmpty()
                noContent = ((contentDataIsNull) ? (true) : (contentDataIsEmpty));
            if ((dirtyFlags & 0x203L) != 0) {
                if (noContent) {
                        dirtyFlags |= 0x2000L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x10000L;
                }
            }

                // read noContent ? View.VISIBLE : View.GONE
                emptyVisibility = ((noContent) ? (View.VISIBLE) : (View.GONE));
                // read noContent ? View.GONE : View.VISIBLE
                paginatedSongsVisibility = ((noContent) ? (View.GONE) : (View.VISIBLE));
        }
        // Each view is written only when its mask matches. Values whose mask did not match keep
        // their null, false or 0 defaults but are never applied.
        if ((dirtyFlags & 0x206L) != 0) {

            // The added-song list goes through the project's own adapter helper, which receives
            // null when there is no view model.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSongsInPlaylistData(this.addedSongs, createPlaylistSongModels);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleHistorySearch);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.mboundView3.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.mboundView4.setVisibility(emptyVisibility);
            this.paginatedSongs.setVisibility(paginatedSongsVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, songNumber);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, durationTot);
        }
        // The paginated list receives its content and scroll listener in one call, so a change to
        // either (bit 0x1 or 0x20) passes both again.
        if ((dirtyFlags & 0x223L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setContentData(this.paginatedSongs, contentData, scrollListener);
        }
        // Runs the toolbar's own pending bindings on every pass, after this layout's views have
        // been set.
        executeBindingsOn(toolbarCreatePlaylist);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
