/*
 * Binds the add-number screen's view model to three views: a title text, an insert-number text
 * view and a close image. Setting the view model registers it as observed slot 0 and sets a dirty
 * bit. Later property changes reported through onFieldChange set their own bits. executeBindings
 * takes and clears those bits under the lock, then rereads only the properties whose masks match.
 * Both click listeners are cached objects that forward to the bound view model, so binding a new
 * view model reuses them instead of allocating.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAddNumberNoJoinInAppBindingImpl extends FragmentAddNumberNoJoinInAppBinding  {

    /**
     * With no included layouts and no id map, mapBindings can locate the bound views only through
     * their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mAddNumberNoJoinInAppViewModelOnCloseClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAddNumberNoJoinInAppViewModelOnInsertClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentAddNumberNoJoinInAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 root, 1 title, 2 insertNumber, 3 close image. The
        // private constructor casts those slots to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddNumberNoJoinInAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single slot 0 used for the
        // view model.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.insertNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 is part of every mask in executeBindings, so this
                // one bit rewrites all texts and listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (4 == variableId) {
            setAddNumberNoJoinInAppViewModel((com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddNumberNoJoinInAppViewModel(@Nullable com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel AddNumberNoJoinInAppViewModel) {
        // Registers the object as observed field 0, replacing any earlier one, so its property
        // notifications arrive in onFieldChange.
        updateRegistration(0, AddNumberNoJoinInAppViewModel);
        this.mAddNumberNoJoinInAppViewModel = AddNumberNoJoinInAppViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change on this binding's own variable id before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddNumberNoJoinInAppViewModel((com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddNumberNoJoinInAppViewModel(com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel AddNumberNoJoinInAppViewModel, int fieldId) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change arriving while the
            // views are updated then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addNumberNoJoinInAppViewModelInsertText = null;
        com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel AddNumberNoJoinInAppViewModel = mAddNumberNoJoinInAppViewModel;
        java.lang.String addNumberNoJoinInAppViewModelTitle = null;
        OnClickListenerImpl addNumberNoJoinInAppViewModelOnCloseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 addNumberNoJoinInAppViewModelOnInsertClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is 0x8|0x2|0x1. If only the title changed the bits are 0x2, and 0x2 & 0xb =
                // 2, so the title is reread while the insert-text read under 0xd is skipped.
                if ((dirtyFlags & 0xbL) != 0) {
                        // With a null view model the locals stay null, so the views receive null
                        // text and null listeners.
                        if (AddNumberNoJoinInAppViewModel != null) {
                            // read addNumberNoJoinInAppViewModel.title
                            addNumberNoJoinInAppViewModelTitle = AddNumberNoJoinInAppViewModel.getTitle();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (AddNumberNoJoinInAppViewModel != null) {
                            // read addNumberNoJoinInAppViewModel.insertText
                            addNumberNoJoinInAppViewModelInsertText = AddNumberNoJoinInAppViewModel.getInsertText();
                        }
                }
                // The listeners depend only on which view model is bound (0x1) or on a full
                // refresh (0x8), never on property changes.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (AddNumberNoJoinInAppViewModel != null) {
                            // read addNumberNoJoinInAppViewModel::onCloseClick
                            addNumberNoJoinInAppViewModelOnCloseClickAndroidViewViewOnClickListener = (((mAddNumberNoJoinInAppViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mAddNumberNoJoinInAppViewModelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddNumberNoJoinInAppViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(AddNumberNoJoinInAppViewModel));
                            // read addNumberNoJoinInAppViewModel::onInsertClick
                            addNumberNoJoinInAppViewModelOnInsertClickAndroidViewViewOnClickListener = (((mAddNumberNoJoinInAppViewModelOnInsertClickAndroidViewViewOnClickListener == null) ? (mAddNumberNoJoinInAppViewModelOnInsertClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAddNumberNoJoinInAppViewModelOnInsertClickAndroidViewViewOnClickListener).setValue(AddNumberNoJoinInAppViewModel));
                        }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.insertNumber.setOnClickListener(addNumberNoJoinInAppViewModelOnInsertClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(addNumberNoJoinInAppViewModelOnCloseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insertNumber, addNumberNoJoinInAppViewModelInsertText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, addNumberNoJoinInAppViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel value;
        /**
         * Returns null for a null view model, so executeBindings sets a null listener rather than
         * one holding no target.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards each click to the view model given by the last setValue.
            this.value.onCloseClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onInsertClick(view); 
        }
    }
}
