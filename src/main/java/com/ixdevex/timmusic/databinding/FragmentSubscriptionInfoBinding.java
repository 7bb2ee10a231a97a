/*
 * Declares the typed view references and the bindable view-model slot for the subscription info
 * screen, along with an abstract setter that a concrete binding implements. The constructor passes
 * the component, root and observed-slot count to ViewDataBinding and stores the views it is given;
 * the concrete subclass decides which mapped view goes into each field.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentSubscriptionInfoBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TimMusicTextView subscriptionInfoCounter;
    @NonNull
    public final TimMusicTextView subscriptionInfoDescription1;
    @NonNull
    public final TimMusicTextView subscriptionInfoDescription2;
    @NonNull
    public final TimMusicTextView subscriptionInfoDescription3;
    @NonNull
    public final ImageView subscriptionInfoIcon;
    @NonNull
    public final TimMusicTextView subscriptionInfoTitle;
    /**
     * Written by the concrete setSubscription, which also listens to the model, and read when
     * bindings execute.
     */
    @Bindable
    public SubscriptionInfoCtaViewModel mSubscription;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views are stored
     * exactly as given, with no null checks.
     */
    public FragmentSubscriptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider1
        , View divider2
        , TimMusicTextView subscriptionInfoCounter
        , TimMusicTextView subscriptionInfoDescription1
        , TimMusicTextView subscriptionInfoDescription2
        , TimMusicTextView subscriptionInfoDescription3
        , ImageView subscriptionInfoIcon
        , TimMusicTextView subscriptionInfoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.subscriptionInfoCounter = subscriptionInfoCounter;
        this.subscriptionInfoDescription1 = subscriptionInfoDescription1;
        this.subscriptionInfoDescription2 = subscriptionInfoDescription2;
        this.subscriptionInfoDescription3 = subscriptionInfoDescription3;
        this.subscriptionInfoIcon = subscriptionInfoIcon;
        this.subscriptionInfoTitle = subscriptionInfoTitle;
    }
    /**
     * The implementation in this package accepts a null model, observes a non-null one and
     * schedules a rebind.
     */
    public abstract void setSubscription(@Nullable SubscriptionInfoCtaViewModel Subscription);
}
