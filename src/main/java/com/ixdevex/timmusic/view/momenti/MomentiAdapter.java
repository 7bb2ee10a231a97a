/*
 * Feeds a list of MomentiModel items into a RecyclerView: every row uses the item_momenti layout,
 * and each model is bound to its row through data binding.
 */
package com.ixdevex.timmusic.view.momenti;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.momenti.MomentiModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class MomentiAdapter extends BaseRecyclerItemAdapter {

    /**
     * Held by reference as passed to the constructor; the item count and the binding read this
     * list directly, so any change to it appears only after the adapter is notified.
     */
    private List<MomentiModel> items;

    public MomentiAdapter(List<MomentiModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder viewHolder = (BindingHolder) holder;
        MomentiModel model = items.get(position);
        // data binding variable id of the item model
        viewHolder.getBinding().setVariable(137, model);
        // Applies the binding immediately, so the row shows its new model before it is measured
        // instead of on the next frame.
        viewHolder.getBinding().executePendingBindings();

    }

    @Override
    public MomentiModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_momenti;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
