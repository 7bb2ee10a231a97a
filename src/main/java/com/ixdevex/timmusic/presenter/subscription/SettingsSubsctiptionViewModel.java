/*
 * Holds the subscription list for the settings screen, wrapping each SubscriptionInfoModel in a
 * SettingsSubscriptionInfoModel inside an observable list. The constructor fills it from the
 * shared SubscriptionManager instance.
 */
package com.ixdevex.timmusic.presenter.subscription;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.model.SubscriptionInfoModel;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.List;

public class SettingsSubsctiptionViewModel extends ViewModel {

    private ObservableList<SettingsSubscriptionInfoModel> subscriptions;

    public SettingsSubsctiptionViewModel(){
        setSubscriptions(SubscriptionManager.getInstance().getSubscriptions());
    }

    public void setSubscriptions(List<SubscriptionInfoModel> subscriptionsList) {
        // A new list is created only while the current one is null or empty; once it holds items,
        // later calls add to it rather than replacing it.
        if (CollectionUtils.isEmpty(subscriptions)) {
            subscriptions = new ObservableArrayList<>();
        }

        // A null or empty input adds nothing, but the property change below is still signalled.
        if (CollectionUtils.isNotEmpty(subscriptionsList)) {
            for (SubscriptionInfoModel subscriptionInfoModel : subscriptionsList) {
                subscriptions.add(new SettingsSubscriptionInfoModel(subscriptionInfoModel));
            }
        }
        // binding property id of the subscriptions list
        notifyPropertyChanged(336);
    }

    @Bindable
    public ObservableList<SettingsSubscriptionInfoModel> getSubscriptions() {
        return subscriptions;
    }
}
