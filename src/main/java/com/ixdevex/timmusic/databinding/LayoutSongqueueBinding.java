/*
 * Holds direct references to every view of the song-queue layout and three bindable view-model
 * slots. The views are the five playback buttons, app bar and collapsing toolbar, covers, seek
 * bar, song RecyclerView, toolbar texts and container layouts. The constructor only stores the
 * views it is handed. A concrete subclass finds them, implements the three setters and decides how
 * each model drives the views. The banner area is held as a nested binding rather than a plain
 * view, so its contents are reached through that child object.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdevex.timmusic.presenter.SmallPlayerViewModel;
import com.ixdevex.timmusic.presenter.UpsellingBannerViewModel;
import com.ixdevex.timmusic.presenter.player.QueueViewModel;
import com.ixdevex.timmusic.utils.ManagedImageView;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.widget.AutofitTextView;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class LayoutSongqueueBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton abNext2;

  @NonNull
  public final ImageButton abPlay2;

  @NonNull
  public final ImageButton abPrevious2;

  @NonNull
  public final ImageButton abRepeat2;

  @NonNull
  public final ImageButton abShuffle2;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A child binding for an included layout. Its own views and variables are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutBannerBinding bannerMessage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout icoOptions;

  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final TimMusicTextView likeCount;

  @NonNull
  public final LinearLayout mCommand2;

  @NonNull
  public final TimMusicTextView muplSongArtistAlbum2;

  @NonNull
  public final AutofitTextView muplSongName2;

  @NonNull
  public final RelativeLayout optionsContainer;

  @NonNull
  public final ImageView queueBg;

  @NonNull
  public final RelativeLayout queueLayout;

  @NonNull
  public final SeekBar queueSeekBar;

  @NonNull
  public final ImageButton save;

  /**
   * Two cover views of different types share the cover area. Which one is shown is left to the
   * subclass or caller.
   */
  @NonNull
  public final ManagedNetworkImageView songqueueCover;

  @NonNull
  public final ManagedImageView songqueueOfflineCover;

  @NonNull
  public final RecyclerView songsRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TimMusicTextView toolbarSubtitle;

  @NonNull
  public final RelativeLayout upperLayout;

  /**
   * The bindable slots are public so callers can read them. Assigning them directly skips whatever
   * the matching setter does, so changes should go through setSmallplayer, setQueue and setBanner.
   */
  @Bindable
  public SmallPlayerViewModel mSmallplayer;

  @Bindable
  public QueueViewModel mQueue;

  @Bindable
  public UpsellingBannerViewModel mBanner;

  /**
   * The base-class arguments come first: binding component, root view and the number of observable
   * local fields the subclass may register. The views follow in alphabetical order of their field
   * names. Each is stored as given, with no checks.
   */
  public LayoutSongqueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton abNext2, ImageButton abPlay2, ImageButton abPrevious2, ImageButton abRepeat2,
      ImageButton abShuffle2, AppBarLayout appbar, LayoutBannerBinding bannerMessage,
      RelativeLayout bottomLayout, CollapsingToolbarLayout collapsingToolbar,
      RelativeLayout icoOptions, RelativeLayout layoutCover, TimMusicTextView likeCount,
      LinearLayout mCommand2, TimMusicTextView muplSongArtistAlbum2,
      AutofitTextView muplSongName2, RelativeLayout optionsContainer, ImageView queueBg,
      RelativeLayout queueLayout, SeekBar queueSeekBar, ImageButton save,
      ManagedNetworkImageView songqueueCover, ManagedImageView songqueueOfflineCover,
      RecyclerView songsRecyclerview, Toolbar toolbar, TimMusicTextView toolbarSubtitle,
      RelativeLayout upperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abNext2 = abNext2;
    this.abPlay2 = abPlay2;
    this.abPrevious2 = abPrevious2;
    this.abRepeat2 = abRepeat2;
    this.abShuffle2 = abShuffle2;
    this.appbar = appbar;
    this.bannerMessage = bannerMessage;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.icoOptions = icoOptions;
    this.layoutCover = layoutCover;
    this.likeCount = likeCount;
    this.mCommand2 = mCommand2;
    this.muplSongArtistAlbum2 = muplSongArtistAlbum2;
    this.muplSongName2 = muplSongName2;
    this.optionsContainer = optionsContainer;
    this.queueBg = queueBg;
    this.queueLayout = queueLayout;
    this.queueSeekBar = queueSeekBar;
    this.save = save;
    this.songqueueCover = songqueueCover;
    this.songqueueOfflineCover = songqueueOfflineCover;
    this.songsRecyclerview = songsRecyclerview;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.upperLayout = upperLayout;
  }

  /**
   * Sets the small-player model. The effect on views is defined by the implementing subclass.
   */
  public abstract void setSmallplayer(@Nullable SmallPlayerViewModel smallplayer);

  /**
   * Sets the queue model that the subclass reads when binding the queue screen.
   */
  public abstract void setQueue(@Nullable QueueViewModel queue);

  /**
   * Sets the banner model. The subclass may pass it on to the nested bannerMessage binding.
   */
  public abstract void setBanner(@Nullable UpsellingBannerViewModel banner);
}
