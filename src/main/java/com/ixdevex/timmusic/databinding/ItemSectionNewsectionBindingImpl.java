/*
 * Binds a HomeViewModel to the "new" carousel section: a title text, a RecyclerView of contents,
 * and a show-all text with its click listener, text and visibility. setHome and the change
 * callbacks OR bits into mDirtyFlags: 0x1 for the model, 0x2 for its new-contents list, 0x4, 0x8
 * and 0x10 for single model fields, and 0x20 for a full invalidation. executeBindings takes and
 * clears the bits under the lock, then recomputes each view only when a mask covering its bits is
 * set, for example 0x25 (0x1|0x4|0x20) for the title.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class ItemSectionNewsectionBindingImpl extends ItemSectionNewsectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mHomeListenAllClickedAndroidViewViewOnClickListener;

    public ItemSectionNewsectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the LinearLayout root, 1 the title, 2 the show-all
        // text and 3 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionNewsectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the model and 1 for its new-contents list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            );
        this.albumRecyclerview.setTag(null);
        this.albumShowAll.setTag(null);
        this.rootCarousel.setTag(null);
        this.timMusicTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that guards a view update in executeBindings, so this
                // single bit redraws all views.
                mDirtyFlags = 0x20L;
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
        // Id 107 is the only variable this layout takes; any other id returns false.
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        // Moves slot 0 observation to the new model before storing it and marking bit 0x1.
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object by its slot; a true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeHomeNewContents((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        // Traced through executeBindings: 168 sets 0x4 and redraws the title, 124 sets 0x8 and
        // resets the show-all text, 167 sets 0x10 and recomputes show-all visibility, and 166 sets
        // 0x2 and re-reads the list. Id 0 marks the whole model; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeNewContents(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeNewContents, int fieldId) {
        // List changes share bit 0x2 with field 166, so both re-read the list and refill the
        // RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the bind are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean homeNewContentsShowAllPathNotNull = false;
        java.lang.String homeNewContentsTitle = null;
        boolean homeNewContentsTitleNotNull = false;
        java.lang.String homeNewContentsTitleText = null;
        android.view.View.OnClickListener homeListenAllClickedAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.presenter.home.HomeViewModel Home = mHome;
        java.lang.String homeListenAllString = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeNewContents = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSongsInNewContents = false;
        int androidxDatabindingViewDataBindingSafeUnboxSongsInNewContentsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (Home != null) {
                        // read home::listenAllString
                        homeListenAllString = Home.getListenAllString();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (Home != null) {
                        // read home::newContents
                        HomeNewContents = Home.getNewContents();
                    }
                // Slot 1 follows whatever list the model returns now, so only changes to the
                // current list reach onChangeHomeNewContents.
                updateRegistration(1, HomeNewContents);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read home.getNewContentsShowAllPath() != null
                homeNewContentsShowAllPathNotNull = (Home != null ? Home.getNewContentsShowAllPath() : null) != null;
                if (homeNewContentsShowAllPathNotNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                    // The listener is created once and pointed at the current model; with a null
                    // model it stays null.
                    if (Home != null) {
                        // read home::listenAllClicked(View)
                        homeListenAllClickedAndroidViewViewOnClickListener = (((mHomeListenAllClickedAndroidViewViewOnClickListener == null) ? (mHomeListenAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeListenAllClickedAndroidViewViewOnClickListener).setValue(Home));
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (Home != null) {
                        // read home::newContentsTitle
                        homeNewContentsTitle = Home.getNewContentsTitle();
                    }
                    // A null title, whether the model returned null or the model itself is null,
                    // selects the resource string below.
                    homeNewContentsTitleNotNull = homeNewContentsTitle != null;
                    if (homeNewContentsTitleNotNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }
        }
        // Bit 0x40 is set only when the show-all path was just recomputed and found null, so
        // isSongsInNewContents is read only when it can decide the visibility.
        if (((dirtyFlags & 0x40L) != 0)) {
                if (Home != null) {
                    // read home::songsInNewContents
                    androidxDatabindingViewDataBindingSafeUnboxSongsInNewContents = Home.isSongsInNewContents();
                }
        }
        // Worked example: a title of "Hot" is shown as it is, while a null title shows
        // R.string.home_news_title, loaded through the title view's resources.
        if ((dirtyFlags & 0x25L) != 0) {
            // read (home.getNewContentsTitle() != null) ? home.getNewContentsTitle() : @string/home_news_title
            homeNewContentsTitleText = homeNewContentsTitleNotNull ? homeNewContentsTitle : this.timMusicTextView.getResources().getString(R.string.home_news_title);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // the show-all link is visible when a show-all path exists or the section contains songs
            if (homeNewContentsShowAllPathNotNull) {
                // Worked example: a non-null path gives VISIBLE without reading the songs flag; a
                // null path with songs true gives VISIBLE; a null path with songs false gives
                // GONE.
                androidxDatabindingViewDataBindingSafeUnboxSongsInNewContents = true;
            }
            if (androidxDatabindingViewDataBindingSafeUnboxSongsInNewContents) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            androidxDatabindingViewDataBindingSafeUnboxSongsInNewContentsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSongsInNewContents) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            // The list, or null when the model is null, goes to the helper that fills the
            // RecyclerView.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeHorizontalContentsDataMore(this.albumRecyclerview, HomeNewContents);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null listener, when the model is null, clears any earlier click handler on
            // show-all.
            this.albumShowAll.setOnClickListener(homeListenAllClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With a null model this passes null text to show-all.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumShowAll, homeListenAllString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.albumShowAll.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSongsInNewContentsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timMusicTextView, homeNewContentsTitleText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose listenAllClicked receives the clicked view.
         */
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model.
            this.value.listenAllClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
