/*
 * Binds an ArtistViewModel to the artist screen: cover, name, like count, like button, mix button
 * and review list. setArtist and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, reads the view model once for each group
 * of bits that changed, and pushes the results into the views. Nested observables are
 * re-registered on the relevant passes so their changes come back as local fields 0 and 2 to 6.
 * Clicks go through two small listener classes that forward to the view model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixdevex.cubomusica.R;

public class FragmentArtistBindingImpl extends FragmentArtistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Views with an id but no binding expression get the fixed slots 7 to 12. Slots 0 to 6
        // hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(R.id.upperLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.artistReviewScrollView, 12);
    }
    /**
     * The root layout sits in slot 0 and is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each listener stub is created on the first bind with a non-null artist and then reused; only
     * its target view model is swapped.
     */
    private OnClickListenerImpl mArtistPlayMixBodyOfViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mArtistLikeAndroidViewViewOnClickListener;

    public FragmentArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array, one slot per index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 gives observer slots 0 to 6, which are the ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (com.ixdevex.timmusic.utils.ManagedNetworkImageView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.AutofitTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free for
        // other use.
        this.artistReviewList.setTag(null);
        this.cover.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.muplSongName2.setTag(null);
        this.playMixArtist.setTag(null);
        this.saveArtist.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x8000 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is part of every group mask tested in executeBindings, so one full
                // invalidation reruns every view update.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count here, since there is no included binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the same id setArtist passes to notifyPropertyChanged; any other id is rejected
        // with false.
        if (10 == variableId) {
            setArtist((com.ixdevex.timmusic.presenter.artist.ArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArtist(@Nullable com.ixdevex.timmusic.presenter.artist.ArtistViewModel Artist) {
        // Registering first moves the property-change listener from the old view model to the new
        // one. Later changes to the model then reach onFieldChange as local field 1, and a null
        // artist only drops the old registration.
        updateRegistration(1, Artist);
        this.mArtist = Artist;
        synchronized(this) {
            // Bit 0x2 is in every group mask, so a new artist recomputes all bound views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the observer slot it came from: slot 1 is the artist itself, and
        // slots 0 and 2 to 6 are the nested objects registered in executeBindings. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeArtistDiscographyHeaderModel((com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel) object, fieldId);
            case 1 :
                return onChangeArtist((com.ixdevex.timmusic.presenter.artist.ArtistViewModel) object, fieldId);
            case 2 :
                return onChangeArtistPopularSongs((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel>) object, fieldId);
            case 3 :
                return onChangeArtistReviews((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.ArtistReviewModel>) object, fieldId);
            case 4 :
                return onChangeArtistArtistBiographyModel((com.ixdevex.timmusic.presenter.model.ArtistBiographyModel) object, fieldId);
            case 5 :
                return onChangeArtistDiscography((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
            case 6 :
                return onChangeArtistMostListenedHeaderModel((com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArtistDiscographyHeaderModel(com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel ArtistDiscographyHeaderModel, int fieldId) {
        // Only field id 0, a change of the whole object, marks the header model dirty; it shares
        // bit 0x1 with the artist's field 68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtist(com.ixdevex.timmusic.presenter.artist.ArtistViewModel Artist, int fieldId) {
        // Each artist property id maps to one bit, and each bit selects which views to refresh.
        // For example, id 121 sets 0x200, which passes the 0x8202 test and reloads the like
        // drawable but fails the 0xf07f test, so the review list is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // Id 68 reuses bit 0x1, the same bit as the discography header model, so both trigger
            // only the review list update.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 228) {
            // Bits 0x1000 to 0x4000 are tested only inside mask 0xf07f, so ids 228, 255 and 281
            // refresh only the review list.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Ids not listed above are ignored and return false.
        return false;
    }
    /**
     * Notifications from the popular songs, reviews and discography lists arrive with field id 0.
     * They set bits 0x4, 0x8 and 0x20, all of which lie only in mask 0xf07f.
     */
    private boolean onChangeArtistPopularSongs(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> ArtistPopularSongs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtistReviews(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.ArtistReviewModel> ArtistReviews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtistArtistBiographyModel(com.ixdevex.timmusic.presenter.model.ArtistBiographyModel ArtistArtistBiographyModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtistDiscography(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> ArtistDiscography, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtistMostListenedHeaderModel(com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel ArtistMostListenedHeaderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing mDirtyFlags under the lock means changes that arrive while views
        // are being updated set fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel artistDiscographyHeaderModel = null;
        java.lang.String artistReviewSubtitle = null;
        // The artist is read once into a local so every group below works on the same instance.
        // With a null artist all locals keep their defaults: texts become null, listeners are
        // removed, the empty-like drawable is shown, the like count is GONE and the mix button is
        // INVISIBLE.
        com.ixdevex.timmusic.presenter.artist.ArtistViewModel artist = mArtist;
        boolean artistProgressReviews = false;
        com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel artistMostListenedHeaderModel = null;
        boolean artistShowFooter = false;
        com.ixdevex.timmusic.presenter.model.ArtistBiographyModel artistArtistBiographyModel = null;
        java.lang.String artistCoverUrl = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> artistDiscography = null;
        java.lang.String artistLikeCount = null;
        java.lang.String artistArtistName = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SingleSongModel> artistPopularSongs = null;
        boolean isLikedArtist = false;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.ArtistReviewModel> artistReviews = null;
        android.graphics.drawable.Drawable value = null;
        boolean canSeeMixArtist = false;
        int valueAndroidVisibilityVisibleViewGONE = 0;
        int likeCountVisibility = 0;
        boolean isValueViewVISIBLEViewGONE = false;
        OnClickListenerImpl artistPlayMixBodyOfViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 artistLikeAndroidViewViewOnClickListener = null;

        // 0xffff covers all sixteen bits that setArtist, invalidateAll and onFieldChange can set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // The like button group runs for bit 0x2, 0x200 or 0x8000; a false liked value,
            // including a null artist, gives the empty-like drawable.
            if ((dirtyFlags & 0x8202L) != 0) {

                    if (artist != null) {
                        // read artist.liked
                        isLikedArtist = artist.isLiked();
                    }
                if((dirtyFlags & 0x8202L) != 0) {
                    if(isLikedArtist) {
                            // Branch bits 0x10000 and above are set only on the local copy and
                            // never reach mDirtyFlags.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read liked ? @drawable/ico_like_pieno : @drawable/ic_ico_like_vuoto
                    value = isLikedArtist ? AppCompatResources.getDrawable(saveArtist.getContext(), R.drawable.ico_like_pieno) : AppCompatResources.getDrawable(saveArtist.getContext(), R.drawable.ic_ico_like_vuoto);
            }

            // the play mix button stays invisible unless the artist mix can be seen
            valueAndroidVisibilityVisibleViewGONE = View.INVISIBLE;

            // In the review list group, all six nested objects are re-registered together. A
            // replaced list or model stops reporting to this binding and its successor starts, and
            // passing null unregisters the slot.
            if ((dirtyFlags & 0xf07fL) != 0) {

                    if (artist != null) {
                        // read artist.discographyHeaderModel
                        artistDiscographyHeaderModel = artist.getDiscographyHeaderModel();
                        // read artist.reviewSubtitle
                        artistReviewSubtitle = artist.getReviewSubtitle();
                        // read artist.popularSongs
                        artistPopularSongs = artist.getPopularSongs();
                        // read artist.reviews
                        artistReviews = artist.getReviews();
                        // read artist.artistBiographyModel
                        artistArtistBiographyModel = artist.getArtistBiographyModel();
                        // read artist.discography
                        artistDiscography = artist.getDiscography();
                        // read artist.progressReviews
                        artistProgressReviews = artist.isProgressReviews();
                        // read artist.mostListenedHeaderModel
                        artistMostListenedHeaderModel = artist.getMostListenedHeaderModel();
                        // read artist.showFooter
                        artistShowFooter = artist.isShowFooter();
                    }

                    updateRegistration(0, artistDiscographyHeaderModel);
                    updateRegistration(2, artistPopularSongs);
                    updateRegistration(3, artistReviews);
                    updateRegistration(4, artistArtistBiographyModel);
                    updateRegistration(5, artistDiscography);
                    updateRegistration(6, artistMostListenedHeaderModel);
            }

            // The mix button group runs for bit 0x2, 0x800 or 0x8000; a false canSeeMix, including
            // from a null artist, gives INVISIBLE.
            if ((dirtyFlags & 0x8802L) != 0) {

                    if (artist != null) {
                        // read artist.canSeeMix
                        canSeeMixArtist = artist.isCanSeeMix();
                    }
                if((dirtyFlags & 0x8802L) != 0) {
                    if(canSeeMixArtist) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read canSeeMix ? View.VISIBLE : View.INVISIBLE
                    valueAndroidVisibilityVisibleViewGONE = canSeeMixArtist ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                    valueAndroidVisibilityVisibleViewGONE = View.VISIBLE;
            }
            if ((dirtyFlags & 0x8002L) != 0) {

                    // Listeners are rebuilt only when the artist itself changes or on full
                    // invalidation. setValue returns null for a null artist, so the views then get
                    // no click listener.
                    if (artist != null) {
                        // read artist::playMixBodyOfView
                        artistPlayMixBodyOfViewAndroidViewViewOnClickListener = (((mArtistPlayMixBodyOfViewAndroidViewViewOnClickListener == null) ? (mArtistPlayMixBodyOfViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mArtistPlayMixBodyOfViewAndroidViewViewOnClickListener).setValue(artist));
                    }

                    if (artist != null) {
                        // read artist::like
                        artistLikeAndroidViewViewOnClickListener = (((mArtistLikeAndroidViewViewOnClickListener == null) ? (mArtistLikeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mArtistLikeAndroidViewViewOnClickListener).setValue(artist));
                    }
            }
            // In the like count group, a null or empty count hides the view with GONE: for example
            // "" gives GONE while "12" gives VISIBLE.
            if ((dirtyFlags & 0x8402L) != 0) {

                    if (artist != null) {
                        // read artist.likeCount
                        artistLikeCount = artist.getLikeCount();
                    }


                    // read TextUtils.isEmpty(likeCount)
                    isValueViewVISIBLEViewGONE = android.text.TextUtils.isEmpty(artistLikeCount);
                if((dirtyFlags & 0x8402L) != 0) {
                    if(isValueViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read TextUtils.isEmpty(likeCount) ? View.GONE : View.VISIBLE
                    likeCountVisibility = isValueViewVISIBLEViewGONE ? View.GONE : View.VISIBLE;
            }
            // The cover and name groups each read a single property, on bits 0x80 and 0x100
            // respectively.
            if ((dirtyFlags & 0x8082L) != 0) {

                    if (artist != null) {
                        // read artist.coverUrl
                        artistCoverUrl = artist.getCoverUrl();
                    }
            }
            if ((dirtyFlags & 0x8102L) != 0) {

                    if (artist != null) {
                        // read artist.artistName
                        artistArtistName = artist.getArtistName();
                    }
            }
        }
        // Any change in this group passes the full current set of models and flags to
        // setArtistData, so the list is always rebuilt from complete values.
        if ((dirtyFlags & 0xf07fL) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setArtistData(this.artistReviewList, artistMostListenedHeaderModel, artistPopularSongs, artistDiscographyHeaderModel, artistDiscography, artistArtistBiographyModel, artistReviews, artistReviewSubtitle, artistProgressReviews, true, artistShowFooter);
        }
        if ((dirtyFlags & 0x8082L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageArtists(this.cover, artistCoverUrl);
        }
        // Text and visibility are applied together, so the count is hidden exactly when it is
        // empty.
        if ((dirtyFlags & 0x8402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, artistLikeCount);
            this.likeCount.setVisibility(likeCountVisibility);
        }
        if ((dirtyFlags & 0x8102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.muplSongName2, artistArtistName);
        }
        // A null listener here removes any click handling left over from a previous artist.
        if ((dirtyFlags & 0x8002L) != 0) {

            this.playMixArtist.setOnClickListener(artistPlayMixBodyOfViewAndroidViewViewOnClickListener);
            this.saveArtist.setOnClickListener(artistLikeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8802L) != 0) {

            this.playMixArtist.setVisibility(valueAndroidVisibilityVisibleViewGONE);
        }
        // The drawable is loaded through saveArtist's own context and applied to it only in the
        // like group.
        if ((dirtyFlags & 0x8202L) != 0) {

            this.saveArtist.setImageDrawable(value);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl  implements android.view.View.OnClickListener{
        /**
         * This is the view model the click goes to; it is replaced whenever the listener group is
         * rebound.
         */
        private com.ixdevex.timmusic.presenter.artist.ArtistViewModel value;
        /**
         * Stores the target and returns this, or returns null for a null target so the caller sets
         * no listener.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.artist.ArtistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model set by the last setValue call from
            // executeBindings.
            value.playMixBodyOfView(arg0);
        }
    }
    public static class OnClickListenerImpl1  implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.artist.ArtistViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.artist.ArtistViewModel value) {
            this.value = value;
            // Follows the same pattern as OnClickListenerImpl, but clicks are forwarded to like.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.like(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
