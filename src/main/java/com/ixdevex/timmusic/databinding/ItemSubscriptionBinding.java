/*
 * Declares the shared view holder for one subscription item card: it keeps final references to the
 * choose button, the price and name layouts, the feature RecyclerView and three text views, plus
 * the bindable SubscriptionModel they display. Both ItemSubscriptionBindingImpl and
 * ItemSubscriptionBindingSw600dpImpl extend it. Each subclass finds the views, passes them to this
 * constructor, and writes model data into them when its bindings run. Code that inflates an item
 * can therefore hold either variant through this type.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final Button btnChoose;

    @NonNull
    public final LinearLayout layoutSubcriptionPrice;

    @NonNull
    public final RecyclerView subscriptionFeatures;

    /**
     * Nullable because ItemSubscriptionBindingImpl passes null here while
     * ItemSubscriptionBindingSw600dpImpl supplies a view, so any caller must null-check it first.
     */
    @Nullable
    public final RelativeLayout subscriptionHeaderSection;

    @NonNull
    public final TimMusicTextView subscriptionName;

    @NonNull
    public final LinearLayout subscriptionNamelayout;

    @NonNull
    public final TimMusicTextView subscriptionOfferSubtitle;

    @NonNull
    public final TimMusicTextView subscriptionPrice;

    /**
     * This is the item currently shown. Change it through the subclass setter: that moves the
     * change listener and marks the binding dirty, while assigning the field directly schedules no
     * rebind.
     */
    @Bindable
    public SubscriptionModel mSubscriptionItem;

    public ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btnChoose,
                                      LinearLayout layoutSubcriptionPrice,
                                      RecyclerView subscriptionFeatures,
                                      RelativeLayout subscriptionHeaderSection,
                                      TimMusicTextView subscriptionName,
                                      LinearLayout subscriptionNamelayout,
                                      TimMusicTextView subscriptionOfferSubtitle,
                                      TimMusicTextView subscriptionPrice
    ) {
        // _localFieldCount tells the base class how many observable objects the subclass may
        // register; both subclasses pass 1, for the SubscriptionModel in slot 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChoose = btnChoose;
        this.layoutSubcriptionPrice = layoutSubcriptionPrice;
        this.subscriptionFeatures = subscriptionFeatures;
        this.subscriptionHeaderSection = subscriptionHeaderSection;
        this.subscriptionName = subscriptionName;
        this.subscriptionNamelayout = subscriptionNamelayout;
        this.subscriptionOfferSubtitle = subscriptionOfferSubtitle;
        this.subscriptionPrice = subscriptionPrice;
    }

}
