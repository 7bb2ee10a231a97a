/*
 * Shows a list of subscription data items in a RecyclerView, binding each item into one shared row
 * layout through data binding. The base adapter supplies the binding holders, and this class
 * supplies the list, count, item lookup and layout.
 */
package com.ixdevex.timmusic.view.subscription;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class SubscriptionInfoItemAdapter extends BaseRecyclerItemAdapter {
    private List<SubscriptionInfoViewModel.SubscriptionDataItem> items;

    public SubscriptionInfoItemAdapter(List<SubscriptionInfoViewModel.SubscriptionDataItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerItemAdapter.BindingHolder bindingHolder = (BaseRecyclerItemAdapter.BindingHolder) holder;
        SubscriptionInfoViewModel.SubscriptionDataItem item = items.get(position);
        // data binding variable id of the item
        bindingHolder.getBinding().setVariable(50, item);
        // Runs the pending binding now, so a recycled row shows its new item at once rather than
        // on the next frame.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        if(items != null)
        return items.size();
        return 0;
    }

    @Override
    public SubscriptionInfoViewModel.SubscriptionDataItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int position) {
        return R.layout.item_info_subscription;
    }
}
