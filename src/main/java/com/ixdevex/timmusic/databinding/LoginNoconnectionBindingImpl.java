/*
 * Binds a SplashCtaViewModel to the no-connection screen. Each of three buttons gets a click
 * listener that forwards to the model's onRetry, onGoOffline or onCloseApp, and the go-offline
 * button is visible only while the model reports subscribed. setSplash and the model's property
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The model is the one observed field,
 * registered at slot 0, so onFieldChange routes every notification for it through onChangeSplash.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class LoginNoconnectionBindingImpl extends LoginNoconnectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included; the id map puts imageView, message and conn_messageerror at
        // slots 4, 5 and 6 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.conn_messageerror, 6);
    }
    // views
    @NonNull
    private final android.widget.Button goOfflineButton;
    @NonNull
    private final android.widget.Button retryButton;
    // OnClickListener
    private com.ixdevex.timmusic.databinding.LoginNoconnectionBindingImpl.CloseAppListener mSplashOnCloseAppAndroidViewViewOnClickListener;
    private com.ixdevex.timmusic.databinding.LoginNoconnectionBindingImpl.GoOfflineListener mSplashOnGoOfflineAndroidViewViewOnClickListener;
    private com.ixdevex.timmusic.databinding.LoginNoconnectionBindingImpl.RetryListener mSplashOnRetryAndroidViewViewOnClickListener;

    public LoginNoconnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array at 7 slots: the ids above fill slots 4 to 6, and the other
        // slots hold the root and the views the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginNoconnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot that
        // setSplash uses.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing the tags removes the markers these views carried in the layout, so they hold no
        // tag afterwards.
        this.closeButton.setTag(null);
        this.goOfflineButton = (android.widget.Button) bindings[1];
        this.goOfflineButton.setTag(null);
        this.retryButton = (android.widget.Button) bindings[2];
        this.retryButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind is only requested here; nothing is written to the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces all pending bits with the
                // invalidate-all bit 0x4, which both masks in executeBindings (0x7 and 0x5)
                // contain, so the next pass recomputes visibility and all three listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 321 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (321 == variableId) {
            setSplash((com.ixdevex.timmusic.presenter.SplashCtaViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplash(@Nullable com.ixdevex.timmusic.presenter.SplashCtaViewModel Splash) {
        updateRegistration(0, Splash);
        this.mSplash = Splash;
        synchronized(this) {
            // Bit 0x1 marks the whole model as changed, and it passes both the listener mask 0x5
            // and the visibility mask 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplash((com.ixdevex.timmusic.presenter.SplashCtaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplash(com.ixdevex.timmusic.presenter.SplashCtaViewModel Splash, int fieldId) {
        // Field id 0 signals that all of the model's properties may have changed, so it sets the
        // same bit as a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // splash.subscribed
        else if (fieldId == 328) {
            synchronized(this) {
                    // Only the subscribed bit is set, so a pass for this change alone updates
                    // visibility (0x2 & 0x7 is nonzero) but keeps the listeners (0x2 & 0x5 is
                    // zero).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean splashSubscribed = false;
        int goOfflineButtonVisibility = 0;
        android.view.View.OnClickListener SplashOnGoOfflineAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.presenter.SplashCtaViewModel splash = mSplash;
        android.view.View.OnClickListener splashOnCloseAppAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener splashOnRetryAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // With no model, subscribed stays false and the go-offline button becomes GONE.
                if (splash != null) {
                    // read splash.subscribed
                    splashSubscribed = splash.isSubscribed();
                }
            // These bits record in the local copy which branch of the subscribed condition this
            // pass took: 0x10 for true, 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(splashSubscribed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read splash.subscribed ? View.VISIBLE : View.GONE
                goOfflineButtonVisibility = (splashSubscribed) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // setValue points the reused listener at the current model and returns it, so the
                // button gets the same object back with a new target.
                if (splash != null) {
                    // read splash::onGoOffline
                    SplashOnGoOfflineAndroidViewViewOnClickListener = (((mSplashOnGoOfflineAndroidViewViewOnClickListener == null) ? (mSplashOnGoOfflineAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LoginNoconnectionBindingImpl.GoOfflineListener()) : mSplashOnGoOfflineAndroidViewViewOnClickListener).setValue(splash));
                }

                if (splash != null) {
                    // read splash::onCloseApp
                    splashOnCloseAppAndroidViewViewOnClickListener = (((mSplashOnCloseAppAndroidViewViewOnClickListener == null) ? (mSplashOnCloseAppAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LoginNoconnectionBindingImpl.CloseAppListener()) : mSplashOnCloseAppAndroidViewViewOnClickListener).setValue(splash));
                }

                if (splash != null) {
                    // read splash::onRetry
                    splashOnRetryAndroidViewViewOnClickListener = (((mSplashOnRetryAndroidViewViewOnClickListener == null) ? (mSplashOnRetryAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LoginNoconnectionBindingImpl.RetryListener()) : mSplashOnRetryAndroidViewViewOnClickListener).setValue(splash));
                }
        }
        // With a null model the three locals stay null, so the buttons' click listeners are
        // cleared rather than left pointing at an earlier model.
        if ((dirtyFlags & 0x5L) != 0) {

            this.closeButton.setOnClickListener((android.view.View.OnClickListener)splashOnCloseAppAndroidViewViewOnClickListener);
            this.goOfflineButton.setOnClickListener((android.view.View.OnClickListener)SplashOnGoOfflineAndroidViewViewOnClickListener);
            this.retryButton.setOnClickListener((android.view.View.OnClickListener)splashOnRetryAndroidViewViewOnClickListener);
        }
        // Example: after setSplash with a model whose isSubscribed() is true, dirtyFlags holds
        // 0x1, 0x1 & 0x7 is nonzero, and the button becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.goOfflineButton.setVisibility((int) goOfflineButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class RetryListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SplashCtaViewModel value;
        /**
         * Returning null for a null model means executeBindings never attaches a listener that has
         * no target, which is why onClick can use value directly.
         */
        public RetryListener setValue(com.ixdevex.timmusic.presenter.SplashCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's retry handler; the go-offline and close
            // listeners below work the same way.
            this.value.onRetry(arg0);
        }
    }
    public static class GoOfflineListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SplashCtaViewModel value;
        public GoOfflineListener setValue(com.ixdevex.timmusic.presenter.SplashCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGoOffline(arg0);
        }
    }
    public static class CloseAppListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SplashCtaViewModel value;
        public CloseAppListener setValue(com.ixdevex.timmusic.presenter.SplashCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseApp(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): splash
        flag 1 (0x2L): splash.subscribed
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): splash.subscribed is false
        flag 4 (0x10L): splash.subscribed is true
    flag mapping end*/
}
