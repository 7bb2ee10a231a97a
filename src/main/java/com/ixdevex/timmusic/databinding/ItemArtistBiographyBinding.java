/*
 * Declares the views of an artist biography block: the biography text, a show-all button and the
 * layout that holds it. It also holds the ArtistBiographyModel the block shows. The constructor
 * only stores what ItemArtistBiographyBindingImpl passes in, and that subclass wires the model to
 * the views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.ArtistBiographyModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemArtistBiographyBinding extends ViewDataBinding {

   @NonNull
   public final TimMusicTextView artistBiography;

   @NonNull
   public final TimMusicTextView artistBiographyShowAllButton;

   @NonNull
   public final LinearLayout artistBiographyShowAllButtonContainer;

   /**
    * Model being shown; the subclass's setContent writes it and executeBindings reads it.
    */
   @Bindable
   public ArtistBiographyModel mContent;

   public ItemArtistBiographyBinding(Object _bindingComponent, View _root,
         int _localFieldCount, TimMusicTextView artistBiography,
         TimMusicTextView artistBiographyShowAllButton,
         LinearLayout artistBiographyShowAllButtonContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.artistBiography = artistBiography;
      this.artistBiographyShowAllButton = artistBiographyShowAllButton;
      this.artistBiographyShowAllButtonContainer = artistBiographyShowAllButtonContainer;
   }
}
