/*
 * Backs the home drawer menu through data binding. It builds the menu items from the session,
 * counts likes and playlists, and derives the user-type text and subscription button state from
 * the subscription profile. It also passes clicks on to the DrawerMenuView. The constructor builds
 * the items before setUserStatus runs, so drawerMenuTypes and mDrawerMenuOffline exist before any
 * offline toggle or section selection. Offline changes come from the switch listener or from
 * onOfflineEnabled and onOfflineEnabledFromSettings, and all of them reach _onOfflineEnabled.
 * Setters store a value and call notifyPropertyChanged so that bound views re-read the matching
 * getter.
 */
package com.ixdevex.timmusic.presenter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;
import com.ixdevex.timmusic.presenter.model.DrawerMenuOfflineItem;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.Config;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.utils.NetworkUtils;
import com.ixdevex.timmusic.view.home.DrawerMenuView;
import com.ixdevex.timmusic.view.home.HomeSectionInfo;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.ConfigurationsManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public class MenuViewModel extends ViewModel {
    private static final String TAG = "MenuViewModel";
    private ObservableList<DrawerMenuItem> drawerMenuItems;
    private List<MenuHelper.ItemType> drawerMenuTypes;
    /**
     * The offline switch item taken from the current menu list; the code treats it as possibly
     * null, for a list without such a switch.
     */
    private DrawerMenuOfflineItem mDrawerMenuOffline;
    private DrawerMenuView drawerMenuView;
    private MyMusicBL myMusicBL;
    private MyPlaylistBL myPlaylistBL;

    private String userType;
    private String subscriptionButtonLabel;
    private boolean subscriptionButton;
    private boolean infoSubscripionButton;
    private boolean isAOMBannerPresent;
    /**
     * When false, the next switch change outside auto mode is absorbed only to reset this flag to
     * true, without calling enableOffline.
     */
    private boolean enabledOnCheckedChangedListener = true;
    /**
     * Set to true by setUserStatus only for a registered TIM user without a subscription or a
     * strong-login NOJOIN user; chooseSubscription passes it to the view.
     */
    private boolean withoutSubscription = false;

    private boolean smartphone;

    public MenuViewModel(DrawerMenuView drawerMenuView) {
        this.drawerMenuView = drawerMenuView;
        myMusicBL = new MyMusicBL();
        myPlaylistBL = new MyPlaylistBL();
        mtTimEntertainmentBL = new TimEntertainmentBL();
        isAOMBannerPresent = false;

        setDrawerMenuItems();
        // The flag comes from a boolean resource, so its value follows the device's resource
        // qualifiers.
        if (SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device)) {
            setSmartphone(true);
        } else {
            setSmartphone(false);
        }
        // Runs after setDrawerMenuItems, so the menu already exists when the status setters
        // notify.
        setUserStatus();
    }

    public void setUserType(String userType) {
        this.userType = userType;
        notifyPropertyChanged(381);
    }
    /**
     * Created in the constructor and used only by onProfileButtonClicked to refresh the token
     * before the profile page opens.
     */
    private TimEntertainmentBL mtTimEntertainmentBL;

    public void setSmartphone(boolean smartphone) {
        this.smartphone = smartphone;
        notifyPropertyChanged(307);
    }

    public boolean isShowProfileButton() {
        boolean show;
        // Either a strong or a light login is enough; onProfileButtonClicked checks the same rule,
        // so a click with no login does nothing.
        show = (SessionManager.getInstance().isDoneLoginStrong() || SessionManager.getInstance().isDoneLoginLight());
        return show;
    }

    public void setSubscriptionButton(boolean subscriptionButton) {
        this.subscriptionButton = false;
        notifyPropertyChanged(331);
    }

    public void setSubscriptionButtonLabel(String subscriptionButtonLabel) {
        this.subscriptionButtonLabel = subscriptionButtonLabel;
        notifyPropertyChanged(332);
    }

    public void setInfoSubscripionButton(boolean infoSubscripionButton) {
        this.infoSubscripionButton = infoSubscripionButton;
        notifyPropertyChanged(111);
    }


    public void setDrawerMenuItems() {
        // Rebuilds the whole list, so the item types and the offline switch must be re-extracted
        // from the new list together. If they were not, selection and toggling would act on stale
        // items.
        drawerMenuItems = MenuHelper.getMenuList(SessionManager.getInstance(), this, drawerMenuView);
        drawerMenuTypes = MenuHelper.extractItemTypes(drawerMenuItems);
        mDrawerMenuOffline = MenuHelper.extractSwitchOfflineItem(drawerMenuItems);
        notifyPropertyChanged(76);
    }

    public void onHomeSectionsAvailable(HomeSectionInfo homeSectionInfo) {
        // Same rebuild as setDrawerMenuItems, but the home sections are passed so the list can
        // reflect them.
        drawerMenuItems = MenuHelper.getMenuList(SessionManager.getInstance(), this, drawerMenuView, homeSectionInfo);
        drawerMenuTypes = MenuHelper.extractItemTypes(drawerMenuItems);
        mDrawerMenuOffline = MenuHelper.extractSwitchOfflineItem(drawerMenuItems);
        notifyPropertyChanged(76);
    }

    @Bindable
    public ObservableList<DrawerMenuItem> getDrawerMenuItems() {
        return drawerMenuItems;
    }

    @Bindable
    public String getNumberOfLikes() {
        // Playlist likes are counted in getNumberOfMyPlaylist, so they are subtracted here. For
        // example, 12 likes of which 3 are playlists gives "9".
        int countLikes = myMusicBL.getAllLikes() - myMusicBL.getAllLikes(LikeDB.ContentType.PLAYLIST);
        return countLikes + "";
    }

    @Bindable
    public String getNumberOfMyPlaylist() {
        // Own cached playlists plus liked playlists; for example, 4 own and 3 liked gives "7".
        int countMyPlaylist = myPlaylistBL.doRetrieveMyPlaylistNumberFromCache() +
                myMusicBL.getAllLikes(LikeDB.ContentType.PLAYLIST);
        return countMyPlaylist + "";
    }

    @Bindable
    public CharSequence getName() {
        // The localized guest string is passed as the fallback when there is no user name.
        return SessionManager.getInstance().getUserName(getGuestStringName());
    }

    public String getGuestStringName() {
        return AppHelpers.getString(R.string.guest);

    }

    public void onOfflineEnabled(boolean isAutoMode, boolean notify) {
        // Resets the flag so that any switch change that follows is handled by the listener as a
        // normal toggle.
        enabledOnCheckedChangedListener = true;
        _onOfflineEnabled(isAutoMode, notify);
    }

    public void onOfflineEnabledFromSettings(boolean isAutoMode, boolean notify) {
        // The switch update that follows is consumed by the listener's reset branch rather than
        // enabling offline a second time; if the switch will not change, no update follows.
        enabledOnCheckedChangedListener = mDrawerMenuOffline == null || mDrawerMenuOffline.isChecked() == isAutoMode;
        _onOfflineEnabled(isAutoMode, notify);
    }

    private void _onOfflineEnabled(boolean isAutoMode, boolean notify) {
        // The selected item is read before the switch state changes, and the section redirect
        // below depends on it.
        drawerMenuView.handleOfflineMode(isAutoMode, notify);
        handleMenuItemsOnOfflineModeChanged(isAutoMode);
        DrawerMenuItem item = getSelectedItem(drawerMenuItems);
        changeCheckStatus(isAutoMode);
        if (item != null && notify) {
            // Entering offline mode redirects to MYMUSIC; leaving it reopens the section that was
            // selected. onSectionSelected changes nothing if the type is not in the menu.
            MenuHelper.ItemType itemType = isAutoMode ? MenuHelper.ItemType.MYMUSIC : item.getType();
            onSectionSelected(itemType);
            drawerMenuView.onSectionRequested(itemType, item.getLabel(), item.getPath(), true);
        }
        // The queue is told only when offline mode turns on.
        if (isAutoMode) {
            QueueManager.getInstance().handleOfflineMode();
        }
    }

    /**
     * Returns the first selected item; null when the list is null or nothing is selected, which
     * skips the section redirect.
     */
    private DrawerMenuItem getSelectedItem(ObservableList<DrawerMenuItem> drawerMenuItems) {
        if (drawerMenuItems != null) {
            for (DrawerMenuItem item : drawerMenuItems) {
                if (item.isSelected()) {
                    return item;
                }
            }
        }
        return null;
    }

    public void changeCheckStatus(boolean autoUserType) {
        if (mDrawerMenuOffline != null) {
            // Writes only on a real change, so no switch update is raised when the state already
            // matches.
            if (mDrawerMenuOffline.isChecked() != autoUserType) {
                mDrawerMenuOffline.setChecked(autoUserType);
            }
        }
    }

    public void showDeviceLimitExceededError() {
        drawerMenuView.showDeviceLimitExceededError();
    }


    public void showUpsellingNeededDialog_offline() {
        drawerMenuView.showUpsellingNeededDialog_offline();
    }

    @Bindable
    public CompoundButton.OnCheckedChangeListener getOfflineCheckedChangedListener() {
        return LISTENER;
    }

    /**
     * When a click is allowed, there are three cases. In auto mode, a change that differs from the
     * session is reverted and a dialog is shown. When the flag is set, the change is applied and
     * offline mode is enabled or disabled. Otherwise the change is absorbed and the flag is reset,
     * so the following change acts normally. Clicks that come too close together are undone.
     */
    private CompoundButton.OnCheckedChangeListener LISTENER = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
            if (DrawerMenuItem.canClick()) {
                if (Utils.isAutoEnabled()) {
                    // No dialog when the new state already equals the session's offline state.
                    if (checked != SessionManager.getInstance().isOfflineModeEnable()) {
                        mDrawerMenuOffline.setChecked(SessionManager.getInstance().isOfflineModeEnable());
                        drawerMenuView.showDialogSwitchOfflineOnlineDisabledOnAutoMode();
                    }
                } else if (enabledOnCheckedChangedListener) {
                    mDrawerMenuOffline.setChecked(checked);
                    mDrawerMenuOffline.enableOffline(checked);
                } else {
                    enabledOnCheckedChangedListener = true;
                }
            } else {
                CustomLog.v(TAG, "Too near click");
                // revert the toggle without triggering this listener again
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.setChecked(!checked);
                compoundButton.setOnCheckedChangeListener(this);
            }
        }
    };

    public void onIcoLikeOnClickListener(View view) {
        // The like shortcut is ignored while offline mode is on.
        if (!SessionManager.getInstance().isOfflineModeEnable()) {
            drawerMenuView.onMenuLikeButtonClick();
        }
    }

    public void onIcoPlaylistOnClickListener(View view) {
        // The playlist shortcut is ignored while offline mode is on.
        if (!SessionManager.getInstance().isOfflineModeEnable()) {
            drawerMenuView.onMenuPlaylistButtonClick();
        }
    }

    public void onProfileButtonClicked(View view) {
        if (!isShowProfileButton()) {
            return;
        }
        // Nothing happens when no profile URL is configured for the current environment,
        // pre-production or not.
        if (!TextUtils.isEmpty(ConfigurationsManager.getProfileUrl(Config.isTimEntUsePreProd()))) {
            AdobeReportingUtils.buildOpenProfileTO().trackAction();
            if (drawerMenuView != null) {
                // Loading is shown before the asynchronous token refresh; both callbacks hide it
                // again.
                drawerMenuView.showLoading(true);
            }
            TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse> callback = new TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse>() {
                @Override
                public void onError(MMError error, TimMusicAPIException timMusicAPIException) {
                    if (drawerMenuView != null) {
                        drawerMenuView.hideLoading();
                        // On a refresh error the profile still opens, using the token that was
                        // stored before.
                        drawerMenuView.openProfileWebView(getUserInfo().getUsername(), SessionManager.getInstance().getJWTToken());
                    }
                }

                @Override
                public void onSuccess(EntTokenResponse result) {
                    if (drawerMenuView != null) {
                        drawerMenuView.hideLoading();
                        // An empty token on success hides the loading and opens nothing. A
                        // non-empty token is stored for later calls before the web view opens.
                        if (!TextUtils.isEmpty(result.getToken())) {
                            SessionManager.getInstance().setJWTToken(result.getToken());
                            drawerMenuView.openProfileWebView(getUserInfo().getUsername(), result.getToken());
                        }
                    }
                }
            };

            // Refreshes using the currently stored token; the result arrives in the callback
            // above.
            mtTimEntertainmentBL.refreshToken(callback, SessionManager.getInstance().getJWTToken(), getTag());
        }
    }

    @Bindable
    public boolean isShowCounters() {
        return FeaturesPermissionManager.canAddtoFavourite();
    }

    @Bindable
    public boolean isShowPlaylistButton() {
        return FeaturesPermissionManager.showMenuPlaylistButton();
    }

    @Bindable
    public boolean isShowFavoriteButton() {
        return FeaturesPermissionManager.showMenuFavoriteButton();
    }

    @Bindable
    public boolean isSubscriptionButton() {
        return subscriptionButton;
    }

    @Bindable
    public String getSubscriptionButtonLabel() {
        return subscriptionButtonLabel;
    }

    @Bindable
    public String getUserType() {
        return userType;
    }

    @Bindable
    public UserInfoDB getUserInfo() {
        return SessionManager.getInstance().getUserInfo();
    }

    public void refreshMenuOnSubscriptionChanged() {
        // Recomputes the status fields, each setter notifying its own property, and then raises
        // further property ids so their bound getters are re-read.
        setUserStatus();
        notifyPropertyChanged(165);
        notifyPropertyChanged(379);
        notifyPropertyChanged(277);
        notifyPropertyChanged(280);
        notifyPropertyChanged(284);
    }


    public void setUserStatus() {
        // Reset first, so that only the two no-subscription branches below can set it back to
        // true.
        withoutSubscription = false;
        // logic to set user subscription status
        SessionManager sessionManager = SessionManager.getInstance();
        // TIM users with a valid subscription get a label by tier: silver, gold or platinum, and
        // platinum gets no upselling label. Without a subscription they split on an empty user
        // token (OLO) versus a registered user. Other users are either strong-login NOJOIN users
        // or are handled as OLO.
        if (sessionManager.getUserType() == SessionManager.UserType.TIM_USER) {
            setInfoSubscripionButton(true);
            // If the subscription is valid but no tier matches, userType and the button keep their
            // previous values.
            if (sessionManager.isThereAValidSubscription()) {
                if (sessionManager.isSilverProfile()) {
                    setUserType(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("userProfile.userSilver"));
                    setSubscriptionButtonLabel(SharedContextHolder.getInstance().getContext().getString(R.string.subscription_btn_upselling_silver));
                    setSubscriptionButton(true);
                } else if (sessionManager.isGoldProfile()) {
                    setUserType(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("userProfile.userGold"));
                    setSubscriptionButtonLabel(SharedContextHolder.getInstance().getContext().getString(R.string.subscription_btn_upselling_gold));
                    setSubscriptionButton(true);
                } else if (sessionManager.isPlatinumProfile()) {
                    setUserType(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("userProfile.userPlatinum"));
                    setSubscriptionButton(false);
                }
            } else {
                if (TextUtils.isEmpty(SessionManager.getInstance().getUserToken())) { // USER HAS NO SUBSCRIPTION AND IS OLO
                    setUserType(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("userProfile.olo"));
                    // For OLO users the button depends on isAOMBannerPresent, which needs both the
                    // stored flag and the session.
                    if (isAOMBannerPresent()) {
                        setSubscriptionButton(true);
                        setSubscriptionButtonLabel(SharedContextHolder.getInstance().getContext().getString(R.string.subscription_btn_abbonati));
                    } else {
                        setSubscriptionButton(false);
                    }
                    setInfoSubscripionButton(false);
                } else {                 // USER HAS NO SUBSCRIPTION AND IS REGISTERED
                    setUserType(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("userProfile.timNotSubscribed"));
                    setSubscriptionButtonLabel(SharedContextHolder.getInstance().getContext().getString(R.string.subscription_btn_abbonati));
                    setInfoSubscripionButton(false);
                    setSubscriptionButton(true);
                    withoutSubscription = true;
                }
            }
        } else {
            // The NOJOIN test needs a strong login and a non-null info type. Enum valueOf throws
            // IllegalArgumentException if the stored type is not a UserInfoType name.
            if (SessionManager.getInstance().isDoneLoginStrong() &&
                    SessionManager.getInstance().getUserInfo() != null &&
                    SessionManager.getInstance().getUserInfo().getUserInfoType() != null &&
                    UserInfoDB.UserInfoType.NOJOIN == UserInfoDB.UserInfoType.valueOf(SessionManager.getInstance().getUserInfo().getUserInfoType())) {
                // NOJOIN users show an empty user type text.
                setUserType("");
                setSubscriptionButton(true);
                setSubscriptionButtonLabel(SharedContextHolder.getInstance().getContext().getString(R.string.subscription_btn_abbonati));
                setInfoSubscripionButton(false);
                withoutSubscription = true;
            } else {
                setUserType(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("userProfile.olo"));
                if (isAOMBannerPresent()) {
                    setSubscriptionButton(true);
                    setSubscriptionButtonLabel(SharedContextHolder.getInstance().getContext().getString(R.string.subscription_btn_abbonati));
                } else {
                    setSubscriptionButton(false);
                }
                setInfoSubscripionButton(false);
            }
        }
    }

    public void chooseSubscription(View view) {
        // Without a network the user gets a no-connection dialog and no navigation.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            drawerMenuView.showNoConnectionDialogForUpselling();
            return;
        }
        // A session AOM banner takes precedence over the regular subscription chooser.
        if (SessionManager.getInstance().showAOMBannerIfPresent()) {
            drawerMenuView.openAOMSubscriptionSection();
        } else {
            drawerMenuView.chooseSubscription(true, withoutSubscription);
        }

    }

    public void onSectionSelected(MenuHelper.ItemType childType) {
        // Unknown types are ignored, so the current selection is kept rather than cleared.
        // Otherwise each item is selected exactly when its type matches.
        if (drawerMenuTypes.contains(childType)) {
            for (DrawerMenuItem item : drawerMenuItems) {
                item.setSelected(item.getType() == childType);
            }
        }
    }

    @Bindable
    public boolean isSmartphone() {
        return smartphone;
    }

    public void onBack(View v) {
        drawerMenuView.onCloseMenuRequested();
    }

    public void handleMenuItemsOnOfflineModeChanged(boolean isOfflineModeEnable) {
        // Each item adjusts itself for the new offline state.
        for (DrawerMenuItem drawerMenuItem : drawerMenuItems) {
            drawerMenuItem.handleOfflineMode(isOfflineModeEnable);
        }
    }

    public void updateMenuLikes() {
        notifyPropertyChanged(177);
    }

    public void updatePlayListCount() {
        notifyPropertyChanged(178);
    }


    public void setAOMBannerPresent(boolean isAOMBannerPresent) {
        // Unchanged values return early. A change reruns setUserStatus, because its OLO branches
        // read this flag.
        if (isAOMBannerPresent == this.isAOMBannerPresent) return;
        this.isAOMBannerPresent = isAOMBannerPresent;
        this.setUserStatus();
    }

    public boolean isAOMBannerPresent() {
        // True only when the flag from setAOMBannerPresent is set and the session's
        // showAOMBannerIfPresent also returns true.
        return isAOMBannerPresent && SessionManager.getInstance().showAOMBannerIfPresent();
    }
}
