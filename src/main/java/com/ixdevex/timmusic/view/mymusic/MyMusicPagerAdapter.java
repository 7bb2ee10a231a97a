/*
 * Turns each MyMusicModel into a pager page by choosing a layout from the model's concrete section
 * class, binding the model to the inflated view and adding that view to the container. Page titles
 * come from the models. The list is held by reference, so page count and titles follow the list
 * that MyMusicFragment passes in.
 */
package com.ixdevex.timmusic.view.mymusic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicArtistsViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel;

import java.util.List;

public class MyMusicPagerAdapter extends PagerAdapter {
    private List<MyMusicModel> myMusicModels;
    private Context mContext;
    /**
     * Holds only the binding of the page created most recently; each model also keeps its own
     * binding through setBinding.
     */
    private ViewDataBinding binding;

    public MyMusicPagerAdapter(Context context, List<MyMusicModel> myMusicModels) {
        this.mContext = context;
        this.myMusicModels = myMusicModels;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageIndexView = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A model matching none of the six section types leaves this at 0, so nothing is inflated
        // and null is returned.
        int resId = 0;
        MyMusicModel myMusicModel = myMusicModels.get(position);
        if (myMusicModel instanceof MyMusicSongsViewModel) {
            resId = R.layout.item_mymusicsongs;
        } else if (myMusicModel instanceof MyMusicAlbumsViewModel) {
            resId = R.layout.item_mymusicalbums;
        } else if (myMusicModel instanceof  MyMusicPlaylistViewModel){
            resId = R.layout.item_mymusicplaylists;
        } else if (myMusicModel instanceof MyMusicArtistsViewModel){
            resId = R.layout.item_mymusicartists;
        } else if (myMusicModel instanceof MyMusicDownloadedViewModel) {
            resId = R.layout.item_mymusicdownloaded;
        } else if (myMusicModel instanceof MyMusicHistoryViewModel) {
            resId = R.layout.item_mymusichistory;
        }
        if (resId > 0) {
            pageIndexView = inflater.inflate(resId, container, false);
            // The model receives its binding so it can update its own page later.
            binding = DataBindingUtil.bind(pageIndexView);
            myMusicModel.setBinding(binding);
            // Data-binding variable id of the page model
            binding.setVariable(161, myMusicModel);
            // Applies the variable at once instead of on the next frame, so the page is filled in
            // before it is added.
            binding.executePendingBindings();
            container.addView(pageIndexView);
        }

        return pageIndexView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Only the view is removed; the model stays in the list and is bound again if the page
        // comes back.
        collection.removeView((View) view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        // A null list yields zero pages.
        return myMusicModels != null ? myMusicModels.size() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // TabLayout.setupWithViewPager uses these titles as tab labels.
        return myMusicModels.get(position).getTitle();

    }



}
