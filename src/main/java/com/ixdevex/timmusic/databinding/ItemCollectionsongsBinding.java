/*
 * Declares the views of a song row inside a collection and the SongInCollectionModel it shows. A
 * subclass maps the layout and binds the model. The fields cover three text views, five image
 * views and the frame, linear and relative layouts that group them; every field is final and set
 * once by the constructor.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemCollectionsongsBinding extends ViewDataBinding {
    // variables
    @Bindable
    public SongInCollectionModel mSong;
    @NonNull
    public final TimMusicTextView author;
    @NonNull
    public final LinearLayout centerElement;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final RelativeLayout firstelement;
    @NonNull
    public final ImageView icoChartsStatus;
    @NonNull
    public final ImageView icoDelete;
    @NonNull
    public final LinearLayout icoOptions;
    @NonNull
    public final ImageView icoSwap;
    @NonNull
    public final FrameLayout leftIcon;
    @NonNull
    public final ImageView offlineCover;
    @NonNull
    public final RelativeLayout rightestElement;
    @NonNull
    public final TimMusicTextView sequenceNumber;
    @NonNull
    public final TimMusicTextView title;

    /**
     * The parameters follow the alphabetical order of the field names. Because five are ImageViews
     * and two each are FrameLayouts, LinearLayouts and RelativeLayouts, swapping two views of the
     * same type still compiles but wires the wrong view.
     */
    public ItemCollectionsongsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimMusicTextView author
        , LinearLayout centerElement
        , ImageView cover
        , FrameLayout coverContainer
        , RelativeLayout firstelement
        , ImageView icoChartsStatus
        , ImageView icoDelete
        , LinearLayout icoOptions
        , ImageView icoSwap
        , FrameLayout leftIcon
        , ImageView offlineCover
        , RelativeLayout rightestElement
        , TimMusicTextView sequenceNumber
        , TimMusicTextView title
        ) {
        // The local field count is handed to ViewDataBinding, which reserves that many
        // observed-object slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.centerElement = centerElement;
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.firstelement = firstelement;
        this.icoChartsStatus = icoChartsStatus;
        this.icoDelete = icoDelete;
        this.icoOptions = icoOptions;
        this.icoSwap = icoSwap;
        this.leftIcon = leftIcon;
        this.offlineCover = offlineCover;
        this.rightestElement = rightestElement;
        this.sequenceNumber = sequenceNumber;
        this.title = title;
    }
}
