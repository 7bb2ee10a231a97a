/*
 * Pages through a list of SingleSongModel items in a ViewPager. Each page inflates the horizontal
 * song layout, binds the song at its position, is added to the container and is returned as its
 * own key. destroyItem removes that same view, and getCount reads the live size of the list it was
 * given.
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
import com.ixdevex.timmusic.presenter.model.SingleSongModel;

import java.util.List;

/**
 * A {@link PagerAdapter} for horizontal songs
 */
public class HorizontalSongsPagerAdapter extends PagerAdapter {


    private Context mContext;
    private List<SingleSongModel> items;
    private ViewDataBinding binding;

    public HorizontalSongsPagerAdapter(Context context, List<SingleSongModel> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the container as parent with attachToRoot false gives the view the container's
        // layout params without attaching it twice.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_horizontal_song, container, false);
        binding = DataBindingUtil.bind(layout);
        binding.setVariable(49, items.get(position));
        binding.executePendingBindings();
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The object is the view that instantiateItem returned.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return items.size();
    }


}
