/*
 * Declares the references a small-player layout exposes: an action image, a progress bar, three
 * RelativeLayouts, a TimMusicViewFlipper and the bindings of three included layouts. It also holds
 * three bindable models for a banner, a queue and the small player. A concrete subclass supplies
 * the views through the constructor and implements the three setters that store those models.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.SmallPlayerViewModel;
import com.ixdevex.timmusic.presenter.UpsellingBannerViewModel;
import com.ixdevex.timmusic.presenter.player.QueueViewModel;
import com.ixdevex.timmusic.widget.TimMusicViewFlipper;

public abstract class FragmentSmallplayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionButton;
    /**
     * These nested fields are bindings of included layouts rather than plain views, so the views
     * and variables inside them are reached through these objects.
     */
    @NonNull
    public final LayoutBannerBinding bannerMessage;
    @NonNull
    public final LayoutBigplayerBinding layoutBigplayer;
    @NonNull
    public final LayoutSongqueueBinding layoutSongqueue;
    @NonNull
    public final ProgressBar playerProgress;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout smallPlayerContent;
    @NonNull
    public final RelativeLayout smallPlayerLayout;
    @NonNull
    public final TimMusicViewFlipper viewFlipper;

    /**
     * Each model is nullable and is written through its matching abstract setter below.
     */
    @Bindable
    public UpsellingBannerViewModel mBanner;
    @Bindable
    public QueueViewModel mQueue;
    @Bindable
    public SmallPlayerViewModel mSmallplayer;

    /**
     * The views are stored exactly as the subclass passes them, and _localFieldCount sizes the
     * observable slots it tracks.
     */
    public FragmentSmallplayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionButton, LayoutBannerBinding bannerMessage, LayoutBigplayerBinding layoutBigplayer, LayoutSongqueueBinding layoutSongqueue, ProgressBar playerProgress, RelativeLayout rootLayout, RelativeLayout smallPlayerContent, RelativeLayout smallPlayerLayout, TimMusicViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bannerMessage = bannerMessage;
        this.layoutBigplayer = layoutBigplayer;
        this.layoutSongqueue = layoutSongqueue;
        this.playerProgress = playerProgress;
        this.rootLayout = rootLayout;
        this.smallPlayerContent = smallPlayerContent;
        this.smallPlayerLayout = smallPlayerLayout;
        this.viewFlipper = viewFlipper;
    }

    public abstract void setBanner(@Nullable UpsellingBannerViewModel banner);

    public abstract void setQueue(@Nullable QueueViewModel queue);

    public abstract void setSmallplayer(@Nullable SmallPlayerViewModel smallplayer);
}
