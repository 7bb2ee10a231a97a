/*
 * Keeps the momenti section in step with a HomeViewModel: its title, subtitle, background image,
 * show-all text and content list. setHome and change callbacks set bits in mDirtyFlags, one per
 * observed property as listed in the flag mapping, and executeBindings takes and clears them and
 * refreshes only the views whose inputs changed. The model is observed as local field 0 and its
 * momenti list as local field 1. Bit 0x40 marks a full refresh set by invalidateAll, and every
 * mask tested includes it together with the model bit 0x1.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemSectionMomentiBindingImpl extends ItemSectionMomentiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: no included layouts and no views looked up only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView momentiTitleView;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView momentiSubtitleView;
    /**
     * Reused across rebinds and created only once a non-null model is bound.
     */
    private OnClickListenerImpl homeShowAllMomentiClickedListener;

    public ItemSectionMomentiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 root layout, 1 title, 2 show-all text, 3 subtitle, 4 list, per
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSectionMomentiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the model and its momenti list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.momentiTitleView = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.momentiTitleView.setTag(null);
        this.momentiSubtitleView = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.momentiSubtitleView.setTag(null);
        this.momentiRecyclerview.setTag(null);
        this.rootCarousel.setTag(null);
        this.topChartsShowall.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit so the first pass reads every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x40 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every pending bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 107 is the only one accepted; other ids return false.
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        // Moves observation to the new model before storing it, so the old model's property
        // changes stop marking this binding dirty.
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model and 1 its momenti list, as registered in setHome and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeHomeMomenti((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        // Field id 0 means all model properties changed and marks the model bit; the other ids
        // each set one bit from the flag mapping, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeMomenti(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeMomenti, int fieldId) {
        // Mutations of the registered list arrive with field id 0.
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
        // Snapshot and clear under the lock, so changes that land during the view updates set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String momentiTitleText = null;
        int momentiShowAllVisibility = 0;
        com.ixdevex.timmusic.presenter.home.HomeViewModel Home = mHome;
        int momentiRecyclerviewVisibility = 0;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeMomenti = null;
        java.lang.String HomeMomentiSubtitle = null;
        boolean hasMomentiSubtitle = false;
        java.lang.String momentiSubtitleText = null;
        int momentiSubtitleVisibility = 0;
        android.view.View.OnClickListener showAllClickListener = null;
        java.lang.String HomeMomentiTitle = null;
        boolean hasMomentiTitle = false;
        java.lang.String HomeMomentiBackgroundUrl = null;

        // Example: setting a new subtitle (field id 141) leaves dirtyFlags at 0x20; of the inner
        // masks only 0x61 includes it, so the subtitle text is re-read and set while its
        // visibility, decided under 0x41, stays as it was.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Subtitle visibility and the click listener are refreshed only when the model is
            // replaced or everything is invalidated, not on single property changes.
            if ((dirtyFlags & 0x41L) != 0) {
                boolean HomeShowMomentiSubtitle = false;
                if (Home != null) {
                    HomeShowMomentiSubtitle = Home.isShowMomentiSubtitle();
                    if (homeShowAllMomentiClickedListener == null) {
                        homeShowAllMomentiClickedListener = new OnClickListenerImpl();
                    }
                    // The same listener object is re-pointed at the current model.
                    showAllClickListener = homeShowAllMomentiClickedListener.setValue(Home);
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (HomeShowMomentiSubtitle) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read HomeShowMomentiSubtitle ? VISIBLE : GONE
                momentiSubtitleVisibility = ((HomeShowMomentiSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model the background url stays null and is still passed to
            // setViewGroupBackground.
            if ((dirtyFlags & 0x45L) != 0 && Home != null) {
                HomeMomentiBackgroundUrl = Home.getMomentiBackgroundUrl();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (Home != null) {
                    HomeMomentiSubtitle = Home.getMomentiSubtitle();
                }
                // A null subtitle falls back to the home_momenti_title string below.
                hasMomentiSubtitle = HomeMomentiSubtitle != null;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (hasMomentiSubtitle) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (Home != null) {
                    HomeMomentiTitle = Home.getMomentiTitle();
                }
                // A null title likewise falls back to home_momenti_title.
                hasMomentiTitle = HomeMomentiTitle != null;
                if ((dirtyFlags & 0x49L) != 0) {
                    if (hasMomentiTitle) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // Only whether the show-all path is null is used: a path makes the show-all text
                // VISIBLE, no path makes it GONE.
                boolean hasMomentiShowAllPath = (Home != null ? Home.getMomentiShowAllPath() : null) != null;
                if ((dirtyFlags & 0x51L) != 0) {
                    if (hasMomentiShowAllPath) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read HomeMomentiShowAllPath != null ? VISIBLE : GONE
                momentiShowAllVisibility = ((hasMomentiShowAllPath) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (Home != null) {
                    HomeMomenti = Home.getMomenti();
                }
                // Re-registering on each evaluation keeps list observation on whichever list the
                // model returns now; null stops it.
                updateRegistration(1, HomeMomenti);
                boolean hasMomenti = HomeMomenti != null;
                if ((dirtyFlags & 0x43L) != 0) {
                    if (hasMomenti) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read HomeMomenti != null ? VISIBLE : GONE
                momentiRecyclerviewVisibility = ((hasMomenti) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The string resource is read only when the subtitle is null.
        if ((dirtyFlags & 0x61L) != 0) {
            // read HomeMomentiSubtitle != null ? HomeMomentiSubtitle : @string/home_momenti_title
            momentiSubtitleText = ((hasMomentiSubtitle) ? (HomeMomentiSubtitle) : (momentiSubtitleView.getResources().getString(R.string.home_momenti_title)));
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // read HomeMomentiTitle != null ? HomeMomentiTitle : @string/home_momenti_title
            momentiTitleText = ((hasMomentiTitle) ? (HomeMomentiTitle) : (momentiTitleView.getResources().getString(R.string.home_momenti_title)));
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentiTitleView, momentiTitleText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentiSubtitleView, momentiSubtitleText);
        }
        // With a null model showAllClickListener is null here, which removes any earlier click
        // handler.
        if ((dirtyFlags & 0x41L) != 0) {
            this.momentiSubtitleView.setVisibility(momentiSubtitleVisibility);
            this.topChartsShowall.setOnClickListener(showAllClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.momentiRecyclerview.setVisibility(momentiRecyclerviewVisibility);
            // List visibility and contents change together under mask 0x43.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeHorizontalContentsDataMore(this.momentiRecyclerview, HomeMomenti);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setViewGroupBackground(this.rootCarousel, HomeMomentiBackgroundUrl);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Visibility here follows the show-all path check under 0x51, separately from the
            // click listener set under 0x41.
            this.topChartsShowall.setVisibility(momentiShowAllVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            // A null model gives a null listener, so onClick never runs against a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the model held since the last setValue.
            this.value.showAllMomentiClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Home
        flag 1 (0x2L): Home.momenti
        flag 2 (0x4L): Home.momentiBackgroundUrl
        flag 3 (0x8L): Home.momentiTitle
        flag 4 (0x10L): Home.momentiShowAllPath
        flag 5 (0x20L): Home.momentiSubtitle
        flag 6 (0x40L): null
    flag mapping end*/
}
