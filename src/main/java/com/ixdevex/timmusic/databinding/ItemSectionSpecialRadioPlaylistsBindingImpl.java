/*
 * Binds the radio-playlists section to a SpecialViewModel: the title falls back to a string
 * resource when the model has none, the model's observable playlists feed the ViewPager, the
 * show-all text appears only when a show-all path exists, and both arrows and the show-all text
 * forward taps to the model. setSpecial and change callbacks from the model (slot 0) or its list
 * (slot 1) set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and updates only the views whose inputs changed. Three cached listener objects are pointed
 * at the current model on each pass.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.special.SpecialViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemSectionSpecialRadioPlaylistsBindingImpl extends ItemSectionSpecialRadioPlaylistsBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra views keyed by id.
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
    // listeners
    private OnClickListenerImpl mSpecialShowNextPlaylistAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSpecialPlaylistShowAllClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSpecialShowPreviousPlaylistAndroidViewViewOnClickListener;

    public ItemSectionSpecialRadioPlaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's six bound views by index before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSectionSpecialRadioPlaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 0 the outer LinearLayout, 1 the title text, 2 the show-all text, 3 the
        // left arrow, 4 the right arrow, 5 the ViewPager; 0 and 1 are kept only here because the
        // base class has no field for them.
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
        // The first pass runs every branch with a null model, so the title shows the fallback
        // string, the show-all text is GONE and all three click listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 sits in every mask of executeBindings, so setting it alone, replacing
                // any other bits, makes the next pass rebind everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 320 maps to setSpecial; any other id returns false and changes nothing.
        if (320 == variableId) {
            setSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecial(@Nullable com.ixdevex.timmusic.presenter.special.SpecialViewModel Special) {
        // Registering slot 0 before marking 0x1 and requesting the rebind ensures the scheduled
        // pass reads the new model and later property changes on it are heard.
        updateRegistration(0, Special);
        this.mSpecial = Special;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in setSpecial, slot 1 the playlists list registered in
        // executeBindings; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) object, fieldId);
            case 1 :
                return onChangeSpecialPlaylists((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 217 sets 0x4 (title), 216 sets 0x8 (show-all visibility), 215 sets 0x2
     * (playlists), and 0 sets 0x1, the bit setSpecial uses; unknown ids return false so no rebind
     * is scheduled.
     */
    private boolean onChangeSpecial(com.ixdevex.timmusic.presenter.special.SpecialViewModel Special, int fieldId) {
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
    private boolean onChangeSpecialPlaylists(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> SpecialPlaylists, int fieldId) {
        // A list notification with field id 0 sets only 0x2, so the pager alone is refreshed.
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
        // Snapshot and clear under the lock so a change that lands during the pass sets fresh bits
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.special.SpecialViewModel special = mSpecial;
        java.lang.String specialPlaylistsTitle = null;
        boolean hasPlaylistsTitle = false;
        OnClickListenerImpl specialShowNextPlaylistAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 specialPlaylistShowAllClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 specialShowPreviousPlaylistAndroidViewViewOnClickListener = null;
        ObservableList<PlaylistModel> specialPlaylists = null;
        int showAllVisibility = 0;
        java.lang.String titleText = null;

        // Worked example: a show-all path change alone gives 0x8; only the 0x19 mask matches, so
        // the path is reread and only the show-all visibility is written, leaving listeners, title
        // and pager untouched.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    // read special::playlistsShowAllPath != null
                    boolean hasShowAllPath = (special != null ? special.getPlaylistsShowAllPath() : null) != null;
                    // A null model or null path collapses the show-all text with GONE.
                    dirtyFlags |= hasShowAllPath ? 0x100L : 0x80L;
                    showAllVisibility = hasShowAllPath ? View.VISIBLE : View.GONE;
                }
                // All three listeners are built together, so a new model rewires both arrows and
                // the show-all text at once; with a null model all three stay null and the views
                // lose their listeners.
                if ((dirtyFlags & 0x11L) != 0 && special != null) {
                    specialShowNextPlaylistAndroidViewViewOnClickListener = ((mSpecialShowNextPlaylistAndroidViewViewOnClickListener == null) ? (mSpecialShowNextPlaylistAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSpecialShowNextPlaylistAndroidViewViewOnClickListener).setValue(special);
                    specialPlaylistShowAllClickedAndroidViewViewOnClickListener = ((mSpecialPlaylistShowAllClickedAndroidViewViewOnClickListener == null) ? (mSpecialPlaylistShowAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSpecialPlaylistShowAllClickedAndroidViewViewOnClickListener).setValue(special);
                    specialShowPreviousPlaylistAndroidViewViewOnClickListener = ((mSpecialShowPreviousPlaylistAndroidViewViewOnClickListener == null) ? (mSpecialShowPreviousPlaylistAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSpecialShowPreviousPlaylistAndroidViewViewOnClickListener).setValue(special);
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (special != null) {
                        // read special::playlistsTitle
                        specialPlaylistsTitle = special.getPlaylistsTitle();
                    }
                    // A null title selects the home_playlist_title resource when the text is
                    // written below.
                    hasPlaylistsTitle = specialPlaylistsTitle != null;
                    dirtyFlags |= hasPlaylistsTitle ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (special != null) {
                        // read special::playlists
                        specialPlaylists = special.getPlaylists();
                    }
                    // The pager gets no visibility change here; the list, null included, goes
                    // straight to setHorizontalPlaylistsData below.
                    updateRegistration(1, specialPlaylists);
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The left arrow gets the showPreviousPlaylist listener and the right arrow the
            // showNextPlaylist one.
            this.arrowLeft.setOnClickListener(specialShowPreviousPlaylistAndroidViewViewOnClickListener);
            this.arrowRight.setOnClickListener(specialShowNextPlaylistAndroidViewViewOnClickListener);
            this.topChartsShowall.setOnClickListener(specialPlaylistShowAllClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read special::playlistsTitle == null ? @string/home_playlist_title : special::playlistsTitle
            titleText = hasPlaylistsTitle ? specialPlaylistsTitle : this.mboundView1.getResources().getString(R.string.home_playlist_title);
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            MyBindingAdapterUtils.setHorizontalPlaylistsData(this.playlistsPager, specialPlaylists);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.topChartsShowall.setVisibility(showAllVisibility);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SpecialViewModel value;
        /**
         * Returns null for a null model, so no listener is attached in that case.
         */
        public OnClickListenerImpl setValue(SpecialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on a non-null model, the only case in which executeBindings attaches this
            // listener to the right arrow.
            this.value.showNextPlaylist(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SpecialViewModel value;
        /**
         * Same null rule; this listener goes on the show-all text.
         */
        public OnClickListenerImpl1 setValue(SpecialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.playlistShowAllClicked(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SpecialViewModel value;
        /**
         * Same null rule; this listener goes on the left arrow and calls showPreviousPlaylist.
         */
        public OnClickListenerImpl2 setValue(SpecialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showPreviousPlaylist(view); 
        }
    }
    // dirty flag; bit 0: special, bit 1: special's list, bit 2: title, bit 3: show-all path, bit 4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
