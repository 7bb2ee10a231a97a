/*
 * Binds one PaymentMethod to a list row. It fills the type text, the detail text and an image,
 * sets the row's alpha, click handling and background, and shows or hides a default badge.
 * setPaymentMethod and the property-change callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose mask overlaps them. Bit 0x1 means a new or wholly changed payment method, 0x2 to
 * 0x40 mean single properties, and 0x80 means full invalidation, so every view mask contains 0x1
 * and 0x80.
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

public class ItemPaymentMethodBindingImpl extends ItemPaymentMethodBinding {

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
     * One click listener instance reused across rebinds; it is created the first time a pass runs
     * with a non-null payment method and is repointed at the current method through setValue.
     */
    private com.ixdevex.timmusic.databinding.ItemPaymentMethodBindingImpl.OnClickListenerImpl mPaymentMethodOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the 5 views of the inflated row into the array that the private
     * constructor reads, with the root RelativeLayout at index 0.
     */
    public ItemPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices are 1 image, 2 type text, 3 detail text and 4 default badge; a localFieldCount
     * of 1 reserves the single observable slot that setPaymentMethod registers at index 0.
     */
    private ItemPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            );
        // Tags are cleared once the views have been located; invalidateAll at the end of the
        // constructor schedules the first full bind.
        this.imagePay.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultBadge = (android.widget.ImageView) bindings[4];
        this.defaultBadge.setTag(null);
        this.paymentMethod.setTag(null);
        this.paymentMethodDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x80, the bit every view mask in executeBindings
                // includes, so the next pass rewrites every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to take and clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 193 is the only variable id handled here; any other id changes nothing and returns false
        // so the caller knows it was not accepted.
        if (193 == variableId) {
            setPaymentMethod((com.ixdevex.timmusic.presenter.subscription.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentMethod(@Nullable com.ixdevex.timmusic.presenter.subscription.PaymentMethod PaymentMethod) {
        // Moves observation to this payment method at local field 0, so its later property
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, PaymentMethod);
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            // Bit 0x1 lies in every view mask, so swapping the payment method refreshes all views;
            // with null, every null-guarded read leaves its blank default.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the payment method registered in setPaymentMethod; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethod((com.ixdevex.timmusic.presenter.subscription.PaymentMethod) object, fieldId);
        }
        return false;
    }
    // maps the observed property ids of the payment method to dirty flag bits
    private boolean onChangePaymentMethod(com.ixdevex.timmusic.presenter.subscription.PaymentMethod PaymentMethod, int fieldId) {
        // Example: fieldId 88 sets 0x2, which appears only in mask 0x83, so the next pass updates
        // just the alpha and click handling. fieldId 0 sets 0x1 and refreshes everything.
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
        // Unrecognised property ids set no bit and return false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at blank defaults (null text, image 0, false flags), and the views receive
        // these whenever the payment method is null.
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

        // 0xff covers every bit the setters and callbacks can set; the nested masks decide which
        // properties are read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (paymentMethod != null) {
                        // read paymentMethod.paymentMethodTypeDetail
                        paymentMethodPaymentMethodTypeDetail = paymentMethod.getPaymentMethodTypeDetail();
                    }
            }
            // Selected and default-payment state share mask 0x8d, made of bits 0x1, 0x4, 0x8 and
            // 0x80.
            if ((dirtyFlags & 0x8dL) != 0) {

                    if (paymentMethod != null) {
                        // read paymentMethod.selected
                        paymentMethodSelected = paymentMethod.isSelected();
                    }
                if((dirtyFlags & 0x8dL) != 0) {
                    // An unselected item sets 0x10000, the only case in which defaultPayment is
                    // read further down.
                    if(paymentMethodSelected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Enabled state and the click listener share mask 0x83, made of bits 0x1, 0x2 and
            // 0x80.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (paymentMethod != null) {
                        // read paymentMethod.enabled
                        paymentMethodEnabled = paymentMethod.isEnabled();
                        // The local listener stays null when the payment method is null, so no
                        // click target is bound then.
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
            // Type text uses mask 0xa1 (bit 0x20), the image uses 0x91 (bit 0x10) and the detail
            // text uses 0xc1 (bit 0x40).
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
        // Read only when not selected; a selected row never consults defaultPayment.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (paymentMethod != null) {
                    // read paymentMethod.defaultPayment
                    paymentMethodDefaultPayment = paymentMethod.isDefaultPayment();
                }
        }
        // Trace: selected=true gives true without reading defaultPayment. selected=false with
        // defaultPayment=true gives true. Both false give false, which hides the badge with
        // INVISIBLE (keeping its space) and picks payment_unselected.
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
            // The background drawable is resolved from the root's context on every 0x8d pass.
            paymentMethodDefaultPaymentBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), (paymentMethodDefaultPayment) ? (R.drawable.payment_selected) : (R.drawable.payment_unselected));
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setImageResource(this.imagePay, paymentMethodPaymentMethodImage);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // setAlpha is guarded to API 11 and up; a disabled row is dimmed to 0.3, an enabled
            // one shown at 1.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(paymentMethodEnabledFloat1Float03f);
            }
            // The third argument sets whether the row is clickable, so a disabled row keeps the
            // listener but ignores taps.
            ViewBindingAdapter.setOnClick(this.rootLayout, paymentMethodOnClickAndroidViewViewOnClickListener, paymentMethodEnabled);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, paymentMethodDefaultPaymentBackground);
            this.defaultBadge.setVisibility(paymentMethodDefaultPaymentViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // this.paymentMethod is the type-text view field, not the mPaymentMethod model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethod, paymentMethodPaymentMethodTypeText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodDetail, paymentMethodPaymentMethodTypeDetail);
        }
    }
    /**
     * setValue returns null for a null payment method, so a caller then attaches no listener
     * instead of one whose onClick would dereference null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.subscription.PaymentMethod value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.subscription.PaymentMethod value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on setValue having stored a non-null payment method before this listener was
            // attached.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
