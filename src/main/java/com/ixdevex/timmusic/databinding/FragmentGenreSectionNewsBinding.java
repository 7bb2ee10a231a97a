/*
 * Declares the views of the genre news section and its bound GenreDetailViewModel for a subclass
 * to fill in. The two arrow containers, the news ViewPager and its TabLayout are passed in once
 * through the constructor and kept in final fields.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;

public abstract class FragmentGenreSectionNewsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout arrowLeft;
    @NonNull
    public final RelativeLayout arrowRight;
    @NonNull
    public final ViewPager genreDetailNewsPager;
    @NonNull
    public final TabLayout genreDetailNewsTabLayout;
    /**
     * Written by the subclass's setDetailModel and read there on each binding pass; it stays null
     * until a model is set.
     */
    @Bindable
    public GenreDetailViewModel mDetailModel;

    public FragmentGenreSectionNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout arrowLeft
        , RelativeLayout arrowRight
        , ViewPager genreDetailNewsPager
        , TabLayout genreDetailNewsTabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.genreDetailNewsPager = genreDetailNewsPager;
        this.genreDetailNewsTabLayout = genreDetailNewsTabLayout;
    }
}
