/*
 * Feeds a ViewPager with one page per SpecialEditorialModel. Each page inflates the editorial item
 * layout, binds the model at its position and is attached to the pager container. The page view
 * itself is returned as the page key, so destroyItem removes that same view and isViewFromObject
 * matches pages by identity.
 */
package com.ixdevex.timmusic.view.special;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.SpecialEditorialModel;

import java.util.List;

public class SpecialEditorialItemAdapter extends PagerAdapter {
    private Context mContext;
    private List<SpecialEditorialModel> editorialModels;
    private ViewDataBinding binding;

    public SpecialEditorialItemAdapter(Context context, List<SpecialEditorialModel> items) {
        mContext = context;
        editorialModels = items;
    }

    /**
     * The index goes straight to List.get, so it must lie between 0 and getCount() - 1.
     */
    public SpecialEditorialModel getItem(int index){
        return editorialModels.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // attachToRoot is false because addView below attaches the page; attaching here as well
        // would add it twice.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_editorial_special, collection, false);
        // The field is reassigned on every page creation, so it only refers to the most recently
        // created page.
        binding = DataBindingUtil.bind(layout);

        // 82 is the generated binding id of the item model variable
        binding.setVariable(82, editorialModels.get(position));
        // Applies the model immediately instead of on the next frame, so the page already has its
        // content when it is attached.
        binding.executePendingBindings();

        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return editorialModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
