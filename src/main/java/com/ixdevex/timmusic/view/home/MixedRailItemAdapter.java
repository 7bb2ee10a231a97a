/*
 * Backs a mixed rail list in which every row uses the same mixed rail layout. Each row binds its
 * ContentViewModel and runs the pending bindings at once. The list is kept as passed, so changes
 * to it show only after the caller notifies the adapter.
 */
package com.ixdevex.timmusic.view.home;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

/**
 * The {@link RecyclerView.Adapter} for the mixed rail template
 */
public class MixedRailItemAdapter extends BaseRecyclerItemAdapter {

    private List<? extends ContentViewModel> items;

    public MixedRailItemAdapter(List<? extends ContentViewModel> items) {
        this.items = items;
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        // viewType is ignored; every row gets this layout.
        return R.layout.item_mixed_rail;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        ContentViewModel model = items.get(position);

        bindingHolder.getBinding().setVariable(49, model);
        bindingHolder.getBinding().executePendingBindings();
    }
}
