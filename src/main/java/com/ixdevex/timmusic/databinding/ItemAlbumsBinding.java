/*
 * Declares the view handles of one album row: a selection checkbox, cover and like images, artist
 * and title texts and the root frame. It also holds the ContentViewModel the row shows. The
 * constructor only stores the views it receives; ItemAlbumsBindingImpl picks which inflated view
 * fills each field and drives them from the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemAlbumsBinding extends ViewDataBinding {

   @NonNull
   public final CheckBox checkboxSelectionAvailable;

   @NonNull
   public final ImageView cover;

   @NonNull
   public final ImageView like;

   @NonNull
   public final TimMusicTextView newAlbumArtistNameTextView;

   @NonNull
   public final TimMusicTextView newAlbumTitleTextView;

   @NonNull
   public final FrameLayout root;

   /**
    * Model shown by the row. ItemAlbumsBindingImpl.setContent writes it and executeBindings reads
    * it. A null value hides the optional views and clears both texts.
    */
   @Bindable
   public ContentViewModel mContent;

   /**
    * _localFieldCount is how many observed objects the binding tracks; ItemAlbumsBindingImpl
    * passes 1, for the content model.
    */
   public ItemAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
         CheckBox checkboxSelectionAvailable, ImageView cover, ImageView like,
         TimMusicTextView newAlbumArtistNameTextView, TimMusicTextView newAlbumTitleTextView,
         FrameLayout root) {
      super(_bindingComponent, _root, _localFieldCount);
      this.checkboxSelectionAvailable = checkboxSelectionAvailable;
      this.cover = cover;
      this.like = like;
      this.newAlbumArtistNameTextView = newAlbumArtistNameTextView;
      this.newAlbumTitleTextView = newAlbumTitleTextView;
      this.root = root;
   }
}
