/*
 * Binds a HomeViewModel to the today section. The section has two panels whose visibility is
 * always opposite (mboundView1 and mboundView5), three labels that share one text color, a back
 * icon, a background on rootToday, a ViewPager of playlists and a RecyclerView of today items.
 * setHome and onFieldChange only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and re-reads only the model properties
 * whose bits are set. The model's two ObservableList values are registered as extra local fields,
 * so edits to either list also mark bits.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps six views of its own, while the other three views of the layout live in inherited fields;
 * a single click listener is created lazily and reused across rebinds.
 */
public class ItemSectionTodayBindingImpl extends ItemSectionTodayBinding  {

    /**
     * The layout declares no included layouts and no id-only views, so both tables stay null and
     * mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView7;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mHomeBackToTodaysAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ItemSectionTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the nine tagged views into an array indexed 0 to 8, and the private
        // constructor casts each slot by position, so every index there must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSectionTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots: 0 for the model, 1 for its todays list
        // and 2 for its selected-playlist list, matching the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Indices 1, 2, 3, 5, 6 and 7 are held only by this class; each view's tag is cleared once
        // the view is stored.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootToday.setTag(null);
        this.todayPlaylistsPager.setTag(null);
        this.todaysRecyclerview.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask tested in executeBindings, so this one bit
                // forces every property to be re-read and every view to be rewritten on the next
                // pass; it also replaces the all-ones initial value.
                mDirtyFlags = 0x200L;
        }
        // Asks for a later executeBindings pass rather than binding inline, so several
        // invalidations can be served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits set only by list edits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 107 belongs to this layout; any other id returns false and changes
        // nothing, which tells the caller the variable was not applied.
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        // Points local slot 0 at the new model, replacing the listener held for that slot, so the
        // model's later notifications reach onFieldChange.
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            // 0x1 is in every mask, so a new model refreshes every view and the listener, whether
            // or not any value differs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that variable 107 changed.
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true asks the caller for a rebind,
        // and false, also returned for unknown slots, means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeHomeTodays((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.TodayItem>) object, fieldId);
            case 2 :
                return onChangeHomeTodaySelectedPlaylist((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        // Field id 0 is the whole-model notification and marks 0x1, which makes every property be
        // re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 363) {
            synchronized(this) {
                    // Per the flag mapping, 363 marks the todays bit 0x2 and 358 the
                    // selected-playlist bit 0x4, so these ids re-read the list references and
                    // re-register them.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 358) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 356) {
            synchronized(this) {
                    // Ids 356, 357 and 359 to 362 mark bits 0x8, 0x10 and 0x20 to 0x100, and each
                    // of those bits drives one property read and its view writes in
                    // executeBindings.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 357) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other field id is ignored, so no rebind is requested.
        return false;
    }
    /**
     * Edits to the registered todays list mark 0x2 on field id 0, so executeBindings passes the
     * list to setTodayItems again even when the list reference has not changed.
     */
    private boolean onChangeHomeTodays(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.TodayItem> HomeTodays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Edits to the selected-playlist list mark 0x4 on field id 0, which hands the list to
     * setHorizontalPlaylistsData again.
     */
    private boolean onChangeHomeTodaySelectedPlaylist(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> HomeTodaySelectedPlaylist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every model read happens before any view write. With a null model each local keeps its
     * default: null text, color 0, not selected and no listener.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits inside the lock means a change that arrives while views are being
            // written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.TodayItem> homeTodays = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> homeTodaySelectedPlaylist = null;
        java.lang.String homeTodayBackground = null;
        boolean homeTodaySelected = false;
        int homeTodaySelectedViewGONEViewVISIBLE = 0;
        int homeTodaySelectedViewVISIBLEViewGONE = 0;
        java.lang.String homeTodaySelectedTitle = null;
        java.lang.String homeTodaySubtitle = null;
        int homeTodayTextColor = 0;
        java.lang.String homeTodayTitle = null;
        OnClickListenerImpl homeBackToTodaysAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.presenter.home.HomeViewModel home = mHome;

        // 0x3ff covers bits 0 to 9, which are all the input bits; the higher bits are only ever
        // set inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The listener depends only on the model reference, so it is refreshed on 0x1 or 0x200
            // but never on a property change.
            if ((dirtyFlags & 0x201L) != 0) {

                    // Only the target model of the reused listener is swapped; setValue returns
                    // the listener itself, so a non-null model yields a live listener.
                    if (home != null) {
                        // read home::backToTodays
                        homeBackToTodaysAndroidViewViewOnClickListener = (((mHomeBackToTodaysAndroidViewViewOnClickListener == null) ? (mHomeBackToTodaysAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeBackToTodaysAndroidViewViewOnClickListener).setValue(home));
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (home != null) {
                        // read home.todays
                        homeTodays = home.getTodays();
                    }
                    // This runs even when home is null, so slot 1 always follows whatever list the
                    // model returns now, and that list's edits are routed to onChangeHomeTodays.
                    updateRegistration(1, homeTodays);
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (home != null) {
                        // read home.todaySelectedPlaylist
                        homeTodaySelectedPlaylist = home.getTodaySelectedPlaylist();
                    }
                    // Slot 2 follows the current selected-playlist list in the same way, and its
                    // edits are routed to onChangeHomeTodaySelectedPlaylist.
                    updateRegistration(2, homeTodaySelectedPlaylist);
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (home != null) {
                        // read home.todayBackground
                        homeTodayBackground = home.getTodayBackground();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (home != null) {
                        // read home.todaySelected
                        homeTodaySelected = home.isTodaySelected();
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    // Example: todaySelected true gives mboundView1 GONE and mboundView5 VISIBLE;
                    // false, which includes a null model, gives the reverse, so exactly one panel
                    // shows.
                    if(homeTodaySelected) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read home.todaySelected ? View.GONE : View.VISIBLE
                    homeTodaySelectedViewGONEViewVISIBLE = ((homeTodaySelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read home.todaySelected ? View.VISIBLE : View.GONE
                    homeTodaySelectedViewVISIBLEViewGONE = ((homeTodaySelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (home != null) {
                        // read home.todaySelectedTitle
                        homeTodaySelectedTitle = home.getTodaySelectedTitle();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (home != null) {
                        // read home.todaySubtitle
                        homeTodaySubtitle = home.getTodaySubtitle();
                    }
            }
            // One color read feeds all three text views below.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (home != null) {
                        // read home.todayTextColor
                        homeTodayTextColor = home.getTodayTextColor();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (home != null) {
                        // read home.todayTitle
                        homeTodayTitle = home.getTodayTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(homeTodaySelectedViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(homeTodaySelectedViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals the current
        // text.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeTodayTitle);
        }
        // A null model sets color 0, which is fully transparent, on all three labels.
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            this.mboundView2.setTextColor(homeTodayTextColor);
            this.mboundView3.setTextColor(homeTodayTextColor);
            this.mboundView7.setTextColor(homeTodayTextColor);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homeTodaySubtitle);
        }
        // A null model leaves the local null, so the back icon's click listener is removed.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(homeBackToTodaysAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, homeTodaySelectedTitle);
        }
        // rootToday receives the background value as a string, and MyBindingAdapterUtils applies
        // it.
        if ((dirtyFlags & 0x209L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setViewGroupBackground(this.rootToday, homeTodayBackground);
        }
        // Both list adapters receive the list object itself, which is null when the model or its
        // list is missing.
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHorizontalPlaylistsData(this.todayPlaylistsPager, homeTodaySelectedPlaylist);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // api target 1

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setTodayItems(this.todaysRecyclerview, homeTodays);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model that back-icon clicks are forwarded to, reassigned on every pass that
         * has 0x1 or 0x200 set.
         */
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener in the
            // same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is only attached while value is non-null, because setValue returns null
            // otherwise; the clicked view is passed through.
            this.value.backToTodays(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): home.todays
        flag 2 (0x4L): home.todaySelectedPlaylist
        flag 3 (0x8L): home.todayBackground
        flag 4 (0x10L): home.todaySelected
        flag 5 (0x20L): home.todaySelectedTitle
        flag 6 (0x40L): home.todaySubtitle
        flag 7 (0x80L): home.todayTextColor
        flag 8 (0x100L): home.todayTitle
        flag 9 (0x200L): null
        flag 10 (0x400L): home.todaySelected ? View.GONE : View.VISIBLE
        flag 11 (0x800L): home.todaySelected ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): home.todaySelected ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): home.todaySelected ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
