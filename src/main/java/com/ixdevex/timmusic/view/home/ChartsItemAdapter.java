package com.ixdevex.timmusic.view.home;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

/**
 * The {@link RecyclerView.Adapter} for the Charts lists
 */
public class ChartsItemAdapter extends BaseRecyclerItemAdapter {

    private List<? extends ContentViewModel> items;

    public ChartsItemAdapter(List<? extends ContentViewModel> items) {
        this.items = items;
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        // Every row uses this one layout, whatever its view type.
        return R.layout.item_charts;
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
        // The first item has no margins
        // The view with id root must be attached directly to the RecyclerView, because its
        // params are cast to RecyclerView.LayoutParams. Its margins are zeroed in place on
        // those params, and reapplying them requests a new layout.
        RelativeLayout relativeLayout = (RelativeLayout) bindingHolder.getBinding().getRoot().findViewById(R.id.root);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        int[] margins = (int[]) relativeLayout.getTag(R.id.root);
        if (margins == null) {
            margins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
            relativeLayout.setTag(R.id.root, margins);
        }
        if (position == 0) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        relativeLayout.setLayoutParams(params);
    }
}
