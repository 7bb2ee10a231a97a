/*
 * Shows a mixed list of home contents in which the item's class chooses the row: ShowAllModel
 * gives type 3, PlaylistModel gives 1, GenresModel gives 2 and anything else gives 0.
 * getAdapterLayout maps each type to its layout. onBindViewHolder binds the item and also the
 * isHomePage flag to the row's binding, so a layout can vary when it is shown on the home page.
 */
package com.ixdevex.timmusic.view.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.genre.GenresModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.ShowAllModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

/**
 * The {@link RecyclerView.Adapter} for the content lists
 */
public class ContentsMoreItemAdapter extends BaseRecyclerItemAdapter {

    private List<ContentViewModel> items;
    private boolean isHomePage;
    private String titleShowAll = null;

    public ContentsMoreItemAdapter(List<ContentViewModel> items, boolean isHomePage) {
        this.items = items;
        this.isHomePage = isHomePage;
    }

    public ContentsMoreItemAdapter(List<ContentViewModel> items) {
        this.items = items;
        // The one-argument form always sets isHomePage to false.
        this.isHomePage = false;
    }

    @Override
    public int getItemViewType(int position) {
        ContentViewModel viewModel = items.get(position);
        // The checks run in this order, so if an item matched more than one, the earlier check
        // would win.
        if (viewModel instanceof ShowAllModel){
            return 3;
        } else if (viewModel instanceof PlaylistModel){
            return 1;
        } else if (viewModel instanceof GenresModel) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterLayout(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_little_playlists;
            case 3:
                return R.layout.item_showall;
            case 2:
                return R.layout.item_home_genres;
        }
        // Type 0 and any unmapped type use the album layout.
        return R.layout.item_newalbums;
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
        // The type is recomputed from the item. The ShowAllModel cast below only changes the
        // static type; the same object is bound in either branch.
        int isShowAllView = getItemViewType(position);
        BindingHolder bindingHolder = (BindingHolder) holder;
        ContentViewModel model;
        if(isShowAllView == 3){
            model =(ShowAllModel) items.get(position);
        }else {
            model = items.get(position);
        }

        bindingHolder.getBinding().setVariable(49, model);
        // The isHomePage flag is set on every row, whatever its type.
        bindingHolder.getBinding().setVariable(113, isHomePage);
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
