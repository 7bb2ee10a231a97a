/*
 * Declares the views and the bindable SubscriptionViewModel slot for the subscription screen. How
 * the view model reaches those views is left to a subclass through setSubscription.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout subscriptionChoice;
    @NonNull
    public final TimMusicTextView subtitleSubscriptionChoice;
    @NonNull
    public final TimMusicTextView titleSubscriptionChoice;
    @NonNull
    public final LayoutToolbarBinding toolbarSubscription;
    @Bindable
    public SubscriptionViewModel mSubscription;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed slots; the four views are
     * stored exactly as passed.
     */
    public FragmentSubscriptionBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        RelativeLayout subscriptionChoice,
        TimMusicTextView subtitleSubscriptionChoice,
        TimMusicTextView titleSubscriptionChoice,
        LayoutToolbarBinding toolbarSubscription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionChoice = subscriptionChoice;
        this.subtitleSubscriptionChoice = subtitleSubscriptionChoice;
        this.titleSubscriptionChoice = titleSubscriptionChoice;
        this.toolbarSubscription = toolbarSubscription;
    }

    /**
     * Accepts null, as annotated; how the value is applied to the views is up to the subclass.
     */
    public abstract void setSubscription(
        @Nullable SubscriptionViewModel Subscription);

}
