/*
 * Declares the twelve views of the subscription activation layout together with the bindable
 * SubscriptionActivationViewModel. The views include a checkbox, a payment method list, a button,
 * price and pay texts and a toolbar. The constructor stores each view once in a final field, so a
 * binding's view references never change after it is built. The model setter is left abstract for
 * a subclass to supply.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentSubscriptionActivationBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public SubscriptionActivationViewModel mSubscriptionActivation;

    @NonNull
    public final CheckBox checkboxAvviso;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView infoPaymentImageButton;
    @NonNull
    public final RecyclerView paymentMethodRecycleView;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final RelativeLayout subscriptionChoice;
    @NonNull
    public final TimMusicTextView subscriptionPrice;
    @NonNull
    public final LinearLayout textAvviso;
    @NonNull
    public final TimMusicTextView textPay;
    @NonNull
    public final RelativeLayout textPayContainer;
    @NonNull
    public final TextView titleSubscriptionChoice;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views arrive in a fixed order that any subclass must match. Swapping two arguments of
     * the same type, such as subscriptionChoice and textPayContainer, would still compile but bind
     * the wrong view.
     */
    public FragmentSubscriptionActivationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkboxAvviso
        , View divider
        , ImageView infoPaymentImageButton
        , RecyclerView paymentMethodRecycleView
        , Button positiveButton
        , RelativeLayout subscriptionChoice
        , TimMusicTextView subscriptionPrice
        , LinearLayout textAvviso
        , TimMusicTextView textPay
        , RelativeLayout textPayContainer
        , TextView titleSubscriptionChoice
        , Toolbar toolbar
        ) {
        // _localFieldCount sizes the base class's table of observed objects used for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxAvviso = checkboxAvviso;
        this.divider = divider;
        this.infoPaymentImageButton = infoPaymentImageButton;
        this.paymentMethodRecycleView = paymentMethodRecycleView;
        this.positiveButton = positiveButton;
        this.subscriptionChoice = subscriptionChoice;
        this.subscriptionPrice = subscriptionPrice;
        this.textAvviso = textAvviso;
        this.textPay = textPay;
        this.textPayContainer = textPayContainer;
        this.titleSubscriptionChoice = titleSubscriptionChoice;
        this.toolbar = toolbar;
    }
    public abstract void setSubscriptionActivation(@Nullable SubscriptionActivationViewModel SubscriptionActivation);

}
