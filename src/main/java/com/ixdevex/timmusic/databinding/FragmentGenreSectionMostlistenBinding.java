/*
 * Declares the bindable detail model and a RecyclerView for the genre most-listened section. The
 * view field has the same name as the one in FragmentGenreSectionListplaylistBinding, so code that
 * reaches the list through that name works with either layout's binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;

public abstract class FragmentGenreSectionMostlistenBinding extends ViewDataBinding {
  @Bindable
  public GenreDetailViewModel mDetailModel;
  @NonNull
  public final RecyclerView genreDetailMostListenRecyclerview;

  /**
   * _localFieldCount is passed to the parent unchanged and sets how many observed slots the
   * subclass may register.
   */
  public FragmentGenreSectionMostlistenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView genreDetailMostListenRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreDetailMostListenRecyclerview = genreDetailMostListenRecyclerview;
  }
}
