/*
 * Abstract binding for an item that holds one RecyclerView of albums together with a bindable
 * MyMusicAlbumsViewModel; a subclass supplies the view through the constructor and it is assigned
 * once.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicAlbumsViewModel;

public abstract class ItemMymusicalbumsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myMusicAlbums;

  @Bindable
  public MyMusicAlbumsViewModel mMymusic;

  public ItemMymusicalbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myMusicAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myMusicAlbums = myMusicAlbums;
  }
}
