/*
 * Lists the items of a generic home section. One shape string, given at construction, chooses the
 * layout for every row: "circle" gives the circle item layout, and anything else, null included,
 * gives the square one. Each row binds its ContentViewModel and runs the pending bindings at once.
 */
package com.ixdevex.timmusic.view.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

/**
 * The {@link RecyclerView.Adapter} for the Generic Section lists
 */
public class GenericSectionItemAdapter extends BaseRecyclerItemAdapter {

    private List<ContentViewModel> items;
    private String itemShape;

    public GenericSectionItemAdapter(List<ContentViewModel> items, String itemShape) {
        this.items = items;
        this.itemShape = itemShape;
    }

    @Override
    public int getAdapterLayout(int viewType) {
        // The null check comes first, so a missing shape falls to the square layout; the
        // comparison is case-sensitive.
        if(itemShape != null && itemShape.equals("circle")) {
            return R.layout.item_home_generic_section_circle_item;
        } else {
            return R.layout.item_home_generic_section_square_item;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        ContentViewModel model = items.get(position);

        bindingHolder.getBinding().setVariable(49, model);
        // Executing the pending bindings now makes a recycled row show the new item in this frame,
        // instead of showing the old item until the next binding pass.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
