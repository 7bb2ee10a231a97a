/*
 * Keeps the most-listened section in step with a SpecialViewModel. It shows a title with a
 * string-resource fallback, fills the RecyclerView from the model's observable playlist list, and
 * shows and wires the show-all text only when the model has a show-all path. setSpecial and change
 * callbacks from the model (slot 0) or its list (slot 1) set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, reads only the model properties whose
 * bits are set, and pushes the results to the views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.special.SpecialViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemSectionSpecialMostListenedBindingImpl extends ItemSectionSpecialMostListenedBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra views keyed by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    // listeners
    private OnClickListenerImpl mSpecialMostListenedShowAllClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the layout's four bound views into an array, which the private
     * constructor then casts by index.
     */
    public ItemSectionSpecialMostListenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index mapping: 0 is the root LinearLayout, 1 the title text, 2 the show-all text, 3 the
     * RecyclerView; the 2 passed to super reserves observer slots for the model and its list.
     */
    private ItemSectionSpecialMostListenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        // Each captured view has its tag cleared, and setRootTag ties the root view back to this
        // binding.
        this.mboundView1.setTag(null);
        this.rootCarousel.setTag(null);
        this.specialMostListenedRecyclerview.setTag(null);
        this.topChartsShowall.setTag(null);
        setRootTag(root);
        // Forces a first pass with every branch running while the model is still null, so the
        // title gets the fallback string and both the show-all text and the RecyclerView start as
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: bit 0x10 is in every mask executeBindings
                // checks, so this one bit alone makes every branch run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any change sets a bit until executeBindings takes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 320 maps to setSpecial; any other id changes nothing and returns false
        // so callers can tell.
        boolean variableSet = true;
        if (320 == variableId) {
            setSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecial(@Nullable com.ixdevex.timmusic.presenter.special.SpecialViewModel Special) {
        // Order matters: registering slot 0 routes later property changes of the new model to
        // onFieldChange, bit 0x1 is set before requestRebind so the scheduled pass reads the new
        // model, and notifyPropertyChanged reports the change under the same id 320.
        updateRegistration(0, Special);
        this.mSpecial = Special;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by observer slot: slot 0 is the model registered in setSpecial,
        // slot 1 the list registered during executeBindings. Returning true means a dirty bit was
        // set and the base class should schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) object, fieldId);
            case 1 :
                return onChangeSpecialMostListened((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to the bit whose branch must rerun: 157 sets 0x4 (title), 156
     * sets 0x8 (show-all visibility), 154 sets 0x2 (list), and 0 sets 0x1, the bit setSpecial
     * uses; unknown ids return false.
     */
    private boolean onChangeSpecial(com.ixdevex.timmusic.presenter.special.SpecialViewModel Special, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list notification with field id 0 sets only 0x2, so just the list branch reruns and the
     * list is handed to the RecyclerView again.
     */
    private boolean onChangeSpecialMostListened(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> SpecialMostListened, int fieldId) {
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
        // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.special.SpecialViewModel special = mSpecial;
        java.lang.String mostListenedTitle = null;
        boolean hasMostListenedTitle = false;
        ObservableList<PlaylistModel> mostListened = null;
        OnClickListenerImpl showAllClickListener = null;
        int recyclerviewVisibility = 0;
        int showAllVisibility = 0;
        java.lang.String titleText = null;

        // Worked example: after only a title change dirtyFlags is 0x4; 0x4 & 0x1f is nonzero so
        // reads happen, but of the inner masks only 0x15 matches, so only the title is read and
        // only the title text is written below.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    // read special::mostListenedShowAllPath != null
                    boolean hasShowAllPath = (special != null ? special.getMostListenedShowAllPath() : null) != null;
                    // A null model or null path hides the show-all text with GONE, so it takes no
                    // space in the row.
                    dirtyFlags |= hasShowAllPath ? 0x40L : 0x20L;
                    showAllVisibility = hasShowAllPath ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (special != null) {
                        // read special::mostListenedTitle
                        mostListenedTitle = special.getMostListenedTitle();
                    }
                    // A null title, whether from a null model or from the model itself, selects
                    // the resource fallback when the text is written.
                    hasMostListenedTitle = mostListenedTitle != null;
                    dirtyFlags |= hasMostListenedTitle ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (special != null) {
                        // read special::mostListened
                        mostListened = special.getMostListened();
                    }
                    // Re-registering slot 1 on every read makes list notifications come from the
                    // list the model holds now, not one it has since replaced.
                    updateRegistration(1, mostListened);
                    dirtyFlags |= mostListened != null ? 0x100L : 0x80L;
                    // read special::mostListened == null ? View.GONE : View.VISIBLE
                    recyclerviewVisibility = mostListened != null ? View.VISIBLE : View.GONE;
                }
                // Only a non-null model gets a listener; otherwise the local stays null and
                // setOnClickListener(null) below clears any earlier one. One cached instance is
                // reused and pointed at the current model through setValue.
                if ((dirtyFlags & 0x11L) != 0 && special != null) {
                    showAllClickListener = ((mSpecialMostListenedShowAllClickedAndroidViewViewOnClickListener == null) ? (mSpecialMostListenedShowAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSpecialMostListenedShowAllClickedAndroidViewViewOnClickListener).setValue(special);
                }
        }
        // The write steps reuse the read-step masks, so a view is touched only when a value it
        // depends on was recomputed in this pass.
        if ((dirtyFlags & 0x15L) != 0) {
            // read special::mostListenedTitle == null ? @string/home_most_listened : special::mostListenedTitle
            titleText = hasMostListenedTitle ? mostListenedTitle : this.mboundView1.getResources().getString(R.string.home_most_listened);
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.specialMostListenedRecyclerview.setVisibility(recyclerviewVisibility);
            // Runs right after the visibility change and passes the list as read, which is null
            // whenever the RecyclerView has just been set to GONE.
            MyBindingAdapterUtils.setChartsData(this.specialMostListenedRecyclerview, mostListened);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.topChartsShowall.setOnClickListener(showAllClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.topChartsShowall.setVisibility(showAllVisibility);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SpecialViewModel value;
        /**
         * Returns null for a null model, so a caller handing it null gets no listener to attach.
         */
        public OnClickListenerImpl setValue(SpecialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on setValue having stored a non-null model, which is the only case in which
            // executeBindings attaches this listener.
            this.value.mostListenedShowAllClicked(view); 
        }
    }
    // dirty flag; bit 0: special, bit 1: special's list, bit 2: title, bit 3: show-all path, bit 4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
