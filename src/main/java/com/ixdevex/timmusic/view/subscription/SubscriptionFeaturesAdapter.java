/*
 * Lists subscription feature texts as item_subscription_feature rows. Each string is wrapped in an
 * ObservableField when the adapter is constructed, and the plain string is bound to each row.
 */
package com.ixdevex.timmusic.view.subscription;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFeaturesAdapter extends BaseRecyclerItemAdapter {

    private List<ObservableField<String>> items;

    /**
     * The strings are copied into a new list, so later changes to resIds do not reach the adapter;
     * resIds must not be null, and an empty list gives no rows.
     */
    public SubscriptionFeaturesAdapter(List<String> resIds) {
        this.items = new ArrayList<>();
        for (String item : resIds) {
            items.add(new ObservableField<>(item));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BindingHolder bindingHolder = (BindingHolder) holder;

        // 383 is the generated data binding id of the feature text variable
        bindingHolder.getBinding().setVariable(383, items.get(position).get());
        // Applies the binding at once so the row shows its text before it is drawn.
        bindingHolder.getBinding().executePendingBindings();

    }

    @Override
    public ObservableField<String> getItem(int position) {
        // Returns the wrapper, while binding uses the string inside it.
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_subscription_feature;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
