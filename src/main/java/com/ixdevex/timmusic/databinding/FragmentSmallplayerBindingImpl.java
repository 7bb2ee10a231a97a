/*
 * Keeps the small player layout's views in step with three view models and three included layouts.
 * Setters and change callbacks never touch a view: they record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and calls only the
 * SmallPlayerViewModel getters that the bits require. It applies the results to the action
 * button's icon and click listener, the visibility of mboundView3, and the progress bar's maximum
 * and position. It also hands banner, smallplayer and queue down to the included banner, big
 * player and song queue bindings, and finishes by running their own passes.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixdevex.cubomusica.R;

/**
 * Local field ids 0 to 5 name the observed objects in this order: banner, bannerMessage,
 * smallplayer, layoutBigplayer, queue and layoutSongqueue. Each setter passes its id to
 * updateRegistration, and onFieldChange switches on the same ids.
 */
public class FragmentSmallplayerBindingImpl extends FragmentSmallplayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover indexes 0 to 9 of the bindings array that mapBindings fills; the
        // includes below claim slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The view at index 0, the root, holds layout_banner, which is bound into slot 6 and cast
        // to bannerMessage in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner"},
            new int[] {6},
            new int[] {R.layout.layout_banner});
        // The view at index 5, the view flipper, holds the song queue and big player layouts in
        // slots 7 and 8; swapping these slot numbers would make the constructor cast each binding
        // to the wrong type.
        sIncludes.setIncludes(5, 
            new String[] {"layout_songqueue", "layout_bigplayer"},
            new int[] {7, 8},
            new int[] {R.layout.layout_songqueue,
                R.layout.layout_bigplayer});
        sViewsWithIds = new android.util.SparseIntArray();
        // smallPlayerContent has an id but no binding expression, so it is found by id and lands
        // in slot 9.
        sViewsWithIds.put(R.id.smallPlayerContent, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Created on first need and then reused; each rebind only changes which view model it forwards
     * clicks to.
     */
    private OnClickListenerImpl mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener;

    public FragmentSmallplayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must equal the highest index read in the private constructor, 9, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSmallplayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (com.ixdevex.timmusic.databinding.LayoutBannerBinding) bindings[6]
            , (com.ixdevex.timmusic.databinding.LayoutBigplayerBinding) bindings[8]
            , (com.ixdevex.timmusic.databinding.LayoutSongqueueBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicViewFlipper) bindings[5]
            );
        // Clears the tag that mapBindings used to locate each view, leaving the tag free.
        this.actionButton.setTag(null);
        // Links each included binding to this one as its parent.
        setContainedBinding(this.bannerMessage);
        setContainedBinding(this.layoutBigplayer);
        setContainedBinding(this.layoutSongqueue);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.playerProgress.setTag(null);
        this.rootLayout.setTag(null);
        this.smallPlayerLayout.setTag(null);
        this.viewFlipper.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies every value even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings contains 0x400, so the next pass recomputes
            // each view value; plain assignment is enough because the full bit covers any narrower
            // bits already pending.
            mDirtyFlags = 0x400L;
        }
        // The children are invalidated too, because executeBindings runs their passes at its end
        // and they need their own bits set.
        bannerMessage.invalidateAll();
        layoutSongqueue.invalidateAll();
        layoutBigplayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock; the children follow in
            // order, and the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerMessage.hasPendingBindings()) {
            return true;
        }
        if (layoutSongqueue.hasPendingBindings()) {
            return true;
        }
        if (layoutBigplayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 22, 306 and 236 are not handled here and are reported with false.
        boolean variableSet = true;
        if (22 == variableId) {
            setBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) variable);
        }
        else if (306 == variableId) {
            setSmallplayer((com.ixdevex.timmusic.presenter.SmallPlayerViewModel) variable);
        }
        else if (236 == variableId) {
            setQueue((com.ixdevex.timmusic.presenter.player.QueueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner) {
        // Moves the change listener from the old banner to the new one under local field id 0
        // before storing it, so later property changes reach onChangeBanner.
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            // Bit 0x1 takes part only in mask 0x401, which hands the banner to the three included
            // bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSmallplayer(@Nullable com.ixdevex.timmusic.presenter.SmallPlayerViewModel Smallplayer) {
        // Bit 0x4 is in every mask that reads smallplayer, so a new player view model refreshes
        // the icon, listener, visibility and progress in one pass.
        updateRegistration(2, Smallplayer);
        this.mSmallplayer = Smallplayer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }
    @Override
    public void setQueue(@Nullable com.ixdevex.timmusic.presenter.player.QueueViewModel Queue) {
        // Bit 0x10 feeds only mask 0x410, which passes the queue to layoutSongqueue.
        updateRegistration(4, Queue);
        this.mQueue = Queue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any lifecycle-aware data inside them
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        bannerMessage.setLifecycleOwner(lifecycleOwner);
        layoutSongqueue.setLifecycleOwner(lifecycleOwner);
        layoutBigplayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change matters and a rebind is needed; ids
        // outside 0 to 5 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) object, fieldId);
            case 1 :
                return onChangeBannerMessage((com.ixdevex.timmusic.databinding.LayoutBannerBinding) object, fieldId);
            case 2 :
                return onChangeSmallplayer((com.ixdevex.timmusic.presenter.SmallPlayerViewModel) object, fieldId);
            case 3 :
                return onChangeLayoutBigplayer((com.ixdevex.timmusic.databinding.LayoutBigplayerBinding) object, fieldId);
            case 4 :
                return onChangeQueue((com.ixdevex.timmusic.presenter.player.QueueViewModel) object, fieldId);
            case 5 :
                return onChangeLayoutSongqueue((com.ixdevex.timmusic.databinding.LayoutSongqueueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner, int fieldId) {
        // fieldId 0 means every property of the object changed, so the whole variable is marked
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerMessage(com.ixdevex.timmusic.databinding.LayoutBannerBinding BannerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallplayer(com.ixdevex.timmusic.presenter.SmallPlayerViewModel Smallplayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBigplayer(com.ixdevex.timmusic.databinding.LayoutBigplayerBinding LayoutBigplayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueue(com.ixdevex.timmusic.presenter.player.QueueViewModel Queue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSongqueue(com.ixdevex.timmusic.databinding.LayoutSongqueueBinding LayoutSongqueue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so bits that a setter sets while the views
        // are being updated survive into the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.UpsellingBannerViewModel banner = mBanner;
        com.ixdevex.timmusic.presenter.SmallPlayerViewModel smallplayer = mSmallplayer;
        com.ixdevex.timmusic.presenter.player.QueueViewModel queue = mQueue;
        // These defaults stay in force when smallplayer is null: not playing, not active, duration
        // and position 0, and no click listener.
        boolean smallplayerPlaying = false;
        android.graphics.drawable.Drawable smallplayerPlayingActionButtonAndroidDrawableIcoPausePlayerSmallplayerPlayingActionButtonAndroidDrawableIcoPlayPlayer = null;
        android.view.View.OnClickListener smallplayerPlayPauseClickedAndroidViewViewOnClickListener = null;
        boolean smallplayerPlayerActive = false;
        int smallplayerPlayerActiveViewGONEViewVISIBLE = 0;
        int smallplayerSongDuration = 0;
        int smallplayerSongPosition = 0;

        // 0x7c4 is the union of every mask that reads smallplayer, so when only banner or queue
        // changed, none of the getters run.
        if ((dirtyFlags & 0x7c4L) != 0) {


            // The icon is recomputed when smallplayer is replaced (0x4), when its playing property
            // changes (0x40) or after a full invalidation (0x400). Playing shows the pause icon
            // and anything else the play icon, each loaded with the action button's context.
            if ((dirtyFlags & 0x444L) != 0) {
                    // read smallplayer.playing
                    smallplayerPlaying = false;
                if (smallplayer != null) {
                    // read smallplayer.playing
                    smallplayerPlaying = smallplayer.isPlaying();
                }
                if((dirtyFlags & 0x444L) != 0) {
                    if(smallplayerPlaying) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read smallplayer.playing ? @drawable/ico_pause_player : @drawable/ico_play_player
                    smallplayerPlayingActionButtonAndroidDrawableIcoPausePlayerSmallplayerPlayingActionButtonAndroidDrawableIcoPlayPlayer = ((smallplayerPlaying) ? (AppCompatResources.getDrawable(actionButton.getContext(),R.drawable.ico_pause_player)) : (AppCompatResources.getDrawable(actionButton.getContext(),R.drawable.ico_play_player)));
            }

            if ((dirtyFlags & 0x404L) != 0) {
                // With a non-null smallplayer, the cached listener is created if missing and
                // pointed at it; otherwise the local stays null and the button's listener is
                // cleared below.
                if (smallplayer != null) {
                    // read SmallplayerPlayPauseClicked::setValue
                    smallplayerPlayPauseClickedAndroidViewViewOnClickListener = (((mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener == null) ? (mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSmallplayerPlayPauseClickedAndroidViewViewOnClickListener).setValue(smallplayer));
                }
            }

            // An active player hides mboundView3 with GONE; an inactive or null one shows it.
            if ((dirtyFlags & 0x484L) != 0) {
                    // read smallplayer.playerActive
                    smallplayerPlayerActive = false;
                if (smallplayer != null) {
                    // read smallplayer.playerActive
                    smallplayerPlayerActive = smallplayer.isPlayerActive();
                }
                if((dirtyFlags & 0x484L) != 0) {
                    if(smallplayerPlayerActive) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read smallplayer.playerActive ? View.GONE : View.VISIBLE
                    smallplayerPlayerActiveViewGONEViewVISIBLE = ((smallplayerPlayerActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The duration becomes the progress bar's maximum, or 0 with a null smallplayer.
            if ((dirtyFlags & 0x504L) != 0) {



                if (smallplayer != null) {
                    // read smallplayer.songDuration
                    smallplayerSongDuration = smallplayer.getSongDuration();
                }
            }

            // The position has its own mask, so position updates alone never reset the maximum.
            if ((dirtyFlags & 0x604L) != 0) {

                if (smallplayer != null) {
                    // read smallplayer.songPosition
                    smallplayerSongPosition = smallplayer.getSongPosition();
                }
            }
        }
        // Views are written only after all reads. A new smallplayer is also passed to the big
        // player and song queue bindings, whose own bits then make executeBindingsOn below rebind
        // them.
        if ((dirtyFlags & 0x404L) != 0) {
            this.actionButton.setOnClickListener(smallplayerPlayPauseClickedAndroidViewViewOnClickListener);
            this.layoutBigplayer.setSmallplayer(smallplayer);
            this.layoutSongqueue.setSmallplayer(smallplayer);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            this.actionButton.setImageDrawable(smallplayerPlayingActionButtonAndroidDrawableIcoPausePlayerSmallplayerPlayingActionButtonAndroidDrawableIcoPlayPlayer);
        }
        // For example, a call to setBanner alone leaves flags at 0x1, so only this block and the
        // child passes run.
        if ((dirtyFlags & 0x401L) != 0) {
            this.bannerMessage.setBanner(banner);
            this.layoutBigplayer.setBanner(banner);
            this.layoutSongqueue.setBanner(banner);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.layoutSongqueue.setQueue(queue);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.mboundView3.setVisibility(smallplayerPlayerActiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            this.playerProgress.setMax(smallplayerSongDuration);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.playerProgress.setProgress(smallplayerSongPosition);
        }
        // The child passes run last so that the values handed to them just above are applied in
        // this same pass.
        executeBindingsOn(bannerMessage);
        executeBindingsOn(layoutSongqueue);
        executeBindingsOn(layoutBigplayer);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.SmallPlayerViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * holding a null target.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.SmallPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to playPauseClicked on whichever view model setValue
            // stored last.
            this.value.playPauseClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): bannerMessage
        flag 2 (0x4L): smallplayer
        flag 3 (0x8L): layoutBigplayer
        flag 4 (0x10L): queue
        flag 5 (0x20L): layoutSongqueue
        flag 6 (0x40L): smallplayer.playing
        flag 7 (0x80L): smallplayer.playerActive
        flag 8 (0x100L): smallplayer.songDuration
        flag 9 (0x200L): smallplayer.songPosition
        flag 10 (0x400L): null
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.UNSET
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.UNSET
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.UNSET
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.UNSET
    flag mapping end*/
}
