/*
 * Declares the view references and the artist view model slot that FragmentArtistBindingImpl fills
 * in. The implementation gets the views from the inflated layout and binds the model in setArtist.
 * Every view field is final and set once in the constructor, so only mArtist changes afterwards.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdevex.timmusic.presenter.artist.ArtistViewModel;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.widget.AutofitTextView;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentArtistBinding extends ViewDataBinding {
    /**
     * Holds the view model last passed to setArtist and may be null; the implementation reads it
     * once at the start of executeBindings.
     */
    @Bindable
    public ArtistViewModel mArtist;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RecyclerView artistReviewList;

    @NonNull
    public final NestedScrollView artistReviewScrollView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ManagedNetworkImageView cover;

    @NonNull
    public final TimMusicTextView likeCount;

    @NonNull
    public final AutofitTextView muplSongName2;

    @NonNull
    public final ImageView overlay;

    @NonNull
    public final ImageView playMixArtist;

    @NonNull
    public final ImageButton saveArtist;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout upperLayout;

    /**
     * _localFieldCount is forwarded to ViewDataBinding to size the observer slots, and the
     * implementation passes 7. The views are stored as given, with no checks.
     */
    public FragmentArtistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, RecyclerView artistReviewList, NestedScrollView artistReviewScrollView
        , CollapsingToolbarLayout collapsingToolbar, ManagedNetworkImageView cover, TimMusicTextView likeCount
        , AutofitTextView muplSongName2, ImageView overlay, ImageView playMixArtist, ImageButton saveArtist
        , Toolbar toolbar, RelativeLayout upperLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.artistReviewList = artistReviewList;
        this.artistReviewScrollView = artistReviewScrollView;
        this.collapsingToolbar = collapsingToolbar;
        this.cover = cover;
        this.likeCount = likeCount;
        this.muplSongName2 = muplSongName2;
        this.overlay = overlay;
        this.playMixArtist = playMixArtist;
        this.saveArtist = saveArtist;
        this.toolbar = toolbar;
        this.upperLayout = upperLayout;
    }

    /**
     * FragmentArtistBindingImpl stores the model, registers it for change notifications and
     * schedules a rebind; null is allowed.
     */
    public abstract void setArtist(@Nullable ArtistViewModel artist);

}
