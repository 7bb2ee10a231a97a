/*
 * Binds a scrolling screen to a WifiViewModel by wiring two click listeners: enter calls
 * onLoginClick and retry calls onRetryClick on the model. setWifi observes the model, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then copies and clears mDirtyFlags under the
 * instance lock and reassigns both listeners. The two listener objects are created once and
 * reused, with only their model reference updated on each pass.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

import com.ixdevex.timmusic.presenter.login.WifiViewModel;

public class FragmentWifiNetworkBindingImpl extends FragmentWifiNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are found by id in slots 3 to 7. enter (slot 2) and retry (slot 1) are found
        // without an id, which is why their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.description, 5);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.divider, 6);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.alreadyRegister, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private OnClickListenerImpl mWifiOnLoginClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mWifiOnRetryClickAndroidViewViewOnClickListener;

    public FragmentWifiNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWifiNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the model at index 0. The eight slots are handed to the
        // base class in its parameter order; for example, slot 7 becomes alreadyRegister and slot
        // 1 becomes retry.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            );
        this.enter.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a new or changed model;
                // executeBindings reacts to either through mask 0x3.
                mDirtyFlags = 0x2L;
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
        if (394 == variableId) {
            setWifi((WifiViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setWifi(@Nullable WifiViewModel Wifi) {
        // Starts observing the new model as local field 0 so its property changes reach
        // onChangeWifi.
        updateRegistration(0, Wifi);
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(394);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWifi((WifiViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifi(WifiViewModel Wifi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.ixdevex.timmusic.presenter.login.WifiViewModel wifi = mWifi;
        OnClickListenerImpl wifiOnLoginClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 wifiOnRetryClickAndroidViewViewOnClickListener = null;

        // When the model is null, both listeners stay null, so the views end up with their click
        // listeners cleared rather than pointing at an earlier model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (wifi != null) {
                    // read wifi::onLoginClick
                    wifiOnLoginClickAndroidViewViewOnClickListener = (((mWifiOnLoginClickAndroidViewViewOnClickListener == null) ? (mWifiOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWifiOnLoginClickAndroidViewViewOnClickListener).setValue(wifi));
                    // wifi::onRetryClick
                    wifiOnRetryClickAndroidViewViewOnClickListener = (((mWifiOnRetryClickAndroidViewViewOnClickListener == null) ? (mWifiOnRetryClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mWifiOnRetryClickAndroidViewViewOnClickListener).setValue(wifi));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.enter.setOnClickListener(wifiOnLoginClickAndroidViewViewOnClickListener);
            this.retry.setOnClickListener(wifiOnRetryClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WifiViewModel value;
        public OnClickListenerImpl setValue(WifiViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener rather than one
            // whose onClick has no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the model's login handler.
            this.value.onLoginClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WifiViewModel value;
        public OnClickListenerImpl1 setValue(WifiViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same pattern as OnClickListenerImpl, but forwarding to the model's retry handler.
            this.value.onRetryClick(view); 
        }
    }
    // all bits set so that the first pass counts as fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
