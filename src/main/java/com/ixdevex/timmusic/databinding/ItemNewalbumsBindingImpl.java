/*
 * Concrete album-item binding that maps eight views, observes a ContentViewModel and an isHomePage
 * flag, and writes text, cover, click handler, like icon, several visibilities and two margins.
 * Five dirty bits steer it: 1 for a new or changed model, 2 for isHomePage, 4 for model field 120,
 * 8 for model field 121 and 16 for a full invalidation. executeBindings takes and clears the bits
 * under the lock. It then recomputes and writes only the groups whose mask matches: 17 for text,
 * cover and click, 18 for margins, 21 for like and offline visibilities, and 25 for the like icon.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemNewalbumsBindingImpl extends ItemNewalbumsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;
    /**
     * Pending bits, guarded by this object's lock. The constructor's invalidateAll replaces the
     * all-ones start value with 16.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemNewalbumsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: 0 root, 1 the mboundView1 LinearLayout, 2 cover, 3 title,
        // 4 artist, 5 and 6 unnamed ImageViews, and 7 like.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemNewalbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[7],
                (TimMusicTextView) bindings[4],
                (TimMusicTextView) bindings[3],
                (android.widget.RelativeLayout) bindings[0]);
        this.cover.setTag(null);
        this.like.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.newAlbumArtistNameTextView.setTag(null);
        this.newAlbumTitleTextView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 on its own lies inside every mask (17, 18, 21, 25, 29), so a full
            // invalidation rewrites all views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 113 selects isHomePage and 49 selects content; other ids return false.
        if (113 == variableId) {
            setIsHomePage((boolean) variable);
        } else if (49 == variableId) {
            setContent((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable ContentViewModel Content) {
        // Re-registers slot 0 to the new model, so its change notifications arrive in
        // onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setIsHomePage(boolean IsHomePage) {
        // The flag is a plain boolean and is not observed, so only this setter marks bit 2.
        this.mIsHomePage = IsHomePage;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // notifyPropertyChanged informs observers of this binding itself, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((ContentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(ContentViewModel object, int fieldId) {
        // Field 0 marks the whole model (bit 1). Ids 120 and 121 mark bits 4 and 8, which reach
        // only the groups that mask them: 120 re-reads offline and like visibility, and 121
        // re-reads the liked icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and zeroed in one locked step, so a change during the writes below
            // queues a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        float isHomePageLinearLayoutAndroidDimenPlaylistMarginTopbottomMboundView1AndroidDimenNullMarginIsHomePageContentRootAndroidResourcesGetDimensionContentRootAndroidResourcesGetDimensionHome_playlist_margin_top = 0f;
        boolean isHomePage = mIsHomePage;
        float isHomePageLinearLayoutAndroidDimenPlaylistMarginTopbottomMboundView1AndroidDimenNullMargin = 0f;
        SpannableString contentTitle = null;
        int contentDisplayImageViewVISIBLEViewGONE = 0;
        java.lang.String contentCoverUrl = null;
        boolean isOffline = false;
        boolean contentIsLiked = false;
        boolean contentDisplayImage = false;
        SpannableString contentArtist = null;
        boolean contentIsLikeVisible = false;
        int contentIsLikeVisibleViewVISIBLEViewGONE = 0;
        // Read once, so the whole pass sees one model even if setContent runs meanwhile.
        com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;
        OnClickListenerImpl androidViewViewOnClickListenerMath = null;
        android.graphics.drawable.Drawable isLikedDrawableDrawableIcoLikePienoDrawableIcIcoLikeVuoto1 = null;
        int isOfflineViewVISIBLEViewGONE = 0;
        boolean isOfflineContentIsLikeVisibleBooleanFalse = false;
        int contentIsOfflineIntContentDisplayImageContentIsLikeVisibleViewVISIBLEViewGONEMboundView6AndroidViewViewVISIBLEAndroidViewViewGONEContentIsOfflineViewGONEViewVISIBLE = 0;

        // Mask 18 means isHomePage changed or everything was invalidated. Example: when true, root
        // gets home_playlist_margin_top and mboundView1 gets null_margin; when false, both get
        // playlist_margin_topbottom.
        if ((dirtyFlags & 18) != 0) {
            if ((dirtyFlags & 18) != 0) {
                if (isHomePage) {
                    dirtyFlags |= 65536;
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 32768;
                    dirtyFlags |= 131072;
                }
            }


            // read isHomePage ? @dimen/home_playlist_margin_top : @dimen/playlist_margin_topbottom
            isHomePageLinearLayoutAndroidDimenPlaylistMarginTopbottomMboundView1AndroidDimenNullMarginIsHomePageContentRootAndroidResourcesGetDimensionContentRootAndroidResourcesGetDimensionHome_playlist_margin_top = ((isHomePage) ? (root.getResources().getDimension(R.dimen.home_playlist_margin_top)) : (root.getResources().getDimension(R.dimen.playlist_margin_topbottom)));
            // read isHomePage ? @dimen/null_margin : @dimen/playlist_margin_topbottom
            isHomePageLinearLayoutAndroidDimenPlaylistMarginTopbottomMboundView1AndroidDimenNullMargin = ((isHomePage) ? (mboundView1.getResources().getDimension(R.dimen.null_margin)) : (mboundView1.getResources().getDimension(R.dimen.playlist_margin_topbottom)));
        }
        // Mask 29 opens the model-derived block whenever any of bits 1, 4, 8 or 16 is set; each
        // inner test then narrows the work to its own mask.
        if ((dirtyFlags & 29) != 0) {


            // Mask 17 (a new model or invalidation) re-reads title, artist, cover URL, the image
            // flag and the click listener. With a null model these stay null or false, so both
            // texts get null, the cover is GONE and clicks are unset.
            if ((dirtyFlags & 17) != 0) {

                    if (content != null) {
                // read content::onContentClick
                androidViewViewOnClickListenerMath = ((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content);
                // read content.coverUrl
                contentCoverUrl = content.getCoverUrl();
                // read content.artist
                contentArtist = content.getArtist();
                // read content.displayImage
                contentDisplayImage = content.isDisplayImage();
                // read content.title
                contentTitle = content.getTitle();
            }
            if ((dirtyFlags & 17) != 0) {
                if (contentDisplayImage) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }


                    // read content.displayImage ? View.VISIBLE : View.GONE
                    contentDisplayImageViewVISIBLEViewGONE = ((contentDisplayImage) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 25 (model, field 121 or invalidation) re-reads isLiked. Example: field 121
            // alone gives dirtyFlags 8, and 8 & 25 = 8 while 8 & 17 = 0, so only the like drawable
            // is refreshed.
            if ((dirtyFlags & 25) != 0) {

                    if (content != null) {
                // read content.isLiked
                contentIsLiked = content.isLiked();
            }
            if ((dirtyFlags & 25) != 0) {
                if (contentIsLiked) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }


                    // read content.isLiked ? @drawable/ico_like_pieno : @drawable/ic_ico_like_vuoto
                    isLikedDrawableDrawableIcoLikePienoDrawableIcIcoLikeVuoto1 = ((contentIsLiked) ? (AppCompatResources.getDrawable(like.getContext(), R.drawable.ico_like_pieno)) : (AppCompatResources.getDrawable(like.getContext(), R.drawable.ic_ico_like_vuoto)));
            }
            // Mask 21 (model, field 120 or invalidation) re-reads isOffline and isLikeVisible.
            // Field 120 alone gives 4, and 4 & 21 = 4 while 4 & 17 and 4 & 25 are both 0.
            if ((dirtyFlags & 21) != 0) {

                    if (content != null) {
                // read content.isOffline
                isOffline = content.isOffline();
                // read content.isLikeVisible
                contentIsLikeVisible = content.isLikeVisible();
            }
            if ((dirtyFlags & 21) != 0) {
                if (isOffline) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (isOffline) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 21) != 0) {
                if (contentIsLikeVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }


                // This value is computed only under mask 21, the same mask under which it is
                // applied to mboundView5.
                if ((dirtyFlags & 21) != 0) {
                    // read isOffline ? View.VISIBLE : View.GONE
                    isOfflineViewVISIBLEViewGONE = ((isOffline) ? (View.VISIBLE) : (View.GONE));
                }
                    // read content.isLikeVisible ? View.VISIBLE : View.GONE
                    contentIsLikeVisibleViewVISIBLEViewGONE = ((contentIsLikeVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // mboundView6 is shown only when the item is offline and the like is visible. For example,
        // offline with the like hidden gives false and GONE, and a null model also gives GONE.
        if ((dirtyFlags & 21) != 0) {

                // read isOffline ? content.isLikeVisible : false
                isOfflineContentIsLikeVisibleBooleanFalse = ((isOffline) ? (contentIsLikeVisible) : (false));
            if ((dirtyFlags & 21) != 0) {
                if (isOfflineContentIsLikeVisibleBooleanFalse) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }

                // read (isOffline ? content.isLikeVisible : false) ? View.VISIBLE : View.GONE
                contentIsOfflineIntContentDisplayImageContentIsLikeVisibleViewVISIBLEViewGONEMboundView6AndroidViewViewVISIBLEAndroidViewViewGONEContentIsOfflineViewGONEViewVISIBLE = ((isOfflineContentIsLikeVisibleBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view is written only under the same mask that recomputed its value, so defaults
        // from skipped groups never overwrite views that were not recomputed.
        if ((dirtyFlags & 17) != 0) {

            this.cover.setVisibility(contentDisplayImageViewVISIBLEViewGONE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            TextViewBindingAdapter.setText(this.newAlbumArtistNameTextView, contentArtist);
            TextViewBindingAdapter.setText(this.newAlbumTitleTextView, contentTitle);
            // A null listener from a null model removes any earlier click handler on root.
            this.root.setOnClickListener(androidViewViewOnClickListenerMath);
        }
        if ((dirtyFlags & 21) != 0) {

            this.like.setVisibility(contentIsLikeVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(contentIsOfflineIntContentDisplayImageContentIsLikeVisibleViewVISIBLEViewGONEMboundView6AndroidViewViewVISIBLEAndroidViewViewGONEContentIsOfflineViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(isOfflineViewVISIBLEViewGONE);
        }
        // The filled ico_like_pieno icon shows when isLiked is true, otherwise ic_ico_like_vuoto;
        // both are resolved against the like view's context.
        if ((dirtyFlags & 25) != 0) {

            this.like.setImageDrawable(isLikedDrawableDrawableIcoLikePienoDrawableIcIcoLikeVuoto1);
        }
        // The margins go through MyBindingAdapterUtils: the bottom margin on mboundView1 and the
        // top margin on root.
        if ((dirtyFlags & 18) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeSectionItemListMarginBottom(this.mboundView1, isHomePageLinearLayoutAndroidDimenPlaylistMarginTopbottomMboundView1AndroidDimenNullMargin);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeSectionItemListMarginTop(this.root, isHomePageLinearLayoutAndroidDimenPlaylistMarginTopbottomMboundView1AndroidDimenNullMarginIsHomePageContentRootAndroidResourcesGetDimensionContentRootAndroidResourcesGetDimensionHome_playlist_margin_top);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ContentViewModel value;

        public OnClickListenerImpl setValue(ContentViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the view loses its click handler. The single
            // cached instance is reused, and only its target changes.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Runs only while the listener is installed, which setValue allows only for a non-null
            // value.
            this.value.onContentClick(view);
        }
    }
}
