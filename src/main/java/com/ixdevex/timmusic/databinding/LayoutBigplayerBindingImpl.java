/*
 * Binds the full-screen player layout to a SmallPlayerViewModel and an UpsellingBannerViewModel.
 * Setters and property-change callbacks set bits in a long dirty mask, and a later executeBindings
 * pass reads only the getters whose bits are set. That pass then pushes texts, colors, drawables,
 * visibilities, seek bar values and click listeners into the views. Bits up to 0x2000000 persist
 * between passes and are guarded by the object's lock. Higher bits and the second mask are filled
 * only inside one pass, to record which side of each radio, commented, liked or remote-image
 * choice was taken, so that dependent getters are read only when needed. The included banner
 * layout has its own binding, which receives the banner model and is executed at the end of every
 * pass, and eleven cached listener classes forward clicks to view-model methods.
 */
package com.ixdevex.timmusic.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.SmallPlayerViewModel;
import com.ixdevex.timmusic.presenter.UpsellingBannerViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

/**
 * Concrete binding for the big player layout. The base class holds the public view fields passed
 * through the super call, plus mBanner and mSmallplayer, which the setters below assign.
 */
public class LayoutBigplayerBindingImpl extends LayoutBigplayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 39 binding slots used by mapBindings. Slot 0, the root RelativeLayout,
        // holds the layout_banner include, whose binding lands in slot 33 and becomes
        // bannerMessage.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner"},
            new int[] {33},
            new int[] {com.ixdevex.cubomusica.R.layout.layout_banner});
        // Views that carry an id but no binding expression get fixed slots 34 to 38, so the
        // constructor can hand them to the base class by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.bgImage, 34);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.header_container, 35);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.mPlayer, 36);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.mPlayerInfo, 37);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.mCommand, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views without an id are kept privately. The number in each name is the slot it is cast from
     * in the constructor; for example, mboundView19 comes from bindings[19] and later receives the
     * share click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Label of the comment button; its text and color both follow smallplayer.commentsEnabled.
     */
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView10;
    /**
     * Space shown only outside radio mode when the playlist is not commented; it is always the
     * visibility opposite of mboundView4.
     */
    @NonNull
    private final androidx.legacy.widget.Space mboundView14;
    /**
     * Share icon; it is GONE whenever the track is commented or radio mode is on, together with
     * mboundView20.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Menu icon; it shares the share icon's visibility rule.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    /**
     * Space shown only in radio mode, like mboundView1 and titleRadio.
     */
    @NonNull
    private final androidx.legacy.widget.Space mboundView21;
    /**
     * Container shown only outside radio mode, like mboundView30 and queueImg.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    /**
     * Space that is VISIBLE in radio mode or when the playlist is commented, so exactly one of it
     * and mboundView14 is visible.
     */
    @NonNull
    private final androidx.legacy.widget.Space mboundView4;
    /**
     * Shown with the same rule as imageComment: the playlist is commented and radio mode is off.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Album title; its color is the active one when the track is not commented, the reverse of the
     * song name.
     */
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView7;
    // variables
    private OnClickListenerImpl mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on the first pass that has a non-null smallplayer and are
     * then reused. Later passes only swap the view model inside them through setValue.
     */
    private OnClickListenerImpl1 mSmallplayerShuffleClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSmallplayerSlideToQueueAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSmallplayerOnMenuClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mSmallplayerClosePlayerClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mSmallplayerLikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mSmallplayerRepeatClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mSmallplayerOnShareClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mSmallplayerClickOnCommentedPlaylistAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mSmallplayerNextSongClickedAndroidViewViewOnClickListener;
    // other properties
    private long mDirtyFlags = -1;
    /**
     * mDirtyFlags holds bit 0x1 (banner), 0x2 (banner binding), 0x4 (whole smallplayer), 0x8 to
     * 0x1000000 (single smallplayer properties) and 0x2000000 (rebind everything). Both masks
     * start with all bits set, and the constructor's invalidateAll replaces that with the
     * rebind-everything bit alone.
     */
    private long mDirtyFlags_1 = -1;

    /**
     * mapBindings walks the inflated root and fills a 39-slot array from view tags, the id table
     * and the include, then hands it to the private constructor.
     */
    public LayoutBigplayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the count of observed local fields, matching the three cases of onFieldChange: 0
     * banner, 1 bannerMessage, 2 smallplayer.
     */
    private LayoutBigplayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[31]
            , (com.ixdevex.timmusic.databinding.LayoutBannerBinding) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.ixdevex.timmusic.utils.ManagedNetworkImageView) bindings[12]
            , (com.ixdevex.timmusic.utils.ManagedImageView) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[16]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[24]
            , (com.ixdevex.timmusic.widget.AutoResizeTextView) bindings[15]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[23]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.SeekBar) bindings[25]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[26]
            );
        // Clears the tags that mapBindings used to find each bound view; setRootTag further down
        // then marks the root so the binding can be looked up from it.
        this.abNext.setTag(null);
        this.abPlay.setTag(null);
        this.abPrevious.setTag(null);
        this.abRepeat.setTag(null);
        this.abShuffle.setTag(null);
        // Registers the included banner binding as a child, so its pending state and lifecycle
        // owner are handled together with this binding.
        setContainedBinding(this.bannerMessage);
        this.bigplayerCommentAuthor.setTag(null);
        this.bigplayerCommentButtonContainer.setTag(null);
        this.bigplayerCover.setTag(null);
        this.bigplayerOfflineCover.setTag(null);
        this.closeBigPlayer.setTag(null);
        this.imageComment.setTag(null);
        this.layoutCover.setTag(null);
        this.likeCount.setTag(null);
        // Each cast index must match the slot mapBindings assigned, or the cast fails at
        // inflation.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (androidx.legacy.widget.Space) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.legacy.widget.Space) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (androidx.legacy.widget.Space) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.muplSongArtistAlbum.setTag(null);
        this.muplSongDuration.setTag(null);
        this.muplSongName.setTag(null);
        this.muplSongProgress.setTag(null);
        this.queueImg.setTag(null);
        this.save.setTag(null);
        this.seekBar.setTag(null);
        this.titleRadio.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, no view shows any view-model
        // data.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2000000. Every persistent-bit mask tested in executeBindings contains that
     * bit, so the next pass rereads every property and sets every view. The banner child is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
                mDirtyFlags_1 = 0x0L;
        }
        bannerMessage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either mask is non-zero or the banner child has work. The child is
     * checked outside this lock because it guards its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (bannerMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 22 and 306 are the same ids the setters pass to notifyPropertyChanged. Any other id
     * leaves the binding untouched and returns false. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) variable);
        }
        else if (306 == variableId) {
            setSmallplayer((com.ixdevex.timmusic.presenter.SmallPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the change listener from the old banner to the new one
     * under local field 0, so later notifications reach onChangeBanner. Bit 0x1 then makes the
     * next pass call bannerMessage.setBanner; null is accepted and passed on as null.
     */
    @Override
    public void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner) {
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Same pattern under local field 2 with bit 0x4, which every smallplayer block mask contains,
     * so a new model rereads all getters and rebuilds the listeners. With null, every read falls
     * back to null, false or 0, and every click listener is removed.
     */
    @Override
    public void setSmallplayer(@Nullable com.ixdevex.timmusic.presenter.SmallPlayerViewModel Smallplayer) {
        updateRegistration(2, Smallplayer);
        this.mSmallplayer = Smallplayer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    /**
     * Forwarded so the included banner binding observes with the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerMessage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the data binding runtime when a registered observable notifies. A true result
     * makes it request a rebind; unknown local ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) object, fieldId);
            case 1 :
                return onChangeBannerMessage((com.ixdevex.timmusic.databinding.LayoutBannerBinding) object, fieldId);
            case 2 :
                return onChangeSmallplayer((com.ixdevex.timmusic.presenter.SmallPlayerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) is tracked for the banner here; notifications for
     * single banner properties return false.
     */
    private boolean onChangeBanner(com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not part of any mask tested in executeBindings; setting it only keeps
     * hasPendingBindings true until the next pass clears the mask.
     */
    private boolean onChangeBannerMessage(com.ixdevex.timmusic.databinding.LayoutBannerBinding BannerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // field ids are the generated binding property ids; 0 means every property changed
    private boolean onChangeSmallplayer(com.ixdevex.timmusic.presenter.SmallPlayerViewModel Smallplayer, int fieldId) {
        // Each property id sets a bit that appears in exactly the masks of the outputs depending
        // on that getter. For example, id 312 sets 0x80000, so only mask 0x2080004 matches: the
        // next pass reads getSongPosition and moves the seek bar, and nothing else is touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 240) {
            // Bit 0x8 is in every radio-related mask (0x200000c, 0x200001c, 0x200002c, 0x280000c,
            // 0x300000c), so this id reaches radio visibilities, share icons, shuffle and repeat
            // icons.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 210) {
            // Sets two bits because two separate outputs depend on this property. 0x10 feeds the
            // playlist visibilities under mask 0x200001c, and 0x400 feeds the remote-cover
            // visibility under mask 0x2000604, which also reads isPlaylistCommented.
            synchronized(this) {
                    mDirtyFlags |= 0x410L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 310) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 302) {
            // Bit 0x800000 is only in the shuffle mask 0x280000c.
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 251) {
            // Bit 0x1000000 is only in the repeat mask 0x300000c.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears both masks under the lock, so a notification arriving mid-pass marks the
     * next pass instead of being lost. The local copies then gain branch bits as choices are made,
     * and those bits are never stored back.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so every step of the pass sees the same view models even if a setter runs
        // meanwhile.
        UpsellingBannerViewModel banner = mBanner;
        SmallPlayerViewModel smallplayer = mSmallplayer;
        // Defaults for skipped blocks and for a null smallplayer: null texts and listeners, false
        // flags and 0 numbers. Each view below is set only under the same mask as the block that
        // computed its value.
        OnClickListenerImpl smallplayerPreviousSongClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 smallplayerShuffleClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 smallplayerSlideToQueueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 smallplayerOnMenuClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 smallplayerClosePlayerClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 smallplayerLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 smallplayerRepeatClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 smallplayerOnShareClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 smallplayerClickOnCommentedPlaylistAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 smallplayerPlayPauseClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 smallplayerNextSongClickedAndroidViewViewOnClickListener = null;
        java.lang.String smallplayerRadioTitlePlayer = null;
        boolean smallplayerPlaylistCommented = false;
        java.lang.String smallplayerCoverUrl = null;
        java.lang.String smallplayerAlbumTitle = null;
        java.lang.String smallplayerCurrentTitle = null;
        java.lang.String smallplayerCurrentArtist = null;
        java.lang.String smallplayerSongProgressText = null;
        java.lang.String smallplayerSongDurationText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSmallplayerIsPlaying = false;
        boolean smallplayerCanSkip = false;
        java.lang.String smallplayerCommentAuthor = null;
        boolean smallplayerCommented = false;
        int smallplayerSongDuration = 0;
        int smallplayerSongPosition = 0;
        boolean smallplayerCommentsEnabled = false;
        boolean smallplayerRadioActive = false;
        boolean smallplayerIsRemoteImage = false;
        java.lang.String smallplayerLikeCount = null;
        int smallplayerRepeatState = 0;
        boolean smallplayerShuffleActive = false;
        java.lang.Boolean smallplayerIsLiked = null;
        boolean smallplayerIsLikedNotNull = false;
        boolean notRadioActive = false;
        Drawable playingDrawable = null;
        Drawable commentButtonBackground = null;
        java.lang.String commentButtonText = null;
        int commentButtonTextColor = 0;
        Drawable commentDrawable = null;
        int artistTextColor = 0;
        int commentAuthorTextColor = 0;
        int songNameTextColor = 0;
        int albumTextColor = 0;
        int likeCountVisibility = 0;
        int offlineCoverVisibility = 0;
        int radioVisibility = 0;
        int playerVisibility = 0;

        // 0x3fffffc covers bits 0x4 through 0x2000000, that is every smallplayer bit plus the
        // rebind-all bit, so a banner-only change (0x1) skips all smallplayer reads.
        if ((dirtyFlags & 0x3fffffcL) != 0) {
            if ((dirtyFlags & 0x2000004L) != 0) {
                    // With a null model the listener locals stay null, and each view's click
                    // handler is cleared below. Otherwise each cached listener is created once and
                    // pointed at the current model.
                    if (smallplayer != null) {
                        smallplayerPreviousSongClickedAndroidViewViewOnClickListener = ((mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerShuffleClickedAndroidViewViewOnClickListener = ((mSmallplayerShuffleClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerShuffleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSmallplayerShuffleClickedAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerSlideToQueueAndroidViewViewOnClickListener = ((mSmallplayerSlideToQueueAndroidViewViewOnClickListener == null) ? (mSmallplayerSlideToQueueAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSmallplayerSlideToQueueAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerOnMenuClickAndroidViewViewOnClickListener = ((mSmallplayerOnMenuClickAndroidViewViewOnClickListener == null) ? (mSmallplayerOnMenuClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSmallplayerOnMenuClickAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerClosePlayerClickedAndroidViewViewOnClickListener = ((mSmallplayerClosePlayerClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerClosePlayerClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mSmallplayerClosePlayerClickedAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerLikeAndroidViewViewOnClickListener = ((mSmallplayerLikeAndroidViewViewOnClickListener == null) ? (mSmallplayerLikeAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mSmallplayerLikeAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerRepeatClickedAndroidViewViewOnClickListener = ((mSmallplayerRepeatClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerRepeatClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mSmallplayerRepeatClickedAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerOnShareClickAndroidViewViewOnClickListener = ((mSmallplayerOnShareClickAndroidViewViewOnClickListener == null) ? (mSmallplayerOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mSmallplayerOnShareClickAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerClickOnCommentedPlaylistAndroidViewViewOnClickListener = ((mSmallplayerClickOnCommentedPlaylistAndroidViewViewOnClickListener == null) ? (mSmallplayerClickOnCommentedPlaylistAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mSmallplayerClickOnCommentedPlaylistAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerPlayPauseClickedAndroidViewViewOnClickListener = ((mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener).setValue(smallplayer);
                        smallplayerNextSongClickedAndroidViewViewOnClickListener = ((mSmallplayerNextSongClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerNextSongClickedAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mSmallplayerNextSongClickedAndroidViewViewOnClickListener).setValue(smallplayer);
                    }
            }
            if ((dirtyFlags & 0x2080004L) != 0) {

                    // read smallplayer.songPosition
                    smallplayerSongPosition = ((smallplayer) != null) ? smallplayer.getSongPosition() : 0;
            }
            if ((dirtyFlags & 0x2100004L) != 0) {

                    // read smallplayer.radioTitlePlayer
                    smallplayerRadioTitlePlayer = ((smallplayer) != null) ? smallplayer.getRadioTitlePlayer() : null;
            }
            if ((dirtyFlags & 0x2400004L) != 0) {

                    // read smallplayer.isPlaying
                    androidxDatabindingViewDataBindingSafeUnboxSmallplayerIsPlaying = ((smallplayer) != null) ? smallplayer.isPlaying() : false;
                if(androidxDatabindingViewDataBindingSafeUnboxSmallplayerIsPlaying) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
                // Pause icon while playing, play icon otherwise; a null smallplayer counts as not
                // playing.
                playingDrawable = AppCompatResources.getDrawable(this.abPlay.getContext(), (androidxDatabindingViewDataBindingSafeUnboxSmallplayerIsPlaying) ? R.drawable.ico_pause_big : R.drawable.ico_play_white_big);
            }
            if ((dirtyFlags & 0x2020004L) != 0) {

                    // read smallplayer.songDurationText
                    smallplayerSongDurationText = ((smallplayer) != null) ? smallplayer.getSongDurationText() : null;
            }
            if ((dirtyFlags & 0x2002004L) != 0) {

                    // read smallplayer.currentArtist
                    smallplayerCurrentArtist = ((smallplayer) != null) ? smallplayer.getCurrentArtist() : null;
            }
            if ((dirtyFlags & 0x2001004L) != 0) {

                    // read smallplayer.currentTitle
                    smallplayerCurrentTitle = ((smallplayer) != null) ? smallplayer.getCurrentTitle() : null;
            }
            // radioActive is read when any dependent mask is dirty. The nested checks record, per
            // output group, which side was taken. For example, bit 0x40000000000000 (not radio,
            // under the repeat mask) later allows repeatState to be read, and dirtyFlags_1 bit
            // 0x10000000 (not radio, under the shuffle mask) allows shuffleActive to be read.
            if ((dirtyFlags & 0x380001cL) != 0) {

                    // read smallplayer.radioActive
                    smallplayerRadioActive = ((smallplayer) != null) ? smallplayer.isRadioActive() : false;
                if((dirtyFlags & 0x200000cL) != 0) {
                    if(smallplayerRadioActive) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if((dirtyFlags & 0x300000cL) != 0) {
                    if(smallplayerRadioActive) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                if((dirtyFlags & 0x200001cL) != 0) {
                    if(smallplayerRadioActive) {
                            dirtyFlags |= 0x800000000000000L;
                            dirtyFlags_1 |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags_1 |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x280000cL) != 0) {
                    if(smallplayerRadioActive) {
                            dirtyFlags_1 |= 0x20000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000000L;
                    }
                }
                // Radio mode shows mboundView1, mboundView21 and titleRadio and hides
                // mboundView22, mboundView30 and queueImg; a null smallplayer counts as not radio.
                if((dirtyFlags & 0x200000cL) != 0) {

                        // read smallplayer.radioActive ? View.VISIBLE : View.GONE
                        radioVisibility = ((smallplayerRadioActive) ? (View.VISIBLE) : (View.GONE));
                        // read smallplayer.radioActive ? View.GONE : View.VISIBLE
                        playerVisibility = ((smallplayerRadioActive) ? (View.GONE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x200001cL) != 0) {

                        // read !smallplayer.radioActive
                        notRadioActive = !smallplayerRadioActive;
                    // dirtyFlags_1 bit 0x80 marks "not radio", which later permits computing
                    // notPlaylistCommented.
                    if(notRadioActive) {
                            dirtyFlags_1 |= 0x80L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x2200004L) != 0) {

                    // read smallplayer.canSkip
                    smallplayerCanSkip = ((smallplayer) != null) ? smallplayer.isCanSkip() : false;
            }
            if ((dirtyFlags & 0x2008004L) != 0) {

                    // read smallplayer.likeCount
                    smallplayerLikeCount = ((smallplayer) != null) ? smallplayer.getLikeCount() : null;

                    // read !TextUtils.isEmpty(smallplayerLikeCount)
                    boolean hasLikeCount = !TextUtils.isEmpty(smallplayerLikeCount);
                if(hasLikeCount) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                likeCountVisibility = ((hasLikeCount) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2000044L) != 0) {

                    // read smallplayer.albumTitle
                    smallplayerAlbumTitle = ((smallplayer) != null) ? smallplayer.getAlbumTitle() : null;
            }
            if ((dirtyFlags & 0x2000804L) != 0) {

                    // read smallplayer.coverUrl
                    smallplayerCoverUrl = ((smallplayer) != null) ? smallplayer.getCoverUrl() : null;
            }
            // playlistCommented shares mask 0x200001c with radioActive because most playlist
            // visibilities combine the two.
            if ((dirtyFlags & 0x200001cL) != 0) {

                    // read smallplayer.playlistCommented
                    smallplayerPlaylistCommented = ((smallplayer) != null) ? smallplayer.isPlaylistCommented() : false;
                if(smallplayerPlaylistCommented) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x2000104L) != 0) {

                    // read smallplayer.commentsEnabled
                    smallplayerCommentsEnabled = ((smallplayer) != null) ? smallplayer.isCommentsEnabled() : false;
                // When commentsEnabled is true, the container gets the
                // playlist_commented_btn_disable background, the playlist_commented_disabled color
                // and the playlist_commented_btn_disable string. When false, it gets the _active
                // background and string with player_commented_disabled_color_text. A null model
                // takes the false side.
                if(smallplayerCommentsEnabled) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags_1 |= 0x1L;
                }
                commentButtonBackground = AppCompatResources.getDrawable(this.bigplayerCommentButtonContainer.getContext(), (smallplayerCommentsEnabled) ? R.drawable.playlist_commented_btn_disable : R.drawable.playlist_commented_btn_active);
                commentButtonTextColor = getColorFromResource(this.mboundView10, (smallplayerCommentsEnabled) ? R.color.playlist_commented_disabled : R.color.player_commented_disabled_color_text);
                commentButtonText = (smallplayerCommentsEnabled) ? (this.mboundView10.getResources().getString(R.string.playlist_commented_btn_disable)) : (this.mboundView10.getResources().getString(R.string.playlist_commented_btn_active));
            }
            if ((dirtyFlags & 0x2004024L) != 0) {

                    // read smallplayer.isLiked
                    smallplayerIsLiked = ((smallplayer) != null) ? smallplayer.getIsLiked() : null;

                    // read smallplayer.isLiked != null
                    smallplayerIsLikedNotNull = (smallplayerIsLiked) != (null);
                if((dirtyFlags & 0x2004004L) != 0) {
                    if(smallplayerIsLikedNotNull) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if((dirtyFlags & 0x2004024L) != 0) {
                    if(smallplayerIsLikedNotNull) {
                            // dirtyFlags_1 bit 0x200 (isLiked non-null) lets commented be reread
                            // later for the save visibility.
                            dirtyFlags_1 |= 0x200L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x2010004L) != 0) {

                    // read smallplayer.songProgressText
                    smallplayerSongProgressText = ((smallplayer) != null) ? smallplayer.getSongProgressText() : null;
            }
            if ((dirtyFlags & 0x200002cL) != 0) {

                    // read smallplayer.commented
                    smallplayerCommented = ((smallplayer) != null) ? smallplayer.isCommented() : false;
                // Bit 0x4000000 (not commented) lets hideShareMenu fall through to radioActive,
                // which is reread at the 0x4000000 step when the radio block did not run.
                if(smallplayerCommented) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                if((dirtyFlags & 0x2000024L) != 0) {
                    if(smallplayerCommented) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                            dirtyFlags_1 |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x2000024L) != 0) {
                        // Commented tracks show the "on" comment icon. The song name and artist
                        // take the active color and the comment author and album the disabled one;
                        // not commented reverses all four colors.
                        commentDrawable = AppCompatResources.getDrawable(this.imageComment.getContext(), (smallplayerCommented) ? R.drawable.ico_comment_audio_big_on : R.drawable.ico_comment_audio_big_off);
                        artistTextColor = getColorFromResource(this.muplSongArtistAlbum, (smallplayerCommented) ? R.color.player_commented_active_color_text : R.color.player_commented_disabled_color_text);
                        commentAuthorTextColor = getColorFromResource(this.bigplayerCommentAuthor, (smallplayerCommented) ? R.color.player_commented_disabled_color_text : R.color.player_commented_active_color_text);
                        songNameTextColor = getColorFromResource(this.muplSongName, (smallplayerCommented) ? R.color.player_commented_active_color_text : R.color.player_commented_disabled_color_text);
                        albumTextColor = getColorFromResource(this.mboundView7, (!smallplayerCommented) ? R.color.player_commented_active_color_text : R.color.player_commented_disabled_color_text);
                }
            }
            if ((dirtyFlags & 0x2000084L) != 0) {

                    // read smallplayer.commentAuthor
                    smallplayerCommentAuthor = ((smallplayer) != null) ? smallplayer.getCommentAuthor() : null;
            }
            if ((dirtyFlags & 0x2040004L) != 0) {

                    // read smallplayer.songDuration
                    smallplayerSongDuration = ((smallplayer) != null) ? smallplayer.getSongDuration() : 0;
            }
            if ((dirtyFlags & 0x2000604L) != 0) {

                    // read smallplayer.isRemoteImage
                    smallplayerIsRemoteImage = ((smallplayer) != null) ? smallplayer.isRemoteImage() : false;
                // Offline cover is visible only when the image is not remote. dirtyFlags_1 bit
                // 0x200000 (remote) postpones reading isPlaylistCommented to the cover-visibility
                // step.
                if((dirtyFlags & 0x2000204L) != 0) {
                    if(smallplayerIsRemoteImage) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x2000604L) != 0) {
                    if(smallplayerIsRemoteImage) {
                            dirtyFlags_1 |= 0x200000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x2000204L) != 0) {
                        offlineCoverVisibility = ((smallplayerIsRemoteImage) ? (View.GONE) : (View.VISIBLE));
                }
            }
        }

        boolean notPlaylistCommented = false;
        // Computed only outside radio mode (dirtyFlags_1 0x80); otherwise it stays false, which
        // the later uses tolerate because they only consult it when not radio.
        if ((dirtyFlags_1 & 0x80L) != 0) {
                notPlaylistCommented = !smallplayerPlaylistCommented;
        }

        int commentedPlaylistVisibility = 0;
        if ((dirtyFlags & 0x200001cL) != 0) {

                // read smallplayer.playlistCommented ? !smallplayer.radioActive : false
                boolean commentedPlaylistShown = (smallplayerPlaylistCommented) ? (notRadioActive) : (false);
            if(commentedPlaylistShown) {
                    dirtyFlags_1 |= 0x80000L;
            }
            else {
                    dirtyFlags_1 |= 0x40000L;
            }
            commentedPlaylistVisibility = ((commentedPlaylistShown) ? (View.VISIBLE) : (View.GONE));
        }

        Drawable likeDrawable = null;
        if ((dirtyFlags & 0x2004004L) != 0) {
            boolean liked = false;
            // Unboxed only when non-null, since unboxing null would throw NullPointerException. A
            // null isLiked therefore counts as not liked and shows the empty like icon.
            if (smallplayerIsLikedNotNull) {
                    liked = smallplayerIsLiked;
            }
            if(liked) {
                    dirtyFlags_1 |= 0x8L;
            }
            else {
                    dirtyFlags_1 |= 0x4L;
            }
            likeDrawable = AppCompatResources.getDrawable(this.save.getContext(), (liked) ? R.drawable.ico_like_pieno : R.drawable.ic_ico_like_vuoto);
        }

        boolean notCommented = false;
        boolean showRemoteCover = false;
        // Two postponed reads. With a remote image, showRemoteCover becomes !isPlaylistCommented.
        // With a non-null isLiked, commented is read again, because its own block is skipped when
        // only isLiked changed (bit 0x4000 is outside mask 0x200002c); its negation feeds the save
        // visibility.
        if ((dirtyFlags_1 & 0x200200L) != 0) {
            if ((dirtyFlags_1 & 0x200000L) != 0) {
                    showRemoteCover = !(((smallplayer) != null) ? smallplayer.isPlaylistCommented() : false);
            }
            if ((dirtyFlags_1 & 0x200L) != 0) {
                if (smallplayer != null) {
                        smallplayerCommented = smallplayer.isCommented();
                }
                // Repeats the branch-bit updates of the commented block so the recorded side
                // matches the value just reread.
                if((dirtyFlags & 0x200002cL) != 0) {
                    if(smallplayerCommented) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x2000024L) != 0) {
                    if(smallplayerCommented) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                            dirtyFlags_1 |= 0x10L;
                    }
                }
                notCommented = !smallplayerCommented;
            }
        }

        int notCommentedPlaylistVisibility = 0;
        if ((dirtyFlags & 0x200001cL) != 0) {

                // read !smallplayer.radioActive ? !smallplayer.playlistCommented : false
                boolean notCommentedPlaylistShown = (notRadioActive) ? (notPlaylistCommented) : (false);
            if(notCommentedPlaylistShown) {
                    dirtyFlags_1 |= 0x800L;
            }
            else {
                    dirtyFlags_1 |= 0x400L;
            }
            notCommentedPlaylistVisibility = ((notCommentedPlaylistShown) ? (View.VISIBLE) : (View.GONE));
        }

        int saveVisibility = 0;
        if ((dirtyFlags & 0x2004024L) != 0) {
            // Save is VISIBLE only with a non-null isLiked and no comment; otherwise it is
            // INVISIBLE and keeps its space. Example: isLiked false with commented false gives
            // VISIBLE with the empty icon, and isLiked null gives INVISIBLE.
            boolean showSave = (smallplayerIsLikedNotNull) ? (notCommented) : (false);
            if(showSave) {
                    dirtyFlags_1 |= 0x8000L;
            }
            else {
                    dirtyFlags_1 |= 0x4000L;
            }
            saveVisibility = ((showSave) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        int coverVisibility = 0;
        if ((dirtyFlags & 0x2000604L) != 0) {
            // The remote cover shows only for a remote image with an uncommented playlist. With
            // the offline rule, remote true and commented false shows bigplayerCover; remote false
            // shows bigplayerOfflineCover; remote true and commented true shows neither.
            if (!smallplayerIsRemoteImage) {
                    showRemoteCover = false;
            }
            if(showRemoteCover) {
                    dirtyFlags |= 0x8000000000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000000000L;
            }
            coverVisibility = ((showRemoteCover) ? (View.VISIBLE) : (View.GONE));
        }

        // Bit 0x4000000 means commented was false, so the share-menu rule needs radioActive. It is
        // read here in case the radio block was skipped, for example when only bit 0x20 changed,
        // which is outside mask 0x380001c.
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read smallplayer.radioActive
                if (smallplayer != null) {
                        smallplayerRadioActive = smallplayer.isRadioActive();
                }
            if((dirtyFlags & 0x200000cL) != 0) {
                if(smallplayerRadioActive) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if((dirtyFlags & 0x300000cL) != 0) {
                if(smallplayerRadioActive) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if((dirtyFlags & 0x200001cL) != 0) {
                if(smallplayerRadioActive) {
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags_1 |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags_1 |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x280000cL) != 0) {
                if(smallplayerRadioActive) {
                        dirtyFlags_1 |= 0x20000000L;
                }
                else {
                        dirtyFlags_1 |= 0x10000000L;
                }
            }
        }

        int shareMenuVisibility = 0;
        if ((dirtyFlags & 0x200002cL) != 0) {

                // read smallplayer.commented ? true : smallplayer.radioActive
                boolean hideShareMenu = (smallplayerCommented) ? (true) : (smallplayerRadioActive);
            // Share and menu icons are GONE when the track is commented or radio mode is on, and
            // VISIBLE otherwise; commented true short-circuits without consulting radioActive.
            if(hideShareMenu) {
                    dirtyFlags_1 |= 0x8000000L;
            }
            else {
                    dirtyFlags_1 |= 0x4000000L;
            }
            shareMenuVisibility = ((hideShareMenu) ? (View.GONE) : (View.VISIBLE));
        }

        // Uses the direct negation when dirtyFlags_1 0x400000 (not radio) was recorded, otherwise
        // the earlier value. In radio mode the result is ignored by coverLayoutVisibility.
        boolean playlistNotCommented = ((dirtyFlags_1 & 0x400000L) != 0) ? !smallplayerPlaylistCommented : notPlaylistCommented;

        int playlistSpaceVisibility = 0;
        if ((dirtyFlags & 0x200001cL) != 0) {

                // read smallplayer.radioActive ? true : smallplayer.playlistCommented
                boolean showPlaylistSpace = (smallplayerRadioActive) ? (true) : (smallplayerPlaylistCommented);
            if(showPlaylistSpace) {
                    dirtyFlags_1 |= 0x2000000L;
            }
            else {
                    dirtyFlags_1 |= 0x1000000L;
            }
            playlistSpaceVisibility = ((showPlaylistSpace) ? (View.VISIBLE) : (View.GONE));
        }

        // repeatState is read only outside radio mode. Value 1 sets repeatAll; any other value
        // records bit 0x10000000000 so the repeat-one check below runs. shuffleActive is likewise
        // read only outside radio mode.
        long repeatStateFlags = dirtyFlags & 0x40000000000000L;
        boolean repeatAll = false;
        Drawable shuffleDrawable = null;
        if (repeatStateFlags != 0 || (dirtyFlags_1 & 0x10000000L) != 0) {
            if (repeatStateFlags != 0) {

                    // read smallplayer.repeatState
                    smallplayerRepeatState = ((smallplayer) != null) ? smallplayer.getRepeatState() : 0;

                    // read smallplayer.repeatState == 1
                    repeatAll = (smallplayerRepeatState) == (1);
                if(repeatAll) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags_1 & 0x10000000L) != 0) {

                    // read smallplayer.shuffleActive
                    smallplayerShuffleActive = ((smallplayer) != null) ? smallplayer.isShuffleActive() : false;
                if(smallplayerShuffleActive) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
                // Shuffle-on icon when shuffle is active, the plain full-player shuffle icon
                // otherwise.
                shuffleDrawable = AppCompatResources.getDrawable(this.abShuffle.getContext(), (smallplayerShuffleActive) ? R.drawable.ic_ico_shuffle_on : R.drawable.ic_ico_shuffle_player_full);
            }
        }

        long radioCommentFlags = dirtyFlags & 0x200001cL;
        int coverLayoutVisibility = 0;
        if (radioCommentFlags != 0) {
                // layoutCover is VISIBLE in radio mode or with an uncommented playlist. It is GONE
                // only outside radio with a commented playlist, exactly when imageComment and
                // mboundView5 are shown instead.
                coverLayoutVisibility = ((smallplayerRadioActive) ? (true) : (playlistNotCommented)) ? (View.VISIBLE) : (View.GONE);
        }

        long shuffleFlags = dirtyFlags & 0x280000cL;
        // In radio mode the shuffle icon is forced to ico_shuffle_off; otherwise the icon chosen
        // from shuffleActive stays. With a clean shuffle mask the local is nulled but never
        // applied, since the setter below uses the same mask.
        if (shuffleFlags != 0) {
            if (smallplayerRadioActive) {
                    shuffleDrawable = AppCompatResources.getDrawable(this.abShuffle.getContext(), R.drawable.ico_shuffle_off);
            }
        }
        else {
                shuffleDrawable = null;
        }

        Drawable repeatDrawable = null;
        // Worked cases outside radio mode: state 2 gives ic_ico_repeat_uno_on, state 0 or any
        // value other than 1 and 2 gives ic_ico_redo_player_full, and state 1 skips this step and
        // gets ic_ico_repeat_on in the next.
        if ((dirtyFlags & 0x10000000000L) != 0) {

                // read smallplayer.repeatState == 2
                boolean repeatOne = (smallplayerRepeatState) == (2);
                repeatDrawable = AppCompatResources.getDrawable(this.abRepeat.getContext(), (repeatOne) ? R.drawable.ic_ico_repeat_uno_on : R.drawable.ic_ico_redo_player_full);
        }
        // The repeat-all icon overrides the one above; in radio mode the local is nulled and
        // replaced below.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (repeatAll) {
                    repeatDrawable = AppCompatResources.getDrawable(this.abRepeat.getContext(), R.drawable.ic_ico_repeat_on);
            }
        }
        else {
                repeatDrawable = null;
        }
        // Radio mode forces ico_repeat_off regardless of repeatState; otherwise the icon chosen
        // from repeatState is applied.
        long repeatFlags = dirtyFlags & 0x300000cL;
        Drawable repeatButtonDrawable = (repeatFlags != 0)
                ? ((smallplayerRadioActive) ? AppCompatResources.getDrawable(this.abRepeat.getContext(), R.drawable.ico_repeat_off) : repeatDrawable)
                : null;

        // batch finished
        if ((dirtyFlags & 0x2000004L) != 0) {
            // api target 1

            this.abNext.setOnClickListener(smallplayerNextSongClickedAndroidViewViewOnClickListener);
            // All listeners are replaced together on a new smallplayer or a full rebind. With a
            // null model each argument is null, which removes the click handler from that view.
            this.abPlay.setOnClickListener(smallplayerPlayPauseClickedAndroidViewViewOnClickListener);
            this.abPrevious.setOnClickListener(smallplayerPreviousSongClickedAndroidViewViewOnClickListener);
            this.abRepeat.setOnClickListener(smallplayerRepeatClickedAndroidViewViewOnClickListener);
            this.abShuffle.setOnClickListener(smallplayerShuffleClickedAndroidViewViewOnClickListener);
            this.bigplayerCommentButtonContainer.setOnClickListener(smallplayerClickOnCommentedPlaylistAndroidViewViewOnClickListener);
            this.closeBigPlayer.setOnClickListener(smallplayerClosePlayerClickedAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(smallplayerOnShareClickAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(smallplayerOnMenuClickAndroidViewViewOnClickListener);
            this.queueImg.setOnClickListener(smallplayerSlideToQueueAndroidViewViewOnClickListener);
            this.save.setOnClickListener(smallplayerLikeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2400004L) != 0) {
            // api target 1

            this.abPlay.setImageDrawable(playingDrawable);
        }
        // Only the previous button follows canSkip; no enabled state is bound for next. A null
        // model disables it.
        if ((dirtyFlags & 0x2200004L) != 0) {
            // api target 1

            this.abPrevious.setEnabled(smallplayerCanSkip);
        }
        // Applied under the same mask that produced repeatButtonDrawable, so a null local never
        // reaches the view unintentionally.
        if (repeatFlags != 0) {
            // api target 1

            this.abRepeat.setImageDrawable(repeatButtonDrawable);
        }
        if (shuffleFlags != 0) {
            // api target 1

            this.abShuffle.setImageDrawable(shuffleDrawable);
        }
        // The banner model is handed to the child binding only on a banner change or a full
        // rebind; the child's views update when it is executed at the end of this pass.
        if ((dirtyFlags & 0x2000001L) != 0) {
            // api target 1

            this.bannerMessage.setBanner(banner);
        }
        if ((dirtyFlags & 0x2000084L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.bigplayerCommentAuthor, smallplayerCommentAuthor);
        }
        // The four text colors and the comment icon switch together whenever commented changes.
        if ((dirtyFlags & 0x2000024L) != 0) {
            // api target 1

            this.bigplayerCommentAuthor.setTextColor(commentAuthorTextColor);
            this.imageComment.setImageDrawable(commentDrawable);
            this.mboundView7.setTextColor(albumTextColor);
            this.muplSongArtistAlbum.setTextColor(artistTextColor);
            this.muplSongName.setTextColor(songNameTextColor);
        }
        // Background, text and color of the comment button are set as one group from
        // commentsEnabled.
        if ((dirtyFlags & 0x2000104L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.bigplayerCommentButtonContainer, commentButtonBackground);
            TextViewBindingAdapter.setText(this.mboundView10, commentButtonText);
            this.mboundView10.setTextColor(commentButtonTextColor);
        }
        if ((dirtyFlags & 0x2000604L) != 0) {
            // api target 1

            this.bigplayerCover.setVisibility(coverVisibility);
        }
        // The cover URL is loaded whenever it changes, independently of whether bigplayerCover is
        // currently visible.
        if ((dirtyFlags & 0x2000804L) != 0) {
            // api target 1

            MyBindingAdapterUtils.loadImage(this.bigplayerCover, smallplayerCoverUrl);
        }
        if ((dirtyFlags & 0x2000204L) != 0) {
            // api target 1

            this.bigplayerOfflineCover.setVisibility(offlineCoverVisibility);
        }
        // Five visibilities derived from radioActive and playlistCommented, applied together so
        // the commented and uncommented layouts never show at once.
        if (radioCommentFlags != 0) {
            // api target 1

            this.imageComment.setVisibility(commentedPlaylistVisibility);
            this.layoutCover.setVisibility(coverLayoutVisibility);
            this.mboundView14.setVisibility(notCommentedPlaylistVisibility);
            this.mboundView4.setVisibility(playlistSpaceVisibility);
            this.mboundView5.setVisibility(commentedPlaylistVisibility);
        }
        if ((dirtyFlags & 0x2008004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.likeCount, smallplayerLikeCount);
            this.likeCount.setVisibility(likeCountVisibility);
        }
        // Radio and player views are switched as one group under mask 0x200000c.
        if ((dirtyFlags & 0x200000cL) != 0) {
            // api target 1

            this.mboundView1.setVisibility(radioVisibility);
            this.mboundView21.setVisibility(radioVisibility);
            this.mboundView22.setVisibility(playerVisibility);
            this.mboundView30.setVisibility(playerVisibility);
            this.queueImg.setVisibility(playerVisibility);
            this.titleRadio.setVisibility(radioVisibility);
        }
        if ((dirtyFlags & 0x200002cL) != 0) {
            // api target 1

            this.mboundView19.setVisibility(shareMenuVisibility);
            this.mboundView20.setVisibility(shareMenuVisibility);
        }
        if ((dirtyFlags & 0x2000044L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, smallplayerAlbumTitle);
        }
        if ((dirtyFlags & 0x2002004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.muplSongArtistAlbum, smallplayerCurrentArtist);
        }
        if ((dirtyFlags & 0x2020004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.muplSongDuration, smallplayerSongDurationText);
        }
        if ((dirtyFlags & 0x2001004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.muplSongName, smallplayerCurrentTitle);
        }
        if ((dirtyFlags & 0x2010004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.muplSongProgress, smallplayerSongProgressText);
        }
        // The like icon and the save visibility use different masks because visibility also
        // depends on commented (bit 0x20).
        if ((dirtyFlags & 0x2004004L) != 0) {
            // api target 1

            this.save.setImageDrawable(likeDrawable);
        }
        if ((dirtyFlags & 0x2004024L) != 0) {
            // api target 1

            this.save.setVisibility(saveVisibility);
        }
        // Max is set before progress. Otherwise a progress beyond the old max would be clamped;
        // for example, an old max of 100 with a new duration of 240000 and position 120000 would
        // leave progress at 100.
        if ((dirtyFlags & 0x2040004L) != 0) {
            // api target 1

            this.seekBar.setMax(smallplayerSongDuration);
        }
        if ((dirtyFlags & 0x2080004L) != 0) {
            // api target 1

            SeekBarBindingAdapter.setProgress(this.seekBar, smallplayerSongPosition);
        }
        if ((dirtyFlags & 0x2100004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleRadio, smallplayerRadioTitlePlayer);
        }
        // Runs the banner child's pending bindings after this binding's own views are updated.
        executeBindingsOn(bannerMessage);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose handler receives the click; replaced on every pass that rebuilds
         * listeners.
         */
        private SmallPlayerViewModel value;
        /**
         * Returns null for a null model, so the result can be passed straight to
         * setOnClickListener to clear the handler.
         */
        public OnClickListenerImpl setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's previousSongClicked; bound to abPrevious.
            this.value.previousSongClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to shuffleClicked; bound to abShuffle.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl1 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.shuffleClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to slideToQueue; bound to queueImg.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl2 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.slideToQueue(view);
        }
    }
    /**
     * Same pattern, forwarding to onMenuClick; bound to mboundView20.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl3 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMenuClick(view);
        }
    }
    /**
     * Same pattern, forwarding to closePlayerClicked; bound to closeBigPlayer.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl4 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.closePlayerClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to like; bound to the save button.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl5 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.like(view);
        }
    }
    /**
     * Same pattern, forwarding to repeatClicked; bound to abRepeat.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl6 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.repeatClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to onShareClick; bound to mboundView19.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl7 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShareClick(view);
        }
    }
    /**
     * Same pattern, forwarding to clickOnCommentedPlaylist; bound to
     * bigplayerCommentButtonContainer.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl8 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickOnCommentedPlaylist(view);
        }
    }
    /**
     * Same pattern, forwarding to playPauseClicked; bound to abPlay.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl9 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.playPauseClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to nextSongClicked; bound to abNext.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private SmallPlayerViewModel value;
        public OnClickListenerImpl10 setValue(SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.nextSongClicked(view);
        }
    }
}
