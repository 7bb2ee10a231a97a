/*
 * Binds a SearchGroupedViewModel to a clickable row. setSearch observes the model as local field
 * 0, property changes mark bits in mDirtyFlags, and executeBindings writes the count and title
 * text, shows or hides the whole row, and points the row's click at the model's
 * showAllAlbumsSearched. One OnClickListenerImpl is kept and re-pointed at each new model, so no
 * new listener is built per bind. Bit 0x10 is the full-refresh bit set by invalidateAll.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel;

public class ItemAlbumresultMoreBindingImpl extends ItemAlbumresultMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cover_container and ico_arrow are found by resource id into slots 3 and 4 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_container, 3);
        sViewsWithIds.put(R.id.ico_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSearchShowAllAlbumsSearchedAndroidViewViewOnClickListener;

    public ItemAlbumresultMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 moreNumber, 2 title, and 3 and 4 the views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAlbumresultMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        // Only views found by tag get their tag cleared; the two views located by id are left as
        // they are.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreNumber.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x11, 0x13, 0x15, 0x19) includes 0x10, so this
                // refreshes all four outputs.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 258, the one setSearch notifies, is accepted; any other id returns false.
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
        // Moves observation from any earlier model to this one, or to none for null, so its
        // property changes arrive with local field id 0.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            // 0x1 is in every mask, so a new model rebinds the text, the visibility and the click
            // listener.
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
    private boolean onChangeSearch(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel search, int fieldId) {
        // Id 0 marks the whole model; 265, 143 and 144 set 0x2, 0x4 and 0x8 as the flag mapping
        // below lists. For example, a title-only change sets 0x8, so only mask 0x19 matches and
        // only title is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 265) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 144) {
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
        // Bits are copied and cleared in one locked step, so changes during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchMoreAlbumsNumber = null;
        int showAllAlbumsVisibleViewGONEViewVISIBLE = 0;
        com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel search = mSearch;
        java.lang.String searchMoreAlbumsTitle = null;
        boolean showAllAlbumsVisible = false;
        android.view.View.OnClickListener searchShowAllAlbumsSearchedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // The row is View.VISIBLE when showAllAlbumsVisible is true and View.GONE
                // otherwise, including when no model is bound, since the boolean then stays false.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (search != null) {
                            // read search.showAllAlbumsVisible
                            showAllAlbumsVisible = search.isShowAllAlbumsVisible();
                        }
                        if((dirtyFlags & 0x13L) != 0) {
                            if(showAllAlbumsVisible) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read showAllAlbumsVisible ? View.VISIBLE : View.GONE
                        showAllAlbumsVisibleViewGONEViewVISIBLE = ((showAllAlbumsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (search != null) {
                            // read search.moreAlbumsNumber
                            searchMoreAlbumsNumber = search.getMoreAlbumsNumber();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (search != null) {
                            // read search.moreAlbumsTitle
                            searchMoreAlbumsTitle = search.getMoreAlbumsTitle();
                        }
                }
                // Mask 0x11 has no property bit because the click target is a method of the model,
                // not an observable value, so it is rebuilt only when the model is replaced or
                // everything is invalidated. The cached listener is created on first need and then
                // re-pointed with setValue. With no model this block is skipped, and null reaches
                // setOnClickListener.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (search != null) {
                            // read search::showAllAlbumsSearched
                            searchShowAllAlbumsSearchedAndroidViewViewOnClickListener = (((mSearchShowAllAlbumsSearchedAndroidViewViewOnClickListener == null) ? (mSearchShowAllAlbumsSearchedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchShowAllAlbumsSearchedAndroidViewViewOnClickListener).setValue(search));
                        }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The click listener and the visibility both go on the root view, so the whole row is
            // the tap target.
            this.mboundView0.setOnClickListener(searchShowAllAlbumsSearchedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView0.setVisibility(showAllAlbumsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The count text is null when no model is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreNumber, searchMoreAlbumsNumber);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, searchMoreAlbumsTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; setValue stores it before the listener is handed to
         * a view.
         */
        private SearchGroupedViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's showAllAlbumsSearched.
            this.value.showAllAlbumsSearched(arg0); 
        }

        public OnClickListenerImpl setValue(SearchGroupedViewModel value) {
            this.value = value;
            // Returns null instead of this when the model is null, so a caller that attaches the
            // result attaches no listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search
        flag 1 (0x2L): search.showAllAlbumsVisible
        flag 2 (0x4L): search.moreAlbumsNumber
        flag 3 (0x8L): search.moreAlbumsTitle
        flag 4 (0x10L): null
        flag 5 (0x20L): showAllAlbumsVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showAllAlbumsVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
