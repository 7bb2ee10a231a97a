/*
 * Binds a list of GenresModel items to item_genres rows through the base adapter's BindingHolder,
 * setting each row's model variable. A null list counts as empty.
 */
package com.ixdevex.timmusic.view.genre;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.genre.GenresModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class GenresItemAdapter extends BaseRecyclerItemAdapter {

    private List<GenresModel> items;

    public GenresItemAdapter(List<GenresModel> items){
        this.items = items;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // 95 is the generated binding variable id for the item model
        ((BindingHolder)holder).getBinding().setVariable(95, items.get(position));
        ((BindingHolder)holder).getBinding().executePendingBindings();
    }

    @Override
    public GenresModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType)
    {
        return R.layout.item_genres;
    }

    @Override
    public int getItemCount()
    {
        return items != null ? items.size() : 0;
    }
}
