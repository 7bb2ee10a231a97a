/*
 * Binds a SettingsViewModel to the settings screen's views. It caches each view from the inflated
 * layout, watches the view model for property changes, and pushes changed values into texts,
 * visibilities, click listeners, the offline switch and an included offline snackbar binding.
 * setSettings and onChangeSettings only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and runs just the update blocks
 * whose masks match. Clicks and switch toggles flow back through small listener objects and the
 * checked-change callback into the view model's methods.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.presenter.SettingsViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Implements the callback Listener interface so that checked changes on the offline switch arrive
 * in _internalCallbackOnCheckedChanged below.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.ixdevex.timmusic.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Built once by the static block and handed to mapBindings by the public constructor, so every
     * instance shares the same include description.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array, so
     * mapBindings can still find them and the constructor can pass them on to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 34 matches the slot count given to mapBindings: slots 0 to 27 hold bound views and
        // the included binding, and slots 28 to 33 hold the id-only views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Slot 26 is the FrameLayout hosting the included offline snackbar layout; that layout's
        // binding object lands in slot 27 and is later cast to LayoutOfflineSnackbarBinding.
        sIncludes.setIncludes(26, 
            new String[] {"layout_offline_snackbar"},
            new int[] {27},
            new int[] {com.ixdevex.cubomusica.R.layout.layout_offline_snackbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 28 and 29 end up as the two SwitchCompat arguments of the superclass constructor,
        // and slots 30 to 33 as its four arrow ImageViews.
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.notifiche_switch, 28);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.autoplay_switch, 29);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.arrow_multidevice, 30);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.arrow_audio, 31);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.arrow_assistenza, 32);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.arrow_subscription_info, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final TimMusicTextView mboundView15;
    @NonNull
    private final TimMusicTextView mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final RelativeLayout mboundView18;
    @NonNull
    private final RelativeLayout mboundView19;
    @NonNull
    private final RelativeLayout mboundView20;
    @NonNull
    private final View mboundView21;
    @NonNull
    private final RelativeLayout mboundView22;
    @NonNull
    private final View mboundView23;
    @NonNull
    private final RelativeLayout mboundView24;
    @NonNull
    private final TimMusicTextView mboundView25;
    @NonNull
    private final FrameLayout mboundView26;
    /**
     * Binding of the included snackbar layout. The view model is passed into it during
     * executeBindings, and invalidation, pending-binding checks and the lifecycle owner are all
     * forwarded to it.
     */
    @Nullable
    private final com.ixdevex.timmusic.databinding.LayoutOfflineSnackbarBinding mboundView261;
    @NonNull
    private final TimMusicTextView mboundView4;
    @NonNull
    private final TimMusicTextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final View mboundView9;
    // variables
    private com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl.MultideviceClickListener multideviceListener;
    /**
     * These listener objects are created on the first bind with a non-null view model and then
     * reused; later binds only repoint them at the current view model through setValue.
     */
    private com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl.AudioClickListener audioListener;
    private com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl.AssistenzaClickListener assistenzaListener;
    private com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl.LogoutClickListener logoutListener;
    private com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl.SubscriptionInfoClickListener subscriptionInfoListener;
    private com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl.ProfileButtonClickListener profileButtonListener;
    private com.ixdevex.timmusic.databinding.FragmentSettingsBindingImpl.VersionLabelLongClickListener versionLabelListener;
    // OnCheckedChangeListener
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    /**
     * mapBindings walks the root view tree and fills a 34-slot array with the views and the
     * included binding. The private constructor then casts those slots into fields.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Only the view model is observed,
        // registered at local id 0 in setSettings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (com.ixdevex.timmusic.widget.SongCounterView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.ProgressCounterView) bindings[6]
            );
        // Clears the tag each bound view carried in the layout once mapBindings has used it,
        // leaving the view's tag empty.
        this.counterView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.FrameLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView261 = (com.ixdevex.timmusic.databinding.LayoutOfflineSnackbarBinding) bindings[27];
        // Registers the included binding with this binding as its container.
        setContainedBinding(this.mboundView261);
        this.mboundView4 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.menuIconProfile.setTag(null);
        this.offlineSwitch.setTag(null);
        this.profileName.setTag(null);
        this.profileType.setTag(null);
        this.progressCounterView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixdevex.timmusic.generated.callback.OnCheckedChangeListener(this, 1);
        // Marks everything dirty and requests the first rebind. A freshly built binding therefore
        // fills all its views, including installing the offline switch callback created just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the rebind-all bit. Every update mask in
                // executeBindings contains 0x100000, so this one bit makes every block run.
                mDirtyFlags = 0x100000L;
        }
        // The included snackbar binding keeps its own flags, so it must be invalidated separately.
        mboundView261.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts. A caller waiting for this binding to
        // settle therefore also waits for the snackbar.
        if (mboundView261.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 263, the settings view model, is accepted. Any other id returns false
        // so the caller knows the variable does not belong to this layout. A value of the wrong
        // type fails at the cast with ClassCastException.
        boolean variableSet = true;
        // settings variable
        if (263 == variableId) {
            setSettings((com.ixdevex.timmusic.presenter.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable com.ixdevex.timmusic.presenter.SettingsViewModel Settings) {
        // Moves the observer registered at local field id 0 over to the new view model. Its later
        // property changes are then routed to onFieldChange with localFieldId 0.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x1 alone is enough, because every update mask except the one-time listener
            // install at 0x100000 contains it. Replacing the view model therefore refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its settings variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included snackbar binding observing under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView261.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. A change from any other local field
        // reports false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.ixdevex.timmusic.presenter.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a view-model property id into its dirty bit and returns true so the caller
     * schedules a rebind; an unknown property id returns false and changes nothing. Id 0 stands
     * for a change of all properties and marks the whole view model dirty, just as setSettings
     * does.
     */
    private boolean onChangeSettings(com.ixdevex.timmusic.presenter.SettingsViewModel Settings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: field id 203 sets 0x2, and only the mask 0x10000f shares that bit, so the
            // next bind reloads the profile image and nothing else.
            case 203: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 204: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 223: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Field id 165 sets 0x10, read only by the mask 0x100011, so just profileName's text
            // is refreshed.
            case 165: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 381: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Ids 315 and 316 set 0x80 and 0x100. Either one re-reads both songsCounter and
            // songsLimit, because the two counter views are always given the pair together.
            case 315: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 316: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 286: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // Id 205 sets 0x400, which only the combined platinum-or-gold mask 0x100441 contains.
            // A gold change (0x40) hits both that mask and the gold-only mask 0x100041.
            case 205: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 179: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 271: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 283: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 295: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 278: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 384: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 291: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the pending updates. It reads the view model only for properties whose bits are set,
     * computes derived values into locals, then applies each value to its views. Locals for blocks
     * that did not run keep their defaults but are never written out, because the apply step tests
     * the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving while this
            // method runs sets fresh bits. That change then gets its own later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all blocks below see the same view model. With null, every read is skipped
        // and the views get defaults such as null text, GONE and unchecked.
        final com.ixdevex.timmusic.presenter.SettingsViewModel settings = mSettings;
        java.lang.CharSequence settingsName = null;
        java.lang.String userType = null;
        java.lang.String autoPlaySubTitle = null;
        boolean offline = false;
        android.view.View.OnClickListener settingsGotoAssistenzaSectionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener settingsGotoAudioSectionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener settingsGotoSubscriptionInfoSectionAndroidViewViewOnClickListener = null;
        android.view.View.OnLongClickListener settingsOnVersionLabelClickedAndroidViewViewOnLongClickListener = null;
        int logicalSettingsShowDisconnectViewVISIBLEViewGONE = 0;
        boolean gold = false;
        boolean platinum = false;
        int songsLimit = 0;
        android.view.View.OnClickListener settingsGotoMultideviceSectionAndroidViewViewOnClickListener = null;
        int songsCounter = 0;
        android.view.View.OnClickListener settingsOnProfileButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String version = null;
        int logicalSettingsShowSubscriptionInfoItemViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener settingsDoLogoutAndroidViewViewOnClickListener = null;
        int logicalSettingsShowProfileButtonViewVISIBLEViewGONE = 0;
        int logicalSettingsGoldViewVISIBLEViewGONE = 0;
        int logicalSettingsShowAutoPlayViewVISIBLEViewGONE = 0;
        java.lang.String pictureBase64 = null;
        java.lang.String pictureFormat = null;
        int logicalSettingsShowSnackBarViewVISIBLEViewGONE = 0;
        int logicalSettingsShowMultideviceViewVISIBLEViewGONE = 0;
        java.lang.String autoPlayTitle = null;
        java.lang.String profileAvatarUrl = null;
        int logicalSettingsPlatinumOrGoldViewVISIBLEViewGONE = 0;

        // 0x1fffff covers bits 0 to 20, which are all the view-model bits plus rebind-all.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            if ((dirtyFlags & 0x100011L) != 0) {
                if (settings != null) {
                    // read settings.name
                    settingsName = settings.getName();
                }
            }
            // Example: a showDisconnect change (0x20000) matches 0x120001, giving VISIBLE or GONE
            // for the divider and row at slots 23 and 24.
            if ((dirtyFlags & 0x120001L) != 0) {
                boolean settingsShowDisconnect = false;
                if (settings != null) {
                    // read settings.showDisconnect
                    settingsShowDisconnect = settings.isShowDisconnect();
                }
                if((dirtyFlags & 0x120001L) != 0) {
                    if(settingsShowDisconnect) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read settings.showDisconnect ? View.VISIBLE : View.GONE
                    logicalSettingsShowDisconnectViewVISIBLEViewGONE = ((settingsShowDisconnect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listeners are handed out only for a non-null view model. With null, the locals stay
            // null and the views below end up with no click listeners.
            if ((dirtyFlags & 0x100001L) != 0 && settings != null) {
                // reuse the cached listener objects, pointing them at the current settings
                if (audioListener == null) {
                    audioListener = new AudioClickListener();
                }
                // setValue repoints the shared object and returns it, so repeated binds reuse one
                // listener per row instead of allocating new ones.
                settingsGotoAudioSectionAndroidViewViewOnClickListener = audioListener.setValue(settings);
                if (multideviceListener == null) {
                    multideviceListener = new MultideviceClickListener();
                }
                settingsGotoMultideviceSectionAndroidViewViewOnClickListener = multideviceListener.setValue(settings);
                if (profileButtonListener == null) {
                    profileButtonListener = new ProfileButtonClickListener();
                }
                settingsOnProfileButtonClickedAndroidViewViewOnClickListener = profileButtonListener.setValue(settings);
                if (versionLabelListener == null) {
                    versionLabelListener = new VersionLabelLongClickListener();
                }
                settingsOnVersionLabelClickedAndroidViewViewOnLongClickListener = versionLabelListener.setValue(settings);
                if (assistenzaListener == null) {
                    assistenzaListener = new AssistenzaClickListener();
                }
                settingsGotoAssistenzaSectionAndroidViewViewOnClickListener = assistenzaListener.setValue(settings);
                if (logoutListener == null) {
                    logoutListener = new LogoutClickListener();
                }
                settingsDoLogoutAndroidViewViewOnClickListener = logoutListener.setValue(settings);
                if (subscriptionInfoListener == null) {
                    subscriptionInfoListener = new SubscriptionInfoClickListener();
                }
                settingsGotoSubscriptionInfoSectionAndroidViewViewOnClickListener = subscriptionInfoListener.setValue(settings);
            }
            // Any of the three picture bits, a new view model or a full rebind re-reads all three
            // picture inputs together, because loadProfileImage takes them in one call.
            if ((dirtyFlags & 0x10000fL) != 0) {
                if (settings != null) {
                    // read settings.profileAvatarUrl
                    profileAvatarUrl = settings.getProfileAvatarUrl();
                    // read settings.pictureBase64
                    pictureBase64 = settings.getPictureBase64();
                    // read settings.pictureFormat
                    pictureFormat = settings.getPictureFormat();
                }
            }
            if ((dirtyFlags & 0x100201L) != 0) {
                boolean settingsShowProfileButton = false;
                if (settings != null) {
                    // read settings.showProfileButton
                    settingsShowProfileButton = settings.isShowProfileButton();
                }
                if((dirtyFlags & 0x100201L) != 0) {
                    if(settingsShowProfileButton) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    logicalSettingsShowProfileButtonViewVISIBLEViewGONE = ((settingsShowProfileButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x101001L) != 0) {
                boolean settingsShowAutoPlay = false;
                if (settings != null) {
                    // read settings.showAutoPlay
                    settingsShowAutoPlay = settings.isShowAutoPlay();
                }
                if((dirtyFlags & 0x101001L) != 0) {
                    if(settingsShowAutoPlay) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    logicalSettingsShowAutoPlayViewVISIBLEViewGONE = ((settingsShowAutoPlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Either counter bit re-reads both values; with a null view model both stay 0 and the
            // counter views are given 0 and 0.
            if ((dirtyFlags & 0x100181L) != 0) {
                if (settings != null) {
                    // read settings.songsCounter
                    songsCounter = settings.getSongsCounter();
                    // read settings.songsLimit
                    songsLimit = settings.getSongsLimit();
                }
            }
            // The gold-only visibility is computed here from gold before the platinum step below
            // can change the local gold.
            if ((dirtyFlags & 0x100041L) != 0) {
                if (settings != null) {
                    // read settings.gold
                    gold = settings.isGold();
                }
                if((dirtyFlags & 0x100041L) != 0) {
                    if(gold) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    logicalSettingsGoldViewVISIBLEViewGONE = ((gold) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x140001L) != 0) {
                if (settings != null) {
                    // read settings.version
                    version = settings.getVersion();
                }
            }
            if ((dirtyFlags & 0x100801L) != 0) {
                if (settings != null) {
                    // read settings.offline
                    offline = settings.isOffline();
                }
            }
            if ((dirtyFlags & 0x180001L) != 0) {
                boolean settingsShowSnackBar = false;
                if (settings != null) {
                    // read settings.showSnackBar
                    settingsShowSnackBar = settings.isShowSnackBar();
                }
                if((dirtyFlags & 0x180001L) != 0) {
                    if(settingsShowSnackBar) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    logicalSettingsShowSnackBarViewVISIBLEViewGONE = ((settingsShowSnackBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x102001L) != 0) {
                if (settings != null) {
                    // read settings.autoPlayTitle
                    autoPlayTitle = settings.getAutoPlayTitle();
                }
            }
            if ((dirtyFlags & 0x108001L) != 0) {
                boolean settingsShowMultidevice = false;
                if (settings != null) {
                    // read settings.showMultidevice
                    settingsShowMultidevice = settings.isShowMultidevice();
                }
                if((dirtyFlags & 0x108001L) != 0) {
                    if(settingsShowMultidevice) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    logicalSettingsShowMultideviceViewVISIBLEViewGONE = ((settingsShowMultidevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x100021L) != 0) {
                if (settings != null) {
                    // read settings.userType
                    userType = settings.getUserType();
                }
            }
            if ((dirtyFlags & 0x104001L) != 0) {
                if (settings != null) {
                    // read settings.autoPlaySubTitle
                    autoPlaySubTitle = settings.getAutoPlaySubTitle();
                }
            }
            // Platinum produces no visibility of its own here. When it is false, this branch sets
            // 0x2000000 so that the step after the batch reads gold for the platinum-or-gold rule.
            if ((dirtyFlags & 0x100441L) != 0) {
                if (settings != null) {
                    // read settings.platinum
                    platinum = settings.isPlatinum();
                }
                if((dirtyFlags & 0x100441L) != 0) {
                    if(platinum) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x110001L) != 0) {
                boolean settingsShowSubscriptionInfoItem = false;
                if (settings != null) {
                    // read settings.showSubscriptionInfoItem
                    settingsShowSubscriptionInfoItem = settings.isShowSubscriptionInfoItem();
                }
                if((dirtyFlags & 0x110001L) != 0) {
                    if(settingsShowSubscriptionInfoItem) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    logicalSettingsShowSubscriptionInfoItemViewVISIBLEViewGONE = ((settingsShowSubscriptionInfoItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        // not platinum: gold decides the visibility
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Reached when platinum is false. Gold is re-read because the gold block above runs
            // only for the gold, view-model and rebind-all bits, so a platinum-only change (0x400)
            // would otherwise leave gold at false.
            if (settings != null) {
                // read settings.gold
                gold = settings.isGold();
            }
            if ((dirtyFlags & 0x100041L) != 0) {
                if(gold) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Computes platinum || gold. Platinum true with gold false gives VISIBLE; platinum false
        // with gold true (read just above) gives VISIBLE; both false gives GONE.
        if ((dirtyFlags & 0x100441L) != 0) {
            // read settings.platinum || settings.gold
            if (platinum) {
                // Overwriting gold here does not affect the gold-only views, because their
                // visibility was already stored in its own local.
                gold = true;
            }
            if ((dirtyFlags & 0x100441L) != 0) {
                if(gold) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            logicalSettingsPlatinumOrGoldViewVISIBLEViewGONE = ((gold) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These four views follow gold alone, not platinum.
        if ((dirtyFlags & 0x100041L) != 0) {
            this.counterView.setVisibility(logicalSettingsGoldViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(logicalSettingsGoldViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(logicalSettingsGoldViewVISIBLEViewGONE);
            this.progressCounterView.setVisibility(logicalSettingsGoldViewVISIBLEViewGONE);
        }
        // Both counter views are updated together from the same counter and limit pair through the
        // project's binding adapter methods.
        if ((dirtyFlags & 0x100181L) != 0) {
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSongCounterView(this.counterView, songsCounter, songsLimit);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setProgressCounterView(this.progressCounterView, songsCounter, songsLimit);
        }
        // The views at slots 10 and 12 show when platinum or gold is true.
        if ((dirtyFlags & 0x100441L) != 0) {
            this.mboundView10.setVisibility(logicalSettingsPlatinumOrGoldViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(logicalSettingsPlatinumOrGoldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101001L) != 0) {
            this.mboundView13.setVisibility(logicalSettingsShowAutoPlayViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(logicalSettingsShowAutoPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x102001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, autoPlayTitle);
        }
        if ((dirtyFlags & 0x104001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, autoPlaySubTitle);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            this.mboundView17.setVisibility(logicalSettingsShowMultideviceViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(logicalSettingsShowMultideviceViewVISIBLEViewGONE);
        }
        // Reapplied on a new view model or a full rebind; with a null view model each view is
        // given a null listener. The snackbar binding receives the same view model so it can bind
        // its own contents.
        if ((dirtyFlags & 0x100001L) != 0) {
                this.mboundView18.setOnClickListener(settingsGotoMultideviceSectionAndroidViewViewOnClickListener);
                this.mboundView19.setOnClickListener(settingsGotoAudioSectionAndroidViewViewOnClickListener);
                this.mboundView20.setOnClickListener(settingsGotoAssistenzaSectionAndroidViewViewOnClickListener);
                this.mboundView22.setOnClickListener(settingsGotoSubscriptionInfoSectionAndroidViewViewOnClickListener);
                this.mboundView24.setOnClickListener(settingsDoLogoutAndroidViewViewOnClickListener);
                this.mboundView25.setOnLongClickListener(settingsOnVersionLabelClickedAndroidViewViewOnLongClickListener);
                this.mboundView261.setSettings(settings);
                this.mboundView8.setOnClickListener(settingsOnProfileButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            this.mboundView21.setVisibility(logicalSettingsShowSubscriptionInfoItemViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(logicalSettingsShowSubscriptionInfoItemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
                this.mboundView23.setVisibility(logicalSettingsShowDisconnectViewVISIBLEViewGONE);
                this.mboundView24.setVisibility(logicalSettingsShowDisconnectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, version);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            this.mboundView26.setVisibility(logicalSettingsShowSnackBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            this.mboundView8.setVisibility(logicalSettingsShowProfileButtonViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(logicalSettingsShowProfileButtonViewVISIBLEViewGONE);
        }
        // The choice between the Base64 picture data and the avatar URL is left to
        // loadProfileImage, which receives all three values.
        if ((dirtyFlags & 0x10000fL) != 0) {
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadProfileImage(this.menuIconProfile, pictureBase64, pictureFormat, profileAvatarUrl);
        }
        // On the first pass the checked-change callback is not yet installed, since that happens
        // just below. The initial checked state is therefore applied without calling
        // onOfflineRequested.
        if ((dirtyFlags & 0x100801L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offlineSwitch, offline);
        }
        // Only the rebind-all bit installs the switch callback. mCallback1 reads mSettings at the
        // moment it fires, so it keeps working across later setSettings calls without being
        // reinstalled. No inverse listener is passed, so the switch never writes back into the
        // view model by itself.
        if ((dirtyFlags & 0x100000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.offlineSwitch, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x100011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, settingsName);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileType, userType);
        }
        // Runs the included snackbar binding's pending updates after this binding has handed it
        // the view model.
        executeBindingsOn(mboundView261);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // settings
        com.ixdevex.timmusic.presenter.SettingsViewModel settings = mSettings;
        // settings != null
        boolean settingsJavaLangObjectNull = false;



        // The source id is ignored because the offline switch is the only view wired to this
        // callback, created with id 1. With no view model set, the toggle is dropped even though
        // the switch still shows its new state.
        settingsJavaLangObjectNull = (settings) != (null);
        if (settingsJavaLangObjectNull) {

            settings.onOfflineRequested(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flags 1-3 (0x2L, 0x4L, 0x8L): settings profile picture properties
        flag 4 (0x10L): settings.name
        flag 5 (0x20L): settings.userType
        flag 6 (0x40L): settings.gold
        flags 7-8 (0x80L, 0x100L): settings song counter properties
        flag 9 (0x200L): settings.showProfileButton
        flag 10 (0x400L): settings.platinum
        flag 11 (0x800L): settings.offline
        flag 12 (0x1000L): settings.showAutoPlay
        flag 13 (0x2000L): settings.autoPlayTitle
        flag 14 (0x4000L): settings.autoPlaySubTitle
        flag 15 (0x8000L): settings.showMultidevice
        flag 16 (0x10000L): settings.showSubscriptionInfoItem
        flag 17 (0x20000L): settings.showDisconnect
        flag 18 (0x40000L): settings.version
        flag 19 (0x80000L): settings.showSnackBar
        flag 20 (0x100000L): rebind all
        higher flags: branches taken during executeBindings; flag 25 (0x2000000L) marks settings.platinum == false
    flag mapping end*/

    public static class SubscriptionInfoClickListener implements View.OnClickListener {
        /**
         * Holds the view model whose gotoSubscriptionInfoSection runs on click. It is set through
         * setValue during executeBindings.
         */
        private SettingsViewModel value;

        @Override
        public void onClick(View view) {
            value.gotoSubscriptionInfoSection(view);
        }

        public SubscriptionInfoClickListener setValue(SettingsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's listener
            // instead of installing one whose target is null.
            return value == null ? null : this;
        }
    }

    /**
     * Routes clicks on the row at slot 24 to the view model's doLogout. Like the other listener
     * classes, it is reused across binds and repointed by setValue.
     */
    public static class LogoutClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        @Override
        public void onClick(View view) {
            value.doLogout(view);
        }

        public LogoutClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Routes clicks on the row at slot 20 to gotoAssistenzaSection on the view model set by the
     * last setValue.
     */
    public static class AssistenzaClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        @Override
        public void onClick(View view) {
            value.gotoAssistenzaSection(view);
        }

        public AssistenzaClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Long-press listener for the version text at slot 25, pointing at the current view model.
     */
    public static class VersionLabelLongClickListener implements View.OnLongClickListener {
        private SettingsViewModel value;

        @Override
        public boolean onLongClick(View view) {
            // The view model's result is returned unchanged, so the view model decides whether the
            // long press counts as consumed.
            return value.onVersionLabelClicked(view);
        }

        public VersionLabelLongClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Routes clicks on the profile row at slot 8 to onProfileButtonClicked. That row's visibility
     * follows showProfileButton.
     */
    public static class ProfileButtonClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        @Override
        public void onClick(View view) {
            value.onProfileButtonClicked(view);
        }

        public ProfileButtonClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Routes clicks on the row at slot 18 to gotoMultideviceSection. That row is shown only while
     * showMultidevice is true.
     */
    public static class MultideviceClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        @Override
        public void onClick(View view) {
            value.gotoMultideviceSection(view);
        }

        public MultideviceClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Routes clicks on the row at slot 19 to gotoAudioSection. That row has no visibility binding,
     * so it is always shown.
     */
    public static class AudioClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        @Override
        public void onClick(View view) {
            value.gotoAudioSection(view);
        }

        public AudioClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
