/*
 * RecyclerView adapter that shows a list of RadioModel entries, each in the item_radio layout.
 * Binding a row puts the model into the holder's data binding and applies it at once, and a null
 * list is treated as empty.
 */
package com.ixdevex.timmusic.view.radio;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.radio.RadioModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class RadioItemAdapter extends BaseRecyclerItemAdapter {

    /**
     * The list reference is stored as given, not copied.
     */
    private List<RadioModel> items;

    public RadioItemAdapter(List<RadioModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder passed in to be a BindingHolder.
        BindingHolder bindingHolder = (BindingHolder) holder;
        RadioModel model = items.get(position);
        // 241 is the generated data binding id of the radio item variable
        bindingHolder.getBinding().setVariable(241, model);
        // Applying the binding now instead of on the next frame keeps a recycled row from briefly
        // showing the previous item's data.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public RadioModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_radio;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder and getItem, which do not check for null,
        // are never asked for a position.
        return items != null ? items.size() : 0;
    }
}
