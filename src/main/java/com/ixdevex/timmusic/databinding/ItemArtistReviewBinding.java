/*
 * Abstract base for the review-row binding; it holds the bindable ArtistReviewModel in mContent,
 * which the concrete subclass sets and observes.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.ArtistReviewModel;

public abstract class ItemArtistReviewBinding extends ViewDataBinding {
  @Bindable
  public ArtistReviewModel mContent;

  public ItemArtistReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
