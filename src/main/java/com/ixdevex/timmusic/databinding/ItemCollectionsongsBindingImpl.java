/*
 * Binds a SongInCollectionModel to one row of a song list: it copies the song's texts, cover
 * images, colours and click handlers into the row's views and shows or hides icons from the song's
 * boolean flags. setSong, invalidateAll and property-change callbacks from the observed song only
 * set bits in mDirtyFlags and ask for a rebind; executeBindings later takes those bits, reads from
 * the song only the values the bits call for, and writes only the views those values feed. Bits
 * 0x1 to 0x4000 are the only ones kept in mDirtyFlags, and 0x4000 (full refresh) and 0x1 (whole
 * song replaced) sit in every mask, so either one refreshes every view. All access to mDirtyFlags
 * happens under synchronized(this), because change callbacks and the rebind pass may run at
 * different times.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemCollectionsongsBindingImpl extends ItemCollectionsongsBinding  {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings needs no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored at array slots
        // 21 to 24; they are only passed on to the superclass and are never written in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstelement, 21);
        sViewsWithIds.put(R.id.left_icon, 22);
        sViewsWithIds.put(R.id.rightest_element, 23);
        sViewsWithIds.put(R.id.center_element, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Private views with no id, each kept at the slot of the bindings array its name carries; for
     * example mboundView20 is slot 20 and shows the duration text, mboundView18 is the progress
     * bar shown while an offline song is not yet downloaded.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ProgressBar mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // cached click listeners
    private ItemCollectionsongsBindingImpl.OnClickListenerImpl mSongOnContentClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per click action, created on the first bind with a non-null song and
     * reused afterwards; the numbered class names do not follow the order of these fields, so
     * match them by the model method each onClick calls.
     */
    private ItemCollectionsongsBindingImpl.OnClickListenerImpl1 mSongOnDeleteItemClickAndroidViewViewOnClickListener;
    private ItemCollectionsongsBindingImpl.OnClickListenerImpl4 mSongOnMenuClickAndroidViewViewOnClickListener;
    private ItemCollectionsongsBindingImpl.OnClickListenerImpl3 mSongOnShareClickAndroidViewViewOnClickListener;
    private ItemCollectionsongsBindingImpl.OnClickListenerImpl2 mSongOnSwapClickAndroidViewViewOnClickListener;

    public ItemCollectionsongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, 0 to 24, so that the highest index used below (24) and the id-mapped slots 21
        // to 24 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemCollectionsongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the single slot, 0, is the one setSong
        // registers the song in.
        super(bindingComponent, root, 1
            , (TimMusicTextView) bindings[15]
            , (LinearLayout) bindings[24]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (RelativeLayout) bindings[21]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[22]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[23]
            , (TimMusicTextView) bindings[9]
            , (TimMusicTextView) bindings[14]
            );
        // Clears the tag on each bound view once it has been looked up, so the views carry no
        // binding tags after setup.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.coverContainer.setTag(null);
        this.icoChartsStatus.setTag(null);
        this.icoDelete.setTag(null);
        this.icoOptions.setTag(null);
        this.icoSwap.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.offlineCover.setTag(null);
        this.sequenceNumber.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first full bind; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs into, the flags: 0x4000 alone is enough because every
                // update mask in executeBindings includes it.
                mDirtyFlags = 0x4000L;
        }
        // Only schedules executeBindings; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 308 is the generated id of the "song" variable
        if (308 == variableId) {
            setSong((com.ixdevex.timmusic.presenter.model.SongInCollectionModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; returning false tells the caller it
            // was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSong(@Nullable com.ixdevex.timmusic.presenter.model.SongInCollectionModel Song) {
        // Starts observing the new song in local slot 0 (dropping the previous one), so its
        // property notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Song);
        this.mSong = Song;
        synchronized(this) {
            // Bit 0x1 means the whole song changed; since every mask contains it, all views are
            // recomputed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its song variable changed, after the new
        // value has been stored.
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot falls through and returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSong((com.ixdevex.timmusic.presenter.model.SongInCollectionModel) object, fieldId);
        }
        return false;
    }
    // maps the generated property ids of the song to their dirty flag bits
    private boolean onChangeSong(com.ixdevex.timmusic.presenter.model.SongInCollectionModel Song, int fieldId) {
        // Property id 0 stands for all properties at once, so it marks the same bit as setSong.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 303) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Unknown property ids change no bits and return false, so nothing is rebound; properties
        // without a case here (title or cover, for instance) only refresh on a whole-song change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the shared flags in one locked step; bits set by callbacks while this
        // pass runs land in mDirtyFlags again and trigger a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses the same song; when it is null every getter call is
        // skipped and the defaults below apply (null texts, false flags, zero ids and colours).
        SongInCollectionModel song = mSong;
        OnClickListenerImpl songOnContentClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 songOnDeleteItemClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 songOnSwapClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 songOnShareClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 songOnMenuClickAndroidViewViewOnClickListener = null;
        String songTrackNumber = null;
        SpannableString songArtist = null;
        SpannableString songTitle = null;
        String songCoverPath = null;
        String songCoverUrl = null;
        String songPosition = null;
        String songDuration = null;
        boolean songDisplayImage = false;
        boolean notSongShuffleForced = false;
        boolean songDisplayMenu = false;
        boolean songIsEditModeSong = false;
        boolean songShowSortedStatus = false;
        boolean songOffline = false;
        boolean songCanChangeOrder = false;
        boolean songShowChartStatus = false;
        boolean songDisplayDuration = false;
        boolean songArtistVisible = false;
        boolean songDownloaded = false;
        boolean notSongDownloaded = false;
        int songTitleTextColor = 0;
        int durationTextColor = 0;
        int songChartsStatusImageId = 0;
        int songDisplayImageViewVISIBLEViewGONE = 0;
        int songDisplayImageViewGONEViewVISIBLE = 0;
        int songDisplayMenuViewVISIBLEViewGONE = 0;
        int songIsEditModeSongViewVISIBLEViewGONE = 0;
        int songShowSortedStatusViewVISIBLEViewGONE = 0;
        int songOfflineViewVISIBLEViewGONE = 0;
        int notSongOfflineViewVISIBLEViewGONE = 0;
        int songShowChartStatusViewVISIBLEViewGONE = 0;
        int songDisplayDurationViewVISIBLEViewGONE = 0;
        int songArtistVisibleViewVISIBLEViewGONE = 0;
        int songCanChangeOrderViewVISIBLEViewGONE = 0;
        int songOfflineAndNotDownloadedViewVISIBLEViewGONE = 0;
        int songDownloadedViewVISIBLEViewGONE = 0;
        int songDownloadedWithoutImageViewVISIBLEViewGONE = 0;
        int offlineIconViewVISIBLEViewGONE = 0;

        // Covers bits 0x1 to 0x4000, all that can be stored in mDirtyFlags. Higher bits are never
        // stored there; they are ORed into this local copy only to record which branch a condition
        // took, and later steps test them.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Texts, images and listeners are refreshed only on a whole-song change or full
            // refresh, since no single property bit is tied to them.
            if ((dirtyFlags & 0x4001L) != 0) {
                if (song != null) {
                    // Listeners are created lazily and then reused for every later song bound to
                    // this row.
                    if (this.mSongOnContentClickAndroidViewViewOnClickListener == null) {
                        this.mSongOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue swaps in the current song and returns null for a null song, so the
                    // view below then gets no listener.
                    songOnContentClickAndroidViewViewOnClickListener = this.mSongOnContentClickAndroidViewViewOnClickListener.setValue(song);
                    if (this.mSongOnDeleteItemClickAndroidViewViewOnClickListener == null) {
                        this.mSongOnDeleteItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    songOnDeleteItemClickAndroidViewViewOnClickListener = this.mSongOnDeleteItemClickAndroidViewViewOnClickListener.setValue(song);
                    songTrackNumber = song.getTrackNumber();
                    songArtist = song.getArtist();
                    if (this.mSongOnSwapClickAndroidViewViewOnClickListener == null) {
                        this.mSongOnSwapClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    songOnSwapClickAndroidViewViewOnClickListener = this.mSongOnSwapClickAndroidViewViewOnClickListener.setValue(song);
                    songDisplayImage = song.isDisplayImage();
                    songCoverPath = song.getCoverPath();
                    if (this.mSongOnShareClickAndroidViewViewOnClickListener == null) {
                        this.mSongOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    songOnShareClickAndroidViewViewOnClickListener = this.mSongOnShareClickAndroidViewViewOnClickListener.setValue(song);
                    if (this.mSongOnMenuClickAndroidViewViewOnClickListener == null) {
                        this.mSongOnMenuClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    songOnMenuClickAndroidViewViewOnClickListener = this.mSongOnMenuClickAndroidViewViewOnClickListener.setValue(song);
                    songTitle = song.getTitle();
                    songCoverUrl = song.getCoverUrl();
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    // Records the display-image branch taken for this pass.
                    if (songDisplayImage) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // The two values are always opposite: with an image, coverContainer is VISIBLE and
                // sequenceNumber is GONE; without one, the reverse.
                songDisplayImageViewVISIBLEViewGONE = ((songDisplayImage) ? (View.VISIBLE) : (View.GONE));
                songDisplayImageViewGONEViewVISIBLE = ((songDisplayImage) ? (View.GONE) : (View.VISIBLE));
            }
            // Bit 0x4 covers only the position text.
            if ((dirtyFlags & 0x4005L) != 0 && song != null) {
                songPosition = song.getPosition();
            }
            // This mask joins the shuffle-forced bit 0x400 and the artist-visible bit 0x800,
            // because the duration colour depends on both.
            if ((dirtyFlags & 0x4c01L) != 0) {
                notSongShuffleForced = !((song != null) ? (song.isShuffleForced()) : (false));
                if ((dirtyFlags & 0x4c01L) != 0) {
                    if (notSongShuffleForced) {
                        // Bit 0x4000000 marks "shuffle not forced"; the later steps use it to pick
                        // the duration colour from artist visibility.
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                    dirtyFlags |= ((notSongShuffleForced) ? (0x100000000000L) : (0x80000000000L));
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                    // Title colour: shuffle not forced uses collection_title_song, forced uses
                    // collection_authorsong, resolved through the title view's context.
                    songTitleTextColor = ViewDataBinding.getColorFromResource(this.title, ((notSongShuffleForced) ? (R.color.collection_title_song) : (R.color.collection_authorsong)));
                }
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                if (song != null) {
                    // A null song leaves the flag false, so icoOptions ends up GONE.
                    songDisplayMenu = song.isDisplayMenu();
                }
                if ((dirtyFlags & 0x4201L) != 0) {
                    dirtyFlags |= ((songDisplayMenu) ? (0x10000000000L) : (0x8000000000L));
                }
                songDisplayMenuViewVISIBLEViewGONE = ((songDisplayMenu) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                if (song != null) {
                    // Edit mode drives the delete icon here and, combined with canChangeOrder, the
                    // swap icon further down.
                    songIsEditModeSong = song.isEditModeSong();
                }
                if ((dirtyFlags & 0x4011L) != 0) {
                    dirtyFlags |= ((songIsEditModeSong) ? (0x1000000000L) : (0x800000000L));
                }
                songIsEditModeSongViewVISIBLEViewGONE = ((songIsEditModeSong) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4003L) != 0) {
                if (song != null) {
                    songShowSortedStatus = song.isShowSortedStatus();
                }
                if ((dirtyFlags & 0x4003L) != 0) {
                    dirtyFlags |= ((songShowSortedStatus) ? (0x40000000L) : (0x20000000L));
                }
                songShowSortedStatusViewVISIBLEViewGONE = ((songShowSortedStatus) ? (View.VISIBLE) : (View.GONE));
            }
            // Bit 0x2000 covers only the duration text.
            if ((dirtyFlags & 0x6001L) != 0 && song != null) {
                songDuration = song.getDuration();
            }
            // Bits 0x80 and 0x100 are joined in one mask because the download indicators depend on
            // both values.
            if ((dirtyFlags & 0x4181L) != 0) {
                if (song != null) {
                    songOffline = song.isOffline();
                }
                if ((dirtyFlags & 0x4181L) != 0) {
                    if (songOffline) {
                        // Only the offline branch sets bits inside mask 0x410000000040000, so
                        // isDownloaded is read only for offline songs; for an online song it stays
                        // false and every download indicator is hidden.
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x4081L) != 0) {
                    dirtyFlags |= ((songOffline) ? (0x100000L) : (0x80000L));
                }
                if ((dirtyFlags & 0x4081L) != 0) {
                    // Exactly one cover shows: offline gives offlineCover VISIBLE and cover GONE;
                    // online gives the reverse.
                    songOfflineViewVISIBLEViewGONE = ((songOffline) ? (View.VISIBLE) : (View.GONE));
                    boolean notSongOffline = !songOffline;
                    if ((dirtyFlags & 0x4081L) != 0) {
                        dirtyFlags |= ((notSongOffline) ? (0x100000000000000L) : (0x80000000000000L));
                    }
                    notSongOfflineViewVISIBLEViewGONE = ((notSongOffline) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // If only bit 0x8 changed, mask 0x4011 above did not match and edit mode was not read;
            // the 0x40000000000 bit set on the true branch makes the second stage read it.
            if ((dirtyFlags & 0x4019L) != 0) {
                if (song != null) {
                    songCanChangeOrder = song.isCanChangeOrder();
                }
                if ((dirtyFlags & 0x4019L) != 0) {
                    if (songCanChangeOrder) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                if (song != null) {
                    songShowChartStatus = song.isShowChartStatus();
                }
                if ((dirtyFlags & 0x4021L) != 0) {
                    dirtyFlags |= ((songShowChartStatus) ? (0x1000000000000L) : (0x800000000000L));
                }
                songShowChartStatusViewVISIBLEViewGONE = ((songShowChartStatus) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                // A null song or null id unboxes to 0.
                songChartsStatusImageId = ViewDataBinding.safeUnbox(((song != null) ? (song.getChartsStatusImageId()) : (null)));
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                if (song != null) {
                    // Controls the duration container mboundView16, separately from the duration
                    // text.
                    songDisplayDuration = song.isDisplayDuration();
                }
                if ((dirtyFlags & 0x5001L) != 0) {
                    dirtyFlags |= ((songDisplayDuration) ? (0x10000L) : (0x8000L));
                }
                songDisplayDurationViewVISIBLEViewGONE = ((songDisplayDuration) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                if (song != null) {
                    // Artist visibility drives the author view and, when shuffle is not forced,
                    // the duration colour.
                    songArtistVisible = song.isArtistVisible();
                }
                // 0x4000000 can only have been set by the shuffle step earlier in this same pass.
                if ((dirtyFlags & 0x4000000L) != 0) {
                    dirtyFlags |= ((songArtistVisible) ? (0x4000000000L) : (0x2000000000L));
                }
                if ((dirtyFlags & 0x4801L) != 0) {
                    dirtyFlags |= ((songArtistVisible) ? (0x4000000000000L) : (0x2000000000000L));
                }
                songArtistVisibleViewVISIBLEViewGONE = ((songArtistVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // values that are only needed depending on the flags set above
        if ((dirtyFlags & 0x410040004040000L) != 0) {
            // canChangeOrder is true here; edit mode is read again so the swap-icon condition
            // below has its real value.
            if ((dirtyFlags & 0x40000000000L) != 0) {
                if (song != null) {
                    songIsEditModeSong = song.isEditModeSong();
                }
                if ((dirtyFlags & 0x4011L) != 0) {
                    dirtyFlags |= ((songIsEditModeSong) ? (0x1000000000L) : (0x800000000L));
                }
            }
            // Reached only when the song is offline, since only that branch set these bits.
            if ((dirtyFlags & 0x410000000040000L) != 0) {
                if (song != null) {
                    songDownloaded = song.isDownloaded();
                }
                if ((dirtyFlags & 0x10000000040000L) != 0) {
                    // notSongDownloaded stays false for online songs; the offline icon and
                    // progress bar rely on that default.
                    notSongDownloaded = !songDownloaded;
                    if ((dirtyFlags & 0x40000L) != 0) {
                        // Bit 0x20000000000000 marks "offline and downloaded", which together with
                        // 0x400000 gates reading the display-image flag below.
                        dirtyFlags |= ((notSongDownloaded) ? (0x40000000000000L) : (0x20000000000000L));
                    }
                }
            }
            // Shuffle not forced: duration colour is color_title when the artist is visible and
            // artist_subtitle when it is hidden.
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (song != null) {
                    songArtistVisible = song.isArtistVisible();
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    dirtyFlags |= ((songArtistVisible) ? (0x4000000000L) : (0x2000000000L));
                }
                if ((dirtyFlags & 0x4801L) != 0) {
                    dirtyFlags |= ((songArtistVisible) ? (0x4000000000000L) : (0x2000000000000L));
                }
                durationTextColor = ViewDataBinding.getColorFromResource(this.mboundView20, ((songArtistVisible) ? (R.color.color_title) : (R.color.artist_subtitle)));
            }
        }
        // Forced shuffle overrides with collection_authorsong. When this mask does not match the
        // colour is 0, but then setTextColor below is gated by the same mask and does not run.
        if ((dirtyFlags & 0x4c01L) != 0) {
            if (!notSongShuffleForced) {
                durationTextColor = ViewDataBinding.getColorFromResource(this.mboundView20, R.color.collection_authorsong);
            }
        }
        else {
            durationTextColor = 0;
        }
        if ((dirtyFlags & 0x4019L) != 0) {
            // Both are needed: canChangeOrder true with edit mode false still leaves icoSwap GONE.
            boolean songCanChangeOrderAndEditMode = songCanChangeOrder && songIsEditModeSong;
            if ((dirtyFlags & 0x4019L) != 0) {
                dirtyFlags |= ((songCanChangeOrderAndEditMode) ? (0x400000000000L) : (0x200000000000L));
            }
            songCanChangeOrderViewVISIBLEViewGONE = ((songCanChangeOrderAndEditMode) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4181L) != 0) {
            // The progress bar shows only for an offline song that is not yet downloaded.
            boolean songOfflineAndNotDownloaded = songOffline && notSongDownloaded;
            // An online song counts as not downloaded, so mboundView7 and mboundView8 stay GONE.
            if (!songOffline) {
                songDownloaded = false;
            }
            if ((dirtyFlags & 0x4181L) != 0) {
                dirtyFlags |= ((songOfflineAndNotDownloaded) ? (0x1000000L) : (0x800000L));
            }
            if ((dirtyFlags & 0x4181L) != 0) {
                if (songDownloaded) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000000000000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000000000000L;
                }
            }
            songOfflineAndNotDownloadedViewVISIBLEViewGONE = ((songOfflineAndNotDownloaded) ? (View.VISIBLE) : (View.GONE));
            songDownloadedViewVISIBLEViewGONE = ((songDownloaded) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            songDownloaded = false;
        }
        boolean offlineIconVisible = true;
        boolean notSongDisplayImage = false;
        // The display-image flag may not have been read this pass (for example when only bit 0x100
        // changed), so it is read again when a downloaded offline song needs it.
        if ((dirtyFlags & 0x20000000400000L) != 0) {
            if (song != null) {
                songDisplayImage = song.isDisplayImage();
            }
            if ((dirtyFlags & 0x4001L) != 0) {
                if (songDisplayImage) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            notSongDisplayImage = !songDisplayImage;
        }
        if ((dirtyFlags & 0x4181L) != 0) {
            // Example: offline, downloaded, no image gives true, so mboundView17 is VISIBLE; with
            // an image it is GONE.
            boolean songDownloadedWithoutImage = songDownloaded && notSongDisplayImage;
            if ((dirtyFlags & 0x4181L) != 0) {
                dirtyFlags |= ((songDownloadedWithoutImage) ? (0x10000000L) : (0x8000000L));
            }
            songDownloadedWithoutImageViewVISIBLEViewGONE = ((songDownloadedWithoutImage) ? (View.VISIBLE) : (View.GONE));
        }
        // Offline icon trace: offline and not downloaded keeps true; offline and downloaded takes
        // !displayImage; when the offline branch did not run it becomes false.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (!notSongDownloaded) {
                offlineIconVisible = notSongDisplayImage;
            }
        }
        else {
            offlineIconVisible = false;
        }
        if ((dirtyFlags & 0x4181L) != 0) {
            // An online song never shows the offline icon, whatever the steps above left.
            if (!songOffline) {
                offlineIconVisible = false;
            }
            if ((dirtyFlags & 0x4181L) != 0) {
                dirtyFlags |= ((offlineIconVisible) ? (0x4000000000000000L) : (0x2000000000000000L));
            }
            offlineIconViewVISIBLEViewGONE = ((offlineIconVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Each write below is gated by the same mask that computed its value, so views whose
        // inputs did not change keep what they show.
        if ((dirtyFlags & 0x4001L) != 0) {
                TextViewBindingAdapter.setText(this.author, songArtist);
                // The online cover loads from the URL and the offline cover from the local path;
                // which one is visible is set further down.
                MyBindingAdapterUtils.loadImageWithPicasso(this.cover, songCoverUrl);
                this.coverContainer.setVisibility(songDisplayImageViewVISIBLEViewGONE);
                // With a null song these listeners are null, so the row and its icons lose their
                // previous click handlers.
                this.icoDelete.setOnClickListener(songOnDeleteItemClickAndroidViewViewOnClickListener);
                this.icoSwap.setOnClickListener(songOnSwapClickAndroidViewViewOnClickListener);
                this.mboundView0.setOnClickListener(songOnContentClickAndroidViewViewOnClickListener);
                this.mboundView11.setOnClickListener(songOnShareClickAndroidViewViewOnClickListener);
                this.mboundView12.setOnClickListener(songOnMenuClickAndroidViewViewOnClickListener);
                MyBindingAdapterUtils.loadImage(this.offlineCover, songCoverPath);
                TextViewBindingAdapter.setText(this.sequenceNumber, songTrackNumber);
                this.sequenceNumber.setVisibility(songDisplayImageViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.title, songTitle);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
                this.author.setVisibility(songArtistVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
                this.cover.setVisibility(notSongOfflineViewVISIBLEViewGONE);
                this.offlineCover.setVisibility(songOfflineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
                this.icoChartsStatus.setVisibility(songShowChartStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
                // An id of 0 reaches setImageResource when the song or its id is null.
                MyBindingAdapterUtils.setImageResource(this.icoChartsStatus, songChartsStatusImageId);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
                this.icoDelete.setVisibility(songIsEditModeSongViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
                this.icoOptions.setVisibility(songDisplayMenuViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4019L) != 0) {
                this.icoSwap.setVisibility(songCanChangeOrderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
                this.mboundView1.setVisibility(songShowSortedStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, songPosition);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
                this.mboundView16.setVisibility(songDisplayDurationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4181L) != 0) {
                // All five indicators of the offline and download state are written together,
                // since they share mask 0x4181.
                this.mboundView17.setVisibility(songDownloadedWithoutImageViewVISIBLEViewGONE);
                this.mboundView18.setVisibility(songOfflineAndNotDownloadedViewVISIBLEViewGONE);
                this.mboundView19.setVisibility(offlineIconViewVISIBLEViewGONE);
                this.mboundView7.setVisibility(songDownloadedViewVISIBLEViewGONE);
                this.mboundView8.setVisibility(songDownloadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
                // The duration text is written separately from its colour, which uses mask 0x4c01.
                TextViewBindingAdapter.setText(this.mboundView20, songDuration);
        }
        if ((dirtyFlags & 0x4c01L) != 0) {
                this.mboundView20.setTextColor(durationTextColor);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
                this.title.setTextColor(songTitleTextColor);
        }
    }
    /**
     * Reused content-click handler: setValue replaces the held song and returns null for a null
     * one, so a view only gets this listener while it holds a song, and onClick passes the clicked
     * view on to onContentClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.SongInCollectionModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.SongInCollectionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentClick(arg0); 
        }
    }
    /**
     * Delete handler on icoDelete; same setValue rule, onClick passes the view on to
     * onDeleteItemClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.SongInCollectionModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.model.SongInCollectionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteItemClick(arg0); 
        }
    }
    /**
     * Swap handler on icoSwap; same setValue rule, onClick passes the view on to onSwapClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.SongInCollectionModel value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.model.SongInCollectionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSwapClick(arg0); 
        }
    }
    /**
     * Share handler on mboundView11; same setValue rule, onClick passes the view on to
     * onShareClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.SongInCollectionModel value;
        public OnClickListenerImpl3 setValue(com.ixdevex.timmusic.presenter.model.SongInCollectionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
    /**
     * Menu handler on mboundView12; same setValue rule, onClick passes the view on to onMenuClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.SongInCollectionModel value;
        public OnClickListenerImpl4 setValue(com.ixdevex.timmusic.presenter.model.SongInCollectionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
