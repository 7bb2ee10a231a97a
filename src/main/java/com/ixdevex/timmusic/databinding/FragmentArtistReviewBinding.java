/*
 * Declares the two view references and the bindable view model slot for the artist review layout.
 * The concrete subclass finds the views, passes them to this constructor and implements
 * setArtistReview to register, store and rebind the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.artist.ArtistReviewViewModel;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;

public abstract class FragmentArtistReviewBinding extends ViewDataBinding {
    @NonNull
    public final ManagedNetworkImageView backgroundCover;
    @NonNull
    public final ImageView overlay;
    @Bindable
    public ArtistReviewViewModel mArtistReview;

    public FragmentArtistReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ManagedNetworkImageView backgroundCover, ImageView overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundCover = backgroundCover;
        this.overlay = overlay;
    }

    /**
     * A null model is allowed, as the annotation marks. The concrete class then binds empty texts
     * and a rating of zero.
     */
    public abstract void setArtistReview(@Nullable ArtistReviewViewModel artistReview);
}
