/*
 * Binds the song-queue screen's views to three observable view models: an upselling banner model
 * handed to an included banner layout, a queue model that supplies the song list and two menu
 * taps, and a small-player model that drives the playback buttons, title, artist, cover, like
 * state and seek bar. Setters and change callbacks record what changed as bits in one dirty-flag
 * word and ask for a rebind. executeBindings later takes and clears that word, reads only the
 * values whose bits are set, derives icons, colors and visibilities from them, and pushes them
 * into the views. Click handling goes through small reusable holder objects that forward taps to
 * whichever view model is currently bound.
 */
package com.ixdevex.timmusic.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.SmallPlayerViewModel;
import com.ixdevex.timmusic.presenter.UpsellingBannerViewModel;
import com.ixdevex.timmusic.presenter.player.QueueSongModel;
import com.ixdevex.timmusic.presenter.player.QueueViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.AutofitTextView;

/**
 * Every read and write of mDirtyFlags happens under this instance's lock, so a bit set by a setter
 * or change callback while executeBindings is running stays in the word for the next pass instead
 * of being lost; executeBindings also copies the bound view models into locals before it uses
 * them.
 */
public class LayoutSongqueueBindingImpl extends LayoutSongqueueBinding  {

    /**
     * Describes the one included layout: the root in slot 0 holds the banner layout, and that
     * layout's binding is placed in slot 17 of the 29-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 18 through 28, so
     * mapBindings can place them in the array by id and the constructor can pass them on to the
     * base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner"},
            new int[] {17},
            new int[] {com.ixdevex.cubomusica.R.layout.layout_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.queue_bg, 18);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.bottomLayout, 19);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.mCommand2, 20);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.appbar, 21);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.collapsing_toolbar, 22);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.upperLayout, 23);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.layoutCover, 24);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.options_container, 25);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.ico_options, 26);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.toolbar, 27);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.toolbarSubtitle, 28);
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView12;
    /**
     * mboundView13 and mboundView14 receive the queue's two menu click listeners; mboundView12
     * above shows the song duration text.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView14;
    /**
     * Each listener holder is created the first time it is needed and then reused on later passes;
     * only the view model it holds changes.
     */
    private LayoutSongqueueBindingImpl.OnClickListenerImpl2 mQueueMenuClickedAndroidViewViewOnClickListener;
    private LayoutSongqueueBindingImpl.OnClickListenerImpl4 mQueueOnMenuClickAndroidViewViewOnClickListener;
    private LayoutSongqueueBindingImpl.OnClickListenerImpl3 mSmallplayerLikeAndroidViewViewOnClickListener;
    private LayoutSongqueueBindingImpl.OnClickListenerImpl5 mSmallplayerRepeatClickedAndroidViewViewOnClickListener;
    private LayoutSongqueueBindingImpl.OnClickListenerImpl1 mSmallplayerShuffleClickedAndroidViewViewOnClickListener;
    private LayoutSongqueueBindingImpl.OnClickListenerImpl mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener;
    private LayoutSongqueueBindingImpl.OnClickListenerImpl7 mSmallplayerNextSongClickedAndroidViewViewOnClickListener;
    private LayoutSongqueueBindingImpl.OnClickListenerImpl6 mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener;
    /**
     * Bit map: 0x1 banner replaced, 0x2 queue song list changed, 0x4 banner binding, 0x8 queue
     * replaced, 0x10 small player replaced, 0x20 through 0x100000 single view-model properties,
     * 0x200000 full rebind. It starts with every bit set, and the constructor's invalidateAll then
     * replaces it with the full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    // Listener Utility Classes
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SmallPlayerViewModel value;
        /**
         * Returns this holder only for a non-null model; for null it returns null, so the caller
         * attaches a null listener and the view stops handling clicks. For example, binding a null
         * small player turns every one of its buttons into a plain view with no click handler.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only on a holder the binding attached, which happens only after setValue
            // received a non-null model, so value is set here.
            this.value.previousSongClicked(arg0); 
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, forwarding taps to shuffleClicked;
     * executeBindings attaches it to abShuffle2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SmallPlayerViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shuffleClicked(arg0); 
        }
    }
    /**
     * Holds the queue model rather than the small player and forwards taps to menuClicked; it is
     * attached to mboundView14.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.player.QueueViewModel value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.player.QueueViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.menuClicked(arg0); 
        }
    }
    /**
     * Forwards taps to like on the small player; it is attached to the save button, whose icon
     * shows the liked state.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SmallPlayerViewModel value;
        public OnClickListenerImpl3 setValue(com.ixdevex.timmusic.presenter.SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.like(arg0); 
        }
    }
    /**
     * Forwards taps to onMenuClick on the queue model; it is attached to mboundView13.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.player.QueueViewModel value;
        public OnClickListenerImpl4 setValue(com.ixdevex.timmusic.presenter.player.QueueViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick(arg0); 
        }
    }
    /**
     * Forwards taps to repeatClicked; attached to abRepeat2, whose icon reflects the repeat state
     * and radio mode.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SmallPlayerViewModel value;
        public OnClickListenerImpl5 setValue(com.ixdevex.timmusic.presenter.SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.repeatClicked(arg0); 
        }
    }
    /**
     * Forwards taps to playPauseClicked; attached to abPlay2, whose icon switches between play and
     * pause.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SmallPlayerViewModel value;
        public OnClickListenerImpl6 setValue(com.ixdevex.timmusic.presenter.SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playPauseClicked(arg0); 
        }
    }
    /**
     * Forwards taps to nextSongClicked; attached to abNext2.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SmallPlayerViewModel value;
        public OnClickListenerImpl7 setValue(com.ixdevex.timmusic.presenter.SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextSongClicked(arg0); 
        }
    }

    /**
     * mapBindings walks the inflated root and returns a 29-element array that holds the tagged
     * views, the banner binding in slot 17 and the id-mapped views in slots 18 to 28.
     */
    public LayoutSongqueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutSongqueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes each located view to the base class by slot. The count 5 matches the local field
        // ids 0 to 4 that updateRegistration and onFieldChange use. Slot 17 is cast to the
        // banner's binding type because sIncludes placed the included layout there.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (com.ixdevex.timmusic.databinding.LayoutBannerBinding) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[9]
            , (com.ixdevex.timmusic.widget.AutofitTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.ImageButton) bindings[10]
            , (com.ixdevex.timmusic.utils.ManagedNetworkImageView) bindings[6]
            , (com.ixdevex.timmusic.utils.ManagedImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Each view that mapBindings found through its layout tag has that tag cleared once it has
        // been located.
        this.likeCount.setTag(null);
        this.mboundView12 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[14];
        this.mboundView14.setTag(null);
        // Links the included banner binding to this one; each executeBindings pass ends by
        // flushing that binding.
        setContainedBinding(this.bannerMessage);
        this.muplSongArtistAlbum2.setTag(null);
        this.muplSongName2.setTag(null);
        this.queueLayout.setTag(null);
        this.queueSeekBar.setTag(null);
        this.save.setTag(null);
        this.songqueueCover.setTag(null);
        this.songqueueOfflineCover.setTag(null);
        this.songsRecyclerview.setTag(null);
        this.abNext2.setTag(null);
        this.abPlay2.setTag(null);
        this.abPrevious2.setTag(null);
        this.abRepeat2.setTag(null);
        this.abShuffle2.setTag(null);
        // Sets the root view's tag before the first bind is requested.
        setRootTag(root);
        // Called last, after every view field is set, so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed in, because every mask that
                // executeBindings tests on stored bits includes 0x200000, so any pending bits are
                // covered anyway.
                mDirtyFlags = 0x200000L;
        }
        // The included banner binding is invalidated too, so a full rebind also refreshes the
        // banner.
        bannerMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has dirty bits or if the included banner
            // binding still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the three known variable ids to their typed setters, for example id 236 goes to
        // setQueue. A value of the wrong type fails the cast, and any other id leaves everything
        // unchanged and returns false.
        boolean variableSet = true;
        if (22 == variableId) {
            setBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) variable);
        }
        else if (236 == variableId) {
            setQueue((com.ixdevex.timmusic.presenter.player.QueueViewModel) variable);
        }
        else if (306 == variableId) {
            setSmallplayer((com.ixdevex.timmusic.presenter.SmallPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner) {
        // Moves the change observer from the old banner to the new one under local id 0, which
        // onFieldChange dispatches to onChangeBanner; only after that are the field, the dirty
        // bit, the notification and the rebind request handled.
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            // Bit 0x1 is read only by mask 0x200001, so a new banner only re-feeds the included
            // banner layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setQueue(@Nullable com.ixdevex.timmusic.presenter.player.QueueViewModel Queue) {
        // Local id 3 routes later queue property changes to onChangeQueue. Bit 0x8 both reloads
        // the song list and rebuilds the two menu listeners.
        updateRegistration(3, Queue);
        this.mQueue = Queue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setSmallplayer(@Nullable com.ixdevex.timmusic.presenter.SmallPlayerViewModel Smallplayer) {
        // Bit 0x10 is part of every small-player mask in executeBindings, so replacing the model
        // refreshes every player view and its six click listeners.
        updateRegistration(4, Smallplayer);
        this.mSmallplayer = Smallplayer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData-style observation in the included banner binding follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bannerMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration: 0 banner, 1 the queue's song
        // list, 2 banner binding, 3 queue, 4 small player. It returns true only when a callback
        // marked something dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) object, fieldId);
            case 1 :
                return onChangeQueueQueueSongs((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.player.QueueSongModel>) object, fieldId);
            case 2 :
                return onChangeBannerMessage((com.ixdevex.timmusic.databinding.LayoutBannerBinding) object, fieldId);
            case 3 :
                return onChangeQueue((com.ixdevex.timmusic.presenter.player.QueueViewModel) object, fieldId);
            case 4 :
                return onChangeSmallplayer((com.ixdevex.timmusic.presenter.SmallPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner, int fieldId) {
        // Field id 0 sets the same bit as setBanner, so the banner is passed to the included
        // layout again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueueQueueSongs(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.player.QueueSongModel> QueueSongs, int fieldId) {
        // A change to the list's contents sets 0x2, which falls in mask 0x20002a and makes
        // executeBindings hand the list to the recycler view again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerMessage(com.ixdevex.timmusic.databinding.LayoutBannerBinding BannerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueue(com.ixdevex.timmusic.presenter.player.QueueViewModel Queue, int fieldId) {
        // Field id 0 sets the same bit as setQueue, which also rebuilds the menu listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 208) {
            // Field 208 sets 0x20, which lies in mask 0x20002a but not in 0x200008, so the songs
            // and the playing count are reloaded while the menu listeners stay as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 238) {
            // Field 238 sets the same bit as a change to the list's contents, so the list is
            // re-read from the queue and registered again.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallplayer(com.ixdevex.timmusic.presenter.SmallPlayerViewModel Smallplayer, int fieldId) {
        // Field id 0 sets the replace bit, which refreshes every player view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 240) {
            // Field 240 sets 0x40, which lies in both radio masks, 0x2000d0 for shuffle and
            // 0x200450 for repeat, so both icons are recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 302) {
            // Field 302 sets 0x80, which lies only in the shuffle mask 0x2000d0.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // Field 35 sets 0x100, which re-reads isCanSkip and updates whether the previous
            // button is enabled.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 207) {
            // Field 207 sets 0x200, which re-reads isPlaying and swaps the play and pause icon.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 251) {
            // Field 251 sets 0x400, which lies only in the repeat mask 0x200450.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 249) {
            // Field 249 sets 0x800, which re-reads isRemoteImage and chooses which of the two
            // cover views is shown.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // Field 52 sets 0x1000, which reloads the cover image from its URL.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // Field 57 sets 0x2000, which rebinds the song title text.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // Field 47 sets 0x4000, which recomputes the title color from the commented state.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // Field 56 sets 0x8000, which rebinds the artist text.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // Field 114 sets 0x10000, which recomputes the like icon and the save button's
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // Field 119 sets 0x20000, which rebinds the like count text and its visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 310) {
            // Field 310 sets 0x40000, which rebinds the duration text and its visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 309) {
            // Field 309 sets 0x80000, which updates the seek bar's maximum.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 312) {
            // Field 312 sets 0x100000, which updates the seek bar's progress.
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and cleared in one locked step; bits set during this pass go into the
        // cleared field and trigger another pass later.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound view models are read once into locals, so a setter running during this pass
        // cannot switch models halfway through.
        UpsellingBannerViewModel banner = mBanner;
        QueueViewModel queue = mQueue;
        SmallPlayerViewModel smallplayer = mSmallplayer;

        OnClickListenerImpl4 queueOnMenuClickListener;
        OnClickListenerImpl2 queueMenuClickedListener;
        ObservableList<QueueSongModel> queueSongs;
        int playingSongsCount;
        // Mask 0x20002a covers a full rebind, a queue property (0x20), a replaced queue (0x8) and
        // a changed list (0x2). A null queue yields a null list and a count of 0.
        if ((dirtyFlags & 0x20002aL) != 0) {
            if (queue != null) {
                queueSongs = queue.getQueueSongs();
                playingSongsCount = queue.getPlayingSongsCount();
            }
            else {
                queueSongs = null;
                playingSongsCount = 0;
            }
            // The observer is re-attached to whichever list the queue now returns, so edits to a
            // replaced list are still noticed; with a null list it is just released.
            updateRegistration(1, queueSongs);
            // The listeners are rebuilt only when the queue was replaced or on a full rebind. When
            // only the list changed they stay null here, but they are applied only under this same
            // mask, so the menu views keep their current listeners.
            if ((dirtyFlags & 0x200008L) != 0 && queue != null) {
                // queue::menuClicked
                queueMenuClickedListener = (((mQueueMenuClickedAndroidViewViewOnClickListener == null) ? (mQueueMenuClickedAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl2()) : mQueueMenuClickedAndroidViewViewOnClickListener).setValue(queue));
                // queue::onMenuClick
                queueOnMenuClickListener = (((mQueueOnMenuClickAndroidViewViewOnClickListener == null) ? (mQueueOnMenuClickAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl4()) : mQueueOnMenuClickAndroidViewViewOnClickListener).setValue(queue));
            }
            else {
                queueOnMenuClickListener = null;
                queueMenuClickedListener = null;
            }
        }
        else {
            queueOnMenuClickListener = null;
            queueSongs = null;
            playingSongsCount = 0;
            queueMenuClickedListener = null;
        }

        OnClickListenerImpl previousSongClickedListener;
        OnClickListenerImpl1 shuffleClickedListener;
        OnClickListenerImpl3 likeListener;
        OnClickListenerImpl5 repeatClickedListener;
        OnClickListenerImpl6 playPauseClickedListener;
        OnClickListenerImpl7 nextSongClickedListener;
        boolean radioActive;
        Boolean isLiked;
        boolean isLikedKnown;
        int coverVisibility;
        String currentArtist;
        String currentTitle;
        String coverUrl;
        int saveVisibility;
        int songNameColor;
        int songDuration;
        int offlineCoverVisibility;
        int durationTextVisibility;
        boolean canSkip;
        int songPosition;
        Drawable playPauseDrawable;
        int likeCountVisibility;
        String songDurationText;
        String likeCountText;
        // Mask 0x3fffd0 covers the full-rebind bit, the small-player replace bit and every
        // small-player property bit (0x40 through 0x100000); when none is set, every player value
        // keeps a default that is never applied.
        if ((dirtyFlags & 0x3fffd0L) != 0) {
            // The six player listeners are rebuilt only when the model was replaced or on a full
            // rebind, never for a single property change.
            if ((dirtyFlags & 0x200010L) != 0 && smallplayer != null) {
                // smallplayer::previousSongClicked
                previousSongClickedListener = (((mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl()) : mSmallplayerPreviousSongClickedAndroidViewViewOnClickListener).setValue(smallplayer));
                // smallplayer::shuffleClicked
                shuffleClickedListener = (((mSmallplayerShuffleClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerShuffleClickedAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl1()) : mSmallplayerShuffleClickedAndroidViewViewOnClickListener).setValue(smallplayer));
                // smallplayer::like
                likeListener = (((mSmallplayerLikeAndroidViewViewOnClickListener == null) ? (mSmallplayerLikeAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl3()) : mSmallplayerLikeAndroidViewViewOnClickListener).setValue(smallplayer));
                // smallplayer::repeatClicked
                repeatClickedListener = (((mSmallplayerRepeatClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerRepeatClickedAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl5()) : mSmallplayerRepeatClickedAndroidViewViewOnClickListener).setValue(smallplayer));
                // smallplayer::playPauseClicked
                playPauseClickedListener = (((mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl6()) : mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener).setValue(smallplayer));
                // smallplayer::nextSongClicked
                nextSongClickedListener = (((mSmallplayerNextSongClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerNextSongClickedAndroidViewViewOnClickListener = new LayoutSongqueueBindingImpl.OnClickListenerImpl7()) : mSmallplayerNextSongClickedAndroidViewViewOnClickListener).setValue(smallplayer));
            }
            else {
                nextSongClickedListener = null;
                previousSongClickedListener = null;
                shuffleClickedListener = null;
                likeListener = null;
                repeatClickedListener = null;
                playPauseClickedListener = null;
            }
            // Example: when field 312 sets 0x100000 and the model reports position 42000, that
            // value reaches the seek bar at the progress step, while a null model gives 0.
            songPosition = (dirtyFlags & 0x300010L) != 0 && smallplayer != null ? smallplayer.getSongPosition() : 0;
            // A playing model gets the pause icon and an idle or null model gets the play icon.
            if ((dirtyFlags & 0x200210L) != 0) {
                boolean playing;
                if (smallplayer != null) {
                    playing = smallplayer.isPlaying();
                }
                else {
                    playing = false;
                }
                if ((dirtyFlags & 0x200210L) != 0) {
                    if (playing) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // The drawable is resolved through the play button's own context, so theme
                // attributes resolve against that view.
                Context playContext = abPlay2.getContext();
                playPauseDrawable = AppCompatResources.getDrawable(playContext, playing ? R.drawable.ico_pause_player : R.drawable.ico_play_player);
            }
            else {
                playPauseDrawable = null;
            }
            if ((dirtyFlags & 0x240010L) != 0) {
                if (smallplayer != null) {
                    songDurationText = smallplayer.getSongDurationText();
                }
                else {
                    songDurationText = null;
                }
                // Example: text "3:45" leaves the duration label VISIBLE, while an empty string
                // makes it GONE.
                boolean hasDurationText = !(songDurationText != null ? songDurationText.isEmpty() : false);
                if ((dirtyFlags & 0x240010L) != 0) {
                    if (hasDurationText) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                durationTextVisibility = hasDurationText ? View.VISIBLE : View.GONE;
            }
            else {
                songDurationText = null;
                durationTextVisibility = 0;
            }
            if ((dirtyFlags & 0x208010L) != 0 && smallplayer != null) {
                currentArtist = smallplayer.getCurrentArtist();
            }
            else {
                currentArtist = null;
            }
            if ((dirtyFlags & 0x202010L) != 0 && smallplayer != null) {
                currentTitle = smallplayer.getCurrentTitle();
            }
            else {
                currentTitle = null;
            }
            // The radio state is read whenever a bit of either radio mask is dirty; the two blocks
            // below store its result as marker bits in the local copy of the flags.
            if ((dirtyFlags & 0x2004d0L) != 0) {
                if (smallplayer != null) {
                    radioActive = smallplayer.isRadioActive();
                }
                else {
                    radioActive = false;
                }
                // The marker 0x4000000 means radio is off for the shuffle icon; only when it is
                // set does the shuffle block below read isShuffleActive.
                if ((dirtyFlags & 0x2000d0L) != 0) {
                    if (radioActive) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // The marker 0x100000000000 means radio is off for the repeat icon; only when it
                // is set is getRepeatState read below.
                if ((dirtyFlags & 0x200450L) != 0) {
                    if (radioActive) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            else {
                radioActive = false;
            }
            // A null model or a clean mask leaves canSkip false, which disables the previous
            // button once it is applied.
            if ((dirtyFlags & 0x200110L) != 0 && smallplayer != null) {
                canSkip = smallplayer.isCanSkip();
            }
            else {
                canSkip = false;
            }
            if ((dirtyFlags & 0x220010L) != 0) {
                if (smallplayer != null) {
                    likeCountText = smallplayer.getLikeCount();
                }
                else {
                    likeCountText = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so for example a like count of null
                // or "" makes the label GONE and "12" makes it VISIBLE.
                boolean hasLikeCount = !TextUtils.isEmpty(likeCountText);
                if ((dirtyFlags & 0x220010L) != 0) {
                    if (hasLikeCount) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                likeCountVisibility = hasLikeCount ? View.VISIBLE : View.GONE;
            }
            else {
                likeCountText = null;
                likeCountVisibility = 0;
            }
            if ((dirtyFlags & 0x201010L) != 0 && smallplayer != null) {
                coverUrl = smallplayer.getCoverUrl();
            }
            else {
                coverUrl = null;
            }
            if ((dirtyFlags & 0x210010L) != 0) {
                if (smallplayer != null) {
                    isLiked = smallplayer.getIsLiked();
                }
                else {
                    isLiked = null;
                }
                // The liked state is a Boolean whose null value means not yet known; it decides
                // both the save button's visibility and, below, whether it is safe to unbox.
                isLikedKnown = isLiked != null;
                if ((dirtyFlags & 0x210010L) != 0) {
                    if (isLikedKnown) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // the like button stays hidden until the liked state is known
                saveVisibility = isLikedKnown ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                isLiked = null;
                isLikedKnown = false;
                saveVisibility = 0;
            }
            if ((dirtyFlags & 0x204010L) != 0) {
                boolean commented;
                if (smallplayer != null) {
                    commented = smallplayer.isCommented();
                }
                else {
                    commented = false;
                }
                if ((dirtyFlags & 0x204010L) != 0) {
                    if (commented) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                AutofitTextView songNameView = this.muplSongName2;
                // A commented song gets the commented_song color and any other song
                // home_player_text; the color is resolved through the title view's context.
                songNameColor = ViewDataBinding.getColorFromResource(songNameView, commented ? R.color.commented_song : R.color.home_player_text);
            }
            else {
                songNameColor = 0;
            }
            if ((dirtyFlags & 0x280010L) != 0 && smallplayer != null) {
                songDuration = smallplayer.getSongDuration();
            }
            else {
                songDuration = 0;
            }
            if ((dirtyFlags & 0x200810L) != 0) {
                boolean remoteImage;
                if (smallplayer != null) {
                    remoteImage = smallplayer.isRemoteImage();
                }
                else {
                    remoteImage = false;
                }
                if ((dirtyFlags & 0x200810L) != 0) {
                    if (remoteImage) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // Exactly one of the two cover views is visible: a remote image shows the network
                // cover and hides the offline one, and a local image does the reverse.
                coverVisibility = remoteImage ? View.VISIBLE : View.GONE;
                offlineCoverVisibility = remoteImage ? View.GONE : View.VISIBLE;
            }
            else {
                coverVisibility = 0;
                offlineCoverVisibility = 0;
            }
        }
        else {
            nextSongClickedListener = null;
            likeCountVisibility = 0;
            likeCountText = null;
            previousSongClickedListener = null;
            shuffleClickedListener = null;
            playPauseDrawable = null;
            songDurationText = null;
            likeListener = null;
            repeatClickedListener = null;
            playPauseClickedListener = null;
            canSkip = false;
            songPosition = 0;
            durationTextVisibility = 0;
            radioActive = false;
            isLiked = null;
            isLikedKnown = false;
            coverVisibility = 0;
            currentArtist = null;
            currentTitle = null;
            coverUrl = null;
            saveVisibility = 0;
            songNameColor = 0;
            songDuration = 0;
            offlineCoverVisibility = 0;
        }

        Drawable likeDrawable;
        if ((dirtyFlags & 0x210010L) != 0) {
            // Unboxing happens only when the value is non-null; an unknown state counts as not
            // liked, so the button gets the empty heart icon while it is still hidden.
            boolean liked = isLikedKnown ? isLiked : false;
            if ((dirtyFlags & 0x210010L) != 0) {
                if (liked) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            likeDrawable = AppCompatResources.getDrawable(save.getContext(), liked ? R.drawable.ico_like_pieno : R.drawable.ic_ico_like_vuoto);
        }
        else {
            likeDrawable = null;
        }

        int repeatState;
        boolean repeatAll;
        Drawable shuffleDrawable;
        // Runs only when one of the radio-off markers was set, so with radio active this block is
        // skipped and the off icons below are used instead.
        if ((dirtyFlags & 0x100004000000L) != 0) {
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (smallplayer != null) {
                    repeatState = smallplayer.getRepeatState();
                }
                else {
                    repeatState = 0;
                }
                // repeat state 1 shows the repeat-all icon
                repeatAll = repeatState == 1;
                // Any repeat state other than 1 sets 0x400000, so that the repeat-one icon or the
                // default icon is chosen next. Example: state 2 sets it, and repeatOne then
                // becomes true.
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    if (repeatAll) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            else {
                repeatState = 0;
                repeatAll = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                boolean shuffleActive;
                if (smallplayer != null) {
                    shuffleActive = smallplayer.isShuffleActive();
                }
                else {
                    shuffleActive = false;
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    if (shuffleActive) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // With radio off, active shuffle shows the on icon and inactive shuffle shows the
                // small-player default icon.
                shuffleDrawable = AppCompatResources.getDrawable(abShuffle2.getContext(), shuffleActive ? R.drawable.ic_ico_shuffle_on : R.drawable.ic_ico_shuffle_small_player_coda);
            }
            else {
                shuffleDrawable = null;
            }
        }
        else {
            repeatState = 0;
            shuffleDrawable = null;
            repeatAll = false;
        }
        // in radio mode shuffle and repeat show their "off" icons
        if ((dirtyFlags & 0x2000d0L) != 0) {
            // With radio active, the shuffle-off icon is used here; with radio off, the icon
            // chosen above is kept.
            if (radioActive) {
                shuffleDrawable = AppCompatResources.getDrawable(abShuffle2.getContext(), R.drawable.ico_shuffle_off);
            }
        }
        else {
            shuffleDrawable = null;
        }

        Drawable repeatDrawable;
        // Example traces: repeat state 0 gives the default redo icon and state 2 gives the
        // repeat-one icon; state 1 never reaches here because it does not set 0x400000.
        if ((dirtyFlags & 0x400000L) != 0) {
            // repeat state 2 shows the repeat-one icon
            boolean repeatOne = repeatState == 2;
            if ((dirtyFlags & 0x400000L) != 0) {
                if (repeatOne) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            repeatDrawable = AppCompatResources.getDrawable(abRepeat2.getContext(), repeatOne ? R.drawable.ic_ico_repeat_uno_on : R.drawable.ic_ico_redo_small_player_coda);
        }
        else {
            repeatDrawable = null;
        }
        if ((dirtyFlags & 0x100000000000L) != 0) {
            // Repeat state 1 replaces any earlier choice with the repeat-on icon. When the repeat
            // marker is unset the drawable is cleared, and if radio is active the next step fills
            // it with the off icon.
            if (repeatAll) {
                repeatDrawable = AppCompatResources.getDrawable(abRepeat2.getContext(), R.drawable.ic_ico_repeat_on);
            }
        }
        else {
            repeatDrawable = null;
        }
        // The mask result is kept so that the same test gates both the radio override and the
        // later setImageDrawable call.
        long repeatDirtyFlags = dirtyFlags & 0x200450L;
        if (repeatDirtyFlags != 0) {
            // With radio active, the repeat-off icon takes priority over every repeat state.
            if (radioActive) {
                repeatDrawable = AppCompatResources.getDrawable(abRepeat2.getContext(), R.drawable.ico_repeat_off);
            }
        }
        else {
            repeatDrawable = null;
        }

        // The listeners are attached only when the model was replaced or on a full rebind; with a
        // null model all six buttons get null listeners.
        if ((dirtyFlags & 0x200010L) != 0) {
            this.abNext2.setOnClickListener(nextSongClickedListener);
            this.abPlay2.setOnClickListener(playPauseClickedListener);
            this.abPrevious2.setOnClickListener(previousSongClickedListener);
            this.abRepeat2.setOnClickListener(repeatClickedListener);
            this.abShuffle2.setOnClickListener(shuffleClickedListener);
            this.save.setOnClickListener(likeListener);
        }
        if ((dirtyFlags & 0x200210L) != 0) {
            this.abPlay2.setImageDrawable(playPauseDrawable);
        }
        if ((dirtyFlags & 0x200110L) != 0) {
            // Only the previous button depends on canSkip; the next button's enabled state is
            // never changed here.
            this.abPrevious2.setEnabled(canSkip);
        }
        // The repeat icon is set only under the mask that computed it, so a stale null never
        // reaches the button.
        if (repeatDirtyFlags != 0) {
            this.abRepeat2.setImageDrawable(repeatDrawable);
        }
        if ((dirtyFlags & 0x2000d0L) != 0) {
            this.abShuffle2.setImageDrawable(shuffleDrawable);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // The included layout receives the banner model as its own variable and rebinds itself
            // when it is flushed at the end of this pass.
            this.bannerMessage.setBanner(banner);
        }
        if ((dirtyFlags & 0x220010L) != 0) {
            // Text and visibility are applied together, so an empty count both clears the label
            // and hides it.
            TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            this.likeCount.setVisibility(likeCountVisibility);
        }
        if ((dirtyFlags & 0x240010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, songDurationText);
            this.mboundView12.setVisibility(durationTextVisibility);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            // mboundView13 gets onMenuClick and mboundView14 gets menuClicked; a null queue clears
            // both.
            this.mboundView13.setOnClickListener(queueOnMenuClickListener);
            this.mboundView14.setOnClickListener(queueMenuClickedListener);
        }
        if ((dirtyFlags & 0x208010L) != 0) {
            TextViewBindingAdapter.setText(this.muplSongArtistAlbum2, currentArtist);
        }
        if ((dirtyFlags & 0x202010L) != 0) {
            TextViewBindingAdapter.setText(this.muplSongName2, currentTitle);
        }
        if ((dirtyFlags & 0x204010L) != 0) {
            this.muplSongName2.setTextColor(songNameColor);
        }
        if ((dirtyFlags & 0x280010L) != 0) {
            // When the maximum and the position change in the same pass, the maximum is set first
            // so the new position is not clamped against the old maximum.
            this.queueSeekBar.setMax(songDuration);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            SeekBarBindingAdapter.setProgress(this.queueSeekBar, songPosition);
        }
        if ((dirtyFlags & 0x210010L) != 0) {
            this.save.setImageDrawable(likeDrawable);
            // The save button stays INVISIBLE while the liked state is null, which keeps its space
            // in the layout.
            this.save.setVisibility(saveVisibility);
        }
        if ((dirtyFlags & 0x200810L) != 0) {
            this.songqueueCover.setVisibility(coverVisibility);
            this.songqueueOfflineCover.setVisibility(offlineCoverVisibility);
        }
        if ((dirtyFlags & 0x201010L) != 0) {
            // The network cover view gets the URL whenever the URL bit, the replace bit or the
            // full-rebind bit is set; with a null model the URL passed is null.
            MyBindingAdapterUtils.loadImage(this.songqueueCover, coverUrl);
        }
        if ((dirtyFlags & 0x20002aL) != 0) {
            // The recycler view gets both the current list and the playing count; with a null
            // queue it gets a null list and a count of 0.
            MyBindingAdapterUtils.setQueueSongsData(this.songsRecyclerview, queueSongs, playingSongsCount);
        }
        // The included banner binding is flushed last, so its changes are applied in the same pass
        // as this layout's.
        ViewDataBinding.executeBindingsOn(bannerMessage);
    }
}
