/*
 * Binds a HomeViewModel to a "my music" section layout made of a progress bar, a LinearLayout, a
 * ConstraintLayout, a RecyclerView, a show-all text view and a RelativeLayout root. Setting the
 * model, or a change reported by the model or by its contents list, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock and
 * recomputes only the views whose bits are set. Bit 0x1 is the model itself, 0x2 its contents
 * list, 0x4 its progress flag and 0x8 a full invalidation, so a mask such as 0xb (0x1|0x2|0x8)
 * selects the views that depend on the contents.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSectionMymusicBindingImpl extends ItemSectionMymusicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // variables
    private OnClickListenerImpl mHomeShowMyMusicSectionClickedAndroidViewViewOnClickListener;

    public ItemSectionMymusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six views of the layout into an array by index: index 0 is the
        // root, 4 the show-all text and 5 the RecyclerView, and these are passed on to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSectionMymusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the model and slot 1 its
        // contents list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Resets the tag of each bound view once it has been mapped, then marks the root as
        // belonging to this binding.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mymusicRecyclerview.setTag(null);
        this.mymusicShowall.setTag(null);
        this.rootMymusic.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every view is filled from the model before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x8 alone is enough, because
                // every mask tested in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones starting value, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 107 is accepted, and it routes to setHome; any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        // Moves observation of slot 0 to the new model, so change events from a previously set
        // model stop reaching onFieldChange.
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new value to listeners of this binding, then schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object reports a change; returning true tells the base class a
        // rebind is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeHomeMymusicContents((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        // Id 0 (the whole object changed) marks everything that depends on the model. Traced
        // through executeBindings, 232 reaches only the progress bar through bit 0x4, and 162 only
        // the views that depend on the contents through bit 0x2. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeMymusicContents(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeMymusicContents, int fieldId) {
        // Every change to the list arrives with id 0 and rebinds the views that depend on the
        // contents through bit 0x2.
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
        // The snapshot and clear happen under the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> HomeMymusicContents = null;
        int homeProgressmymusicViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.home.HomeViewModel Home = mHome;
        int homeMymusicContentsNotNullViewVISIBLEViewGONE = 0;
        int homeMymusicContentsIsEmptyViewGONEViewVISIBLE = 0;
        boolean homeProgressmymusic = false;
        android.view.View.OnClickListener homeShowMyMusicSectionClickedAndroidViewViewOnClickListener = null;
        boolean homeMymusicContentsIsEmpty = false;
        boolean homeMymusicContentsNotNull = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (Home != null) {
                    // read home.mymusicContents
                    HomeMymusicContents = Home.getMymusicContents();
                }
                // Points slot 1 at the list the model holds now, or at null, so edits to that list
                // keep triggering rebinds after the model swaps its list.
                updateRegistration(1, HomeMymusicContents);

                if (HomeMymusicContents != null) {
                    // read home.mymusicContents.isEmpty()
                    homeMymusicContentsIsEmpty = HomeMymusicContents.isEmpty();
                }
                if (homeMymusicContentsIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                homeMymusicContentsNotNull = HomeMymusicContents != null;
                if (homeMymusicContentsNotNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // Worked example: an empty list gives isEmpty true and notNull true, so the
                // LinearLayout and show-all stay visible and the ConstraintLayout is hidden. A
                // null list leaves isEmpty false, so the ConstraintLayout shows while the
                // LinearLayout and show-all are gone.
                homeMymusicContentsIsEmptyViewGONEViewVISIBLE = ((homeMymusicContentsIsEmpty) ? (View.GONE) : (View.VISIBLE));
                homeMymusicContentsNotNullViewVISIBLEViewGONE = ((homeMymusicContentsNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // A single listener instance is created lazily and pointed at the current model.
                // When the model is null this branch is skipped, and the listener variable stays
                // null.
                if (Home != null) {
                    // read home::showMyMusicSectionClicked()
                    homeShowMyMusicSectionClickedAndroidViewViewOnClickListener = (((mHomeShowMyMusicSectionClickedAndroidViewViewOnClickListener == null) ? (mHomeShowMyMusicSectionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeShowMyMusicSectionClickedAndroidViewViewOnClickListener).setValue(Home));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (Home != null) {
                    // read home.progressmymusic
                    homeProgressmymusic = Home.isProgressmymusic();
                }
                if (homeProgressmymusic) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // A null model leaves the flag false, which hides the progress bar.
                homeProgressmymusicViewVISIBLEViewGONE = ((homeProgressmymusic) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Each view is written only when one of the bits it depends on was set, so unrelated
            // changes leave it untouched.
            this.mboundView1.setVisibility(homeProgressmymusicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setVisibility(homeMymusicContentsNotNullViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(homeMymusicContentsIsEmptyViewGONEViewVISIBLE);


            // Passes the list, which is null when the model or its list is null, to the helper
            // that fills the RecyclerView.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setMixedRailData(this.mymusicRecyclerview, HomeMymusicContents);
            this.mymusicShowall.setVisibility(homeMymusicContentsNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Null here, when the model is null, removes any earlier click listener from show-all.
            this.mymusicShowall.setOnClickListener(homeShowMyMusicSectionClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose showMyMusicSectionClicked receives the clicked view.
         */
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller set no listener at all, rather than
            // one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the model.
            this.value.showMyMusicSectionClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
