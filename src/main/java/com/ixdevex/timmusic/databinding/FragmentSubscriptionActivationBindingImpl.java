/*
 * Keeps the subscription activation screen's views in step with a SubscriptionActivationViewModel.
 * The variable setter, or a change notification from the view model or its payment-method list,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of those
 * bits and clears them, calls only the view model getters whose bits are set, and pushes the
 * values into texts, visibility, enabled state, the payment list helper and click listeners. Three
 * nested listener classes hold the current view model and forward clicks to it, and one instance
 * of each is reused across rebinds.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class FragmentSubscriptionActivationBindingImpl extends FragmentSubscriptionActivationBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but receive no bound values get slots 10 to 15 of the bindings
        // array; the constructor reads slots 0 to 9 as the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionChoice, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.text_pay_container, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.textAvviso, 14);
        sViewsWithIds.put(R.id.checkboxAvviso, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView termsAndConditionsText;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView portalRedirectText;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    // listeners
    private FragmentSubscriptionActivationBindingImpl.TermsListener termsListener;
    private InfoPaymentListener infoPaymentListener;
    private ProceedWithSubscriptionListener proceedListener;

    public FragmentSubscriptionActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, which covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the view model and slot 1 is its
        // userPaymentMethods list, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.infoPaymentImageButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsAndConditionsText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6];
        this.termsAndConditionsText.setTag(null);
        this.portalRedirectText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[8];
        this.portalRedirectText.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[9];
        this.progressContainer.setTag(null);
        this.paymentMethodRecycleView.setTag(null);
        this.positiveButton.setTag(null);
        this.subscriptionPrice.setTag(null);
        this.textPay.setTag(null);
        this.titleSubscriptionChoice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is a bit of its own that appears in every mask in executeBindings, so the
                // next pass refreshes every view even when no field bit is set. It also replaces
                // the all-ones start value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 330 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (330 == variableId) {
            setSubscriptionActivation((com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubscriptionActivation(@Nullable com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel SubscriptionActivation) {
        // Moves observation slot 0 to the new view model, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, SubscriptionActivation);
        this.mSubscriptionActivation = SubscriptionActivation;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so replacing the view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionActivation((com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel) object, fieldId);
            case 1 :
                return onChangeSubscriptionActivationUserPaymentMethods((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.PaymentMethod>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionActivation(com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel SubscriptionActivation, int fieldId) {
        // Field 0 is a whole-object notification, so it marks 0x1 and refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 318) {
            synchronized(this) {
                    // 318 maps to bit 0x4, which gates only the spannedName read and
                    // titleSubscriptionChoice.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    // 196 maps to 0x8, the payment-selected flag that drives the info button's
                    // visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    // 352 maps to 0x10, the title shown in textPay.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 380) {
            synchronized(this) {
                    // 380 maps to 0x2, the same bit the list's own changes set, so a replaced list
                    // is both re-read and re-registered.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized(this) {
                    // 343 maps to 0x20, the terms and conditions text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    // 29 maps to 0x40, the positive button's enabled state; 31 below maps to 0x80,
                    // its text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    // 220 maps to 0x100, the portal redirect text; 225 below maps to 0x200, the
                    // progress flag.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown field ids trigger no rebind.
        return false;
    }
    private boolean onChangeSubscriptionActivationUserPaymentMethods(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.PaymentMethod> SubscriptionActivationUserPaymentMethods, int fieldId) {
        // Any content change of the list, reported as field 0, marks 0x2 so the list goes to the
        // adapter helper again.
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
        // Copying and clearing under the lock means a notification that arrives while views are
        // updated sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: texts are cleared, the button is
        // disabled, the info button is INVISIBLE, the progress container is GONE and listeners are
        // removed.
        java.lang.String subscriptionActivationTitle = null;
        java.lang.String subscriptionActivationButtonText = null;
        boolean subscriptionActivationIsPaymentMethodSelected = false;
        com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel subscriptionActivation = mSubscriptionActivation;
        java.lang.CharSequence subscriptionActivationSpannedName = null;
        int subscriptionActivationInfoPaymentImageButtonAndroidViewVISIBLEAndroidViewINVISIBLE = 0;
        java.lang.String subscriptionActivationPrice = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.PaymentMethod> subscriptionActivationUserPaymentMethods = null;
        int subscriptionActivationProgressContainerAndroidViewVISIBLEAndroidViewGONE = 0;
        boolean subscriptionActivationIsProgress = false;
        java.lang.String subscriptionActivationTermsAndConditionText = null;
        FragmentSubscriptionActivationBindingImpl.TermsListener subscriptionActivationShowTermsAndConditionsAndroidViewViewNull = null;
        boolean subscriptionActivationIsButtonEnabled = false;
        FragmentSubscriptionActivationBindingImpl.ProceedWithSubscriptionListener subscriptionActivationProceedWithSubscriptionActivationAndroidViewViewNull = null;
        FragmentSubscriptionActivationBindingImpl.InfoPaymentListener subscriptionActivationOnClickInfoPaymentButtonAndroidViewViewNull = null;
        java.lang.String subscriptionActivationPortalRedirectText = null;

        // 0x7ff covers every bit from 0x1 to 0x400, so any pending change leads into the reads
        // below.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is 0x400 | 0x1 | one field bit. For example, 0x411 re-reads the title on a
            // full invalidate, on a view model swap, or on field 352 (0x10).
            if ((dirtyFlags & 0x411L) != 0) {
                if (subscriptionActivation != null) {
                    // read subscriptionActivation.title
                    subscriptionActivationTitle = subscriptionActivation.getTitle();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (subscriptionActivation != null) {
                    // read subscriptionActivation.buttonText
                    subscriptionActivationButtonText = subscriptionActivation.getButtonText();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (subscriptionActivation != null) {
                    // read subscriptionActivation.isPaymentMethodSelected
                    subscriptionActivationIsPaymentMethodSelected = subscriptionActivation.isPaymentMethodSelected();
                }
                if(subscriptionActivationIsPaymentMethodSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read subscriptionActivation.isPaymentMethodSelected ? View.VISIBLE : View.INVISIBLE
                subscriptionActivationInfoPaymentImageButtonAndroidViewVISIBLEAndroidViewINVISIBLE = ((subscriptionActivationIsPaymentMethodSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (subscriptionActivation != null) {
                    // read subscriptionActivation.spannedName
                    subscriptionActivationSpannedName = subscriptionActivation.getSpannedName();
                }
            }
            // No field id maps to price or the listeners, so they are refreshed only on a full
            // invalidate or when the view model is replaced.
            if ((dirtyFlags & 0x401L) != 0) {
                if (subscriptionActivation != null) {
                    // read subscriptionActivation.price
                    subscriptionActivationPrice = subscriptionActivation.getPrice();

                    if (termsListener == null) {
                        termsListener = new TermsListener();
                    }
                    // The view model is non-null here, so setValue returns the listener itself.
                    subscriptionActivationShowTermsAndConditionsAndroidViewViewNull = this.termsListener.setValue(subscriptionActivation);

                    if (infoPaymentListener == null) {
                        infoPaymentListener = new InfoPaymentListener();
                    }
                    subscriptionActivationOnClickInfoPaymentButtonAndroidViewViewNull = this.infoPaymentListener.setValue(subscriptionActivation);

                    if (proceedListener == null) {
                        proceedListener = new ProceedWithSubscriptionListener();
                    }
                    subscriptionActivationProceedWithSubscriptionActivationAndroidViewViewNull = this.proceedListener.setValue(subscriptionActivation);
                }
            }
            if((dirtyFlags & 0x501L) != 0) {
                if(subscriptionActivation != null) {
                    // read subscriptionActivation.portalRedirectText
                    subscriptionActivationPortalRedirectText = subscriptionActivation.getPortalRedirectText();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (subscriptionActivation != null) {
                    // read subscriptionActivation.isButtonEnabled
                    subscriptionActivationIsButtonEnabled = subscriptionActivation.isButtonEnabled();
                }
            }
            if((dirtyFlags & 0x421L) != 0) {
                if(subscriptionActivation != null) {
                    // read subscriptionActivation.termsAndConditionText
                    subscriptionActivationTermsAndConditionText = subscriptionActivation.getTermsAndConditionText();
                }
            }
            // Bit 0x2 comes both from field 380 (list reference replaced) and from change events
            // of the list itself.
            if ((dirtyFlags & 0x403L) != 0) {
                if (subscriptionActivation != null) {
                    // read subscriptionActivation.userPaymentMethods
                    subscriptionActivationUserPaymentMethods = subscriptionActivation.getUserPaymentMethods();
                }
                // Points observation slot 1 at the current list, which is null when the view model
                // is null, so events from a replaced list no longer mark this binding.
                updateRegistration(1, subscriptionActivationUserPaymentMethods);
            }
            // Example: if only isProgress changes, dirtyFlags is 0x200. 0x200 & 0x601 is nonzero,
            // but 0x200 & 0x401 is zero, so only the progress container is updated.
            if((dirtyFlags & 0x601L) != 0) {
                if(subscriptionActivation != null) {
                    // read subscriptionActivation.isProgress
                    subscriptionActivationIsProgress = subscriptionActivation.isProgress();
                }
                if(subscriptionActivationIsProgress) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read subscriptionActivation.isProgress ? View.VISIBLE : View.GONE
                subscriptionActivationProgressContainerAndroidViewVISIBLEAndroidViewGONE = ((subscriptionActivationIsProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null listener here removes click handling from all three views.
        if ((dirtyFlags & 0x401L) != 0) {
            this.infoPaymentImageButton.setOnClickListener(subscriptionActivationOnClickInfoPaymentButtonAndroidViewViewNull);
            this.termsAndConditionsText.setOnClickListener(subscriptionActivationShowTermsAndConditionsAndroidViewViewNull);
            this.positiveButton.setOnClickListener(subscriptionActivationProceedWithSubscriptionActivationAndroidViewViewNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionPrice, subscriptionActivationPrice);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // INVISIBLE keeps the button's space in the layout, so the surrounding views do not
            // shift when a method is selected.
            this.infoPaymentImageButton.setVisibility(subscriptionActivationInfoPaymentImageButtonAndroidViewVISIBLEAndroidViewINVISIBLE);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsAndConditionsText, subscriptionActivationTermsAndConditionText);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portalRedirectText, subscriptionActivationPortalRedirectText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // GONE takes the container out of the layout entirely when no progress is shown.
            this.progressContainer.setVisibility(subscriptionActivationProgressContainerAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // The list may be null; MyBindingAdapterUtils.setUserPaymentMethod receives it
            // unchanged.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setUserPaymentMethod(this.paymentMethodRecycleView, subscriptionActivationUserPaymentMethods);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.positiveButton.setEnabled(subscriptionActivationIsButtonEnabled);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, subscriptionActivationButtonText);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPay, subscriptionActivationTitle);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSubscriptionChoice, subscriptionActivationSpannedName);
        }
    }
    // Listener Stub Implementations
    public static class TermsListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // This listener is only installed after setValue got a non-null view model, and
            // setValue is never called with null in this binding.
            this.value.showTermsAndConditions(arg0);
        }
        public FragmentSubscriptionActivationBindingImpl.TermsListener setValue(com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel value) { 
            this.value = value;
             // Returning null for a null view model lets the caller clear the view's listener in
             // the same setOnClickListener call.
             return value == null ? null : this;
        }
    }
    /**
     * Same pattern as TermsListener, forwarding infoPaymentImageButton clicks.
     */
    public static class InfoPaymentListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickInfoPaymentButton(arg0);
        }
        public FragmentSubscriptionActivationBindingImpl.InfoPaymentListener setValue(com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel value) { 
            this.value = value;
             return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding positiveButton clicks to start the activation.
     */
    public static class ProceedWithSubscriptionListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.proceedWithSubscriptionActivation(arg0);
        }
        public FragmentSubscriptionActivationBindingImpl.ProceedWithSubscriptionListener setValue(com.ixdevex.timmusic.presenter.subscription.SubscriptionActivationViewModel value) { 
            this.value = value;
             return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
