/*
 * Binds a SubscriptionInfoCtaViewModel to a scrolling screen of three call-to-action text views.
 * cta1 is wired to onContinueButtonClick, cta2 to onLoginClick and cta3 to onSignupClick through
 * small reusable listener classes. Setting the model, or a change it reports, sets flag 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags and, on either one, reassigns
 * all three click listeners. Each listener keeps the current model and forwards clicks to it. When
 * the model is null the views get null listeners instead.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGuestAccessBindingImpl extends FragmentGuestAccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids map untagged views to binding indexes 4 through 9, so mapBindings can place
        // them by id. Indexes 1 to 3 hold the tagged call-to-action views, and 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.media.R.id.title, 4);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.description_1, 5);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.divider_1, 6);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.description_2, 7);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.divider_2, 8);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.description_3, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private SignupClickListener mSubscriptionOnSignupClickAndroidViewViewOnClickListener;
    @Nullable
    private LoginClickListener mSubscriptionOnLoginClickAndroidViewViewOnClickListener;
    @Nullable
    private ContinueClickListener mSubscriptionOnContinueButtonClickAndroidViewViewOnClickListener;

    public FragmentGuestAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, covering indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGuestAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is used, for the model. The arguments follow the base constructor's
        // order, so for example description1 comes from bindings[5] and title from bindings[4].
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            );
        // Only the tagged views and the root have their tags cleared; the id-mapped views were
        // found by id, not by tag.
        this.cta1.setTag(null);
        this.cta2.setTag(null);
        this.cta3.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. Because the 0x3 mask includes it, a full invalidate
                // reassigns all three listeners.
                mDirtyFlags = 0x2L;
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
        // 329 is the binding id of the subscription variable
        if (329 == variableId) {
            setSubscription((com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel Subscription) {
        // Moves the slot 0 observer to the new model so its change notifications reach
        // onChangeSubscription.
        updateRegistration(0, Subscription);
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscription(com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel Subscription, int fieldId) {
        // Only fieldId 0, meaning all properties changed, triggers a rebind. Other property ids
        // return false because no bound expression reads them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel Subscription = mSubscription;
        ContinueClickListener subscriptionOnContinueButtonClickAndroidViewViewOnClickListener = null;
        LoginClickListener subscriptionOnLoginClickAndroidViewViewOnClickListener = null;
        SignupClickListener subscriptionOnSignupClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the three locals stay null, and the views below receive null
                // listeners.
                if (Subscription != null) {
                    // read Subscription::onSignupClick
                    mSubscriptionOnSignupClickAndroidViewViewOnClickListener = (mSubscriptionOnSignupClickAndroidViewViewOnClickListener == null) ? new SignupClickListener() : mSubscriptionOnSignupClickAndroidViewViewOnClickListener;
                    subscriptionOnSignupClickAndroidViewViewOnClickListener = mSubscriptionOnSignupClickAndroidViewViewOnClickListener.setValue(Subscription);
                    // read Subscription::onLoginClick
                    mSubscriptionOnLoginClickAndroidViewViewOnClickListener = (mSubscriptionOnLoginClickAndroidViewViewOnClickListener == null) ? new LoginClickListener() : mSubscriptionOnLoginClickAndroidViewViewOnClickListener;
                    subscriptionOnLoginClickAndroidViewViewOnClickListener = mSubscriptionOnLoginClickAndroidViewViewOnClickListener.setValue(Subscription);
                    // read Subscription::onContinueButtonClick
                    mSubscriptionOnContinueButtonClickAndroidViewViewOnClickListener = (mSubscriptionOnContinueButtonClickAndroidViewViewOnClickListener == null) ? new ContinueClickListener() : mSubscriptionOnContinueButtonClickAndroidViewViewOnClickListener;
                    subscriptionOnContinueButtonClickAndroidViewViewOnClickListener = mSubscriptionOnContinueButtonClickAndroidViewViewOnClickListener.setValue(Subscription);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three are set together because they share the single model flag.
            this.cta1.setOnClickListener(subscriptionOnContinueButtonClickAndroidViewViewOnClickListener);
            this.cta2.setOnClickListener(subscriptionOnLoginClickAndroidViewViewOnClickListener);
            this.cta3.setOnClickListener(subscriptionOnSignupClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SignupClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each rebind through setValue.
         */
        private com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one whose
         * onClick would call through a null reference.
         */
        public SignupClickListener setValue(com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's handler.
            this.value.onSignupClick(arg0); 
        }
    }
    /**
     * Same pattern as SignupClickListener but forwards to onLoginClick; one instance is kept per
     * binding and its model is swapped by setValue.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel value;
        public LoginClickListener setValue(com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onContinueButtonClick. It is attached to cta1 in
     * executeBindings.
     */
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel value;
        public ContinueClickListener setValue(com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): null
    flag mapping end*/
}
