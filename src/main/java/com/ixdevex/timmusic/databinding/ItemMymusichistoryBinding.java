/*
 * Declares the views a history layout exposes to its generated binding, together with the
 * MyMusicHistoryViewModel it is bound to. A concrete subclass passes in the views found in the
 * inflated layout and tracks changes to mMymusic.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel;

public abstract class ItemMymusichistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton deleteHistoryBtn;
    @NonNull
    public final RelativeLayout deletehistory;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final ImageButton mixHistoryBtn;
    @NonNull
    public final RecyclerView myMusicHistory;
    /**
     * Marked bindable so a change of view model can be announced to observers; the subclass sets
     * it when it binds.
     */
    @Bindable
    public MyMusicHistoryViewModel mMymusic;

    /**
     * The local field count tells the base class how many observable sources the subclass will
     * register, and each view argument is stored once as a final field.
     */
    public ItemMymusichistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton deleteHistoryBtn
        , RelativeLayout deletehistory
        , ImageView emptyImage
        , ImageButton mixHistoryBtn
        , RecyclerView myMusicHistory
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteHistoryBtn = deleteHistoryBtn;
        this.deletehistory = deletehistory;
        this.emptyImage = emptyImage;
        this.mixHistoryBtn = mixHistoryBtn;
        this.myMusicHistory = myMusicHistory;
    }
}
