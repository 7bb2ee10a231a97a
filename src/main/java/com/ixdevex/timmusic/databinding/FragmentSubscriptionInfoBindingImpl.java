/*
 * Binds a SubscriptionInfoCtaViewModel to the subscription info layout, where the only bound value
 * is a counter shown as text. setSubscription observes the model in slot 0, executeBindings
 * observes the model's counter field in slot 1, and each change sets a bit in mDirtyFlags that the
 * next executeBindings consumes. The bits are 0x1 for model changes, 0x2 for counter changes and
 * 0x4 for invalidateAll, and any of them leads to the same single text update.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSubscriptionInfoBindingImpl extends FragmentSubscriptionInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id and placed at slots 2 through 8; slot 0 is the root and slot
        // 1 the counter text, which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.subscription_info_title, 2);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.subscription_info_icon, 3);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.subscription_info_description_1, 4);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.divider_1, 5);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.subscription_info_description_2, 6);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.divider_2, 7);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.subscription_info_description_3, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: the view model and its counter field. The superclass gets dividers
        // from slots 5 and 7, the counter from 1, descriptions from 4, 6 and 8, the icon from 3
        // and the title from 2.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and counter tags are cleared; the other views were found by id.
        this.subscriptionInfoCounter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full refresh rewrites the counter text.
                mDirtyFlags = 0x4L;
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
        // 329 is the subscription variable id, the same id the subscription list binding uses; any
        // other id returns false.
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
        // Observes the new model in slot 0 before storing it, then sets 0x1 and schedules a
        // rebind.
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
            case 1 :
                return onChangeSubscriptionCounter((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscription(com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel Subscription, int fieldId) {
        // Field ids other than 0 on the model are ignored; counter updates arrive instead through
        // the ObservableField observed in slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscriptionCounter(androidx.databinding.ObservableField<java.lang.Integer> SubscriptionCounter, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer subscriptionCounterGet = null;
        com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel subscription = mSubscription;
        androidx.databinding.ObservableField<java.lang.Integer> subscriptionCounter = null;
        java.lang.String subscriptionCounterJavaLangObjectNullSubscriptionCounterGetToString = null;
        java.lang.String counterToString = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (subscription != null) {
                        // read subscription.counter
                        subscriptionCounter = subscription.getCounter();
                    }
                    // Re-points slot 1 at the current counter field on every pass, so a model that
                    // swaps in a new ObservableField is followed.
                    updateRegistration(1, subscriptionCounter);


                    if (subscriptionCounter != null) {
                        // read subscription.counter.get()
                        subscriptionCounterGet = subscriptionCounter.get();
                    }
                // Example: a counter holding 5 gives the text "5"; an unset counter, a missing
                // field or a null model leaves the text null.
                if (subscriptionCounterGet != null) {
                    // read (subscription.counter.get()).toString()
                    subscriptionCounterJavaLangObjectNullSubscriptionCounterGetToString = subscriptionCounterGet.toString();
                }


                    // read counter != null ? (subscription.counter.get()).toString() : null
                    counterToString = subscriptionCounterJavaLangObjectNullSubscriptionCounterGetToString;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionInfoCounter, counterToString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
