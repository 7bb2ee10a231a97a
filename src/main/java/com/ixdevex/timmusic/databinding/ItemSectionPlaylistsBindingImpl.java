/*
 * Binds a playlists section of the home screen to a HomeViewModel: a title text view, two arrow
 * views, a show-all view and a ViewPager. setHome stores the model, observes it in slot 0 and sets
 * dirty bit 0x1. Later changes to the model, or edits to its playlists list (observed in slot 1),
 * come in through onFieldChange and set narrower bits. executeBindings takes and clears those bits
 * under the object lock, recomputes only the values whose masks overlap them and writes those
 * values to the views. Nested listener stubs forward clicks to the current model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemSectionPlaylistsBindingImpl extends ItemSectionPlaylistsBinding  {

    /**
     * With both lookups null, mapBindings resolves only tagged views: no included layouts are
     * expanded and no extra views are located by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    // variables
    private OnClickListenerImpl mHomeShowNextPlaylistAndroidViewViewOnClickListener;
    /**
     * The three listener stubs are created on the first bind with a non-null model and reused
     * afterwards; only the model they call is replaced.
     */
    private OnClickListenerImpl1 mHomeShowPreviousPlaylistAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHomePlaylistShowAllClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the six tagged views under root into an array indexed 0 to 5, which the
     * private constructor casts to each view's type.
     */
    public ItemSectionPlaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSectionPlaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the base class is the number of observable slots: slot 0 holds the model
        // and slot 1 its playlists list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.playlistsPager.setTag(null);
        this.topChartsShowall.setTag(null);
        setRootTag(root);
        // The field starts as all ones; invalidateAll narrows it to 0x10, which overlaps every
        // mask in executeBindings, and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigning 0x10 rather than OR-ing it still forces a full rebind, since the masks 0x11, 0x13,
     * 0x15 and 0x19 each contain that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 107 is applied; for any other id nothing changes and false is returned, so
     * the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 107 is the id of the "home" binding variable
        if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registering slot 0 first moves the property listener from the old model to the new one,
     * or removes it for null, so only the current model can trigger onFieldChange. Bit 0x1 is in
     * every update mask, so a new model rebinds all views.
     */
    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Dispatches by observable slot. A true result tells the base class that these views depend on
     * the change, so a rebind is scheduled; unknown slots return false and are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeHomePlaylists((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the catch-all sent when the whole model reports a change, and it is marked
     * like a new model (0x1). 217 sets 0x4, hit only by the title mask 0x15. 216 sets 0x8, hit
     * only by the show-all visibility mask 0x19. 215 sets 0x2, hit only by the pager mask 0x13.
     */
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the observed list arrives with field id 0 and sets 0x2, which only the pager
     * mask 0x13 contains. The pager is refreshed while the title, listeners and visibility are
     * left alone.
     */
    private boolean onChangeHomePlaylists(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> HomePlaylists, int fieldId) {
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
        // The flags are copied and cleared together under the lock. A change that lands while
        // views are being updated therefore sets fresh bits and causes another pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homePlaylistsShowAllPath = null;
        java.lang.String homePlaylistsTitle = null;
        com.ixdevex.timmusic.presenter.home.HomeViewModel home = mHome;
        boolean homePlaylistsTitleJavaLangObjectNull = false;
        java.lang.String playlistsTitleTimDefineHomeHomePlaylistTitle = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> homePlaylists = null;
        boolean homePlaylistsShowAllPathJavaLangObjectNull = false;
        int homePlaylistsShowAllPathHomePlaylistsShowAllPathStringnullVISIBLEGONE = 0;
        com.ixdevex.timmusic.presenter.home.HomeViewModel homeJavaLangObjectNull = null;
        android.view.View.OnClickListener homeJavaLangObjectNullHomeShowNextPlaylistAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.presenter.home.HomeViewModel homeJavaLangObjectNull1 = null;
        android.view.View.OnClickListener homeJavaLangObjectNullHomeShowPreviousPlaylistAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener homeJavaLangObjectNullHomePlaylistShowAllClickedAndroidViewViewOnClickListener2 = null;

        // 0x1f is the union of the five input bits, and each block below reads from the model only
        // when its mask overlaps the snapshot. For example, after only field 216 changes,
        // dirtyFlags is 0x8, so just the 0x19 block reads playlistsShowAllPath.
        if ((dirtyFlags & 0x1fL) != 0) {


            // A null model leaves the title null too, so both cases fall back to the
            // home_playlist_title resource, loaded through the title view's resources. A title
            // such as "Charts" is shown unchanged.
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (home != null) {
                        // read home.playlistsTitle
                        homePlaylistsTitle = home.getPlaylistsTitle();
                    }


                    // read (home.playlistsTitle) != (null)
                    homePlaylistsTitleJavaLangObjectNull = (homePlaylistsTitle) != (null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(homePlaylistsTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read (home.playlistsTitle) != (null) ? home.playlistsTitle : @string/home_playlist_title
                playlistsTitleTimDefineHomeHomePlaylistTitle = ((homePlaylistsTitleJavaLangObjectNull) ? (homePlaylistsTitle) : (mboundView1.getResources().getString(R.string.home_playlist_title)));
            }
            // When the model is null, the three listener locals stay null, and the
            // setOnClickListener calls below clear any listeners left from an earlier bind.
            if ((dirtyFlags & 0x11L) != 0) {



                    if (home != null) {
                        // read !(home == null)
                        homeJavaLangObjectNull = home;
                    }
                    if ((homeJavaLangObjectNull) != (null)) {
                        // read home::showNextPlaylist


                                // read home == null ? null : home::showNextPlaylist
                                homeJavaLangObjectNullHomeShowNextPlaylistAndroidViewViewOnClickListener = (((homeJavaLangObjectNull) == (null)) ? (((android.view.View.OnClickListener)null)) : ((this.mHomeShowNextPlaylistAndroidViewViewOnClickListener == null) ? (this.mHomeShowNextPlaylistAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mHomeShowNextPlaylistAndroidViewViewOnClickListener).setValue(homeJavaLangObjectNull));
                                // read home::showPreviousPlaylist


                                // read home == null ? null : home::showPreviousPlaylist
                                homeJavaLangObjectNullHomeShowPreviousPlaylistAndroidViewViewOnClickListener1 = (((homeJavaLangObjectNull) == (null)) ? (((android.view.View.OnClickListener)null)) : ((this.mHomeShowPreviousPlaylistAndroidViewViewOnClickListener == null) ? (this.mHomeShowPreviousPlaylistAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mHomeShowPreviousPlaylistAndroidViewViewOnClickListener).setValue(homeJavaLangObjectNull));
                                // read home::playlistShowAllClicked


                                // read home == null ? null : home::playlistShowAllClicked
                                homeJavaLangObjectNullHomePlaylistShowAllClickedAndroidViewViewOnClickListener2 = (((homeJavaLangObjectNull) == (null)) ? (((android.view.View.OnClickListener)null)) : ((this.mHomePlaylistShowAllClickedAndroidViewViewOnClickListener == null) ? (this.mHomePlaylistShowAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mHomePlaylistShowAllClickedAndroidViewViewOnClickListener).setValue(homeJavaLangObjectNull));
                   }

            }
            // A null model or a null show-all path gives GONE, which also removes the show-all
            // view from the layout; any non-null path gives VISIBLE.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (home != null) {
                        // read home.playlistsShowAllPath
                        homePlaylistsShowAllPath = home.getPlaylistsShowAllPath();
                    }


                    // read (home.playlistsShowAllPath) != (null)
                    homePlaylistsShowAllPathJavaLangObjectNull = (homePlaylistsShowAllPath) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(homePlaylistsShowAllPathJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (home.playlistsShowAllPath) != (null) ? View.VISIBLE : View.GONE
                homePlaylistsShowAllPathHomePlaylistsShowAllPathStringnullVISIBLEGONE = ((homePlaylistsShowAllPathJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // updateRegistration(1, ...) moves the slot-1 observer to the list just read, or drops
            // it for null, so later list edits keep reaching onChangeHomePlaylists.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (home != null) {
                        // read !(home == null)
                        homeJavaLangObjectNull1 = home;
                    }
                    if (homeJavaLangObjectNull1 != null) {
                        // read home.playlists
                        homePlaylists = home.getPlaylists();
                    }
                updateRegistration(1, homePlaylists);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            this.arrowLeft.setOnClickListener(homeJavaLangObjectNullHomeShowPreviousPlaylistAndroidViewViewOnClickListener1);
            this.arrowRight.setOnClickListener(homeJavaLangObjectNullHomeShowNextPlaylistAndroidViewViewOnClickListener);
            this.topChartsShowall.setOnClickListener(homeJavaLangObjectNullHomePlaylistShowAllClickedAndroidViewViewOnClickListener2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, playlistsTitleTimDefineHomeHomePlaylistTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHorizontalPlaylistsData(this.playlistsPager, homePlaylists);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.topChartsShowall.setVisibility(homePlaylistsShowAllPathHomePlaylistsShowAllPathStringnullVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener; for a non-null model
         * it returns the stub itself.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model from the latest bind that had a non-null model, because the same
            // stub instance is kept between binds.
            this.value.showNextPlaylist(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showPreviousPlaylist(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playlistShowAllClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): home.playlists
        flag 2 (0x4L): home.playlistsTitle
        flag 3 (0x8L): home.playlistsShowAllPath
        flag 4 (0x10L): null
        flag 5 (0x20L): homePlaylistsShowAllPath == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): homePlaylistsShowAllPath == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): home.playlistsTitle != null ? home.playlistsTitle : @string/home_playlist_title
        flag 8 (0x100L): home.playlistsTitle != null ? home.playlistsTitle : @string/home_playlist_title
    flag mapping end*/
}
