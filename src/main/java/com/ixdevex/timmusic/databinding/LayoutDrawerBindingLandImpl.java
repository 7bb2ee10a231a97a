/*
 * Binds a MenuViewModel to the landscape drawer layout, pushing profile data, counters, button
 * visibility, click handlers and the drawer item list into the views. setMenu stores the model and
 * marks it dirty. Property changes the model reports through onFieldChange each set a bit in
 * mDirtyFlags, and a change inside the observed drawer item list sets the list's bit.
 * executeBindings, run later by the binding framework after requestRebind, takes and clears those
 * bits under the lock, reads only the model properties whose bits are set, and writes only the
 * views that depend on them. The view fields are found once, in the constructor, from the inflated
 * root.
 */
package com.ixdevex.timmusic.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.home.MenuViewModel;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

/**
 * The dirty bits are laid out as follows: 0x1 is the whole model, 0x2 is the drawer item list, 0x4
 * through 0x2000 each follow one reported model field id, and 0x4000 is a full refresh. Bits from
 * 0x8000 upward are only set on the local copy inside executeBindings, to record which way a
 * condition went.
 */
public class LayoutDrawerBindingLandImpl extends LayoutDrawerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 14 to 17, after the
        // slots used by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body, 14);
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.subscriptionInfoTablet, 16);
        sViewsWithIds.put(R.id.viewDivider, 17);
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView3;
    // listeners
    private LayoutDrawerBindingLandImpl.OnClickListenerImpl mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener;
    /**
     * These fields and the one above cache one click listener per clickable view. Each is created
     * on first use in executeBindings and afterwards only has its model reference replaced.
     */
    private LayoutDrawerBindingLandImpl.OnClickListenerImpl1 mMenuOnProfileButtonClickedAndroidViewViewOnClickListener;
    private LayoutDrawerBindingLandImpl.OnClickListenerImpl2 mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener;
    private LayoutDrawerBindingLandImpl.OnClickListenerImpl3 mMenuChooseSubscriptionAndroidViewViewOnClickListener;
    private LayoutDrawerBindingLandImpl.OnClickListenerImpl4 mMenuOnBackAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills an array of 18 slots, one per bound or
     * id-carrying view. The private constructor then casts those slots into the view fields.
     */
    public LayoutDrawerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutDrawerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the MenuViewModel and slot 1 is
        // its drawer item list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[11]
            , null
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Once each bound view has been found, its tag is cleared, so the marker the layout left
        // on it does not stay on the view.
        this.back.setTag(null);
        this.drawerBottomLayout.setTag(null);
        this.likenumber.setTag(null);
        this.likes.setTag(null);
        // Slot 3 is the view that receives the subscription button label, and this class holds it
        // privately.
        this.mboundView3 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.menuIconProfile.setTag(null);
        this.menuItems.setTag(null);
        this.menuSection.setTag(null);
        this.playlistnumber.setTag(null);
        this.profile.setTag(null);
        this.profileName.setTag(null);
        this.profileType2.setTag(null);
        this.queuesongs.setTag(null);
        this.subscriptionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before setMenu is
        // called. With a null model, the pass leaves the lists, counters and profile type GONE,
        // the subscription button INVISIBLE and every click listener null.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. The full-refresh bit 0x4000 is part of every
     * mask in the reading batch and in the view writes. Because the constructor calls this method,
     * it also overrides the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, such as one left by setMenu or onFieldChange, means executeBindings still has
     * views to update.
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

    /**
     * Only variable id 133 is accepted, and it is routed to setMenu. Any other id leaves the
     * binding untouched and returns false, so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (133 == variableId) {
            setMenu((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable MenuViewModel Menu) {
        // Registering the model as local field 0 makes its property change callbacks arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 133, then schedules a pass. Bit 0x1 lies inside
        // every reading mask, so that pass rereads every model property.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model and local field 1 is its drawer item list. A true return
        // tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((MenuViewModel) object, fieldId);
            case 1 :
                return onChangeMenuDrawerMenuItems((ObservableList<DrawerMenuItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a reported field id into the dirty bit of the views that depend on it. Field id 0
     * sets 0x1, which rebinds everything. Ids not listed here return false and trigger no rebind.
     */
    private boolean onChangeMenu(MenuViewModel Menu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 332) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 381) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // Field 76 shares bit 0x2 with a change inside the list. Either one redoes both the
            // list's visibility and its adapter binding.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // Bit 0x2000 appears only in the 0x6003 mask. It rereads the offline listener and the
            // item list and rebinds the adapter, but does not recompute the list's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes inside the observed drawer list arrive here. Field id 0 sets bit 0x2, the same bit
     * field 76 sets on the model; any other id is ignored.
     */
    private boolean onChangeMenuDrawerMenuItems(ObservableList<DrawerMenuItem> MenuDrawerMenuItems, int fieldId) {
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
        // Takes and clears the flags in one locked step. A change reported while this pass runs
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl menuOnIcoPlaylistOnClickListener = null;
        OnClickListenerImpl1 menuOnProfileButtonClicked = null;
        OnClickListenerImpl2 menuOnIcoLikeOnClickListener = null;
        OnClickListenerImpl3 menuChooseSubscription = null;
        OnClickListenerImpl4 menuOnBack = null;
        boolean menuIsShowCounters = false;
        int drawerBottomLayoutVisibleGone = 0;
        boolean menuUserTypeIsEmpty = false;
        int profileType2VisibleGoneUserTypeIsEmpty = 0;
        java.lang.String menuNumberOfLikes = null;
        boolean menuShowFavoriteButton = false;
        int likesVisibleGoneShowFavoriteButton = 0;
        java.lang.String menuNumberOfMyPlaylist = null;
        boolean menuIsShowPlaylistButton = false;
        int queuesongsVisibleGoneShowPlaylistButton = 0;
        ObservableList<DrawerMenuItem> MenuDrawerMenuItems = null;
        java.lang.String menuSubscriptionButtonLabel = null;
        CompoundButton.OnCheckedChangeListener menuOfflineCheckedChangedListener = null;
        boolean menuIsSubscriptionButton = false;
        boolean showSubscriptionButton = false;
        int subscriptionButtonVisibleInvisible = 0;
        java.lang.CharSequence menuName = null;
        boolean menuIsSmartphone = false;
        boolean menuIsSmartphoneNot = false;
        UserInfoDB menuUserInfo = null;
        java.lang.String menuUserType = null;
        MenuViewModel menu = mMenu;
        java.lang.String menuPictureFormat = null;
        java.lang.String menuPictureBase64 = null;
        java.lang.String menuAvatarUrl = null;
        boolean menuDrawerMenuItemsNotNull = false;
        boolean menuDrawerMenuItemsIsEmptyNot = false;
        boolean showMenuItems = false;
        int menuItemsVisibleGone = 0;

        // 0x7fff covers every bit that setMenu, onFieldChange and invalidateAll can set. If none
        // is set, nothing is read here, and the derived steps and view writes below also find
        // their bits clear.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each listener is created once and then reused. setValue stores the model and returns
            // null for a null model, so the views end up with no click listener rather than one
            // pointing at a missing model.
            if (((dirtyFlags & 0x4001L) != 0) && menu != null) {
                    // read menu::onIcoPlaylistOnClickListener
                menuOnIcoPlaylistOnClickListener = ((mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener == null)
                        ? (mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mMenuOnIcoPlaylistOnClickListenerAndroidViewViewOnClickListener).setValue(menu);
                    // read menu::onProfileButtonClicked
                menuOnProfileButtonClicked = ((mMenuOnProfileButtonClickedAndroidViewViewOnClickListener == null)
                        ? (mMenuOnProfileButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mMenuOnProfileButtonClickedAndroidViewViewOnClickListener).setValue(menu);
                    // read menu::onIcoLikeOnClickListener
                menuOnIcoLikeOnClickListener = ((mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener == null)
                        ? (mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                        : mMenuOnIcoLikeOnClickListenerAndroidViewViewOnClickListener).setValue(menu);
                    // read menu::chooseSubscription
                menuChooseSubscription = ((mMenuChooseSubscriptionAndroidViewViewOnClickListener == null)
                        ? (mMenuChooseSubscriptionAndroidViewViewOnClickListener = new OnClickListenerImpl3())
                        : mMenuChooseSubscriptionAndroidViewViewOnClickListener).setValue(menu);
                    // read menu::onBack
                menuOnBack = ((mMenuOnBackAndroidViewViewOnClickListener == null)
                        ? (mMenuOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl4())
                        : mMenuOnBackAndroidViewViewOnClickListener).setValue(menu);
            }
            // Example: showCounters true sets 0x10000 and makes drawerBottomLayout VISIBLE. False,
            // or a null model, sets 0x8000 and makes it GONE.
            if ((dirtyFlags & 0x4021L) != 0) {
                if (menu != null) {
                        // read menu.showCounters
                    menuIsShowCounters = menu.isShowCounters();
                }
                if ((dirtyFlags & 0x4021L) != 0) {
                    if (menuIsShowCounters) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read menu.showCounters ? View.VISIBLE : View.GONE
                drawerBottomLayoutVisibleGone = menuIsShowCounters
? View.VISIBLE
: View.GONE;
            }
            // A null or empty user type, which is also what a null model gives, hides profileType2
            // with GONE. Any non-empty text shows it.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (menu != null) {
                        // read menu.userType
                    menuUserType = menu.getUserType();
                }
                    // read TextUtils.isEmpty(menu.userType)
                menuUserTypeIsEmpty = TextUtils.isEmpty(menuUserType);
                if ((dirtyFlags & 0x5001L) != 0) {
                    if (menuUserTypeIsEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read TextUtils.isEmpty(menu.userType) ? View.GONE : View.VISIBLE
                profileType2VisibleGoneUserTypeIsEmpty = menuUserTypeIsEmpty
? View.GONE
: View.VISIBLE;
            }
            // The smartphone flag is only used to choose between bits 0x100000 and 0x80000. Bit
            // 0x100000 later gates the read of isSubscriptionButton, so on a smartphone that
            // property is never read.
            if ((dirtyFlags & 0x400dL) != 0) {
                if (menu != null) {
                        // read menu.isSmartphone
                    menuIsSmartphone = menu.isSmartphone();
                }
                    // read !menu.isSmartphone
                menuIsSmartphoneNot = !menuIsSmartphone;
                if ((dirtyFlags & 0x400dL) != 0) {
                    if (menuIsSmartphoneNot) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // The offline listener and the item list are read together because setDrawerMenuItems
            // takes both. With a null model, both stay null.
            if ((dirtyFlags & 0x6003L) != 0) {
                if (menu != null) {
                        // read menu.offlineCheckedChangedListener
                    menuOfflineCheckedChangedListener = menu.getOfflineCheckedChangedListener();
                        // read menu.drawerMenuItems
                    MenuDrawerMenuItems = menu.getDrawerMenuItems();
                }
                // Observes the current list instance under local field 1, so changes inside it
                // reach onChangeMenuDrawerMenuItems. Doing this on each pass moves the observation
                // to a new list when the model replaces it.
                updateRegistration(1, MenuDrawerMenuItems);
                // Bit 0x4000000 marks a non-null list, so isEmpty is only evaluated further down
                // when the list exists.
                if ((dirtyFlags & 0x4003L) != 0) {
                        // read (menu.drawerMenuItems) != null
                    menuDrawerMenuItemsNotNull = (MenuDrawerMenuItems) != (null);
                    if ((dirtyFlags & 0x4003L) != 0) {
                        if (menuDrawerMenuItemsNotNull) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                }
            }
            if (((dirtyFlags & 0x4081L) != 0) && menu != null) {
                    // read menu.numberOfLikes
                menuNumberOfLikes = menu.getNumberOfLikes();
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                if (menu != null) {
                        // read menu.isShowPlaylistButton
                    menuIsShowPlaylistButton = menu.isShowPlaylistButton();
                }
                if ((dirtyFlags & 0x4101L) != 0) {
                    if (menuIsShowPlaylistButton) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read menu.isShowPlaylistButton ? View.VISIBLE : View.GONE
                queuesongsVisibleGoneShowPlaylistButton = menuIsShowPlaylistButton
? View.VISIBLE
: View.GONE;
            }
            // All three picture values come from userInfo. When userInfo is null they stay null,
            // and loadProfileImage receives three nulls.
            if ((dirtyFlags & 0x4401L) != 0) {
                if (menu != null) {
                        // read menu.userInfo
                    menuUserInfo = menu.getUserInfo();
                }
                if (menuUserInfo != null) {
                        // read menu.userInfo.pictureFormat
                        menuPictureFormat = menuUserInfo.getPictureFormat();
                        // read menu.userInfo.avatarUrl
                        menuAvatarUrl = menuUserInfo.getAvatarUrl();
                        // read menu.userInfo.pictureBase64
                        menuPictureBase64 = menuUserInfo.getPictureBase64();
                }
            }
            if (((dirtyFlags & 0x4201L) != 0) && menu != null) {
                    // read menu.numberOfMyPlaylist
                menuNumberOfMyPlaylist = menu.getNumberOfMyPlaylist();
            }
            // Follows the same rule as the counters: true gives VISIBLE for the likes view, false
            // or a null model gives GONE.
            if ((dirtyFlags & 0x4041L) != 0) {
                if (menu != null) {
                        // read menu.isShowFavoriteButton()
                    menuShowFavoriteButton = menu.isShowFavoriteButton();
                }
                if ((dirtyFlags & 0x4041L) != 0) {
                    if (menuShowFavoriteButton) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read menu.isShowFavoriteButton() ? View.VISIBLE : View.GONE
                likesVisibleGoneShowFavoriteButton = menuShowFavoriteButton
? View.VISIBLE
: View.GONE;
            }
            if (((dirtyFlags & 0x4801L) != 0) && menu != null) {
                    // read menu.name
                menuName = menu.getName();
            }
            if (((dirtyFlags & 0x4011L) != 0) && menu != null) {
                    // read menu.subscriptionButtonLabel
                menuSubscriptionButtonLabel = menu.getSubscriptionButtonLabel();
            }
        }
        // batch finished
        if (((dirtyFlags & 0x100000L) != 0) && menu != null) {
                // read menu.isSubscriptionButton
            menuIsSubscriptionButton = menu.isSubscriptionButton();
        }
        // Runs only when the list was found to be non-null above. The null test inside is a second
        // guard on the same reference.
        if ((dirtyFlags & 0x4000000L) != 0) {
                // read !menu.drawerMenuItems.isEmpty()
            menuDrawerMenuItemsIsEmptyNot = !((MenuDrawerMenuItems != null) ? MenuDrawerMenuItems.isEmpty() : false);
        }
        // Worked cases: a smartphone gives false and INVISIBLE; a non-smartphone with
        // isSubscriptionButton true gives VISIBLE; a non-smartphone with it false gives INVISIBLE.
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the other
        // views.
        if ((dirtyFlags & 0x400dL) != 0) {
                // the subscription button is shown only when not on a smartphone
            showSubscriptionButton = menuIsSmartphoneNot ? menuIsSubscriptionButton : false;
            if ((dirtyFlags & 0x400dL) != 0) {
                if (showSubscriptionButton) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            subscriptionButtonVisibleInvisible = showSubscriptionButton
? View.VISIBLE
: View.INVISIBLE;
        }
        // Worked cases: a null list and an empty list both give GONE, and a list of 3 items gives
        // VISIBLE.
        if ((dirtyFlags & 0x4003L) != 0) {
                // the menu items are shown only when the list exists and is not empty
            showMenuItems = menuDrawerMenuItemsNotNull ? menuDrawerMenuItemsIsEmptyNot : false;
            if ((dirtyFlags & 0x4003L) != 0) {
                if (showMenuItems) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            menuItemsVisibleGone = showMenuItems
? View.VISIBLE
: View.GONE;
        }
        // All view writes happen after every value is computed, each under the same mask as its
        // read, so a single property change touches only its own views. The click listeners are
        // reassigned whenever the model itself changes or a full refresh runs.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.back.setOnClickListener(menuOnBack);
            this.likes.setOnClickListener(menuOnIcoLikeOnClickListener);
            this.profile.setOnClickListener(menuOnProfileButtonClicked);
            this.queuesongs.setOnClickListener(menuOnIcoPlaylistOnClickListener);
            this.subscriptionButton.setOnClickListener(menuChooseSubscription);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.drawerBottomLayout.setVisibility(drawerBottomLayoutVisibleGone);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            TextViewBindingAdapter.setText(this.likenumber, menuNumberOfLikes);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            this.likes.setVisibility(likesVisibleGoneShowFavoriteButton);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, menuSubscriptionButtonLabel);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            MyBindingAdapterUtils.loadProfileImage(this.menuIconProfile, menuPictureBase64, menuPictureFormat, menuAvatarUrl);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            this.menuItems.setVisibility(menuItemsVisibleGone);
        }
        // Runs for changes to the model, the list or field 181 (bits 0x1, 0x2 and 0x2000), after
        // the list's visibility has been written just above.
        if ((dirtyFlags & 0x6003L) != 0) {
            MyBindingAdapterUtils.setDrawerMenuItems(this.menuItems, MenuDrawerMenuItems, menuOfflineCheckedChangedListener);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            TextViewBindingAdapter.setText(this.playlistnumber, menuNumberOfMyPlaylist);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            TextViewBindingAdapter.setText(this.profileName, menuName);
        }
        // The text and the visibility of profileType2 both derive from the user type, so they are
        // written together under the same mask.
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.profileType2, menuUserType);
            this.profileType2.setVisibility(profileType2VisibleGoneUserTypeIsEmpty);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.queuesongs.setVisibility(queuesongsVisibleGoneShowPlaylistButton);
        }
        // Written under the same 0x400d mask as the smartphone read, so a change to field 307 or
        // 331 also updates the button.
        if ((dirtyFlags & 0x400dL) != 0) {
            this.subscriptionButton.setVisibility(subscriptionButtonVisibleInvisible);
        }
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MenuViewModel value;
        /**
         * Stores the model and returns this listener. For a null model it returns null, so the
         * caller assigns no listener to the view.
         */
        public OnClickListenerImpl setValue(MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model stored by the last setValue.
            this.value.onIcoPlaylistOnClickListener(arg0); 
        }
    }
    /**
     * These listener classes differ only in the model method they forward to, which gives each
     * view its own reusable instance.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MenuViewModel value;
        public OnClickListenerImpl1 setValue(MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProfileButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MenuViewModel value;
        public OnClickListenerImpl2 setValue(MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIcoLikeOnClickListener(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MenuViewModel value;
        public OnClickListenerImpl3 setValue(MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseSubscription(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MenuViewModel value;
        public OnClickListenerImpl4 setValue(MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
