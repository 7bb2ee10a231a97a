/*
 * Drives the playlist dialog from a MyPlaylistViewModel. setMyplaylist observes the model in slot
 * 0, and executeBindings observes its myplaylists list in slot 1, so a new model, a property
 * change or a list change each set dirty bits and request a rebind. executeBindings then trades
 * the progress bar against the create button and shows either the RecyclerView or two empty-state
 * views. It also hands the list to MyBindingAdapterUtils and wires two click listeners that
 * forward to the model. The bits are 0x1 for a new model, 0x2 for a list change, 0x4 for a
 * progress change and 0x8 for a full invalidation.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMyplaylistBindingImpl extends DialogMyplaylistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The content and text containers have ids but no expressions, so they only get slots 7
        // and 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.my_playlist_content, 7);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.textPlaylist, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageButton mboundView1;
    @androidx.annotation.NonNull
    private final android.view.View mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    private OnClickListenerImpl1 mMyplaylistAddPlaylistClickedAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created once and then re-pointed at the current model on later
     * rebinds, so no new object is made per pass.
     */
    private OnClickListenerImpl mMyplaylistRemoveDialogAndroidViewViewOnClickListener;

    public DialogMyplaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMyplaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the create text, 5 the recycler, 1 the button wired to removeDialog, 2 and 6
        // the empty-state views and 3 the progress bar. The 2 reserves the model slot and the list
        // slot.
        super(bindingComponent, root, 2
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.createNewPlaylist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.playlistRecyclerview.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because it schedules executeBindings,
        // which reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask below, so an invalidation runs every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 163 is the only variable id this binding accepts.
        if (163 == variableId) {
            setMyplaylist((com.ixdevex.timmusic.presenter.MyPlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyplaylist(@Nullable com.ixdevex.timmusic.presenter.MyPlaylistViewModel Myplaylist) {
        // Moves the slot-0 observer to the new model; slot 1 is pointed at the new model's list
        // during executeBindings.
        updateRegistration(0, Myplaylist);
        this.mMyplaylist = Myplaylist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyplaylist((com.ixdevex.timmusic.presenter.MyPlaylistViewModel) object, fieldId);
            case 1 :
                return onChangeMyplaylistMyplaylists((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyplaylist(com.ixdevex.timmusic.presenter.MyPlaylistViewModel Myplaylist, int fieldId) {
        // Field id 0 means any property may have changed and is handled like a new model. 164 sets
        // the list bit 0x2, and 230 sets the progress bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyplaylistMyplaylists(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> MyplaylistMyplaylists, int fieldId) {
        // A list change reported with field id 0 sets 0x2, the same bit as a new list, so the
        // recycler data and the empty-state visibility are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.MyPlaylistViewModel myplaylist = mMyplaylist;
        boolean myplaylistProgressVisible = false;
        boolean myplaylistMyplaylistsEmpty = false;
        int myplaylistMyplaylistsEmptyViewVISIBLEViewGONE = 0;
        int myplaylistProgressVisibleBoltinBindingViewVISIBLEViewGONE = 0;
        int myplaylistMyplaylistsEmptyViewGONEViewVISIBLE = 0;
        OnClickListenerImpl1 myplaylistAddPlaylistClickedAndroidViewViewOnClickListener = null;
        int myplaylistProgressVisibleBoltinBindingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> myplaylistMyplaylists = null;
        OnClickListenerImpl myplaylistRemoveDialogAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8. A null model leaves the progress flag false, so the progress bar
            // becomes GONE and the create button VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (myplaylist != null) {
                        // read myplaylist.progressVisible
                        myplaylistProgressVisible = myplaylist.isProgressVisible();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(myplaylistProgressVisible) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read myplaylist.progressVisible ? View.VISIBLE : View.GONE
                    myplaylistProgressVisibleBoltinBindingViewVISIBLEViewGONE = (myplaylistProgressVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read myplaylist.progressVisible ? View.GONE : View.VISIBLE
                    myplaylistProgressVisibleBoltinBindingViewGONEViewVISIBLE = (myplaylistProgressVisible) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x9: listeners are rebound only for a new model or an invalidation. With a null
            // model both locals stay null, and the click listeners are removed from the views.
            if ((dirtyFlags & 0x9L) != 0) {

                if (myplaylist != null) {
                    // read myplaylist::removeDialog
                    myplaylistRemoveDialogAndroidViewViewOnClickListener = (((mMyplaylistRemoveDialogAndroidViewViewOnClickListener == null) ? (mMyplaylistRemoveDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyplaylistRemoveDialogAndroidViewViewOnClickListener).setValue(myplaylist));
                    // read myplaylist::addPlaylistClicked
                    myplaylistAddPlaylistClickedAndroidViewViewOnClickListener = (((mMyplaylistAddPlaylistClickedAndroidViewViewOnClickListener == null) ? (mMyplaylistAddPlaylistClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyplaylistAddPlaylistClickedAndroidViewViewOnClickListener).setValue(myplaylist));
                }
            }
            // 0xb = 0x1|0x2|0x8.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (myplaylist != null) {
                        // read myplaylist.myplaylists
                        myplaylistMyplaylists = myplaylist.getMyplaylists();
                    }

                // Slot 1 is registered again on every pass, so the observer follows whichever list
                // the model returns now.
                updateRegistration(1, myplaylistMyplaylists);

                    // A null list leaves empty false, so the recycler stays visible and the
                    // empty-state views are hidden, as with a non-empty list.
                    if (myplaylistMyplaylists != null) {
                        // read myplaylist.myplaylists.isEmpty()
                        myplaylistMyplaylistsEmpty = myplaylistMyplaylists.isEmpty();
                    }

                if((dirtyFlags & 0xbL) != 0) {
                    if(myplaylistMyplaylistsEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read myplaylist.myplaylists.isEmpty() ? View.VISIBLE : View.GONE
                    myplaylistMyplaylistsEmptyViewVISIBLEViewGONE = (myplaylistMyplaylistsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read myplaylist.myplaylists.isEmpty() ? View.GONE : View.VISIBLE
                    myplaylistMyplaylistsEmptyViewGONEViewVISIBLE = (myplaylistMyplaylistsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.createNewPlaylist.setOnClickListener(myplaylistAddPlaylistClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(myplaylistRemoveDialogAndroidViewViewOnClickListener);
        }
        // The progress bar and the create button are never visible together: while loading, the
        // bar is VISIBLE and the button GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.createNewPlaylist.setVisibility(myplaylistProgressVisibleBoltinBindingViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(myplaylistProgressVisibleBoltinBindingViewVISIBLEViewGONE);
        }
        // With 0 items, mboundView2 and mboundView6 become VISIBLE and the recycler GONE; with
        // items it is the reverse. The list, even if null, is passed to setMyplaylistsData on
        // every such pass.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setVisibility(myplaylistMyplaylistsEmptyViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(myplaylistMyplaylistsEmptyViewVISIBLEViewGONE);
            this.playlistRecyclerview.setVisibility(myplaylistMyplaylistsEmptyViewGONEViewVISIBLE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setMyplaylistsData(this.playlistRecyclerview, myplaylistMyplaylists);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Passes clicks, with the clicked view, to the model's removeDialog; value is replaced in
         * place on each rebind.
         */
        private com.ixdevex.timmusic.presenter.MyPlaylistViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.MyPlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.removeDialog(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to addPlaylistClicked and is set on
     * createNewPlaylist.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.MyPlaylistViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.MyPlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addPlaylistClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
