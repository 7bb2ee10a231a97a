/*
 * Binds an UpsellingBannerViewModel to a FrameLayout that holds one text view, setting that view's
 * text, visibility and click handler. Two observable slots are used: slot 0 watches the model, and
 * slot 1 watches the ObservableBoolean from isBannerVisible, which is registered again whenever
 * visibility is recomputed. Changes set bits in mDirtyFlags under a lock. executeBindings copies
 * and clears those bits, then reapplies only the view properties they affect.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutBannerBindingImpl extends LayoutBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    // listeners
    private OnClickListenerImpl mBannerOnUpsellingBannerClickedAndroidViewViewOnClickListener;

    public LayoutBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the root FrameLayout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the banner model and slot 1 for its
        // visibility flag.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask used in executeBindings (0xd, 0xb and 0x9), so text,
                // visibility and listener are all reapplied.
                mDirtyFlags = 0x8L;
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
        // 22 is the generated id of the banner variable; other ids return false.
        if (22 == variableId) {
            setBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner) {
        // Points slot 0 at the new model; the slot 1 registration is renewed later, when
        // executeBindings reads isBannerVisible.
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) object, fieldId);
            case 1 :
                // Slot 1 events come from the ObservableBoolean, not from the model itself.
                return onChangeBannerIsBannerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerIsBannerVisible(androidx.databinding.ObservableBoolean BannerIsBannerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change to the boolean sets 0x2, which only the 0xb visibility mask
                    // contains; flipping it gives 0x2 & 0xd = 0 and 0x2 & 0x9 = 0, so text and
                    // listener are left as they are.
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
        int bannerMBooleanGetJavaLangBooleanFalseBannerIsBannerVisibleViewVISIBLEViewGONE = 0;
        java.lang.String bannerBannerText = null;
        android.view.View.OnClickListener bannerOnUpsellingBannerClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean bannerIsBannerVisible = null;
        boolean bannerMBooleanGetJavaLangBooleanFalse = false;
        com.ixdevex.timmusic.presenter.UpsellingBannerViewModel banner = mBanner;

        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {
                    if (banner != null) {
                        // read Banner.bannerText
                        bannerBannerText = banner.getBannerText();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (banner != null) {
                        // read Banner.isBannerVisible
                        bannerIsBannerVisible = banner.isBannerVisible();
                    }
                    // This runs even when the value is null, so a null banner or a missing boolean
                    // drops the old observer instead of leaving it attached.
                    updateRegistration(1, bannerIsBannerVisible);
                    if (bannerIsBannerVisible != null) {
                        // read BannerIsBannerVisible.get()
                        bannerMBooleanGetJavaLangBooleanFalse = bannerIsBannerVisible.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(bannerMBooleanGetJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read Banner.isBannerVisible.get() ? View.VISIBLE : View.GONE
                    bannerMBooleanGetJavaLangBooleanFalseBannerIsBannerVisibleViewVISIBLEViewGONE = ((bannerMBooleanGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener is rebuilt only when the whole banner or the invalidate bit is dirty.
            if (((dirtyFlags & 0x9L) != 0)) {



                    if (banner != null) {
                        // read (Banner)::onUpsellingBannerClicked
                        bannerOnUpsellingBannerClickedAndroidViewViewOnClickListener = (((mBannerOnUpsellingBannerClickedAndroidViewViewOnClickListener == null) ? (mBannerOnUpsellingBannerClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBannerOnUpsellingBannerClickedAndroidViewViewOnClickListener).setValue(banner));
                    }
            }
        }
        // For a null banner the listener variable stays null, so the text view loses its click
        // handler.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(bannerOnUpsellingBannerClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bannerBannerText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(bannerMBooleanGetJavaLangBooleanFalseBannerIsBannerVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.UpsellingBannerViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the banner stored by the last setValue call.
            this.value.onUpsellingBannerClicked(view); 
        }
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.UpsellingBannerViewModel value) {
            this.value = value;
            // Returns null for a null value, so no listener is installed for a missing banner.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Banner._all
        flag 1 (0x2L): BannerIsBannerVisible._all
        flag 2 (0x4L): Banner.bannerText
        flag 3 (0x8L): null
        flag 4 (0x10L): Banner.isBannerVisible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): Banner.isBannerVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
