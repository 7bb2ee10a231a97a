/*
 * Binds a list of SubscriptionModel items into rows that all use the item_subscription layout.
 * Each holder is cast to BindingHolder, the item is set as its binding variable, and the bindings
 * are flushed at once.
 */
package com.ixdevex.timmusic.view.subscription;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.subscription.SubscriptionModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class SubscriptionItemAdapter extends BaseRecyclerItemAdapter {

    private List<SubscriptionModel> items;

    public SubscriptionItemAdapter(List<SubscriptionModel> interactions) {
        // Keeps the caller's list by reference, so later changes to that list are visible to the
        // adapter.
        this.items = interactions;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder =
                (BindingHolder) holder;
        SubscriptionModel item = items.get(position);
        // 333 is the data binding variable id of the subscription item
        bindingHolder.getBinding().setVariable(333, item);
        // Applies the binding immediately so the recycled row shows this item's values, not the
        // previous item's.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public SubscriptionModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int i) {
        return R.layout.item_subscription;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        return items != null ? items.size() : 0;
    }
}
