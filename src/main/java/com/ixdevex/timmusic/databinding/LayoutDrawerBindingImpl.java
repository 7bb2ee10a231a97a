/*
 * Binds a MenuViewModel to the navigation drawer layout: profile picture, name and type, like and
 * playlist counters, the subscription entry and the list of drawer menu items. setMenu (or
 * setVariable with id 133) stores the model and subscribes to its property changes. onFieldChange
 * turns each change into a bit in mDirtyFlags. A requested rebind then runs executeBindings, which
 * reads only the properties whose bits are set and writes them to the views. Five small listener
 * classes, each cached and reused across rebinds, forward clicks back to the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

/**
 * Bits of mDirtyFlags: 0x1 model replaced or all its properties changed, 0x2 drawer item list, 0x4
 * user info, 0x8 name, 0x10 user type, 0x20 subscription flag, 0x40 subscription label, 0x80
 * offline listener, 0x100 counters, 0x200 favorite button, 0x400 like count, 0x800 playlist
 * button, 0x1000 playlist count, 0x2000 smartphone flag, 0x4000 full invalidation. Each
 * view-update mask below includes 0x1 and 0x4000, so a new model or invalidateAll refreshes
 * everything.
 */
public class LayoutDrawerBindingImpl extends LayoutDrawerBinding  {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills, for views found
     * by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The body view goes to slot 16 and the header to slot 17; the constructor reads those
        // slots for the matching superclass views.
        sViewsWithIds.put(R.id.body, 16);
        sViewsWithIds.put(R.id.header, 17);
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView subscriptionButtonLabel;
    /**
     * Views that only this class writes to, so they are kept here rather than passed to the
     * superclass.
     */
    @NonNull
    private final android.widget.FrameLayout subscriptionLayout;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView subscriptionLayoutLabel;
    // variables
    private com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.BackClickListener mMenuOnBackAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on first use and then reused on every rebind, with only their
     * target model swapped through setValue.
     */
    private com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.LikeClickListener mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener;
    private com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.ProfileClickListener mMenuOnProfileButtonClickedAndroidViewViewOnClickListener;
    private com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.PlaylistClickListener mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener;
    private com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.SubscriptionClickListener mMenuChooseSubscriptionAndroidViewViewOnClickListener;

