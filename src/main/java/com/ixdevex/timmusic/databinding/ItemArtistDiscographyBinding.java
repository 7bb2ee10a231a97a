/*
 * Holds the RecyclerView of an artist discography row together with the HorizontalListModel bound
 * to it; the constructor only stores the view it receives.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.model.HorizontalListModel;

public abstract class ItemArtistDiscographyBinding extends ViewDataBinding {

   @NonNull
   public final RecyclerView artistDiscography;

   @Bindable
   public HorizontalListModel mContent;

   public ItemArtistDiscographyBinding(Object _bindingComponent, View _root,
         int _localFieldCount, RecyclerView artistDiscography) {
      super(_bindingComponent, _root, _localFieldCount);
      this.artistDiscography = artistDiscography;
   }
}
