/*
 * Binds the subscription info screen. It takes the subscription list from a
 * SettingsSubsctiptionViewModel, hands it to MyBindingAdapterUtils.setSubscriptionInfoList for the
 * RecyclerView, and rebinds the included toolbar alongside. Three local fields are observed: the
 * view model (0), its subscriptions ObservableList (1) and the toolbar binding (2). Setter and
 * listener calls set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings reads and clears those bits and pushes the list again whenever any bit in 0xb is
 * set.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel;
import com.ixdevex.timmusic.presenter.subscription.SettingsSubsctiptionViewModel;

public class FragmentSettingsSubscriptionInfoBindingImpl extends FragmentSettingsSubscriptionInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root layout at 0, the RecyclerView at 1 and the toolbar include at 2.
        // With sViewsWithIds null, every slot is found through binding tags rather than ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_custom_title"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_custom_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsSubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsSubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed local fields dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView's tag is cleared too, because it was located by its tag.
        this.recyclerview.setTag(null);
        setContainedBinding(this.toolbarSettings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the 0xb mask, so invalidating reloads the list on the next pass.
                mDirtyFlags = 0x8L;
        }
        toolbarSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 263 is accepted. The cast throws ClassCastException if an object of another
        // non-null type is passed under that id.
        if (263 == variableId) {
            setSettings((SettingsSubsctiptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable SettingsSubsctiptionViewModel Settings) {
        // Watches the model as local field 0; the list the model returns is watched separately, as
        // field 1, in executeBindings.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.ixdevex.timmusic.presenter.subscription.SettingsSubsctiptionViewModel) object, fieldId);
            case 1 :
                return onChangeSettingsSubscriptions((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel>) object, fieldId);
            case 2 :
                return onChangeToolbarSettings((com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(SettingsSubsctiptionViewModel Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 336) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsSubscriptions(ObservableList<SettingsSubscriptionInfoModel> SettingsSubscriptions, int fieldId) {
        // Any change to the observed list arrives as fieldId 0 and marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSettings(LayoutToolbarCustomTitleBinding ToolbarSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is excluded from 0xb, so toolbar changes never touch the RecyclerView.
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel> settingsSubscriptions = null;
        com.ixdevex.timmusic.presenter.subscription.SettingsSubsctiptionViewModel settings = mSettings;

        // 0xb is 0x1 | 0x2 | 0x8: a new model, a list or list-property change, or invalidateAll.
        // For example, after setSettings only 0x1 is set, and 0x1 & 0xb = 0x1, so the list is
        // fetched again.
        if ((dirtyFlags & 0xbL) != 0) {

                if (settings != null) {
                    // read settings.subscriptions
                    settingsSubscriptions = settings.getSubscriptions();
                }
                // Re-registering on each pass moves the listener to the list the model currently
                // returns, or drops it when that list is null.
                updateRegistration(1, settingsSubscriptions);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when no model is set or the model returns no list.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSubscriptionInfoList(this.recyclerview, settingsSubscriptions);
        }
        // The toolbar's pending bindings run after the list is bound.
        executeBindingsOn(toolbarSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): settings.subscriptions
        flag 2 (0x4L): toolbarSettings
        flag 3 (0x8L): null
    flag mapping end*/
}
