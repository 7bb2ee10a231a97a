/*
 * Base holder for a subscription info entry: it keeps a header and a body text view and the
 * bindable SettingsSubscriptionInfoModel they display.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSubscriptionInfoBinding extends ViewDataBinding {

    @NonNull
    public final TimMusicTextView settingsSubscriptionInfoBody;

    @NonNull
    public final TimMusicTextView settingsSubscriptionInfoHeader;

    /**
     * Kept exactly as named (mSubsctiption), since the binding variable is tied to this spelling.
     */
    @Bindable
    public SettingsSubscriptionInfoModel mSubsctiption;

    /**
     * The body view is the first view parameter and the header the second. A caller that swaps
     * them puts each text in the other view.
     */
    public ItemSubscriptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TimMusicTextView settingsSubscriptionInfoBody, TimMusicTextView settingsSubscriptionInfoHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsSubscriptionInfoBody = settingsSubscriptionInfoBody;
        this.settingsSubscriptionInfoHeader = settingsSubscriptionInfoHeader;
    }

}
