/*
 * Declares the typed view fields and the bindable detail model for a genre detail layout whose
 * toolbar comes from an included layout binding. The concrete subclass supplies setDetailModel,
 * which stores the model in mDetailModel and schedules a rebind.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;

public abstract class FragmentGenreDetailBinding extends ViewDataBinding {
  @Bindable
  public GenreDetailViewModel mDetailModel;
  @NonNull
  public final LinearLayout genreDetailContainer;
  @NonNull
  public final LayoutToolbarBinding toolbarGenreDetail;

  /**
   * _localFieldCount tells the parent how many observed-object slots to reserve.
   */
  public FragmentGenreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout genreDetailContainer,
      LayoutToolbarBinding toolbarGenreDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreDetailContainer = genreDetailContainer;
    this.toolbarGenreDetail = toolbarGenreDetail;
  }

  public abstract void setDetailModel(
      @Nullable GenreDetailViewModel DetailModel);
}
