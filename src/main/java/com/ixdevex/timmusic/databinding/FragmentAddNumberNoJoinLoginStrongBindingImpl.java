/*
 * Binds the strong-login add-number screen's view model to three views: a title, an insert-number
 * text view with a click action, and a bottom text. A logo view is located but never bound. The
 * view model is observed as slot 0. Setting it, or any of its property notifications, sets bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock and rereads only what
 * the matching masks select. The single click listener is cached and retargeted through setValue.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentAddNumberNoJoinLoginStrongBindingImpl extends FragmentAddNumberNoJoinLoginStrongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The logo has no binding expression, so it is found by its id and placed at binding slot
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.logo, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mAddNumberNoJoinLoginStrongViewModelOnInsertClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentAddNumberNoJoinLoginStrongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 insertNumber, 3 bottomText, 4 logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAddNumberNoJoinLoginStrongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes to bottomText and bindings[2] to insertNumber, in the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only views located by tag have their tags cleared; the logo, found by id, is left alone.
        this.bottomText.setTag(null);
        this.insertNumber.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It sits in every mask below (0x15, 0x11, 0x19,
                // 0x13), so this one bit rewrites every bound view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (5 == variableId) {
            setAddNumberNoJoinLoginStrongViewModel((com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddNumberNoJoinLoginStrongViewModel(@Nullable com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel AddNumberNoJoinLoginStrongViewModel) {
        // Makes the view model observed field 0, so its notifications reach onFieldChange and set
        // the bits below.
        updateRegistration(0, AddNumberNoJoinLoginStrongViewModel);
        this.mAddNumberNoJoinLoginStrongViewModel = AddNumberNoJoinLoginStrongViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, so any other id reports no change.
            case 0 :
                return onChangeAddNumberNoJoinLoginStrongViewModel((com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddNumberNoJoinLoginStrongViewModel(com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel AddNumberNoJoinLoginStrongViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title changed
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // insert text changed
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // bottom text changed
        else if (fieldId == 28) {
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
            // Copying and clearing under one lock means a change during the view updates schedules
            // a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addNumberNoJoinLoginStrongViewModelInsertText = null;
        com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel AddNumberNoJoinLoginStrongViewModel = mAddNumberNoJoinLoginStrongViewModel;
        java.lang.CharSequence addNumberNoJoinLoginStrongViewModelBottomText = null;
        OnClickListenerImpl addNumberNoJoinLoginStrongViewModelOnInsertClickAndroidViewViewOnClickListener = null;
        java.lang.String addNumberNoJoinLoginStrongViewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is 0x10|0x4|0x1. An insert-text change alone gives 0x4 & 0x15 = 4, so only the
            // insert text is reread; the title (0x13) and bottom text (0x19) reads are skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (AddNumberNoJoinLoginStrongViewModel != null) {
                        // read addNumberNoJoinLoginStrongViewModel.insertText
                        addNumberNoJoinLoginStrongViewModelInsertText = AddNumberNoJoinLoginStrongViewModel.getInsertText();
                    }
            }
            // The listener depends only on the bound view model or a full refresh, never on
            // property changes.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (AddNumberNoJoinLoginStrongViewModel != null) {
                        // read addNumberNoJoinLoginStrongViewModel::onInsertClick
                        addNumberNoJoinLoginStrongViewModelOnInsertClickAndroidViewViewOnClickListener = (((mAddNumberNoJoinLoginStrongViewModelOnInsertClickAndroidViewViewOnClickListener == null) ? (mAddNumberNoJoinLoginStrongViewModelOnInsertClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddNumberNoJoinLoginStrongViewModelOnInsertClickAndroidViewViewOnClickListener).setValue(AddNumberNoJoinLoginStrongViewModel));
                    }
            }
            // The bottom text is read as a CharSequence, so styled text reaches the setter
            // unchanged.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (AddNumberNoJoinLoginStrongViewModel != null) {
                        // read addNumberNoJoinLoginStrongViewModel.bottomText
                        addNumberNoJoinLoginStrongViewModelBottomText = AddNumberNoJoinLoginStrongViewModel.getBottomText();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (AddNumberNoJoinLoginStrongViewModel != null) {
                        // read addNumberNoJoinLoginStrongViewModel.title
                        addNumberNoJoinLoginStrongViewModelTitle = AddNumberNoJoinLoginStrongViewModel.getTitle();
                    }
            }
        }
        // All reads finish before any view is written. With a null view model every local stays
        // null, so the texts and the listener are cleared.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, addNumberNoJoinLoginStrongViewModelBottomText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.insertNumber.setOnClickListener(addNumberNoJoinLoginStrongViewModelOnInsertClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insertNumber, addNumberNoJoinLoginStrongViewModelInsertText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, addNumberNoJoinLoginStrongViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel value) {
            this.value = value;
            // A null view model yields a null listener, which executeBindings then sets on
            // insertNumber.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the click to the view model given by the last setValue.
            this.value.onInsertClick(view); 
        }
    }
}
