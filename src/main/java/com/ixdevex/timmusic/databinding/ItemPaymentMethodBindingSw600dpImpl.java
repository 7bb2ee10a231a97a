/*
 * Binds one PaymentMethod to a row layout. It sets two text views, an image, the row's alpha,
 * click handling and background, and the visibility of a default badge. Property changes and
 * setPaymentMethod only record dirty bits and request a rebind, and executeBindings applies them
 * later. Bit 0x1 marks a new or whole-object change, bits 0x2 to 0x40 single properties, and 0x80
 * a full invalidation. Each view block tests a mask that includes 0x1 and 0x80 plus its own
 * property bits, so one property change rewrites only the views depending on it.
 */
package com.ixdevex.timmusic.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;

public class ItemPaymentMethodBindingSw600dpImpl extends ItemPaymentMethodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView defaultBadge;
    /**
     * Reused listener, created lazily on the first pass that has a non-null payment method and
     * repointed through setValue on later passes.
     */
    private com.ixdevex.timmusic.databinding.ItemPaymentMethodBindingSw600dpImpl.OnClickListenerImpl mPaymentMethodOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings gathers the 5 row views into the array consumed by the private constructor, with
     * the root at index 0.
     */
    public ItemPaymentMethodBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * In this layout index 1 is the image, 2 the default badge, 3 the type text and 4 the detail
     * text; localFieldCount 1 reserves the observable slot used for the payment method.
     */
    private ItemPaymentMethodBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            );
        // View tags are cleared once the views have been found, and invalidateAll then schedules
        // the first full bind.
        this.imagePay.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultBadge = (android.widget.ImageView) bindings[2];
        this.defaultBadge.setTag(null);
        this.paymentMethod.setTag(null);
        this.paymentMethodDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x80 so that every mask in executeBindings matches on
                // the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 193 maps to a variable here; other ids return false and leave state as it was.
        if (193 == variableId) {
            setPaymentMethod((com.ixdevex.timmusic.presenter.subscription.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentMethod(@Nullable com.ixdevex.timmusic.presenter.subscription.PaymentMethod PaymentMethod) {
        // Registers this payment method as the observable at local field 0 so that its property
        // changes are routed to onFieldChange.
        updateRegistration(0, PaymentMethod);
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so a new payment method refreshes every view on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethod((com.ixdevex.timmusic.presenter.subscription.PaymentMethod) object, fieldId);
        }
        return false;
    }
    // maps the observed property ids of the payment method to dirty flag bits
    private boolean onChangePaymentMethod(com.ixdevex.timmusic.presenter.subscription.PaymentMethod PaymentMethod, int fieldId) {
        // Example: fieldId 261 sets 0x4, which only mask 0x8d contains, so only the background and
        // badge are recomputed. fieldId 0 sets 0x1 and forces a full refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // A property id not listed above sets no bit and returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags inside the lock means changes made during view updates set
        // new bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null text, image 0 and false flags; these reach the views when the
        // payment method is null.
        java.lang.String paymentMethodPaymentMethodTypeText = null;
        PaymentMethod paymentMethod = mPaymentMethod;
        java.lang.String paymentMethodPaymentMethodTypeDetail = null;
        int paymentMethodDefaultPaymentViewVISIBLEViewINVISIBLE = 0;
        float paymentMethodEnabledFloat1Float03f = 0f;
        Drawable paymentMethodDefaultPaymentBackground = null;
        boolean paymentMethodSelected = false;
        int paymentMethodPaymentMethodImage = 0;
        OnClickListenerImpl paymentMethodOnClickAndroidViewViewOnClickListener = null;
        boolean paymentMethodDefaultPayment = false;
        boolean paymentMethodEnabled = false;

        // 0xff spans every bit that setters and callbacks can set; nested masks choose which
        // properties to read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (paymentMethod != null) {
                        // read paymentMethod.paymentMethodTypeDetail
                        paymentMethodPaymentMethodTypeDetail = paymentMethod.getPaymentMethodTypeDetail();
                    }
            }
            // Mask 0x8d (bits 0x1, 0x4, 0x8, 0x80) drives both the selected and the
            // default-payment result.
            if ((dirtyFlags & 0x8dL) != 0) {

                    if (paymentMethod != null) {
                        // read paymentMethod.selected
                        paymentMethodSelected = paymentMethod.isSelected();
                    }
                if((dirtyFlags & 0x8dL) != 0) {
                    // When not selected, 0x10000 is set so that defaultPayment is read below; a
                    // selected row skips that read.
                    if(paymentMethodSelected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Mask 0x83 (bits 0x1, 0x2, 0x80) drives the enabled state, alpha and click listener.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (paymentMethod != null) {
                        // read paymentMethod.enabled
                        paymentMethodEnabled = paymentMethod.isEnabled();
                        // The listener local stays null for a null payment method, so nothing is
                        // attached to handle clicks.
                        if (mPaymentMethodOnClickAndroidViewViewOnClickListener == null) {
                            mPaymentMethodOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        paymentMethodOnClickAndroidViewViewOnClickListener = mPaymentMethodOnClickAndroidViewViewOnClickListener.setValue(paymentMethod);
                    }
                    if((dirtyFlags & 0x83L) != 0) {
                        if(paymentMethodEnabled) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read paymentMethod.enabled ? 1 : 0.3
                    paymentMethodEnabledFloat1Float03f = ((paymentMethodEnabled) ? (1.0f) : (0.3f));
            }
            // Text, image and detail use masks 0xa1, 0x91 and 0xc1, keyed to bits 0x20, 0x10 and
            // 0x40.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (paymentMethod != null) {
                        // read paymentMethod.paymentMethodTypeText
                        paymentMethodPaymentMethodTypeText = paymentMethod.getPaymentMethodTypeText();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (paymentMethod != null) {
                        // read paymentMethod.paymentMethodImage
                        paymentMethodPaymentMethodImage = paymentMethod.getPaymentMethodImage();
                    }
            }
        }
        // Reached only for an unselected row, which then falls back to its own default-payment
        // flag.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (paymentMethod != null) {
                    // read paymentMethod.defaultPayment
                    paymentMethodDefaultPayment = paymentMethod.isDefaultPayment();
                }
        }
        // Selected forces true; otherwise defaultPayment decides. For example, selected=false with
        // defaultPayment=false yields an INVISIBLE badge that keeps its layout space, and the
        // payment_unselected background.
        if ((dirtyFlags & 0x8dL) != 0) {

                // read paymentMethod.selected ? true : paymentMethod.defaultPayment
                paymentMethodDefaultPayment = ((paymentMethodSelected) ? (true) : (paymentMethodDefaultPayment));
            if((dirtyFlags & 0x8dL) != 0) {
                if(paymentMethodDefaultPayment) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


            paymentMethodDefaultPaymentViewVISIBLEViewINVISIBLE = ((paymentMethodDefaultPayment) ? (View.VISIBLE) : (View.INVISIBLE));
            // The drawable is fetched through the root's context on each pass that matches 0x8d.
            paymentMethodDefaultPaymentBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), (paymentMethodDefaultPayment) ? (R.drawable.payment_selected) : (R.drawable.payment_unselected));
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setImageResource(this.imagePay, paymentMethodPaymentMethodImage);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // setAlpha is used only on API 11 and up; 0.3 dims a disabled row.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(paymentMethodEnabledFloat1Float03f);
            }
            // The enabled flag also sets clickability, so a disabled row does not respond to taps
            // even though the listener is attached.
            ViewBindingAdapter.setOnClick(this.rootLayout, paymentMethodOnClickAndroidViewViewOnClickListener, paymentMethodEnabled);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, paymentMethodDefaultPaymentBackground);
            this.defaultBadge.setVisibility(paymentMethodDefaultPaymentViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // this.paymentMethod here is the type-text view, distinct from the mPaymentMethod
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethod, paymentMethodPaymentMethodTypeText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodDetail, paymentMethodPaymentMethodTypeDetail);
        }
    }
    /**
     * setValue returns null when given null, so callers attach no listener rather than one that
     * would fail on click.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.subscription.PaymentMethod value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.subscription.PaymentMethod value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Expects value to be non-null, which holds whenever this instance was returned by
            // setValue.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
