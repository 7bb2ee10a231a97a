/*
 * Declares the binding type for a guest access screen. It holds final references to three
 * call-to-action text views, three description text views, a title and two divider views, plus the
 * bindable SubscriptionInfoCtaViewModel. setSubscription is left to a subclass that wires the
 * call-to-action views to the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoCtaViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentGuestAccessBinding extends ViewDataBinding {
    @NonNull
    public final TimMusicTextView cta1;
    @NonNull
    public final TimMusicTextView cta2;
    @NonNull
    public final TimMusicTextView cta3;
    @NonNull
    public final TimMusicTextView description1;
    @NonNull
    public final TimMusicTextView description2;
    @NonNull
    public final TimMusicTextView description3;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TimMusicTextView title;
    @Bindable
    public SubscriptionInfoCtaViewModel mSubscription;
    /**
     * Each view is assigned once from the subclass's bindings array, and the dividers are plain
     * View references because only their presence and identity are needed.
     */
    public FragmentGuestAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TimMusicTextView cta1, TimMusicTextView cta2, TimMusicTextView cta3, TimMusicTextView description1, TimMusicTextView description2, TimMusicTextView description3, View divider1, View divider2, TimMusicTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cta1 = cta1;
        this.cta2 = cta2;
        this.cta3 = cta3;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.title = title;
    }
    public abstract void setSubscription(@Nullable SubscriptionInfoCtaViewModel Subscription);
}
