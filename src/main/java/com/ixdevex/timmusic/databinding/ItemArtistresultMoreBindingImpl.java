/*
 * Binds a search view model to a "more artists" result row: the root layout gets a click listener
 * and a visibility, and two text views get a count and a title. setSearch and the model's change
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them, and updates only the views whose mask overlaps the
 * snapshot. Bit 0x1 marks a new or wholly changed model, 0x2, 0x4 and 0x8 mark single-property
 * changes, and 0x10 marks a full invalidation. Each view mask therefore combines 0x1, 0x10 and its
 * own property bit: 0x13 for visibility, 0x15 for the count text and 0x19 for the title.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class ItemArtistresultMoreBindingImpl extends ItemArtistresultMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views at array indices 3 and 4 are found by these ids, not by tag. Indices 0 to 2
        // hold the root and the two text views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_container, 3);
        sViewsWithIds.put(R.id.ico_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mSearchShowAllArtistsSearchedAndroidViewViewOnClickListener;

    public ItemArtistresultMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root, the two text views, and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemArtistresultMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. The search model takes local field id 0 through
        // updateRegistration in setSearch.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreNumber.setTag(null);
        this.title.setTag(null);
        // This stores the binding on the root view so the library can later find the binding from
        // that view.
        setRootTag(root);
        // This queues the first full bind. With no model set yet, every mask sees bit 0x10, so the
        // row is written as GONE with null texts and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing them in. Any pending
                // property bits are discarded because 0x10 already triggers every view mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone property bit such as 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 258 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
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
        // This stops observing the previous model and starts observing this one under local id 0,
        // so its notifications reach onFieldChange.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new model refreshes all four bindings. Passing
            // null is accepted and clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 is ever registered, so every other id falls through to false.
                return onChangeSearch((com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are binding property ids; 0 means all properties changed
    private boolean onChangeSearch(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel Search, int fieldId) {
        // Each recognized property sets one bit and returns true so a rebind follows. An
        // unrecognized id returns false and leaves the views untouched. Example: fieldId 145 sets
        // 0x4, and 0x4 matches only the mask 0x15, so only the count text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every getter in this pass reads the same object.
        com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel search = mSearch;
        java.lang.String searchMoreArtistsNumber = null;
        boolean searchShowAllArtistsVisible = false;
        java.lang.String searchMoreArtistsTitle = null;
        int searchShowAllArtistsVisibleViewGONEViewVISIBLE = 0;
        OnClickListenerImpl searchShowAllArtistsSearchedAndroidViewViewOnClickListener = null;

        // A getter runs only when its view is dirty. A null model leaves the defaults in place:
        // null text, false visibility (which becomes GONE), and no listener.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (search != null) {
                    // read search.moreArtistsNumber
                    searchMoreArtistsNumber = search.getMoreArtistsNumber();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (search != null) {
                    // read search.showAllArtistsVisible
                    searchShowAllArtistsVisible = search.isShowAllArtistsVisible();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(searchShowAllArtistsVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read search.showAllArtistsVisible ? View.VISIBLE : View.GONE
                searchShowAllArtistsVisibleViewGONEViewVISIBLE = ((searchShowAllArtistsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null model the local listener stays null, so setOnClickListener below
                // removes the click handler from the row.
                if (search != null) {
                    // read search::showAllArtistsSearched
                    searchShowAllArtistsSearchedAndroidViewViewOnClickListener = (((mSearchShowAllArtistsSearchedAndroidViewViewOnClickListener == null) ? (mSearchShowAllArtistsSearchedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchShowAllArtistsSearchedAndroidViewViewOnClickListener).setValue(search));
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (search != null) {
                    // read search.moreArtistsTitle
                    searchMoreArtistsTitle = search.getMoreArtistsTitle();
                }
            }
        }

        // The view writes use the same masks as the reads. Example: a snapshot of 0x2 matches only
        // 0x13, so only the row visibility changes.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView0.setOnClickListener(searchShowAllArtistsSearchedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView0.setVisibility(searchShowAllArtistsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreNumber, searchMoreArtistsNumber);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, searchMoreArtistsTitle);
        }
    }
    /**
     * This listener forwards clicks to the model's showAllArtistsSearched. It is installed only
     * while it holds a non-null model, because setValue returns null otherwise.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showAllArtistsSearched(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
