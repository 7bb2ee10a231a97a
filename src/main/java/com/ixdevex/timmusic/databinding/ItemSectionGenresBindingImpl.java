/*
 * Keeps the genres section views in step with a HomeViewModel: setHome and change callbacks from
 * the model or its genres list set bits in mDirtyFlags, and executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. The model is observed as local
 * field 0 and its genres list as local field 1, so a change in either comes back through
 * onFieldChange. Bit 0x10 stands for a full refresh; invalidateAll sets it, and every mask tested
 * in executeBindings includes it together with the model bit 0x1.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemSectionGenresBindingImpl extends ItemSectionGenresBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included layouts and no extra views looked up only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView genresTitleView;
    /**
     * Reused across rebinds; created the first time a non-null model needs a click listener.
     */
    private OnClickListenerImpl homeShowAllGenresClickedListener;

    public ItemSectionGenresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 root layout, 1 title, 2 show-all text, 3 list, as the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionGenresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the model and its genres list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.genresRecyclerview.setTag(null);
        this.genresTitleView = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.genresTitleView.setTag(null);
        this.rootCarousel.setTag(null);
        this.topChartsShowall.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit, so the first executeBindings reads every input from
        // the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, which is enough because 0x10 alone
                // already selects every block in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial full refresh until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 107 is the only one accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        // Registering first moves observation from the old model to the new one, so the old
        // model's later property changes no longer mark this binding dirty.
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
        // Local field 0 is the model and 1 its genres list, matching the two updateRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeHomeGenres((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        // Field id 0 means the model reported all properties changed and marks the model bit; the
        // other ids each set one bit from the flag mapping below, and unknown ids return false
        // without scheduling work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeGenres(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeGenres, int fieldId) {
        // Mutations of the registered list arrive with field id 0 and mark the list bit.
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
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // updated sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String genresTitleText = null;
        com.ixdevex.timmusic.presenter.home.HomeViewModel Home = mHome;
        java.lang.String HomeGenresTitle = null;
        boolean hasGenresTitle = false;
        int genresRecyclerviewVisibility = 0;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeGenres = null;
        int topChartsShowallVisibility = 0;
        android.view.View.OnClickListener showAllClickListener = null;

        // Example: a title change (field id 99) leaves dirtyFlags at 0x4; 0x4 & 0x1f is non-zero,
        // but of the inner masks only 0x15 includes 0x4, so only the title is re-read and set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Show-all visibility follows isGenresShowAll; a null model gives GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                boolean HomeGenresShowAll = false;
                if (Home != null) {
                    HomeGenresShowAll = Home.isGenresShowAll();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (HomeGenresShowAll) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read HomeGenresShowAll ? VISIBLE : GONE
                topChartsShowallVisibility = ((HomeGenresShowAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (Home != null) {
                    HomeGenresTitle = Home.getGenresTitle();
                }
                // A null title, including the one left by a null model, falls back to the
                // home_genres_title string below.
                hasGenresTitle = HomeGenresTitle != null;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (hasGenresTitle) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (Home != null) {
                    HomeGenres = Home.getGenres();
                }
                // Re-registers local field 1 on each evaluation so list observation follows
                // whichever list the model returns now; passing null stops observing.
                updateRegistration(1, HomeGenres);
                boolean hasGenres = HomeGenres != null;
                if ((dirtyFlags & 0x13L) != 0) {
                    if (hasGenres) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read HomeGenres != null ? VISIBLE : GONE
                genresRecyclerviewVisibility = ((hasGenres) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model showAllClickListener stays null, so the click handler is removed
            // further down.
            if ((dirtyFlags & 0x11L) != 0 && Home != null) {
                if (homeShowAllGenresClickedListener == null) {
                    homeShowAllGenresClickedListener = new OnClickListenerImpl();
                }
                // setValue returns the same listener instance pointed at the current model, so no
                // new object is made per rebind.
                showAllClickListener = homeShowAllGenresClickedListener.setValue(Home);
            }
        }
        // The string resource is looked up only when the title is null.
        if ((dirtyFlags & 0x15L) != 0) {
            // read HomeGenresTitle != null ? HomeGenresTitle : @string/home_genres_title
            genresTitleText = ((hasGenresTitle) ? (HomeGenresTitle) : (genresTitleView.getResources().getString(R.string.home_genres_title)));
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // List visibility and contents change together under the same 0x13 mask.
            this.genresRecyclerview.setVisibility(genresRecyclerviewVisibility);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeHorizontalContentsDataMore(this.genresRecyclerview, HomeGenres);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genresTitleView, genresTitleText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.topChartsShowall.setOnClickListener(showAllClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.topChartsShowall.setVisibility(topChartsShowallVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener rather than
            // install one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this instance is installed, because setValue returns null
            // otherwise.
            this.value.showAllGenresClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Home
        flag 1 (0x2L): Home.genres
        flag 2 (0x4L): Home.genresTitle
        flag 3 (0x8L): Home.genresShowAll
        flag 4 (0x10L): null
    flag mapping end*/
}
