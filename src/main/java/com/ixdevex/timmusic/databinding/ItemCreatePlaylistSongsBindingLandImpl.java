/*
 * Binds one CreatePlaylistSongModel to a song row whose views sit in a different order from those
 * of ItemCreatePlaylistSongsBindingImpl, using the same dirty-bit flow. setSong registers the
 * model and marks it dirty, and onChangeSong maps each property change to one bit. executeBindings
 * clears the bits under the lock and updates only the affected text, cover image and visibilities.
 * No click listeners are set here, so nothing in this binding calls the model's
 * onAddedItemClicked.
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

public class ItemCreatePlaylistSongsBindingLandImpl extends ItemCreatePlaylistSongsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only R.id.firstelement is located by id, and it goes into slot 12 of the bindings array;
        // every other view is found by mapBindings.
        sViewsWithIds.put(R.id.firstelement, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ImageView offlineIcon;
    @NonNull
    private final TimMusicTextView durationText;
    @NonNull
    private final LinearLayout durationLayout;
    @NonNull
    private final ImageView downloadedIcon;
    @NonNull
    private final ProgressBar progressBar;

    /**
     * All bits start set, but the constructor's invalidateAll narrows this to 0x40, which every
     * mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    public ItemCreatePlaylistSongsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This array has 13 slots, one fewer than ItemCreatePlaylistSongsBindingImpl's, and slot
        // 12 holds firstelement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCreatePlaylistSongsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the song. The slot indices differ from the other row
        // binding's (title is 5 here, not 6), so they must follow this layout's own view order.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            );
        // Every view that is stored has its tag reset to null.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.coverContainer.setTag(null);
        this.icoSwap.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offlineIcon = (android.widget.ImageView) bindings[10];
        this.offlineIcon.setTag(null);
        this.durationText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[11];
        this.durationText.setTag(null);
        this.durationLayout = (android.widget.LinearLayout) bindings[7];
        this.durationLayout.setTag(null);
        this.downloadedIcon = (android.widget.ImageView) bindings[8];
        this.downloadedIcon.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.offlineCover.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a full first bind even if no song is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough, because that bit alone selects every view update
                // below.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set since the last executeBindings counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 308, the id setSong also notifies, is accepted; anything else returns false and
        // is ignored.
        if (308 == variableId) {
            setSong((com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSong(@Nullable com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel Song) {
        // Moves the change observation to the new song under local field 0. With null, the old
        // song is no longer observed.
        updateRegistration(0, Song);
        this.mSong = Song;
        synchronized(this) {
            // 0x1 appears in every mask below, so a new song refreshes the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a single observed field, any id other than 0 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSong((com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel) object, fieldId);
        }
        return false;
    }
    // flags: 0x1 song, 0x2 panelOpen, 0x4 offline, 0x8 displayDuration, 0x10 downloaded, 0x20 duration
    private boolean onChangeSong(com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel Song, int fieldId) {
        // Id 0 sets the same bit as a new song. Ids the legend does not cover return false and
        // request no rebind.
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
            // Snapshot and clear under the lock; a concurrent property change then sets bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePlaylistSongModel song = mSong;
        String songDuration = null;
        SpannableString songAuthor = null;
        SpannableString songTitle = null;
        String songCoverUrl = null;
        boolean songOffline1 = false;
        int songPanelOpenVISIBLEGONE = 0;
        int songDisplayImageVISIBLEGONE = 0;
        int songOffline1OFFLINEVISIBLEGONE = 0;
        int coverVisibility = 0;
        int durationLayoutVisibility = 0;

        // The inner masks combine 0x1, 0x40 and one property bit, so for example a displayDuration
        // change (0x8) only reaches the 0x49 block.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {
                boolean songPanelOpen = false;
                if (song != null) {
                    songPanelOpen = song.isPanelOpen();
                }
                // Of the branch bits ORed in here and below, only 0x10000 and 0x400000 are tested
                // later.
                dirtyFlags |= songPanelOpen ? 0x40000L : 0x20000L;
                songPanelOpenVISIBLEGONE = songPanelOpen ? View.VISIBLE : View.GONE;
            }

            // A null song leaves the duration null.
            if ((dirtyFlags & 0x61L) != 0 && song != null) {
                songDuration = song.getDuration();
            }

            // Unlike ItemCreatePlaylistSongsBindingImpl, this block attaches no click listener, so
            // the row binds its display values and nothing else.
            if ((dirtyFlags & 0x41L) != 0) {
                boolean songDisplayImage = false;
                if (song != null) {
                    songAuthor = song.getArtist();
                    songTitle = song.getTitle();
                    songCoverUrl = song.getCoverUrl();
                    songDisplayImage = song.isDisplayImage();
                }
                dirtyFlags |= songDisplayImage ? 0x4000L : 0x2000L;
                songDisplayImageVISIBLEGONE = songDisplayImage ? View.VISIBLE : View.GONE;
            }

            // isOffline is read on offline or downloaded changes, since both downloaded views
            // depend on it.
            if ((dirtyFlags & 0x55L) != 0) {
                if (song != null) {
                    songOffline1 = song.isOffline();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    dirtyFlags |= songOffline1 ? 0x400L : 0x200L;
                }
                if (songOffline1) {
                    // Only an offline song sets these bits, which are what let the next block call
                    // isDownloaded.
                    dirtyFlags |= 0x10000L | 0x400000L;
                }
                else {
                    dirtyFlags |= 0x8000L | 0x200000L;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    // Offline shows offlineIcon and offlineCover and hides cover; not offline does
                    // the opposite.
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
        // A song that is not offline skips this block, so songDownloaded and songNotDownloaded
        // stay false.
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
        // Example: offline and downloaded gives a visible downloadedIcon and a hidden progress
        // bar; offline and not downloaded gives the reverse; not offline hides both.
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
        // Refreshed only on a new song or a full invalidation, so property changes do not reload
        // the cover through loadImageWithPicasso.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.author, songAuthor);
            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, songCoverUrl);
            this.coverContainer.setVisibility(songDisplayImageVISIBLEGONE);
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
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, songDuration);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.durationLayout.setVisibility(durationLayoutVisibility);
        }
        // Applied whenever offline or downloaded is dirty, using the values computed above.
        if ((dirtyFlags & 0x55L) != 0) {
            this.downloadedIcon.setVisibility(downloadedIconVisibility);
            this.progressBar.setVisibility(songDownloadedProgressBarMVISIBLEGONE);
        }
    }
}
