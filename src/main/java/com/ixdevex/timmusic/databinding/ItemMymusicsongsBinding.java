/*
 * Declares the songs layout's binding type: its song RecyclerView, its shuffle view and the
 * bindable MyMusicSongsViewModel, which ItemMymusicsongsBindingImpl fills and binds.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicSongsViewModel;

public abstract class ItemMymusicsongsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView mymusicsongs;
    @NonNull
    public final RelativeLayout shuffleTracks;
    @Bindable
    public MyMusicSongsViewModel mMymusic;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the two views
     * come from the subclass's mapped binding array.
     */
    public ItemMymusicsongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView mymusicsongs, RelativeLayout shuffleTracks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mymusicsongs = mymusicsongs;
        this.shuffleTracks = shuffleTracks;
    }

}
