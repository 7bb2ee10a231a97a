/*
 * Declares the bindable detail model and the artists RecyclerView for a genre section layout. No
 * abstract setter is declared here, so the subclass adds setDetailModel itself.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;

public abstract class FragmentGenreSectionArtistsBinding extends ViewDataBinding {
  @Bindable
  public GenreDetailViewModel mDetailModel;
  @NonNull
  public final RecyclerView GenreDetailArtists;

  public FragmentGenreSectionArtistsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView GenreDetailArtists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.GenreDetailArtists = GenreDetailArtists;
  }
}
