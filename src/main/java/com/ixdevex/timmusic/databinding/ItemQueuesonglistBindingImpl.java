/*
 * Binds one queue-song row layout to a QueueSongModel. setSong registers the model as the single
 * observed object. Property callbacks and invalidateAll set bits in mDirtyFlags, and
 * executeBindings later reads and clears those bits to choose which views to refresh. The low bits
 * mean: 0x1 for the whole song, 0x2 through 0x100 for one property each, and 0x200 for a full
 * refresh. Each view group is rewritten only when its mask overlaps the pending bits, while four
 * reused click holders forward row, swap, share and menu taps to the current model. Every read and
 * write of mDirtyFlags holds the object lock.
 */
package com.ixdevex.timmusic.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.player.QueueSongModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemQueuesonglistBindingImpl extends ItemQueuesonglistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cover_container is found by its id and placed in slot 16, not by a binding tag; a null
        // sIncludes means the layout has no included sub-bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_container, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout durationLayout;
    @NonNull
    private final android.widget.ImageView downloadedIcon;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView offlineIcon;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView durationText;
    @NonNull
    private final android.widget.RelativeLayout playpauseLayout;
    @NonNull
    private final android.widget.ImageView shareIcon;
    @NonNull
    private final android.widget.ImageView menuIcon;
    // listeners
    private OnClickListenerImpl mSongOnContentClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSongOnSwapClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSongOnShareClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSongOnMenuClickAndroidViewViewOnClickListener;

    public ItemQueuesonglistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned into 17 slots: tagged views fill slots 0 to 15 and the id-mapped
        // cover container fills slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemQueuesonglistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; its only slot, 0, holds the song, which matches
        // updateRegistration(0, ...) in setSong and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Binding tags are only needed while mapBindings locates the views, so each one is cleared
        // once its view is stored.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.icoOptions.setTag(null);
        this.icoSwap.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.durationLayout = (android.widget.LinearLayout) bindings[11];
        this.durationLayout.setTag(null);
        this.downloadedIcon = (android.widget.ImageView) bindings[12];
        this.downloadedIcon.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.offlineIcon = (android.widget.ImageView) bindings[14];
        this.offlineIcon.setTag(null);
        this.durationText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[15];
        this.durationText.setTag(null);
        this.playpauseLayout = (android.widget.RelativeLayout) bindings[4];
        this.playpauseLayout.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[7];
        this.shareIcon.setTag(null);
        this.menuIcon = (android.widget.ImageView) bindings[8];
        this.menuIcon.setTag(null);
        this.offlineCover.setTag(null);
        this.playpauseCover.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view gets its null-song value before any song is set,
        // for example cover INVISIBLE and offlineCover VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask that executeBindings tests, so all view groups are
                // rewritten. Assigning here also replaces the -1L from the field initializer.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of binding in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any refresh requested since the last executeBindings is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 308 is this layout's id for the song variable; for any other id the method returns false
        // and changes nothing.
        if (308 == variableId) {
            setSong((com.ixdevex.timmusic.presenter.player.QueueSongModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSong(@Nullable com.ixdevex.timmusic.presenter.player.QueueSongModel Song) {
        // Moves the change listener to this model in observer slot 0, so its later property
        // changes reach onFieldChange.
        updateRegistration(0, Song);
        this.mSong = Song;
        synchronized(this) {
            // Every mask in executeBindings contains 0x1, so a new song refreshes all view groups.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other slot returns false, which means no
                // rebind is needed.
                return onChangeSong((com.ixdevex.timmusic.presenter.player.QueueSongModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSong(com.ixdevex.timmusic.presenter.player.QueueSongModel Song, int fieldId) {
        // fieldId 0 is the whole-object notification and marks everything, as setSong does. Each
        // other known id sets one bit that executeBindings maps to a single view group. An unknown
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 303) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change landing after this point sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model even if setSong runs meanwhile.
        QueueSongModel song = mSong;
        Drawable playpauseCoverDrawable = null;
        OnClickListenerImpl songContentClickListener = null;
        OnClickListenerImpl1 songSwapClickListener = null;
        OnClickListenerImpl2 songShareClickListener = null;
        OnClickListenerImpl3 songMenuClickListener = null;
        SpannableString songArtist = null;
        SpannableString songTitle = null;
        String songCoverUrl = null;
        String songDuration = null;
        Boolean songPlaystate = null;
        boolean hasPlaystate = false;
        boolean songOffline = false;
        int icoOptionsVisibility = 0;
        int coverVisibility = 0;
        int offlineCoverVisibility = 0;
        int playpauseVisibility = 0;
        int contentLayoutBackgroundColor = 0;
        int titleTextColor = 0;
        int durationTextColor = 0;
        int offlineIconVisibility = 0;
        int icoSwapVisibility = 0;
        int durationLayoutVisibility = 0;
        int downloadedIconVisibility = 0;
        int progressBarVisibility = 0;

        // bits above 0x200 record which side of each conditional expression was taken
        if ((dirtyFlags & 0x3ffL) != 0) {
            // This default holds while playstate is null; INVISIBLE keeps the play/pause views'
            // space without showing them.
            playpauseVisibility = View.INVISIBLE;

            // Mask 0x201 (new song or full refresh) covers values that have no property bit of
            // their own: texts, cover URL, click listeners, and the menu and image flags.
            if ((dirtyFlags & 0x201L) != 0) {
                boolean songDisplayMenu;
                boolean songDisplayImage;
                if (song != null) {
                    OnClickListenerImpl contentClickListener = mSongOnContentClickAndroidViewViewOnClickListener;
                    if (contentClickListener == null) {
                        contentClickListener = new OnClickListenerImpl();
                        mSongOnContentClickAndroidViewViewOnClickListener = contentClickListener;
                    }
                    // song is non-null here, so setValue returns the shared holder itself.
                    songContentClickListener = contentClickListener.setValue(song);
                    songArtist = song.getArtist();
                    OnClickListenerImpl1 swapClickListener = mSongOnSwapClickAndroidViewViewOnClickListener;
                    if (swapClickListener == null) {
                        swapClickListener = new OnClickListenerImpl1();
                        mSongOnSwapClickAndroidViewViewOnClickListener = swapClickListener;
                    }
                    songSwapClickListener = swapClickListener.setValue(song);
                    songDisplayMenu = song.isDisplayMenu();
                    songDisplayImage = song.isDisplayImage();
                    OnClickListenerImpl2 shareClickListener = mSongOnShareClickAndroidViewViewOnClickListener;
                    if (shareClickListener == null) {
                        shareClickListener = new OnClickListenerImpl2();
                        mSongOnShareClickAndroidViewViewOnClickListener = shareClickListener;
                    }
                    songShareClickListener = shareClickListener.setValue(song);
                    OnClickListenerImpl3 menuClickListener = mSongOnMenuClickAndroidViewViewOnClickListener;
                    if (menuClickListener == null) {
                        menuClickListener = new OnClickListenerImpl3();
                        mSongOnMenuClickAndroidViewViewOnClickListener = menuClickListener;
                    }
                    songMenuClickListener = menuClickListener.setValue(song);
                    songTitle = song.getTitle();
                    songCoverUrl = song.getCoverUrl();
                }
                else {
                    // With no song, the menu and image count as hidden: icoOptions is GONE, cover
                    // INVISIBLE and offlineCover VISIBLE.
                    songDisplayMenu = false;
                    songDisplayImage = false;
                }
                if((dirtyFlags & 0x201L) != 0) {
                    dirtyFlags |= songDisplayMenu ? 0x2000000L : 0x1000000L;
                }
                if((dirtyFlags & 0x201L) != 0) {
                    dirtyFlags |= songDisplayImage ? 0x80000000L : 0x40000000L;
                }
                icoOptionsVisibility = songDisplayMenu ? View.VISIBLE : View.GONE;
                boolean songHideImage = !songDisplayImage;
                // cover hides with INVISIBLE and keeps its space, while offlineCover uses GONE;
                // exactly one of the two is shown for either flag value.
                coverVisibility = songDisplayImage ? View.VISIBLE : View.INVISIBLE;
                if((dirtyFlags & 0x201L) != 0) {
                    dirtyFlags |= songHideImage ? 0x8000000L : 0x4000000L;
                }
                offlineCoverVisibility = songHideImage ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0x209L) != 0) {
                if(song != null) {
                    songPlaystate = song.getPlaystate();
                }
                // Any non-null Boolean, true or false, makes the play/pause views visible; only
                // null leaves them INVISIBLE.
                hasPlaystate = songPlaystate != null;
                if((dirtyFlags & 0x209L) != 0) {
                    if (hasPlaystate) {
                        dirtyFlags |= 0x800000L | 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L | 0x100000000L;
                    }
                }
                if (hasPlaystate) {
                    playpauseVisibility = View.VISIBLE;
                }
            }
            else {
                playpauseVisibility = 0;
            }
            if((dirtyFlags & 0x203L) != 0) {
                boolean songAddedToQueue = false;
                if(song != null) {
                    songAddedToQueue = song.isAddedToQueue();
                }
                if((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= songAddedToQueue ? 0x8000L : 0x4000L;
                }
                // getColorFromResource resolves through the view's context. A song added to the
                // queue gets gradient_cover_end, and any other song gets a transparent background.
                contentLayoutBackgroundColor = ViewDataBinding.getColorFromResource(contentLayout, songAddedToQueue ? R.color.gradient_cover_end : android.R.color.transparent);
            }
            if((dirtyFlags & 0x211L) != 0) {
                // A null song counts as not shuffle-forced. Example: a shuffle-forced song gets
                // color_subtitle on both title and duration, and any other song gets color_title.
                boolean songNotShuffleForced = !(song != null ? song.isShuffleForced() : false);
                if((dirtyFlags & 0x211L) != 0) {
                    if (songNotShuffleForced) {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    }
                }
                durationTextColor = songNotShuffleForced ? ViewDataBinding.getColorFromResource(durationText, R.color.color_title)
                        : ViewDataBinding.getColorFromResource(durationText, R.color.color_subtitle);
                titleTextColor = songNotShuffleForced ? ViewDataBinding.getColorFromResource(this.title, R.color.color_title)
                        : ViewDataBinding.getColorFromResource(this.title, R.color.color_subtitle);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if(song != null) {
                    songDuration = song.getDuration();
                }
            }
            // 0x2c1 joins the offline bit 0x40 and the downloaded bit 0x80, because the download
            // indicators depend on both; the offline icon alone needs only 0x241.
            if((dirtyFlags & 0x2c1L) != 0) {
                if(song != null) {
                    songOffline = song.isOffline();
                }
                if((dirtyFlags & 0x241L) != 0) {
                    dirtyFlags |= songOffline ? 0x80000L : 0x40000L;
                }
                if((dirtyFlags & 0x2c1L) != 0) {
                    if (songOffline) {
                        // These branch bits are set only when the song is offline, and they are
                        // what later let isDownloaded be read.
                        dirtyFlags |= 0x2000000000L | 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L | 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x241L) != 0) {
                    offlineIconVisibility = songOffline ? View.VISIBLE : View.GONE;
                }
            }
            if((dirtyFlags & 0x205L) != 0) {
                boolean songCanChangeOrder = false;
                if(song != null) {
                    songCanChangeOrder = song.isCanChangeOrder();
                }
                if((dirtyFlags & 0x205L) != 0) {
                    dirtyFlags |= songCanChangeOrder ? 0x20000000L : 0x10000000L;
                }
                icoSwapVisibility = songCanChangeOrder ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0x221L) != 0) {
                boolean songDisplayDuration = false;
                if(song != null) {
                    songDisplayDuration = song.isDisplayDuration();
                }
                if((dirtyFlags & 0x221L) != 0) {
                    dirtyFlags |= songDisplayDuration ? 0x800L : 0x400L;
                }
                durationLayoutVisibility = songDisplayDuration ? View.VISIBLE : View.GONE;
            }
        }
        if((dirtyFlags & 0x209L) != 0) {
            // A Boolean is unboxed only when it is non-null, so a null playstate counts as false.
            // Example: true picks ic_play_small_white, while false or null picks
            // ico_pause_small_white.
            boolean songPlaying = hasPlaystate ? songPlaystate : false;
            if((dirtyFlags & 0x209L) != 0) {
                dirtyFlags |= songPlaying ? 0x800000000L : 0x400000000L;
            }
            playpauseCoverDrawable = AppCompatResources.getDrawable(playpauseCover.getContext(), songPlaying ? R.drawable.ic_play_small_white : R.drawable.ico_pause_small_white);
        }
        boolean songDownloaded = false;
        boolean songNotDownloaded = false;
        // Reached only for offline songs, because the 0xa000000000 bits are set only in the
        // songOffline branch above.
        if((dirtyFlags & 0xa000000000L) != 0) {
            if(song != null) {
                songDownloaded = song.isDownloaded();
            }
            if((dirtyFlags & 0x2000000000L) != 0) {
                songNotDownloaded = !songDownloaded;
            }
        }
        if((dirtyFlags & 0x2c1L) != 0) {
            // download state only matters for offline songs
            if (!songOffline) {
                songNotDownloaded = false;
            }
            if (!songOffline) {
                songDownloaded = false;
            }
            if((dirtyFlags & 0x2c1L) != 0) {
                dirtyFlags |= songNotDownloaded ? 0x200000L : 0x100000L;
            }
            if((dirtyFlags & 0x2c1L) != 0) {
                dirtyFlags |= songDownloaded ? 0x20000000000L : 0x10000000000L;
            }
            // Example: an offline song that is not downloaded shows progressBar and hides
            // downloadedIcon, an offline downloaded song shows the reverse, and a song that is not
            // offline hides both.
            progressBarVisibility = songNotDownloaded ? View.VISIBLE : View.GONE;
            downloadedIconVisibility = songDownloaded ? View.VISIBLE : View.GONE;
        }

        // Runs only for a new song or a full refresh. When the song is null every listener passed
        // here is null, so taps then reach no handler.
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.author, songArtist);
            this.cover.setVisibility(coverVisibility);
            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, songCoverUrl);
            this.icoOptions.setVisibility(icoOptionsVisibility);
            this.icoSwap.setOnClickListener(songSwapClickListener);
            this.contentLayout.setOnClickListener(songContentClickListener);
            this.shareIcon.setOnClickListener(songShareClickListener);
            this.menuIcon.setOnClickListener(songMenuClickListener);
            this.offlineCover.setVisibility(offlineCoverVisibility);
            TextViewBindingAdapter.setText(this.title, songTitle);
        }
        if((dirtyFlags & 0x205L) != 0) {
            this.icoSwap.setVisibility(icoSwapVisibility);
        }
        if((dirtyFlags & 0x203L) != 0) {
            // The colour int is wrapped in a ColorDrawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentLayoutBackgroundColor));
        }
        if((dirtyFlags & 0x221L) != 0) {
            this.durationLayout.setVisibility(durationLayoutVisibility);
        }
        if((dirtyFlags & 0x2c1L) != 0) {
            this.downloadedIcon.setVisibility(downloadedIconVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if((dirtyFlags & 0x241L) != 0) {
            this.offlineIcon.setVisibility(offlineIconVisibility);
        }
        if((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, songDuration);
        }
        if((dirtyFlags & 0x211L) != 0) {
            this.durationText.setTextColor(durationTextColor);
            this.title.setTextColor(titleTextColor);
        }
        if((dirtyFlags & 0x209L) != 0) {
            // The layout and the cover image share the visibility taken from playstate.
            this.playpauseLayout.setVisibility(playpauseVisibility);
            this.playpauseCover.setVisibility(playpauseVisibility);
            this.playpauseCover.setImageDrawable(playpauseCoverDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model last passed to setValue; onClick reads it when the tap happens, so after
         * a rebind the same listener object acts on the newest song.
         */
        private com.ixdevex.timmusic.presenter.player.QueueSongModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.player.QueueSongModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener in the
            // same step.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps to onSwapClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.player.QueueSongModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.player.QueueSongModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSwapClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding taps to onShareClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.player.QueueSongModel value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.player.QueueSongModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding taps to onMenuClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.player.QueueSongModel value;
        public OnClickListenerImpl3 setValue(com.ixdevex.timmusic.presenter.player.QueueSongModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
