/*
 * Creates one page per new-contents model. Album and playlist models share a collections layout,
 * and song models use a songs layout. Each page is data-bound to its model, and getPageTitle
 * supplies the tab titles from the model titles.
 */
package com.ixdevex.timmusic.view.newcontents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.newcontents.NewAlbumsViewModel;
import com.ixdevex.timmusic.presenter.newcontents.NewContentsModel;
import com.ixdevex.timmusic.presenter.newcontents.NewPlaylistsViewModel;
import com.ixdevex.timmusic.presenter.newcontents.NewSongsViewModel;

import java.util.List;

public class AllNewContentsPagerAdapter extends PagerAdapter {

    private List<NewContentsModel> newContentsModels;

    private Context mContext;

    private ViewDataBinding binding;

    public AllNewContentsPagerAdapter(Context context, List<NewContentsModel> newContentsModels) {
        mContext = context;
        this.newContentsModels = newContentsModels;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        // resId stays 0 for any other model type; then nothing is inflated or added, and null is
        // returned as the page key.
        int resId = 0;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = null;

        NewContentsModel newContentsModel = newContentsModels.get(position);
        if(newContentsModel instanceof NewAlbumsViewModel ||
            newContentsModel instanceof NewPlaylistsViewModel){
            resId = R.layout.item_newcontentscollections;
        } else  if(newContentsModel instanceof NewSongsViewModel){
            resId = R.layout.item_newcontentssongs;
        }
        if (resId > 0) {
            // Inflated without attaching so the container's layout params apply, then added once
            // explicitly.
            layout = (ViewGroup) inflater.inflate(resId, collection, false);
            // The field is overwritten by each new page, so it only holds the binding of the page
            // created last.
            binding = DataBindingUtil.bind(layout);
            // 9: binding variable id for the page view model
            binding.setVariable(9, newContentsModel);
            binding.executePendingBindings();
            collection.addView(layout);
        }
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The page key is the view itself, so it can be removed directly.
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // A null model list gives zero pages.
        return newContentsModels != null ? newContentsModels.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity match, because instantiateItem returns the page view as its key.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return newContentsModels.get(position).getTitle();
    }
}
