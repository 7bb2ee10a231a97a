/*
 * Declares the typed view references and the bindable CollectionViewModel slot for a collection
 * screen layout. The views include an AppBarLayout with a CollapsingToolbarLayout and Toolbar, two
 * cover image views, several TimMusicTextViews, an EditText, an ImageButton and a RecyclerView.
 * The class holds 24 view fields plus the model field and has no behavior of its own.
 * setCollection is left to a concrete subclass, which finds the views in the inflated tree and
 * passes them to this constructor.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.utils.ManagedImageView;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.widget.AutofitTextView;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentCollectionBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final RelativeLayout collectionLayout;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final ManagedNetworkImageView cover;
    @NonNull
    public final EditText editName;
    @NonNull
    public final RelativeLayout favoriteLayout;
    @NonNull
    public final ImageView icoBrani;
    @NonNull
    public final ImageView icoDuration;
    @NonNull
    public final RelativeLayout layoutCover;
    @NonNull
    public final TimMusicTextView likeCount;
    @NonNull
    public final TimMusicTextView muplSongArtistAlbum2;
    @NonNull
    public final AutofitTextView muplSongName2;
    /**
     * offlineCover is a ManagedImageView while cover is a ManagedNetworkImageView, so the two
     * cover fields are different view types.
     */
    @NonNull
    public final ManagedImageView offlineCover;
    @NonNull
    public final ImageView playbtn;
    @NonNull
    public final TimMusicTextView playlistCommentedText1;
    @NonNull
    public final TimMusicTextView playlistSize;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageButton save;
    @NonNull
    public final RecyclerView songsRecyclerview;
    @NonNull
    public final TimMusicTextView textArtistCommented;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TimMusicTextView toolbarSubtitle;
    @NonNull
    public final RelativeLayout upperLayout;
    @Bindable
    public CollectionViewModel mCollection;

    /**
     * The parameters after _localFieldCount follow the field names in alphabetical order, and a
     * subclass must pass the 24 views in exactly that order. Swapping two views of the same type,
     * such as the RelativeLayouts, would still compile but bind the wrong view. _localFieldCount
     * tells the base class how many observable fields the subclass registers.
     */
    public FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, RelativeLayout collectionLayout, RelativeLayout commentLayout, ManagedNetworkImageView cover, EditText editName, RelativeLayout favoriteLayout, ImageView icoBrani, ImageView icoDuration, RelativeLayout layoutCover, TimMusicTextView likeCount, TimMusicTextView muplSongArtistAlbum2, AutofitTextView muplSongName2, ManagedImageView offlineCover, ImageView playbtn, TimMusicTextView playlistCommentedText1, TimMusicTextView playlistSize, FrameLayout rootLayout, ImageButton save, RecyclerView songsRecyclerview, TimMusicTextView textArtistCommented, Toolbar toolbar, TimMusicTextView toolbarSubtitle, RelativeLayout upperLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.collectionLayout = collectionLayout;
        this.commentLayout = commentLayout;
        this.cover = cover;
        this.editName = editName;
        this.favoriteLayout = favoriteLayout;
        this.icoBrani = icoBrani;
        this.icoDuration = icoDuration;
        this.layoutCover = layoutCover;
        this.likeCount = likeCount;
        this.muplSongArtistAlbum2 = muplSongArtistAlbum2;
        this.muplSongName2 = muplSongName2;
        this.offlineCover = offlineCover;
        this.playbtn = playbtn;
        this.playlistCommentedText1 = playlistCommentedText1;
        this.playlistSize = playlistSize;
        this.rootLayout = rootLayout;
        this.save = save;
        this.songsRecyclerview = songsRecyclerview;
        this.textArtistCommented = textArtistCommented;
        this.toolbar = toolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.upperLayout = upperLayout;
    }

    public abstract void setCollection(@Nullable CollectionViewModel collection);
}
