/*
 * Declares the typed view holder for the big player screen. It keeps final references to the
 * player's views, among them the nested binding of the banner layout, plus two bindable view-model
 * fields. The constructor passes the binding component, root and observable slot count up to
 * ViewDataBinding, then only stores the views it is given, in parameter order. Setting the banner
 * and small-player models is left abstract, so a concrete subclass decides how each value is
 * observed and applied.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is public, final and annotated NonNull, so the references are fixed once the
 * constructor has run.
 */
public abstract class LayoutBigplayerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageButton abNext;
    @NonNull
    public final android.widget.ImageButton abPlay;
    @NonNull
    public final android.widget.ImageButton abPrevious;
    @NonNull
    public final android.widget.ImageButton abRepeat;
    @NonNull
    public final android.widget.ImageButton abShuffle;
    /**
     * This holds a whole LayoutBannerBinding rather than a view, so the included banner keeps its
     * own dirty flags, observers and setBanner.
     */
    @NonNull
    public final com.ixdevex.timmusic.databinding.LayoutBannerBinding bannerMessage;
    @NonNull
    public final android.widget.ImageView bgImage;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView bigplayerCommentAuthor;
    @NonNull
    public final android.widget.RelativeLayout bigplayerCommentButtonContainer;
    @NonNull
    public final com.ixdevex.timmusic.utils.ManagedNetworkImageView bigplayerCover;
    @NonNull
    public final com.ixdevex.timmusic.utils.ManagedImageView bigplayerOfflineCover;
    @NonNull
    public final android.widget.ImageButton closeBigPlayer;
    @NonNull
    public final android.widget.RelativeLayout headerContainer;
    @NonNull
    public final android.widget.ImageView imageComment;
    @NonNull
    public final android.widget.RelativeLayout layoutCover;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView likeCount;
    @NonNull
    public final android.widget.LinearLayout mCommand;
    @NonNull
    public final android.widget.RelativeLayout mPlayer;
    @NonNull
    public final android.widget.LinearLayout mPlayerInfo;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView muplSongArtistAlbum;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView muplSongDuration;
    @NonNull
    public final com.ixdevex.timmusic.widget.AutoResizeTextView muplSongName;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView muplSongProgress;
    @NonNull
    public final android.widget.ImageButton queueImg;
    @NonNull
    public final android.widget.ImageButton save;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView titleRadio;
    // variables
    @Bindable
    public com.ixdevex.timmusic.presenter.UpsellingBannerViewModel mBanner;
    @Bindable
    public com.ixdevex.timmusic.presenter.SmallPlayerViewModel mSmallplayer;

    /**
     * Parameters map one-to-one onto the fields in this order; swapping two arguments of the same
     * type, such as two ImageButtons, would still compile but wire the wrong view to the field.
     */
    public LayoutBigplayerBinding(final Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton abNext
        , android.widget.ImageButton abPlay
        , android.widget.ImageButton abPrevious
        , android.widget.ImageButton abRepeat
        , android.widget.ImageButton abShuffle
        , com.ixdevex.timmusic.databinding.LayoutBannerBinding bannerMessage
        , android.widget.ImageView bgImage
        , com.ixdevex.timmusic.widget.TimMusicTextView bigplayerCommentAuthor
        , android.widget.RelativeLayout bigplayerCommentButtonContainer
        , com.ixdevex.timmusic.utils.ManagedNetworkImageView bigplayerCover
        , com.ixdevex.timmusic.utils.ManagedImageView bigplayerOfflineCover
        , android.widget.ImageButton closeBigPlayer
        , android.widget.RelativeLayout headerContainer
        , android.widget.ImageView imageComment
        , android.widget.RelativeLayout layoutCover
        , com.ixdevex.timmusic.widget.TimMusicTextView likeCount
        , android.widget.LinearLayout mCommand
        , android.widget.RelativeLayout mPlayer
        , android.widget.LinearLayout mPlayerInfo
        , com.ixdevex.timmusic.widget.TimMusicTextView muplSongArtistAlbum
        , com.ixdevex.timmusic.widget.TimMusicTextView muplSongDuration
        , com.ixdevex.timmusic.widget.AutoResizeTextView muplSongName
        , com.ixdevex.timmusic.widget.TimMusicTextView muplSongProgress
        , android.widget.ImageButton queueImg
        , android.widget.ImageButton save
        , android.widget.SeekBar seekBar
        , com.ixdevex.timmusic.widget.TimMusicTextView titleRadio
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to allocate for values
        // this layout watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.abNext = abNext;
        this.abPlay = abPlay;
        this.abPrevious = abPrevious;
        this.abRepeat = abRepeat;
        this.abShuffle = abShuffle;
        this.bannerMessage = bannerMessage;
        this.bgImage = bgImage;
        this.bigplayerCommentAuthor = bigplayerCommentAuthor;
        this.bigplayerCommentButtonContainer = bigplayerCommentButtonContainer;
        this.bigplayerCover = bigplayerCover;
        this.bigplayerOfflineCover = bigplayerOfflineCover;
        this.closeBigPlayer = closeBigPlayer;
        this.headerContainer = headerContainer;
        this.imageComment = imageComment;
        this.layoutCover = layoutCover;
        this.likeCount = likeCount;
        this.mCommand = mCommand;
        this.mPlayer = mPlayer;
        this.mPlayerInfo = mPlayerInfo;
        this.muplSongArtistAlbum = muplSongArtistAlbum;
        this.muplSongDuration = muplSongDuration;
        this.muplSongName = muplSongName;
        this.muplSongProgress = muplSongProgress;
        this.queueImg = queueImg;
        this.save = save;
        this.seekBar = seekBar;
        this.titleRadio = titleRadio;
    }

    /**
     * Declared abstract so that code holding only this base type can pass in the banner model; the
     * annotation allows null.
     */
    public abstract void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner);

    /**
     * Same contract for the small-player view model, and here too null is allowed by the
     * annotation.
     */
    public abstract void setSmallplayer(@Nullable com.ixdevex.timmusic.presenter.SmallPlayerViewModel Smallplayer);

}
