/*
 * Binds a SearchGroupedViewModel to the "more playlists" row. The model's showAllPlaylistsVisible
 * flag shows or hides the whole row, its morePlaylistsTitle fills the title, and a click on the
 * row calls showAllPlaylistsSearched on the model. setSearch, onChangeSearch and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under
 * the lock and updates only the views whose mask they hit, and one listener object is kept and
 * re-pointed at each new model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel;

public class ItemPlaylistresultMoreBindingImpl extends ItemPlaylistresultMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ico_arrow, 2);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private OnClickListenerImpl mShowAllListener;

    public ItemPlaylistresultMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: slot 0 is the root RelativeLayout, slot 1 the title, and slot 2
        // the arrow found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistresultMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the one bit contained in every view mask (0x9, 0xb, 0xd), so it refreshes
                // the listener, visibility and title together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 258: search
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
        // Local id 0 ties change notifications from this model to onChangeSearch through
        // onFieldChange.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids select dirty bits: 268 marks visibility (0x2), 148 marks the title (0x4), and
     * id 0 marks the whole model. No bit exists for the click handler, so the listener is
     * refreshed only when the model is replaced or everything is invalidated (mask 0x9).
     */
    private boolean onChangeSearch(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel Search, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 268: showAllPlaylistsVisible
        else if (fieldId == 268) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 148: morePlaylistsTitle
        else if (fieldId == 148) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SearchMorePlaylistsTitle = null;
        int searchShowAllPlaylistsVisibility = 0;
        boolean searchIsShowAllPlaylistsVisible = false;
        OnClickListenerImpl searchShowAllPlaylistsSearchedListener = null;
        com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel search = mSearch;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {



                    // The cached mShowAllListener is created on first use and reused, and setValue
                    // points it at the current model. With a null model the local stays null, so
                    // the root gets a null click listener.
                    if (search != null) {
                        // read Search::showAllPlaylistsSearched
                        searchShowAllPlaylistsSearchedListener = (((mShowAllListener == null) ? (mShowAllListener = new ItemPlaylistresultMoreBindingImpl.OnClickListenerImpl()) : mShowAllListener).setValue(search));
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (search != null) {
                        // read Search.showAllPlaylistsVisible
                        searchIsShowAllPlaylistsVisible = search.isShowAllPlaylistsVisible();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(searchIsShowAllPlaylistsVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read Search.showAllPlaylistsVisible ? View.VISIBLE : View.GONE
                    searchShowAllPlaylistsVisibility = ((searchIsShowAllPlaylistsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (search != null) {
                        // read Search.morePlaylistsTitle
                        SearchMorePlaylistsTitle = search.getMorePlaylistsTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: after setSearch, dirtyFlags is 0x1, which hits 0x9, 0xb and 0xd, so the
            // listener, visibility and title are all reapplied.
            this.rootLayout.setOnClickListener(searchShowAllPlaylistsSearchedListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.rootLayout.setVisibility(searchShowAllPlaylistsVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, SearchMorePlaylistsTitle);
        }
    }
    /**
     * Forwards clicks to the stored model; it holds one model at a time, and that model is
     * replaced each time the listener is rebound.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchGroupedViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.showAllPlaylistsSearched(view); 
        }

        public OnClickListenerImpl setValue(SearchGroupedViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
            
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Search
        flag 1 (0x2L): Search.showAllPlaylistsVisible
        flag 2 (0x4L): Search.morePlaylistsTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
