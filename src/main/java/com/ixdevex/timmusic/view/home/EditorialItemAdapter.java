/*
 * Feeds a ViewPager carousel. For each page it inflates the editorial item layout, binds the
 * EditorialModel at that position, adds the view to the container and returns that view as the
 * page key. isViewFromObject compares by identity because the key is the view itself, and
 * destroyItem removes that same view.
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
import com.ixdevex.timmusic.presenter.model.EditorialModel;

import java.util.List;

/**
 * The {@link PagerAdapter} adapter for the Editorial Carousel
 */
public class EditorialItemAdapter extends PagerAdapter {

    private Context mContext;
    private List<EditorialModel> editorialModels;
    /**
     * Holds only the binding of the page built last; each call to instantiateItem overwrites it.
     */
    private ViewDataBinding binding;

    public EditorialItemAdapter(Context mContext, List<EditorialModel> items) {
        this.mContext = mContext;
        this.editorialModels = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false and added by hand below, so each page is added to the
        // pager exactly once.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_editorial, container, false);
        binding = DataBindingUtil.bind(layout);
        binding.setVariable(82, editorialModels.get(position));
        binding.executePendingBindings();
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return editorialModels.size();
    }

    public EditorialModel getItem(int position) {
        return editorialModels.get(position);
    }
}
