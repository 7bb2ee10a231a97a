/*
 * Binds a list of today items to recycler rows with one fixed layout, setting each row's item
 * through data binding.
 */
package com.ixdevex.timmusic.view.home;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.TodayItem;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class TodaysAdapter extends BaseRecyclerItemAdapter {

    private List<TodayItem> items;

    public TodaysAdapter(List<TodayItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        // The row layout reads this item under its own variable id, not the one the song and
        // playlist adapters use.
        TodayItem item = items.get(position);
        // 115 is the data binding variable id of the today item
        bindingHolder.getBinding().setVariable(115, item);
        // Applied immediately, so the row reflects this item before it is displayed.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public TodayItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int position) {
        return R.layout.item_todayitems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