    /**
     * Public entry point: collects the 18 views of the inflated root into an array and hands it to
     * the private constructor.
     */
    public LayoutDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices used here must match the ones mapBindings assigned; a mismatch would cast
     * the wrong view and fail with ClassCastException.
     */
    private LayoutDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 is the model and
        // slot 1 is its drawer item list, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , null
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , null
            , null
            );
        // Clears the binding tags that mapBindings used to find each view, so those tags do not
        // remain on the live views.
        this.back.setTag(null);
        this.drawerBottomLayout.setTag(null);
        this.likenumber.setTag(null);
        this.likes.setTag(null);
        // Slots 15, 6 and 7 are taken by the three fields declared in this class.
        this.subscriptionButtonLabel = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[15];
        this.subscriptionButtonLabel.setTag(null);
        this.subscriptionLayout = (android.widget.FrameLayout) bindings[6];
        this.subscriptionLayout.setTag(null);
        this.subscriptionLayoutLabel = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7];
        this.subscriptionLayoutLabel.setTag(null);
        this.menuIconProfile.setTag(null);
        this.menuItems.setTag(null);
        this.menuSection.setTag(null);
        this.playlistnumber.setTag(null);
        this.profile.setTag(null);
        this.profileName.setTag(null);
        this.profileType.setTag(null);
        this.queuesongs.setTag(null);
        this.subscriptionButton.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before any
        // model is set.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, which every update mask includes. This replaces any
     * finer-grained bits that were pending, because they are implied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x4000 already matches every
                // mask in executeBindings.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports whether executeBindings still has work. It reads the flags under the same lock that
     * writers use, so it sees the latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 133 is the id of the "menu" variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the variable with id 133 is known. Any other id returns false so the caller can
        // tell it was not applied, and the value is ignored.
        boolean variableSet = true;
        if (133 == variableId) {
            setMenu((com.ixdevex.timmusic.presenter.home.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.ixdevex.timmusic.presenter.home.MenuViewModel Menu) {
        // Registers this binding on the model in slot 0, so the model's property notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Menu);
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 also
        // sees the new model.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its menu variable changed. This is
        // separate from the model's own notifications.
        notifyPropertyChanged(133);
        // Schedules executeBindings rather than running it now, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }

    /**
     * Routes a change notification by observable slot. It returns true only when a known property
     * changed, which tells the caller a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setMenu.
                return onChangeMenu((com.ixdevex.timmusic.presenter.home.MenuViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the drawer item list registered in executeBindings. Only the unchecked
                // cast ties it to that type.
                return onChangeMenuDrawerMenuItems((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.DrawerMenuItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to dirty bits, each guarded by the instance lock. An unknown
     * property id returns false and schedules nothing.
     */
    private boolean onChangeMenu(com.ixdevex.timmusic.presenter.home.MenuViewModel Menu, int fieldId) {
        // Id 0 means every property may have changed. It sets 0x1, which every update mask
        // contains, so this has the same effect as a new model.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 379) {
            // user info
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 165) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 381) {
            // user type
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 331) {
            // subscription button
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 332) {
            // subscription button label
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // drawer menu items
            synchronized(this) {
                    // The list property and a change inside the list both set 0x2, so either way
                    // the visibility and the adapter call are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // offline checked changed listener
            synchronized(this) {
                    // The offline listener shares the 0x83 mask with the list, because both go to
                    // the same setDrawerMenuItems call.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 277) {
            // show counters
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 280) {
            // show favorite button
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 177) {
            // number of likes
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 284) {
            // show playlist button
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 178) {
            // number of my playlists
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 307) {
            // smartphone
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Unknown property ids are ignored and do not trigger a rebind.
        return false;
    }
    /**
     * Any change notified for the observed list, with fieldId 0, marks 0x2 and so refreshes the
     * items view. Other ids are ignored.
     */
    private boolean onChangeMenuDrawerMenuItems(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.DrawerMenuItem> MenuDrawerMenuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind. It first computes every value that is needed from the model, then writes
     * only the views whose mask matches the snapshot of dirty bits.
     */
    @Override
    public void executeBindings() {
        // A local copy that later also collects bits above 0x4000. These record which side of each
        // condition was chosen, and they never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same model even if setMenu runs concurrently.
        com.ixdevex.timmusic.presenter.home.MenuViewModel menu = mMenu;
        java.lang.String menuNumberOfLikes = null;
        java.lang.String menuSubscriptionButtonLabel = null;
        java.lang.CharSequence menuName = null;
        java.lang.String menuNumberOfMyPlaylist = null;
        java.lang.String userType = null;
        java.lang.String userInfoPictureFormat = null;
        java.lang.String userInfoAvatarUrl = null;
        java.lang.String userInfoPictureBase64 = null;
        com.ixdevex.timmusic.userdb.database.UserInfoDB userInfo = null;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.DrawerMenuItem> menuDrawerMenuItems = null;
        android.widget.CompoundButton.OnCheckedChangeListener menuOfflineCheckedChangedListener = null;
        boolean menuShowCounters = false;
        boolean menuNotSmartphone = false;
        boolean menuIsSubscriptionButton = false;
        boolean menuShowPlaylistButton = false;
        boolean menuIsShowFavoriteButton = false;
        boolean userTypeEmpty = false;
        boolean menuDrawerMenuItemsNotNull = false;
        boolean menuDrawerMenuItemsNotEmpty = false;
        int profileTypeVisibility = 0;
        int menuIsShowCountersShowCountersViewVISIBLEViewGONE = 0;
        int menuShowPlaylistButtonVisibleViewGONEView = 0;
        int menuIsSubscriptionButtonViewVISIBLEViewGONE = 0;
        int menuIsShowFavoriteButtonViewGONEViewVISIBLE = 0;
        int subscriptionButtonVisibility = 0;
        int menuItemsVisibility = 0;
        com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.BackClickListener menuOnBackAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.LikeClickListener menuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.ProfileClickListener menuOnProfileButtonClickedAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.PlaylistClickListener menuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.SubscriptionClickListener menuChooseSubscriptionAndroidViewViewOnClickListener = null;

        // 0x7fff covers all fifteen property bits from 0x1 to 0x4000. When none are set, only the
        // two follow-up blocks below, which depend on higher bits, would run, and they find
        // nothing to do.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Listeners are rebuilt only when the model itself may differ. For example, right
            // after construction the flags are 0x4000, which matches 0x4001. With a null model all
            // five stay null, so the clicks are cleared.
            if (((dirtyFlags & 0x4001L) != 0) && (menu != null)) {
                    // read menu::onBack
                menuOnBackAndroidViewViewOnClickListener = (((mMenuOnBackAndroidViewViewOnClickListener == null) ? (mMenuOnBackAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.BackClickListener()) : mMenuOnBackAndroidViewViewOnClickListener).setValue(menu));
                    // read menu::onIcoLikeOnClickListener
                menuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener = (((mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener == null) ? (mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.LikeClickListener()) : mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener).setValue(menu));
                    // read menu::onProfileButtonClicked
                menuOnProfileButtonClickedAndroidViewViewOnClickListener = (((mMenuOnProfileButtonClickedAndroidViewViewOnClickListener == null) ? (mMenuOnProfileButtonClickedAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.ProfileClickListener()) : mMenuOnProfileButtonClickedAndroidViewViewOnClickListener).setValue(menu));
                    // read menu::onIcoPlaylistOnClickListener
                menuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener = (((mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener == null) ? (mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.PlaylistClickListener()) : mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener).setValue(menu));
                    // read menu::chooseSubscription
                menuChooseSubscriptionAndroidViewViewOnClickListener = (((mMenuChooseSubscriptionAndroidViewViewOnClickListener == null) ? (mMenuChooseSubscriptionAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.LayoutDrawerBindingImpl.SubscriptionClickListener()) : mMenuChooseSubscriptionAndroidViewViewOnClickListener).setValue(menu));
            }

            // TextUtils.isEmpty treats null and "" alike. So a null model, a null type or an empty
            // type all hide profileType, and any non-empty type shows it.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (menu != null) {
                        // read menu.userType
                    userType = menu.getUserType();
                }
                userTypeEmpty = android.text.TextUtils.isEmpty(userType);
                if ((dirtyFlags & 0x4011L) != 0) {
                    if (userTypeEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // TextUtils.isEmpty(userType) ? View.GONE : View.VISIBLE
                profileTypeVisibility = ((userTypeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Counters default to false when the model is null, which hides the bottom layout.
            if ((dirtyFlags & 0x4101L) != 0) {
                if (menu != null) {
                        // read menu.showCounters
                    menuShowCounters = menu.isShowCounters();
                }
                if ((dirtyFlags & 0x4101L) != 0) {
                    if (menuShowCounters) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // menu.showCounters ? View.VISIBLE : View.GONE
                menuIsShowCountersShowCountersViewVISIBLEViewGONE = ((menuShowCounters) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // With a null model the smartphone flag counts as false, so menuNotSmartphone is true.
            // The subscription flag then decides the button.
            if ((dirtyFlags & 0x6021L) != 0) {
                    // read !menu.isSmartphone()
                menuNotSmartphone = !((menu != null) ? menu.isSmartphone() : false);
                if ((dirtyFlags & 0x6021L) != 0) {
                    // Setting 0x100000 in the local copy makes the block after this branch read
                    // the subscription flag. That matters when only 0x2000 changed, because the
                    // 0x4021 block then does not run.
                    if (menuNotSmartphone) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            // The list and the offline listener are read together because they feed the same
            // adapter call. The mask 0x4083 fires on a change to either one, or to the model.
            if ((dirtyFlags & 0x4083L) != 0) {
                if (menu != null) {
                        // read menu.offlineCheckedChangedListener
                    menuOfflineCheckedChangedListener = menu.getOfflineCheckedChangedListener();
                        // read menu.drawerMenuItems
                    menuDrawerMenuItems = menu.getDrawerMenuItems();
                }
                // Moves the slot 1 observation to whichever list the model now holds, which is
                // null when the model or its list is null. Later changes inside that list then
                // arrive as localFieldId 1.
                updateRegistration(1, menuDrawerMenuItems);

                // Nullness is checked first. The isEmpty call waits for the follow-up block that
                // runs only when bit 0x10000000 says the list exists.
                if ((dirtyFlags & 0x4003L) != 0) {
                    menuDrawerMenuItemsNotNull = ((menuDrawerMenuItems) != null);
                    if ((dirtyFlags & 0x4003L) != 0) {
                        if (menuDrawerMenuItemsNotNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                }
            }

            // Text values stay null when the model is null, so the text setters below receive
            // null.
            if (((dirtyFlags & 0x4401L) != 0) && (menu != null)) {
                    // read menu.numberOfLikes
                menuNumberOfLikes = menu.getNumberOfLikes();
            }

            // All three picture fields stay null when the model or its user info is null, and
            // loadProfileImage receives all three as null.
            if ((dirtyFlags & 0x4005L) != 0) {
                if (menu != null) {
                        // read menu.userInfo
                    userInfo = menu.getUserInfo();
                }
                if (userInfo != null) {
                    userInfoPictureFormat = userInfo.getPictureFormat();
                    userInfoAvatarUrl = userInfo.getAvatarUrl();
                    userInfoPictureBase64 = userInfo.getPictureBase64();
                }
            }

            // The playlist button defaults to hidden when the model is null.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (menu != null) {
                        // read menu.isShowPlaylistButton()
                    menuShowPlaylistButton = menu.isShowPlaylistButton();
                }
                if ((dirtyFlags & 0x4801L) != 0) {
                    if (menuShowPlaylistButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // menu.isShowPlaylistButton() ? View.VISIBLE : View.GONE
                menuShowPlaylistButtonVisibleViewGONEView = ((menuShowPlaylistButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // This read covers changes to the subscription flag. The block after this branch
            // covers the case where only the smartphone flag changed.
            if ((dirtyFlags & 0x4021L) != 0) {
                if (menu != null) {
                        // read menu.isSubscriptionButton()
                    menuIsSubscriptionButton = menu.isSubscriptionButton();
                }
                if ((dirtyFlags & 0x4021L) != 0) {
                    if (menuIsSubscriptionButton) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // menu.isSubscriptionButton() ? View.VISIBLE : View.GONE
                menuIsSubscriptionButtonViewVISIBLEViewGONE = ((menuIsSubscriptionButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x5001 pairs the playlist count bit 0x1000 with the model and full-invalidation
            // bits.
            if (((dirtyFlags & 0x5001L) != 0) && (menu != null)) {
                    // read menu.numberOfMyPlaylist
                menuNumberOfMyPlaylist = menu.getNumberOfMyPlaylist();
            }

            // The favorite button is shown only when the model reports true, and it is GONE
            // otherwise.
            if ((dirtyFlags & 0x4201L) != 0) {
                if (menu != null) {
                        // read menu.isShowFavoriteButton()
                    menuIsShowFavoriteButton = menu.isShowFavoriteButton();
                }
                if ((dirtyFlags & 0x4201L) != 0) {
                    if (menuIsShowFavoriteButton) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // menu.isShowFavoriteButton() ? View.VISIBLE : View.GONE
                menuIsShowFavoriteButtonViewGONEViewVISIBLE = ((menuIsShowFavoriteButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The name is kept as a CharSequence, which the text setter below accepts unchanged.
            if (((dirtyFlags & 0x4009L) != 0) && (menu != null)) {
                    // read menu.name
                menuName = menu.getName();
            }

            // One label feeds both the floating subscription button text and the subscription
            // layout text.
            if (((dirtyFlags & 0x4041L) != 0) && (menu != null)) {
                    // read menu.subscriptionButtonLabel
                menuSubscriptionButtonLabel = menu.getSubscriptionButtonLabel();
            }
        }

        // the subscription flag is needed by the "!isSmartphone && isSubscriptionButton" expression
        if ((dirtyFlags & 0x100000L) != 0) {
            if (menu != null) {
                menuIsSubscriptionButton = menu.isSubscriptionButton();
            }
            // Records the branch taken only in the local copy. The value read above is what feeds
            // showSubscriptionButton below.
            if ((dirtyFlags & 0x4021L) != 0) {
                if (menuIsSubscriptionButton) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }

        // Runs only when the list was found non-null above. For example, a list of 3 items gives
        // true and an empty list gives false.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read !menu.drawerMenuItems.isEmpty()
            menuDrawerMenuItemsNotEmpty = !((menuDrawerMenuItems != null) ? menuDrawerMenuItems.isEmpty() : false);
        }

        // This must run after the block above, which may have just loaded the subscription flag.
        // Otherwise a smartphone-only change would use the default false.
        if ((dirtyFlags & 0x6021L) != 0) {
            // The button shows only on a non-smartphone whose model asks for it. For example,
            // isSmartphone false and isSubscriptionButton true give VISIBLE. A smartphone always
            // gets INVISIBLE, which keeps its layout space, unlike the GONE used elsewhere.
            boolean showSubscriptionButton = ((menuNotSmartphone) ? (menuIsSubscriptionButton) : (false));
            if ((dirtyFlags & 0x6021L) != 0) {
                if (showSubscriptionButton) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // !menu.isSmartphone() && menu.isSubscriptionButton() ? View.VISIBLE : View.INVISIBLE
            subscriptionButtonVisibility = ((showSubscriptionButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Null and empty lists both hide the items view. For example, a null list gives false, an
        // empty list gives false, and a list of 3 items gives VISIBLE.
        if ((dirtyFlags & 0x4003L) != 0) {
            boolean showMenuItems = ((menuDrawerMenuItemsNotNull) ? (menuDrawerMenuItemsNotEmpty) : (false));
            if ((dirtyFlags & 0x4003L) != 0) {
                if (showMenuItems) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // menu.drawerMenuItems != null && !menu.drawerMenuItems.isEmpty() ? View.VISIBLE : View.GONE
            menuItemsVisibility = ((showMenuItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Both subscription views get the same listener instance, so either one calls
        // chooseSubscription.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.back.setOnClickListener(menuOnBackAndroidViewViewOnClickListener);
            this.likes.setOnClickListener(menuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener);
            this.subscriptionLayout.setOnClickListener(menuChooseSubscriptionAndroidViewViewOnClickListener);
            this.profile.setOnClickListener(menuOnProfileButtonClickedAndroidViewViewOnClickListener);
            this.queuesongs.setOnClickListener(menuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener);
            this.subscriptionButton.setOnClickListener(menuChooseSubscriptionAndroidViewViewOnClickListener);
        }
        // The counters flag controls the whole bottom layout, not the individual counter texts.
        if ((dirtyFlags & 0x4101L) != 0) {
            this.drawerBottomLayout.setVisibility(menuIsShowCountersShowCountersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likenumber, menuNumberOfLikes);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.likes.setVisibility(menuIsShowFavoriteButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionButtonLabel, menuSubscriptionButtonLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionLayoutLabel, menuSubscriptionButtonLabel);
        }
        // The subscription layout uses only the model's flag, without the smartphone check, and
        // hides with GONE. The floating button instead uses INVISIBLE and also checks the
        // smartphone flag.
        if ((dirtyFlags & 0x4021L) != 0) {
            this.subscriptionLayout.setVisibility(menuIsSubscriptionButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // Receives the picture data, its format and an avatar URL together, so the loader can
            // choose among them.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadProfileImage(this.menuIconProfile, userInfoPictureBase64, userInfoPictureFormat, userInfoAvatarUrl);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            this.menuItems.setVisibility(menuItemsVisibility);
        }
        // Called even when the list is null or empty, so the adapter also sees cleared data.
        if ((dirtyFlags & 0x4083L) != 0) {
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setDrawerMenuItems(this.menuItems, menuDrawerMenuItems, menuOfflineCheckedChangedListener);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistnumber, menuNumberOfMyPlaylist);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, menuName);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileType, userType);
            this.profileType.setVisibility(profileTypeVisibility);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            this.queuesongs.setVisibility(menuShowPlaylistButtonVisibleViewGONEView);
        }
        // The mask includes the smartphone bit 0x2000, so a device-type change alone updates this
        // button.
        if ((dirtyFlags & 0x6021L) != 0) {
            this.subscriptionButton.setVisibility(subscriptionButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each rebind that rebuilds the
         * listeners.
         */
        private com.ixdevex.timmusic.presenter.home.MenuViewModel value;
        /**
         * Returning null for a null model lets the caller install no listener instead of one that
         * would fail when clicked. The same pattern repeats in the four classes below.
         */
        public BackClickListener setValue(com.ixdevex.timmusic.presenter.home.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever the listener is installed, because setValue hands
            // this instance out only for a non-null model.
            value.onBack(arg0); 
        }
    }
    /**
     * Forwards clicks on the likes view to the model's like handler.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.MenuViewModel value;
        public LikeClickListener setValue(com.ixdevex.timmusic.presenter.home.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onIcoLikeOnClickListener(arg0); 
        }
    }
    /**
     * Forwards clicks on the queuesongs view to the model's playlist handler.
     */
    public static class PlaylistClickListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.MenuViewModel value;
        public PlaylistClickListener setValue(com.ixdevex.timmusic.presenter.home.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onIcoPlaylistOnClickListener(arg0); 
        }
    }
    /**
     * Forwards clicks on the profile view to the model's profile handler.
     */
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.MenuViewModel value;
        public ProfileClickListener setValue(com.ixdevex.timmusic.presenter.home.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onProfileButtonClicked(arg0); 
        }
    }
    /**
     * Shared by the subscription layout and the subscription button, and both forward to
     * chooseSubscription.
     */
    public static class SubscriptionClickListener implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.home.MenuViewModel value;
        public SubscriptionClickListener setValue(com.ixdevex.timmusic.presenter.home.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.chooseSubscription(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
