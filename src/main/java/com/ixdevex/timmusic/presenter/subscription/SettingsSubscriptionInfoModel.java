/*
 * Wraps one SubscriptionInfoModel for data binding, showing its offer as the header and its
 * description as the body. The getters read the model on every call without a null check, so it
 * must not be null.
 */
package com.ixdevex.timmusic.presenter.subscription;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusicutils.model.SubscriptionInfoModel;

public class SettingsSubscriptionInfoModel extends ViewModel {
    private SubscriptionInfoModel subscriptionInfoModel;

    public SettingsSubscriptionInfoModel(SubscriptionInfoModel subscriptionInfoModel) {
        this.subscriptionInfoModel = subscriptionInfoModel;
    }

    @Bindable
    public String getHeader() {
        return subscriptionInfoModel.getOffer();
    }

    @Bindable
    public String getBody(){
        return  subscriptionInfoModel.getDescription();
    }

}
