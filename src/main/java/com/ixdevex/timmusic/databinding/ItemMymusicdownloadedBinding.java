/*
 * Holds view references and the bindable view model for the downloaded-music layout: a circular
 * progress bar, free-space, used-space and percentage texts, an image, a RecyclerView and a
 * RelativeLayout named offlineInfo. The constructor hands the binding component, root and
 * observable slot count to ViewDataBinding, then stores each view it receives.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel;

public abstract class ItemMymusicdownloadedBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar circularProgressbar;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView freespace;
    @NonNull
    public final RecyclerView myMusicArtists;
    @NonNull
    public final RelativeLayout offlineInfo;
    @NonNull
    public final TextView percentage;
    @NonNull
    public final TextView usedspace;
    /**
     * Bindable view model meant to be set by a concrete subclass; nothing in this class reads it.
     */
    @Bindable
    public MyMusicDownloadedViewModel mMymusic;
    public ItemMymusicdownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar circularProgressbar, ImageView emptyImage, TextView freespace, RecyclerView myMusicArtists, RelativeLayout offlineInfo, TextView percentage, TextView usedspace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularProgressbar = circularProgressbar;
        this.emptyImage = emptyImage;
        this.freespace = freespace;
        this.myMusicArtists = myMusicArtists;
        this.offlineInfo = offlineInfo;
        this.percentage = percentage;
        this.usedspace = usedspace;
    }
}
