/*
 * Pushes an ArtistReviewViewModel into the artist review layout: cover image, title, subtitle,
 * rating text and bar, review text and an exit click. Each change becomes a bit in mDirtyFlags.
 * setArtistReview sets it for a new model, onFieldChange for a property reported by the registered
 * model, and invalidateAll for everything. requestRebind then leads to executeBindings, which
 * snapshots and clears the bits and updates only the views whose mask overlaps them. Every flag
 * read and write is done under synchronized(this).
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.artist.ArtistReviewViewModel;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class FragmentArtistReviewBindingImpl extends FragmentArtistReviewBinding {
    private OnClickListenerImpl mArtistReviewOnExitClickAndroidViewViewOnClickListener;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TimMusicTextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TimMusicTextView mboundView4;
    @NonNull
    private final TimMusicTextView mboundView5;
    @NonNull
    private final RatingBar mboundView6;
    @NonNull
    private final TimMusicTextView mboundView7;
    /**
     * Bit 1 marks a new model, bits 2, 4, 8, 16 and 32 mark single model properties, and bit 64
     * marks a full invalidation. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 8 must match the index the private constructor casts to ImageView and hands to the
        // superclass as overlay.
        sViewsWithIds.put(R.id.overlay, 8);
    }

    public FragmentArtistReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a nine-slot array, indices 0 to 8, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentArtistReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ManagedNetworkImageView)bindings[1], (ImageView)bindings[8]);
        this.backgroundCover.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (TimMusicTextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (ImageView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TimMusicTextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TimMusicTextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (RatingBar)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView7 = (TimMusicTextView)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.setRootTag(root);
        // The first executeBindings fills every view even before a model is set. The rating text
        // therefore starts as "0" and the other texts as null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. Bit 64 alone satisfies every mask in
            // executeBindings (65, 67, 69, 73, 81, 97), so it stands for all changes at once.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted and routed to setArtistReview. Any other id returns
        // false, telling the caller this binding ignored it.
        if (14 == variableId) {
            this.setArtistReview((ArtistReviewViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setArtistReview(@Nullable ArtistReviewViewModel ArtistReview) {
        // The model is registered as local field 0 before it is stored, so its property
        // notifications arrive in onFieldChange.
        this.updateRegistration(0, ArtistReview);
        this.mArtistReview = ArtistReview;
        synchronized(this) {
            // Bit 1 is part of every view mask, since each mask is odd, so a new model refreshes
            // all views.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Only local field 0, the artist review model, is observed. Returning true tells the base
     * class a rebind is needed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeArtistReview((ArtistReviewViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeArtistReview(ArtistReviewViewModel artistReview, int fieldId) {
        // fieldId 0 means every property changed and sets bit 1. Each other known id sets one bit
        // that only its own view step reads; for example, 52 sets bit 2, which appears only in
        // mask 67 for the cover URL.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 52) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 352) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 338) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 244) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 254) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The locals start at null or zero. A null model therefore clears the texts and the exit
        // listener and leaves the rating at 0.0.
        ArtistReviewViewModel artistReview = this.mArtistReview;
        String artistReviewCoverUrl = null;
        OnClickListenerImpl artistReviewOnExitClickListener = null;
        String artistReviewTitle = null;
        String artistReviewReview = null;
        String artistReviewSubtitle = null;
        float artistReviewRating = 0.0F;
        boolean artistReviewRatingGreaterThanEqualInt0 = false;
        boolean artistReviewRatingGreaterThanInt0 = false;
        int artistReviewRatingVisibility = 0;
        String artistReviewRatingValueString = null;
        String artistReviewRatingText = null;

        // 127 covers all seven tracked bits. Each inner mask is one property bit plus bits 1 and
        // 64; for example, 67 = 64 + 2 + 1.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 67L) != 0L && artistReview != null) {
                artistReviewCoverUrl = artistReview.getCoverUrl();
            }

            if ((dirtyFlags & 65L) != 0L && artistReview != null) {
                if (this.mArtistReviewOnExitClickAndroidViewViewOnClickListener == null) {
                    this.mArtistReviewOnExitClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }

                // setValue returns null for a null model, so the exit view then gets no listener.
                // The listener is rebound only under mask 65, a new model or a full invalidation,
                // because no property bit touches it.
                artistReviewOnExitClickListener = this.mArtistReviewOnExitClickAndroidViewViewOnClickListener.setValue(artistReview);
            }

            if ((dirtyFlags & 69L) != 0L && artistReview != null) {
                artistReviewTitle = artistReview.getTitle();
            }

            if ((dirtyFlags & 97L) != 0L && artistReview != null) {
                artistReviewReview = artistReview.getReview();
            }

            if ((dirtyFlags & 73L) != 0L && artistReview != null) {
                artistReviewSubtitle = artistReview.getSubtitle();
            }

            // The rating is read under mask 81 even for a null model, which keeps 0.0, because the
            // text, its visibility and the bar all depend on it.
            if ((dirtyFlags & 81L) != 0L) {
                if (artistReview != null) {
                    artistReviewRating = artistReview.getRating();
                }

                artistReviewRatingGreaterThanEqualInt0 = artistReviewRating >= 0.0F;
                artistReviewRatingGreaterThanInt0 = artistReviewRating > 0.0F;
                // These branch bits live only in the local copy. Bit 256, rating above zero,
                // decides below whether the number is turned into a string.
                dirtyFlags |= artistReviewRatingGreaterThanEqualInt0 ? 1024L : 512L;
                dirtyFlags |= artistReviewRatingGreaterThanInt0 ? 256L : 128L;
                // A negative rating hides the text.
                artistReviewRatingVisibility = artistReviewRatingGreaterThanEqualInt0 ? View.VISIBLE : View.GONE;
            }
        }

        // A rating of 3.5 sets bit 256 and yields "3.5". A rating of 0 or -1 leaves this string
        // null, and the text falls back to "0".
        if ((dirtyFlags & 256L) != 0L) {
            artistReviewRatingValueString = String.valueOf(artistReviewRating);
        }

        // a rating of zero or less is shown as "0"
        if ((dirtyFlags & 81L) != 0L) {
            artistReviewRatingText = artistReviewRatingGreaterThanInt0 ? artistReviewRatingValueString : String.valueOf(0);
        }

        if ((dirtyFlags & 67L) != 0L) {
            // Bit 2 or a new model reloads the cover. A null model passes a null URL to the
            // loader.
            MyBindingAdapterUtils.loadImageArtists(this.backgroundCover, artistReviewCoverUrl);
        }

        if ((dirtyFlags & 69L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, artistReviewTitle);
        }

        if ((dirtyFlags & 65L) != 0L) {
            this.mboundView3.setOnClickListener(artistReviewOnExitClickListener);
        }

        if ((dirtyFlags & 73L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, artistReviewSubtitle);
        }

        if ((dirtyFlags & 81L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, artistReviewRatingText);
            // With a rating of -1 the text is set to "0" and then hidden, while a rating of 0
            // stays visible as "0".
            this.mboundView5.setVisibility(artistReviewRatingVisibility);
            // The bar receives the raw rating, negative values included, without the clamp applied
            // to the text.
            RatingBarBindingAdapter.setRating(this.mboundView6, artistReviewRating);
        }

        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, artistReviewReview);
        }

    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ArtistReviewViewModel value;

        public OnClickListenerImpl() {
        }

        public OnClickListenerImpl setValue(ArtistReviewViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener rather than one
            // with no model to forward clicks to.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onExitClick(view);
        }
    }
}
