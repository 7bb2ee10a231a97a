/*
 * Holds the image and the two text views of a payment method row, plus the PaymentMethod bound to
 * it. A subclass passes in the located views and fills mPaymentMethod, which is marked @Bindable
 * so its changes can be announced to observers.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePay;

  @NonNull
  public final TimMusicTextView paymentMethod;

  @NonNull
  public final TimMusicTextView paymentMethodDetail;

  @Bindable
  public PaymentMethod mPaymentMethod;

  /**
   * The three views are stored exactly as given; the constructor does not check them.
   */
  public ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePay, TimMusicTextView paymentMethod, TimMusicTextView paymentMethodDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePay = imagePay;
    this.paymentMethod = paymentMethod;
    this.paymentMethodDetail = paymentMethodDetail;
  }
}
