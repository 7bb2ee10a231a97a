/*
 * Binds each SettingsSubscriptionInfoModel in the given list to an item_subscription_info row
 * through data binding, using the caller's list by reference.
 */
package com.ixdevex.timmusic.view.subscription;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class SubscriptionInfoAdapter extends BaseRecyclerItemAdapter {

    private List<SettingsSubscriptionInfoModel> items;

    public SubscriptionInfoAdapter(List<SettingsSubscriptionInfoModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BindingHolder bindingHolder = (BindingHolder) holder;
        SettingsSubscriptionInfoModel item = items.get(position);

        // 337 is the generated data binding id of the subscription info variable
        bindingHolder.getBinding().setVariable(337, item);
        // Applies the binding at once so the row shows its model before it is drawn.
        bindingHolder.getBinding().executePendingBindings();

    }

    @Override
    public SettingsSubscriptionInfoModel getItem(int position) {
        // Returns the model at that position; position must be within the list's bounds.
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_subscription_info;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return items.size();
    }

}
