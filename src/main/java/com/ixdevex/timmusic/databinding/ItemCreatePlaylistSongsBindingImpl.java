/*
 * Binds one CreatePlaylistSongModel to a song row. setSong stores the model, registers it for
 * change callbacks and sets a dirty bit, and onChangeSong turns each observed property change into
 * its own bit. executeBindings later reads and clears the bits and updates only the views those
 * bits affect. The cover, offline icon and cover, progress bar, downloaded icon, swap icon and
 * duration row are shown or hidden from the model's boolean getters. Clicks on the cover container
 * and the song row reach the model through one reused listener, and every read or write of the
 * dirty bits happens under the binding's own lock.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemCreatePlaylistSongsBindingImpl extends ItemCreatePlaylistSongsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sIncludes is null because the layout includes no other layouts; this map tells
        // mapBindings to find R.id.firstelement by its id and put it in slot 13 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstelement, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ImageView offlineIcon;
    @NonNull
    private final TimMusicTextView durationText;
    @NonNull
    private final android.widget.LinearLayout songLayout;
    @NonNull
    private final LinearLayout durationLayout;
    @NonNull
    private final ImageView downloadedIcon;
    /**
     * Created on the first bind with a non-null song and kept afterwards; each rebind only changes
     * the song it forwards clicks to.
     */
    private com.ixdevex.timmusic.databinding.ItemCreatePlaylistSongsBindingImpl.OnClickListenerImpl mSongClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40, which
     * every mask in executeBindings includes, so the first pass refreshes every view.
     */
    private long mDirtyFlags = -1L;
    public ItemCreatePlaylistSongsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 14-slot array; executeBindings never touches slot
        // 13, and the superclass receives it as firstelement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCreatePlaylistSongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the song at index 0. The
        // casts hand the superclass its views, so each slot index must match the layout's view
        // order.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            );
        // Each view taken from the bindings array has its tag reset to null once it is stored.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.coverContainer.setTag(null);
        this.icoSwap.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.offlineIcon = (android.widget.ImageView) bindings[11];
        this.offlineIcon.setTag(null);
        this.durationText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[12];
        this.durationText.setTag(null);
        this.songLayout = (android.widget.LinearLayout) bindings[5];
        this.songLayout.setTag(null);
        this.durationLayout = (android.widget.LinearLayout) bindings[8];
        this.durationLayout.setTag(null);
        this.downloadedIcon = (android.widget.ImageView) bindings[9];
        this.downloadedIcon.setTag(null);
        this.offlineCover.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the row is filled even before setSong
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x40 on its own already selects every view
                // update in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setSong, onChangeSong or invalidateAll since the last
            // executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 308 is the same id that setSong reports through notifyPropertyChanged. Any other id is
        // left unhandled and reported by returning false.
        if (308 == variableId) {
            setSong((com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSong(@Nullable com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel Song) {
        // Registers the song as observed local field 0 in place of any earlier one, so its
        // property changes come back through onFieldChange; passing null only drops the old
        // registration.
        updateRegistration(0, Song);
        this.mSong = Song;
        synchronized(this) {
            // Bit 0x1 is in every mask that executeBindings tests, so a new song refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSong((com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel) object, fieldId);
        }
        return false;
    }
    // flags: 0x1 song, 0x2 panelOpen, 0x4 offline, 0x8 displayDuration, 0x10 downloaded, 0x20 duration
    private boolean onChangeSong(com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel Song, int fieldId) {
        // Field id 0 sets the same bit as setSong and refreshes everything. Each other recognised
        // id sets one bit from the legend above, and an unknown id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePlaylistSongModel song = mSong;
        String songDuration = null;
        SpannableString songAuthor = null;
        SpannableString songTitle = null;
        String songCoverUrl = null;
        View.OnClickListener songSongAddedItemClickedAndroidxDatabindingViewDataBindingComAndroidDatabindingLibraryBaseAdapterBrClickAndroidViewViewSongModel = null;
        boolean songOffline1 = false;
        int songPanelOpenVISIBLEGONE = 0;
        int songDisplayImageVISIBLEGONE = 0;
        int songOffline1OFFLINEVISIBLEGONE = 0;
        int coverVisibility = 0;
        int durationLayoutVisibility = 0;

        // 0x7f is the six property bits of the legend plus 0x40. Each inner mask is 0x1 and 0x40
        // plus the bit its value depends on. For example, 0x43 adds panelOpen, so a panelOpen
        // change recomputes only the swap icon's visibility.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {
                boolean songPanelOpen = false;
                if (song != null) {
                    songPanelOpen = song.isPanelOpen();
                }
                // The high bits set here and below record which branch was taken. Of these, only
                // 0x10000 and 0x400000 are read again later.
                dirtyFlags |= songPanelOpen ? 0x40000L : 0x20000L;
                songPanelOpenVISIBLEGONE = songPanelOpen ? View.VISIBLE : View.GONE;
            }

            // With a null song the duration stays null, and that null is what durationText
            // receives.
            if ((dirtyFlags & 0x61L) != 0 && song != null) {
                songDuration = song.getDuration();
            }

            if ((dirtyFlags & 0x41L) != 0) {
                boolean songDisplayImage = false;
                if (song != null) {
                    songAuthor = song.getArtist();
                    if (mSongClickListener == null) {
                        mSongClickListener = new OnClickListenerImpl();
                    }
                    // Here setValue returns the listener itself. With a null song this block is
                    // skipped and both click listeners are set to null, so the row stops
                    // forwarding clicks.
                    songSongAddedItemClickedAndroidxDatabindingViewDataBindingComAndroidDatabindingLibraryBaseAdapterBrClickAndroidViewViewSongModel = mSongClickListener.setValue(song);
                    songTitle = song.getTitle();
                    songCoverUrl = song.getCoverUrl();
                    songDisplayImage = song.isDisplayImage();
                }
                dirtyFlags |= songDisplayImage ? 0x4000L : 0x2000L;
                songDisplayImageVISIBLEGONE = songDisplayImage ? View.VISIBLE : View.GONE;
            }

            // Offline is read when either the offline or the downloaded bit is dirty, because the
            // downloaded views below depend on it too.
            if ((dirtyFlags & 0x55L) != 0) {
                if (song != null) {
                    songOffline1 = song.isOffline();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    dirtyFlags |= songOffline1 ? 0x400L : 0x200L;
                }
                if (songOffline1) {
                    // 0x10000 and 0x400000 are set only for an offline song, and they are the bits
                    // that open the downloaded block below, so isDownloaded is read only for
                    // offline songs.
                    dirtyFlags |= 0x10000L | 0x400000L;
                }
                else {
                    dirtyFlags |= 0x8000L | 0x200000L;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    // An offline song shows offlineIcon and offlineCover and hides the cover; a
                    // song that is not offline does the reverse.
                    songOffline1OFFLINEVISIBLEGONE = songOffline1 ? View.VISIBLE : View.GONE;
                    dirtyFlags |= !songOffline1 ? 0x100000L : 0x80000L;
                    coverVisibility = !songOffline1 ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x49L) != 0) {
                boolean songDisplayDuration = false;
                if (song != null) {
                    songDisplayDuration = song.isDisplayDuration();
                }
                dirtyFlags |= songDisplayDuration ? 0x100L : 0x80L;
                durationLayoutVisibility = songDisplayDuration ? View.VISIBLE : View.GONE;
            }
        }
        boolean songDownloaded = false;
        boolean songNotDownloaded = false;
        if ((dirtyFlags & 0x410000L) != 0) {
            if (song != null) {
                songDownloaded = song.isDownloaded();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                songNotDownloaded = !songDownloaded;
            }
        }
        int songDownloadedProgressBarMVISIBLEGONE = 0;
        int downloadedIconVisibility = 0;
        // Example: offline and not downloaded shows the progress bar and hides the icon; offline
        // and downloaded hides the bar and shows the icon; not offline hides both.
        if ((dirtyFlags & 0x55L) != 0) {
            // progress bar and downloaded icon are only shown for offline songs
            if (!songOffline1) {
                songNotDownloaded = false;
                songDownloaded = false;
            }
            dirtyFlags |= songNotDownloaded ? 0x1000L : 0x800L;
            dirtyFlags |= songDownloaded ? 0x1000000L : 0x800000L;
            songDownloadedProgressBarMVISIBLEGONE = songNotDownloaded ? View.VISIBLE : View.GONE;
            downloadedIconVisibility = songDownloaded ? View.VISIBLE : View.GONE;
        }
        // Text, cover image, click listeners and cover container visibility are refreshed only on
        // a new song or a full invalidation, so a change to a single property such as offline does
        // not reload the cover image.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.author, songAuthor);
            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, songCoverUrl);
            this.coverContainer.setOnClickListener(songSongAddedItemClickedAndroidxDatabindingViewDataBindingComAndroidDatabindingLibraryBaseAdapterBrClickAndroidViewViewSongModel);
            this.coverContainer.setVisibility(songDisplayImageVISIBLEGONE);
            this.songLayout.setOnClickListener(songSongAddedItemClickedAndroidxDatabindingViewDataBindingComAndroidDatabindingLibraryBaseAdapterBrClickAndroidViewViewSongModel);
            TextViewBindingAdapter.setText(this.title, songTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.cover.setVisibility(coverVisibility);
            this.offlineIcon.setVisibility(songOffline1OFFLINEVISIBLEGONE);
            this.offlineCover.setVisibility(songOffline1OFFLINEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.icoSwap.setVisibility(songPanelOpenVISIBLEGONE);
        }
        // Uses the values worked out above whenever the offline or the downloaded bit is dirty.
        if ((dirtyFlags & 0x55L) != 0) {
            this.progressBar.setVisibility(songDownloadedProgressBarMVISIBLEGONE);
            this.downloadedIcon.setVisibility(downloadedIconVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, songDuration);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.durationLayout.setVisibility(durationLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The song that clicks are forwarded to; it is replaced by setValue on each bind.
         */
        private com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel value) {
            this.value = value;
            // Returns null for a null song, so the views get no listener instead of one with no
            // song to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the song's onAddedItemClicked.
            this.value.onAddedItemClicked(view); 
        }
    }
}
