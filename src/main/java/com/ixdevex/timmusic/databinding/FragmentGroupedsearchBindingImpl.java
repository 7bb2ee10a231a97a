/*
 * Binds a SearchGroupedViewModel to the grouped search fragment layout. setSearch and the
 * field-change callbacks set bits in mDirtyFlags, and requestRebind schedules executeBindings.
 * executeBindings snapshots and clears those bits, reads only the view-model properties whose bits
 * are set, and pushes them into the recyclers, the progress bar, the result count text and the
 * visibility of the views. Four included result layouts have their own bindings; they receive the
 * same view model and are invalidated, checked and executed together with this one. Observable
 * lists are re-registered on each read, so later changes to a list mark only its own flag.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class FragmentGroupedsearchBindingImpl extends FragmentGroupedsearchBinding  {

    /**
     * Layout structure is built once per class and shared by every instance through mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots, indices 0 to 15; slot 1, the LinearLayout, hosts the four
        // included layouts, which are bound into slots 11 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"item_artistresult_more", "item_albumresult_more", "item_songresult_more", "item_playlistresult_more"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.item_artistresult_more,
                R.layout.item_albumresult_more,
                R.layout.item_songresult_more,
                R.layout.item_playlistresult_more});
        sViewsWithIds = new SparseIntArray();
        // The search view is found by its id rather than by a tag and lands in slot 15.
        sViewsWithIds.put(R.id.tim_search_view, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    /**
     * Bindings of the included result layouts; executeBindings passes each of them the same view
     * model.
     */
    @Nullable
    private final com.ixdevex.timmusic.databinding.ItemArtistresultMoreBinding mboundView11;
    @Nullable
    private final com.ixdevex.timmusic.databinding.ItemAlbumresultMoreBinding mboundView12;
    @Nullable
    private final com.ixdevex.timmusic.databinding.ItemSongresultMoreBinding mboundView13;
    @Nullable
    private final com.ixdevex.timmusic.databinding.ItemPlaylistresultMoreBinding mboundView14;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mSearchShowSearchUpsellingDialogAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentGroupedsearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 16-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGroupedsearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, matching localFieldId 0 to 8 in
        // onFieldChange; the views follow in the superclass's field order, so slot 15 becomes the
        // search view.
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixdevex.timmusic.widget.timsearch.TimSearchView) bindings[15]
            );
        // Tags that served only to locate views are cleared once the views are captured.
        this.albumsRecycler.setTag(null);
        this.allSilverList.setTag(null);
        this.artistsRecycler.setTag(null);
        this.linearPlaylistSilver.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.ixdevex.timmusic.databinding.ItemArtistresultMoreBinding) bindings[11];
        // setContainedBinding makes the included binding hand its rebind requests to this parent,
        // so both refresh in the same pass.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.ixdevex.timmusic.databinding.ItemAlbumresultMoreBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.ixdevex.timmusic.databinding.ItemSongresultMoreBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.ixdevex.timmusic.databinding.ItemPlaylistresultMoreBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.numResults.setTag(null);
        this.playlistRecycler.setTag(null);
        this.playlistRecycler2.setTag(null);
        this.songsRecycler.setTag(null);
        // Tags the root view with this binding so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000, flag 13, is the catch-all bit: every mask tested in executeBindings
                // contains it, so a full invalidate rebinds everything. Assigning instead of
                // OR-ing replaces any narrower pending bits.
                mDirtyFlags = 0x2000L;
        }
        // Included bindings are invalidated as well, so their own views refresh in the next pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending flag here, or pending work in any included binding, makes the whole
            // binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 258 is the same id that setSearch reports through notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not accepted.
        if (258 == variableId) {
            setSearch((com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@Nullable com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel Search) {
        // Moves the observer in local slot 0 from any previous view model to this one, so its
        // property changes reach onChangeSearch; a null argument simply unregisters.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            // Flag 0 (0x1) appears in every mask of executeBindings, so a new view model
            // recomputes every derived value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the four included bindings so their observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model, 1 to 4 are
        // its lists, 5 to 8 are the included bindings. Returning true tells the framework the
        // change dirtied something and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel) object, fieldId);
            case 1 :
                return onChangeSearchArtists((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
            case 2 :
                return onChangeSearchAlbums((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
            case 3 :
                return onChangeSearchSongs((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SearchSongModel>) object, fieldId);
            case 4 :
                return onChangeSearchPlaylists((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
            case 5 :
                return onChangeMboundView11((com.ixdevex.timmusic.databinding.ItemArtistresultMoreBinding) object, fieldId);
            case 6 :
                return onChangeMboundView12((com.ixdevex.timmusic.databinding.ItemAlbumresultMoreBinding) object, fieldId);
            case 7 :
                return onChangeMboundView13((com.ixdevex.timmusic.databinding.ItemSongresultMoreBinding) object, fieldId);
            case 8 :
                return onChangeMboundView14((com.ixdevex.timmusic.databinding.ItemPlaylistresultMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel Search, int fieldId) {
        // fieldId 0 equals BR._all, meaning every property changed, so it sets the view-model
        // flag, which every dependent block in executeBindings tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 314) {
            // Each other property id maps to one bit; for example, fieldId 314 sets 0x8, flag 3,
            // and only the songs block, whose mask is 0x2009, reruns.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 368) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    // fieldId 369 sets 0x400, flag 10, which reruns only the result count
                    // visibility block with mask 0x2401.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unrecognized property ids are ignored, and returning false requests no rebind.
        return false;
    }
    private boolean onChangeSearchArtists(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> SearchArtists, int fieldId) {
        // A list reports any content change with fieldId 0, which marks only its own flag; adding
        // an album, for example, reruns just the block with mask 0x2005.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchAlbums(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> SearchAlbums, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchSongs(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SearchSongModel> SearchSongs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchPlaylists(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> SearchPlaylists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView11(com.ixdevex.timmusic.databinding.ItemArtistresultMoreBinding MboundView11, int fieldId) {
        // Flags 0x20 to 0x100 appear in no mask tested below; they only keep hasPendingBindings
        // true, and the included bindings do their work in executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView12(com.ixdevex.timmusic.databinding.ItemAlbumresultMoreBinding MboundView12, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView13(com.ixdevex.timmusic.databinding.ItemSongresultMoreBinding MboundView13, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView14(com.ixdevex.timmusic.databinding.ItemPlaylistresultMoreBinding MboundView14, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model the blocks still run by mask. The lists and text are bound as
        // null, the progress bar and count are set to GONE, and playlistRecycler is shown.
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> searchArtists = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> searchAlbums = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SearchSongModel> searchSongs = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> searchPlaylists = null;
        java.lang.String searchTotalResults = null;
        boolean searchTotalResultsVisible = false;
        int searchTotalResultsVisibleViewVISIBLEViewGONE = 0;
        boolean searchPlaylistSilverVisible = false;
        int searchPlaylistSilverVisibleViewGONEViewVISIBLE = 0;
        int searchPlaylistSilverVisibleViewVISIBLEViewGONE = 0;
        boolean searchProgress = false;
        int searchProgressViewVISIBLEViewGONE = 0;
        OnClickListenerImpl searchShowSearchUpsellingDialogAndroidViewViewOnClickListener = null;
        // mSearch is read once, so the whole pass uses one view model even if setSearch runs
        // meanwhile.
        com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel search = mSearch;

        // 0x3e1f is the union of every read mask below, flags 0 to 4 and 9 to 13, so a pass
        // triggered only by an included binding skips all reads.
        if ((dirtyFlags & 0x3e1fL) != 0) {


            if ((dirtyFlags & 0x2001L) != 0) {

                    // Without a view model the local listener stays null, so the binding below
                    // removes the click handler from allSilverList.
                    if (search != null) {
                        // read search::showSearchUpsellingDialog
                        searchShowSearchUpsellingDialogAndroidViewViewOnClickListener = (((mSearchShowSearchUpsellingDialogAndroidViewViewOnClickListener == null) ? (mSearchShowSearchUpsellingDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchShowSearchUpsellingDialogAndroidViewViewOnClickListener).setValue(search));
                    }
            }
            // 0x2003 combines flag 13 (catch-all), flag 0 (view model) and flag 1 (artists list),
            // so this block reruns on a full invalidate, on a new view model or on an artists list
            // change.
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (search != null) {
                        // read search.artists
                        searchArtists = search.getArtists();
                    }
                    // Re-registering slot 1 moves the list observer to the current artists list; a
                    // replaced list stops reporting, and a null list only unregisters.
                    updateRegistration(1, searchArtists);
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                    if (search != null) {
                        // read search.albums
                        searchAlbums = search.getAlbums();
                    }
                    updateRegistration(2, searchAlbums);
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (search != null) {
                        // read search.songs
                        searchSongs = search.getSongs();
                    }
                    updateRegistration(3, searchSongs);
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (search != null) {
                        // read search.playlists
                        searchPlaylists = search.getPlaylists();
                    }
                    updateRegistration(4, searchPlaylists);
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (search != null) {
                        // read search.totalResults
                        searchTotalResults = search.getTotalResults();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (search != null) {
                        // read search.totalResultsVisible
                        searchTotalResultsVisible = search.isTotalResultsVisible();
                    }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(searchTotalResultsVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read search.totalResultsVisible ? View.VISIBLE : View.GONE
                    searchTotalResultsVisibleViewVISIBLEViewGONE = ((searchTotalResultsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One boolean drives two opposite visibilities: when it is true, linearPlaylistSilver
            // shows and playlistRecycler hides. For example, playlistSilverVisible true with
            // silver false gives false, so playlistRecycler stays VISIBLE.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (search != null) {
                        // read search.playlistSilverVisible && search.silver: the upselling block is for Silver users only
                        searchPlaylistSilverVisible = search.isPlaylistSilverVisible() && search.isSilver();
                    }
                if((dirtyFlags & 0x2801L) != 0) {
                    if(searchPlaylistSilverVisible) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read search.playlistSilverVisible ? View.GONE : View.VISIBLE
                    searchPlaylistSilverVisibleViewGONEViewVISIBLE = ((searchPlaylistSilverVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read search.playlistSilverVisible ? View.VISIBLE : View.GONE
                    searchPlaylistSilverVisibleViewVISIBLEViewGONE = ((searchPlaylistSilverVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Progress toggles only the progress bar in slot 10.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (search != null) {
                        // read search.progress
                        searchProgress = search.isProgress();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(searchProgress) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read search.progress ? View.VISIBLE : View.GONE
                    searchProgressViewVISIBLEViewGONE = ((searchProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2005L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSearchedAlbums(this.albumsRecycler, searchAlbums);
        }
        // Under 0x2001 the click handler is set, and each included binding is handed the view
        // model, so they follow every setSearch.
        if ((dirtyFlags & 0x2001L) != 0) {
            // api target 1

            this.allSilverList.setOnClickListener(searchShowSearchUpsellingDialogAndroidViewViewOnClickListener);
            this.mboundView11.setSearch(search);
            this.mboundView12.setSearch(search);
            this.mboundView13.setSearch(search);
            this.mboundView14.setSearch(search);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSearchedAlbums(this.artistsRecycler, searchArtists);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // api target 1

            this.linearPlaylistSilver.setVisibility(searchPlaylistSilverVisibleViewVISIBLEViewGONE);
            this.playlistRecycler.setVisibility(searchPlaylistSilverVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(searchProgressViewVISIBLEViewGONE);
        }
        // The adapter leaves the view alone when the new text equals the current one.
        if ((dirtyFlags & 0x2201L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numResults, searchTotalResults);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // api target 1

            this.numResults.setVisibility(searchTotalResultsVisibleViewVISIBLEViewGONE);
        }
        // The same playlists feed both playlistRecycler and playlistRecycler2.
        if ((dirtyFlags & 0x2011L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSearchedPlaylists(this.playlistRecycler, searchPlaylists);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSearchedPlaylists(this.playlistRecycler2, searchPlaylists);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSearchedAlbums(this.songsRecycler, searchSongs);
        }
        // Included bindings run last, after setSearch above has marked them dirty, so they see the
        // current view model within this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Reused across rebinds; only the target view model is replaced.
         */
        private com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click listener in a single
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the view model set most recently.
            this.value.showSearchUpsellingDialog(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): search.artists
        flag 2 (0x4L): search.albums
        flag 3 (0x8L): search.songs
        flag 4 (0x10L): search.playlists
        flag 5 (0x20L): mboundView11
        flag 6 (0x40L): mboundView12
        flag 7 (0x80L): mboundView13
        flag 8 (0x100L): mboundView14
        flag 9 (0x200L): search.totalResults
        flag 10 (0x400L): search.totalResultsVisible
        flag 11 (0x800L): search.playlistSilverVisible
        flag 12 (0x1000L): search.progress
        flag 13 (0x2000L): null
        flag 14 (0x4000L): search.totalResultsVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): search.totalResultsVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): search.playlistSilverVisible ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): search.playlistSilverVisible ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): search.playlistSilverVisible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): search.playlistSilverVisible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): search.progress ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): search.progress ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
