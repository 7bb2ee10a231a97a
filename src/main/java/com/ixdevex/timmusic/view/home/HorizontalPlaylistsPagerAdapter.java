/*
 * Pages through a list of playlists in a ViewPager. Each page inflates the horizontal playlist
 * layout and binds the PlaylistModel at its position. The inflated view is both the page shown and
 * its key object, so isViewFromObject uses identity and destroyItem removes that view. getItem
 * lets callers read the playlist behind a page index.
 */
package com.ixdevex.timmusic.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;

import java.util.List;

/**
 * A {@link PagerAdapter} for horizontal playlists
 */
public class HorizontalPlaylistsPagerAdapter extends PagerAdapter {


    private Context mContext;
    private List<PlaylistModel> items;
    /**
     * Overwritten for each page, so after several pages it refers only to the last one built.
     */
    private ViewDataBinding binding;

    public HorizontalPlaylistsPagerAdapter(Context context, List<PlaylistModel> items) {
        mContext = context;
        // The list is kept as passed, not copied; the pager sees a new count only after
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_horizontal_playlists, container, false);
        binding = DataBindingUtil.bind(layout);
        binding.setVariable(49, items.get(position));
        binding.executePendingBindings();
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PlaylistModel getItem(int position) {
        return items.get(position);
    }

}
