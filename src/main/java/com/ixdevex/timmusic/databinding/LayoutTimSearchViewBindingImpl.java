/*
 * Binds a search bar layout to a TimSearchViewModel. It puts the model's hint into the text field,
 * shows or hides the back and close icons, and sends their clicks back to the model.
 * setTimSearchViewModel and onChangeTimSearchViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose masks intersect them. Two small listener classes hold the model and forward each
 * click to it.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.widget.timsearch.TimSearchViewModel;

public class LayoutTimSearchViewBindingImpl extends LayoutTimSearchViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerSearch, 4);
    }
    // variables
    private OnClickListenerImpl mTimSearchViewModelOnClickSearchBackButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mTimSearchViewModelOnClickSearchCloseButtonAndroidViewViewOnClickListener;

    public LayoutTimSearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTimSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the model is registered in slot 0 by
        // setTimSearchViewModel and dispatched from slot 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.containerSearch.setTag(null);
        this.etSearch.setTag(null);
        this.ivSearchBack.setTag(null);
        this.searchCloseButton.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings apply everything. With no model set,
        // that pass gives a null hint, null click listeners, and both icons GONE, because both
        // boolean reads default to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask that executeBindings tests (0x21, 0x23, 0x25,
                // 0x39), so this single bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding has pending work while any dirty bit is left over from invalidation or a
            // model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 351 is accepted. Any other id returns false so the caller knows the
            // value was not taken.
            if (351 == variableId) {
                setTimSearchViewModel((TimSearchViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimSearchViewModel(@Nullable TimSearchViewModel TimSearchViewModel) {
        // updateRegistration ties the model's change notifications to onFieldChange with local
        // field 0, in place of any earlier model. Bit 0x1 is in every mask, so a new model
        // refreshes all views.
        updateRegistration(0, TimSearchViewModel);
        this.mTimSearchViewModel = TimSearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id produces no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTimSearchViewModel((TimSearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id sets its own bit, and only the views whose mask holds that bit are updated. Id
     * 259 sets 0x2 (mask 0x23, back icon), 260 sets 0x4 (0x25, hint), and 388 and 40 set 0x8 and
     * 0x10 (both in 0x39, close icon). Id 0 sets 0x1, which redoes everything. Returning true asks
     * for a rebind; unknown ids return false and cost nothing.
     */
    private boolean onChangeTimSearchViewModel(TimSearchViewModel TimSearchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x21 listeners, 0x23 back button visibility, 0x25 search hint, 0x39 close button visibility.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean timSearchViewModelSearchBackButtonEnabled = false;
        android.view.View.OnClickListener timSearchViewModelOnClickSearchBackButtonAndroidViewViewOnClickListener = null;
        boolean timSearchViewModelCloseSearchEnabled = false;
        int searchBackButtonVisibility = 0;
        java.lang.String timSearchViewModelSearchHint = null;
        boolean timSearchViewModelVisibleCloseSearch = false;
        boolean closeButtonShown = false;
        TimSearchViewModel timSearchViewModel = mTimSearchViewModel;
        int searchCloseButtonVisibility = 0;
        android.view.View.OnClickListener timSearchViewModelOnClickSearchCloseButtonAndroidViewViewOnClickListener = null;

        // 0x3f covers every bit that the model or invalidateAll can set. Bits from 0x40 up are
        // added only to the local copy during this pass.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // Inside this null check setValue always gets a model, so each cached listener
                // returns itself rather than null.
                if (timSearchViewModel != null) {
                    // read timSearchViewModel::onClickSearchBackButton
                    timSearchViewModelOnClickSearchBackButtonAndroidViewViewOnClickListener = (((mTimSearchViewModelOnClickSearchBackButtonAndroidViewViewOnClickListener == null) ? (mTimSearchViewModelOnClickSearchBackButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTimSearchViewModelOnClickSearchBackButtonAndroidViewViewOnClickListener).setValue(timSearchViewModel));
                    // read timSearchViewModel::onClickSearchCloseButton
                    timSearchViewModelOnClickSearchCloseButtonAndroidViewViewOnClickListener = (((mTimSearchViewModelOnClickSearchCloseButtonAndroidViewViewOnClickListener == null) ? (mTimSearchViewModelOnClickSearchCloseButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mTimSearchViewModelOnClickSearchCloseButtonAndroidViewViewOnClickListener).setValue(timSearchViewModel));
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (timSearchViewModel != null) {
                    // read timSearchViewModel.isSearchBackButtonEnabled()
                    timSearchViewModelSearchBackButtonEnabled = timSearchViewModel.isSearchBackButtonEnabled();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (timSearchViewModelSearchBackButtonEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // A false or missing value from isSearchBackButtonEnabled gives GONE, which
                // removes the back icon from layout, not just hides it.
                searchBackButtonVisibility = timSearchViewModelSearchBackButtonEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (timSearchViewModel != null) {
                    // read timSearchViewModel.getSearchHint()
                    timSearchViewModelSearchHint = timSearchViewModel.getSearchHint();
                }
            }
            // Close icon visibility depends on two model values. This first read decides whether
            // bit 0x200 is set, and that bit gates the second read below.
            if ((dirtyFlags & 0x39L) != 0) {
                if (timSearchViewModel != null) {
                    // read timSearchViewModel.isVisibleCloseSearch()
                    timSearchViewModelVisibleCloseSearch = timSearchViewModel.isVisibleCloseSearch();
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    if (timSearchViewModelVisibleCloseSearch) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // closeSearchEnabled is only read when the close search is visible
        if ((dirtyFlags & 0x200L) != 0) {
            if (timSearchViewModel != null) {
                // read timSearchViewModel.isCloseSearchEnabled()
                timSearchViewModelCloseSearchEnabled = timSearchViewModel.isCloseSearchEnabled();
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Worked cases: visible true and enabled true gives VISIBLE. Visible true and enabled
            // false gives GONE. Visible false gives GONE without isCloseSearchEnabled ever being
            // called.
            closeButtonShown = timSearchViewModelVisibleCloseSearch ? timSearchViewModelCloseSearchEnabled : false;
            if ((dirtyFlags & 0x39L) != 0) {
                if (closeButtonShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            searchCloseButtonVisibility = closeButtonShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // This runs for bits 0x1, 0x4 or 0x20. With a null model the hint is set to null.
            this.etSearch.setHint(timSearchViewModelSearchHint);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // With a null model both listeners are null here, so earlier click handlers are
            // removed.
            this.ivSearchBack.setOnClickListener(timSearchViewModelOnClickSearchBackButtonAndroidViewViewOnClickListener);
            this.searchCloseButton.setOnClickListener(timSearchViewModelOnClickSearchCloseButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.ivSearchBack.setVisibility(searchBackButtonVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.searchCloseButton.setVisibility(searchCloseButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.widget.timsearch.TimSearchViewModel value;
        /**
         * Returning null for a null model leaves the view with no listener. Otherwise the instance
         * returns itself, so it can be passed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.widget.timsearch.TimSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The click goes to whichever model was stored by the latest setValue.
            this.value.onClickSearchBackButton(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to onClickSearchCloseButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.widget.timsearch.TimSearchViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.widget.timsearch.TimSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSearchCloseButton(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
