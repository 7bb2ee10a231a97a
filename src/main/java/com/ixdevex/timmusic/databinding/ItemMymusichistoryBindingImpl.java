/*
 * Binds a MyMusicHistoryViewModel to the history item layout and records every change as a bit in
 * mDirtyFlags. Setting the variable, or a change reported by the view model, its paginated song
 * list or its model slot, sets bits and requests a rebind. executeBindings later takes and clears
 * those bits, reads only the values the set bits need, and pushes them into the views: empty-state
 * visibility, delete and shuffle buttons, progress bar and song list. The included offline binding
 * gets the same view model and lifecycle owner, is invalidated with this one and runs at the end
 * of each pass.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemMymusichistoryBindingImpl extends ItemMymusichistoryBinding  {

    /**
     * sIncludes tells mapBindings that slot 0, the root, contains an included layout_offline, and
     * that its binding goes into slot 7 of the 9-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_offline"},
            new int[] {7},
            new int[] {com.ixdevex.cubomusica.R.layout.layout_offline});
        // sViewsWithIds maps the empty_image view id to slot 8, so mapBindings stores that view
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.empty_image, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included offline layout; it receives the view model through setMymusic and
     * follows this binding's invalidation, lifecycle owner and execution.
     */
    @Nullable
    private final com.ixdevex.timmusic.databinding.LayoutOfflineBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    private OnClickListenerImpl mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMymusicOnDeleteHistoryClickedAndroidViewViewOnClickListener;

    public ItemMymusichistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-element array indexed by the slots
        // declared above; the private constructor then takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMymusichistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // the paginated song list, 1 the view model seen as a MyMusicModel, 2 the view model
        // itself.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.deleteHistoryBtn.setTag(null);
        this.deletehistory.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixdevex.timmusic.databinding.LayoutOfflineBinding) bindings[7];
        // setContainedBinding links the included offline binding to this binding as its parent.
        setContainedBinding(this.mboundView01);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mixHistoryBtn.setTag(null);
        this.myMusicHistory.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x80 is in every mask that executeBindings tests (0xff, 0xb5, 0x85, 0x86, 0x8c,
        // 0xc4), so setting it alone forces every view group to rebind.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that setters and change callbacks use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, because executeBindings runs that
        // binding as part of this one.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and leave state untouched, so callers can tell whether
        // this layout declares the variable.
        boolean variableSet = true;
        // 161 is the generated id of the "mymusic" variable
        if (161 == variableId) {
            setMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMymusic(@Nullable com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel Mymusic) {
        // Slot 2 now observes the new view model instead of the previous one, so its property
        // changes reach onChangeMymusic; a null model only removes the observation.
        updateRegistration(2, Mymusic);
        this.mMymusic = Mymusic;
        synchronized(this) {
            // Bit 0x4 appears in every view-group mask in executeBindings, so a new view model
            // rebinds all views.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear that mymusic changed; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the same owner to the included binding makes both bindings observe
        // lifecycle-aware data under one owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true tells the caller a rebind is
        // needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMymusicPaginatedSongs((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicModel) object, fieldId);
            case 2 :
                return onChangeMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMymusicPaginatedSongs(androidx.databinding.ObservableList MymusicPaginatedSongs, int fieldId) {
        // Field id 0 means the list reported a change; bit 0x1 then reruns the empty-state check
        // (mask 0x85) and re-feeds the list (mask 0xb5).
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change on slot 1 sets only 0x2, which no mask other than 0x86 contains, so it just passes
     * the model to the included binding again.
     */
    private boolean onChangeComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicModel ComIxdevexTimmusicPresenterMymusicMyMusicModelMymusic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // field ids other than 0 are generated property ids of the view model
    private boolean onChangeMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel Mymusic, int fieldId) {
        // Each recognized property sets one bit: 190 gives 0x1, 25 gives 0x8, 257 gives 0x10, 262
        // gives 0x20 and 225 gives 0x40. For example 262 sets 0x20, which only mask 0xb5 contains,
        // so the list, selected items and scroll listener are re-read and re-applied while buttons
        // and visibility are skipped.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at a default that stands when mymusic is null; binBinEnabled stays
        // false, for example, which gives disabled icons and non-clickable buttons.
        int mymusicHistoryPlaylistsvacioGoneMymusicHistoryPlaylistsvacioVisible = 0;
        boolean binBinEnabled = false;
        androidx.databinding.ObservableList mymusicPaginatedSongs = null;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel mymusic = mMymusic;
        com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel mymusicModel = null;
        int mymusicHistoryPlaylistsvacioVisibleMymusicHistoryPlaylistsvacioGone = 0;
        java.util.ArrayList<com.ixdevex.timmusic.presenter.ContentViewModel> mymusicSelectedItems = null;
        OnClickListenerImpl mymusicOnShuffleTracksClickedAndroidViewViewOnClickListener = null;
        int mymusicProgressViewVisibleViewGone = 0;
        android.graphics.drawable.Drawable mymusicBinEnabledDeleteHistoryBtnDrawable = null;
        android.graphics.drawable.Drawable mymusicBinEnabledMixHistoryBtnAndroidDrawableIcoPlayWhitePlayerMixHistoryBtnAndroidDrawableIcoPlayDisable = null;
        boolean mymusicProgress = false;
        boolean mymusicPaginatedSongsIsEmpty = false;
        OnClickListenerImpl1 mymusicOnDeleteHistoryClickedAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener mymusicScrollListener = null;

        // 0xff covers all eight bits that setters and callbacks can set; the nested masks then
        // pick which view model values to read.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xb5 is 0x80|0x20|0x10|0x4|0x1; any of these means re-reading the song list, the
            // selected items and the scroll listener.
            if ((dirtyFlags & 0xb5L) != 0) {

                if (mymusic != null) {
                    // read mymusic.paginatedSongs
                    mymusicPaginatedSongs = mymusic.getPaginatedSongs();
                    // read mymusic.selectedItems
                    mymusicSelectedItems = mymusic.getSelectedItems();
                    // read mymusic.scrollListener
                    mymusicScrollListener = mymusic.getScrollListener();
                }
                // Registering slot 0 again with the current list moves observation to a replaced
                // list instance; a null list removes it.
                updateRegistration(0, mymusicPaginatedSongs);

                if ((dirtyFlags & 0x85L) != 0) {

                    // For an empty list, deletehistory and myMusicHistory get GONE while
                    // mboundView5 gets VISIBLE. A null list counts as non-empty, so the list stays
                    // shown and mboundView5 stays hidden.
                    if (mymusicPaginatedSongs != null) {
                        // read mymusic.paginatedSongs.isEmpty()
                        mymusicPaginatedSongsIsEmpty = mymusicPaginatedSongs.isEmpty();
                    }
                    if(mymusicPaginatedSongsIsEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }

                    // read mymusic.paginatedSongs.isEmpty() ? View.GONE : View.VISIBLE
                    mymusicHistoryPlaylistsvacioGoneMymusicHistoryPlaylistsvacioVisible = ((mymusicPaginatedSongsIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read mymusic.paginatedSongs.isEmpty() ? View.VISIBLE : View.GONE
                    mymusicHistoryPlaylistsvacioVisibleMymusicHistoryPlaylistsvacioGone = ((mymusicPaginatedSongsIsEmpty) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // 0x86 is 0x80|0x4|0x2; registering the model in slot 1 is what makes its whole-object
            // changes arrive as 0x2.
            if ((dirtyFlags & 0x86L) != 0) {

                    // read mymusic != null ? mymusic : null
                    mymusicModel = ((mymusic != null) ? mymusic : null);
                    updateRegistration(1, mymusicModel);
            }
            // 0x8c is 0x80|0x8|0x4; the bin-enabled flag decides both button icons and whether
            // their listeners are clickable.
            if ((dirtyFlags & 0x8cL) != 0) {

                    // The cached listeners are pointed at the current view model; setValue returns
                    // the listener itself for a non-null model.
                    if (mymusic != null) {
                        // read mymusic.onShuffleTracksClicked
                        mymusicOnShuffleTracksClickedAndroidViewViewOnClickListener = (((mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener == null) ? (mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMymusicOnShuffleTracksClickedAndroidViewViewOnClickListener).setValue(mymusic));
                        // read mymusic.binEnabled
                        binBinEnabled = mymusic.isBinEnabled();
                        // read mymusic.onDeleteHistoryClicked
                        mymusicOnDeleteHistoryClickedAndroidViewViewOnClickListener = (((mMymusicOnDeleteHistoryClickedAndroidViewViewOnClickListener == null) ? (mMymusicOnDeleteHistoryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMymusicOnDeleteHistoryClickedAndroidViewViewOnClickListener).setValue(mymusic));
                    }
                    if(binBinEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }

                    // read mymusic.binEnabled ? ico_play_white_player : ico_play_disable
                    mymusicBinEnabledMixHistoryBtnAndroidDrawableIcoPlayWhitePlayerMixHistoryBtnAndroidDrawableIcoPlayDisable = AppCompatResources.getDrawable(mixHistoryBtn.getContext(), ((binBinEnabled) ? (com.ixdevex.cubomusica.R.drawable.ico_play_white_player) : (com.ixdevex.cubomusica.R.drawable.ico_play_disable)));
                    // read mymusic.binEnabled ? ico_elimina_recenti : ico_elimina_recenti_disabled
                    mymusicBinEnabledDeleteHistoryBtnDrawable = AppCompatResources.getDrawable(deleteHistoryBtn.getContext(), ((binBinEnabled) ? (com.ixdevex.cubomusica.R.drawable.ico_elimina_recenti) : (com.ixdevex.cubomusica.R.drawable.ico_elimina_recenti_disabled)));
            }
            // 0xc4 is 0x80|0x40|0x4; it covers the progress bar's visibility.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mymusic != null) {
                        // read mymusic.progress
                        mymusicProgress = mymusic.isProgress();
                    }
                    if(mymusicProgress) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // read mymusic.progress ? View.VISIBLE : View.GONE
                    mymusicProgressViewVisibleViewGone = ((mymusicProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here the computed values are applied, each group under the mask that computed it,
        // so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x8cL) != 0) {

            this.deleteHistoryBtn.setImageDrawable(mymusicBinEnabledDeleteHistoryBtnDrawable);
            // ViewBindingAdapter.setOnClick sets the listener and makes the view clickable only
            // when binBinEnabled is true, so a disabled bin leaves both buttons with disabled
            // icons and not clickable.
            ViewBindingAdapter.setOnClick(this.deleteHistoryBtn, mymusicOnDeleteHistoryClickedAndroidViewViewOnClickListener, binBinEnabled);
            this.mixHistoryBtn.setImageDrawable(mymusicBinEnabledMixHistoryBtnAndroidDrawableIcoPlayWhitePlayerMixHistoryBtnAndroidDrawableIcoPlayDisable);
            ViewBindingAdapter.setOnClick(this.mixHistoryBtn, mymusicOnShuffleTracksClickedAndroidViewViewOnClickListener, binBinEnabled);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.deletehistory.setVisibility(mymusicHistoryPlaylistsvacioGoneMymusicHistoryPlaylistsvacioVisible);
            this.mboundView5.setVisibility(mymusicHistoryPlaylistsvacioVisibleMymusicHistoryPlaylistsvacioGone);
            this.myMusicHistory.setVisibility(mymusicHistoryPlaylistsvacioGoneMymusicHistoryPlaylistsvacioVisible);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // Gives the current view model to the included offline binding, which runs at the end
            // of this method.
            this.mboundView01.setMymusic(mymusicModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView6.setVisibility(mymusicProgressViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xb5L) != 0) {

            // The list, scroll listener and selected items were all read in the same 0xb5 block,
            // so they come from the same view model.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setPaginatedSongs(this.myMusicHistory, mymusicPaginatedSongs, mymusicScrollListener, mymusicSelectedItems);
        }
        // The included binding runs its own pending bindings after this pass has handed it the
        // current model.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener gets bound at all, rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShuffleTracksClicked(arg0); 
        }
    }
    /**
     * Same pattern for the delete-history button, forwarding clicks to onDeleteHistoryClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.mymusic.MyMusicHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteHistoryClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
