/*
 * Builds the observable list of navigation-drawer entries that fits the current account, and
 * offers lookups over a built list. getMenuList picks a builder: a valid subscription with a
 * silver, gold or platinum profile gets that tier's list, and anything else falls through to the
 * TIM-user or guest list. Optional entries come from remote text (the special section title
 * through AppHelpers.getText) and from encrypted preferences (the external web view flag, title
 * and URL). Most per-item flags are read from the SessionManager singleton at build time. Only the
 * gold and platinum lists end with a DrawerMenuOfflineItem, which extractSwitchOfflineItem can
 * later find again by its type.
 */
package com.ixdevex.timmusic.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusic.presenter.home.MenuViewModel;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;
import com.ixdevex.timmusic.presenter.model.DrawerMenuOfflineItem;
import com.ixdevex.timmusic.view.home.DrawerMenuView;
import com.ixdevex.timmusic.view.home.HomeSectionInfo;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.SharedContextHolder;

import java.util.ArrayList;
import java.util.List;

import app.prefs.EncryptedPreferences;

/**
 * All members are static and each builder creates a new list per call, so an item's flags reflect
 * the session state only at the moment the list was built and do not follow later changes.
 */
public class MenuHelper {

    /**
     * Extract a list of {@link ItemType}  of the item in the list
     *
     * @param drawerMenuItems The list of {@link DrawerMenuItem} to check
     * @return A list of {@link ItemType} of the item in the list
     */
    public static List<ItemType> extractItemTypes(ObservableList<DrawerMenuItem> drawerMenuItems) {
        // The result keeps the menu order with one entry per item, so an empty menu gives an empty
        // list and repeated types stay repeated.
        ArrayList<ItemType> toReturn = new ArrayList<>();
        for (DrawerMenuItem item : drawerMenuItems) {
            toReturn.add(item.getType());
        }
        return toReturn;
    }

    @NonNull
    public static String getHomeMenuLabel() {
        // Every builder uses this label for its first item, which is always HOME.
        return AppHelpers.getString(R.string.drawer_item_home);
    }

    /**
     * Returns the first item whose type is OFFLINE, or null when there is none; the silver, TIM
     * and guest builders create no item with ItemType.OFFLINE and no DrawerMenuOfflineItem.
     * Class.cast throws ClassCastException if an OFFLINE item is not a DrawerMenuOfflineItem.
     */
    public static DrawerMenuOfflineItem extractSwitchOfflineItem(ObservableList<DrawerMenuItem> drawerMenuItems){
        for (DrawerMenuItem menuItem : drawerMenuItems) {
            if (menuItem.getType()==ItemType.OFFLINE){
                return DrawerMenuOfflineItem.class.cast(menuItem);
            }
        }
        return null;
    }


    /**
     * Layout: HOME, the optional special section and external web view, then RADIO, MYMUSIC,
     * SETTINGS and LOGIN. Only HOME is built with its second flag true, and only LOGIN takes its
     * first flag from the live offline-mode state; the sessionManager and homeSectionInfo
     * arguments are not read here.
     */
    private static ObservableArrayList<DrawerMenuItem> getBaseMenu(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView, HomeSectionInfo homeSectionInfo){
        ObservableArrayList<DrawerMenuItem> toReturn = new ObservableArrayList<>();
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getHomeMenuLabel(), null, ItemType.HOME, false, true));

        if (hasSpecialSection()) {
            // The special entry is the only item in this list that carries a path, taken from
            // NetworkConfiguration.
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getSpecialSectionTitle(), NetworkConfiguration.getInstance().getSpecialSectionPath(), ItemType.SPECIAL, false, false));
        }
        if (hasExternalWebview()){
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getExternalWebviewTitle(), null, ItemType.EXTERNAL_WEB_VIEW, false, false));
        }
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_radio), null, ItemType.RADIO, false, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_mymusic), null, ItemType.MYMUSIC, false, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_settings), null, ItemType.SETTINGS, false, false));
        // The label comes from getLoginStrongMenuLabel, so this entry reads either as
        // change-account or as login, depending on the login state at build time.
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getLoginStrongMenuLabel(), null, ItemType.LOGIN, SessionManager.getInstance().isOfflineModeEnable(), false));
        return toReturn;
    }

    /**
     * TIM users get the base layout with no changes.
     */
    private static ObservableArrayList<DrawerMenuItem> getMenuForTimUser(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView, HomeSectionInfo homeSectionInfo) {
        return getBaseMenu(sessionManager, menuViewModel, drawerView, homeSectionInfo);
    }

    /**
     * Same items and order as getBaseMenu; the only difference is MYMUSIC, whose first flag is
     * true here instead of false.
     */
    public static ObservableArrayList<DrawerMenuItem> getMenuForGuestUser(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView, HomeSectionInfo homeSectionInfo) {
        ObservableArrayList<DrawerMenuItem> toReturn = new ObservableArrayList<>();
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getHomeMenuLabel(), null, ItemType.HOME, false, true));

        if (hasSpecialSection()) {
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getSpecialSectionTitle(), NetworkConfiguration.getInstance().getSpecialSectionPath(), ItemType.SPECIAL, false, false));
        }
        if (hasExternalWebview()){
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getExternalWebviewTitle(), null, ItemType.EXTERNAL_WEB_VIEW, false, false));
        }
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_radio), null, ItemType.RADIO, false, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_mymusic), null, ItemType.MYMUSIC, true, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_settings), null, ItemType.SETTINGS, false, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getLoginStrongMenuLabel(), null, ItemType.LOGIN, SessionManager.getInstance().isOfflineModeEnable(), false));
        return toReturn;
    }

    /**
     * Picks the change-account string when a strong login is done, or when only a light login is
     * done and the user info reports the account type ACCOUNT_STRONG; otherwise it picks the login
     * string. With a light login the user info is dereferenced, so it has to be available at that
     * point. Labels are resolved through SharedContextHolder's context rather than AppHelpers.
     */
    private static String getLoginStrongMenuLabel() {
        return  SessionManager.getInstance().isDoneLoginStrong()? SharedContextHolder.getInstance().getContext().getString(R.string.drawer_item_change_account): SessionManager.getInstance().isDoneLoginLight()&&"ACCOUNT_STRONG".equals(SessionManager.getInstance().getUserInfo().getAccountType())? SharedContextHolder.getInstance().getContext().getString(R.string.drawer_item_change_account) : SharedContextHolder.getInstance().getContext().getString(R.string.drawer_item_login);
    }

    /**
     * Silver users get no radio, My Music, special or external entries. Between HOME and SETTINGS
     * come up to four catalogue sections, each added only when its has-flag on homeSectionInfo is
     * set.
     */
    private static ObservableArrayList<DrawerMenuItem> getMenuForSilverUser(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView, HomeSectionInfo homeSectionInfo) {
        ObservableArrayList<DrawerMenuItem> toReturn = new ObservableArrayList<>();
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getHomeMenuLabel(), null, ItemType.HOME, false, true));

        if (homeSectionInfo.hasTopCharts)
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, !TextUtils.isEmpty(homeSectionInfo.topChartTitle) ?  homeSectionInfo.topChartTitle : AppHelpers.getString(R.string.drawer_item_topcharts), homeSectionInfo.topChartPath, ItemType.TOPCHARTS, false, false));
        if (homeSectionInfo.hasMomenti)
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, !TextUtils.isEmpty(homeSectionInfo.momentiTitle) ? homeSectionInfo.momentiTitle : AppHelpers.getString(R.string.drawer_item_moments), homeSectionInfo.momentiPath, ItemType.MOMENTI, false, false));
        if (homeSectionInfo.hasGeneri)
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, !TextUtils.isEmpty(homeSectionInfo.generiTitle) ? homeSectionInfo.generiTitle : AppHelpers.getString(R.string.drawer_item_genres), homeSectionInfo.generiPath, ItemType.GENRES, false, false));
        if (homeSectionInfo.hasPlaylist)
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, !TextUtils.isEmpty(homeSectionInfo.playlistTitle) ? homeSectionInfo.playlistTitle : AppHelpers.getString(R.string.drawer_item_playlist), homeSectionInfo.playlistPath, ItemType.PLAYLIST, false, false));

        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_settings), null, ItemType.SETTINGS, false, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getLoginStrongMenuLabel(), null, ItemType.LOGIN, SessionManager.getInstance().isOfflineModeEnable(), false));
        return toReturn;
    }

    /**
     * Unlike the other lists, the external web view comes before the special section here. HOME's
     * two flags are the offline state and its negation: in offline mode HOME gets first flag true
     * and second false, and online the reverse.
     */
    private static ObservableArrayList<DrawerMenuItem> getMenuForGoldUser(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView, HomeSectionInfo homeSectionInfo) {
        ObservableArrayList<DrawerMenuItem> toReturn = new ObservableArrayList<>();

        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getHomeMenuLabel(), null, ItemType.HOME, SessionManager.getInstance().isOfflineModeEnable(), !SessionManager.getInstance().isOfflineModeEnable()));

        if (hasExternalWebview()){
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getExternalWebviewTitle(), null, ItemType.EXTERNAL_WEB_VIEW, false, false));
        }
        if (hasSpecialSection()) {
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getSpecialSectionTitle(), NetworkConfiguration.getInstance().getSpecialSectionPath(), ItemType.SPECIAL, SessionManager.getInstance().isOfflineModeEnable(), false));
        }

        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_radio), null, ItemType.RADIO, SessionManager.getInstance().isOfflineModeEnable(), false));
        // MYMUSIC takes its first flag from the My Music setting (true when it is disabled) and
        // its second flag from the offline state, unlike the entries around it.
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_mymusic), null, ItemType.MYMUSIC, !SessionManager.getInstance().isMyMusicEnabled(), SessionManager.getInstance().isOfflineModeEnable()));

        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_recommendation), null, ItemType.RECOMMENDATION, SessionManager.getInstance().isOfflineModeEnable(), false));

        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_settings), null, ItemType.SETTINGS, false, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getLoginStrongMenuLabel(), null, ItemType.LOGIN, SessionManager.getInstance().isOfflineModeEnable(), false));


        // This value comes from the sessionManager argument, while the flags above use
        // SessionManager.getInstance(), so the offline item's state follows whatever instance the
        // caller passed.
        boolean offlineModeEnable = sessionManager.isOfflineModeEnable();
        toReturn.add(new DrawerMenuOfflineItem(menuViewModel, drawerView,AppHelpers.getString(R.string.drawer_offline_mode), null, offlineModeEnable));
        return toReturn;
    }

    /**
     * Same entries and flags as the gold list, except that the special section comes before the
     * external web view, whose first flag also depends on a session setting.
     */
    private static ObservableArrayList<DrawerMenuItem> getMenuForPlatinumUser(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView, HomeSectionInfo homeSectionInfo) {
        ObservableArrayList<DrawerMenuItem> toReturn = new ObservableArrayList<>();
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getHomeMenuLabel(), null, ItemType.HOME, SessionManager.getInstance().isOfflineModeEnable(),!SessionManager.getInstance().isOfflineModeEnable()));
        if (hasSpecialSection()) {
            toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getSpecialSectionTitle(), NetworkConfiguration.getInstance().getSpecialSectionPath(), ItemType.SPECIAL, SessionManager.getInstance().isOfflineModeEnable(), false));
        }
        if (hasExternalWebview()){
            // The first flag is set when the session reports the web view disabled or offline mode
            // is on; for example, enabled and online gives false.
            DrawerMenuItem drawerMenuItem = new DrawerMenuItem(menuViewModel, drawerView, getExternalWebviewTitle(), null, ItemType.EXTERNAL_WEB_VIEW, !SessionManager.getInstance().isExternalWebViewEnabled() || SessionManager.getInstance().isOfflineModeEnable(), false);
            toReturn.add(drawerMenuItem);
        }
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_radio), null, ItemType.RADIO,  SessionManager.getInstance().isOfflineModeEnable(), false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_mymusic), null, ItemType.MYMUSIC, !SessionManager.getInstance().isMyMusicEnabled(), SessionManager.getInstance().isOfflineModeEnable()));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_recommendation), null, ItemType.RECOMMENDATION,  SessionManager.getInstance().isOfflineModeEnable(), false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, AppHelpers.getString(R.string.drawer_item_settings), null, ItemType.SETTINGS, false, false));
        toReturn.add(new DrawerMenuItem(menuViewModel, drawerView, getLoginStrongMenuLabel(), null, ItemType.LOGIN, SessionManager.getInstance().isOfflineModeEnable(), false));

        boolean offlineModeEnable = sessionManager.isOfflineModeEnable();
        toReturn.add(new DrawerMenuOfflineItem(menuViewModel, drawerView,AppHelpers.getString(R.string.drawer_offline_mode), null, offlineModeEnable));
        return toReturn;
    }

    /**
     * Get the items for the menu according to the account type
     * @return The {@link ObservableArrayList} that contain the info about the items
     */
    public static ObservableArrayList<DrawerMenuItem> getMenuList(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView) {
        // Delegates with a newly constructed HomeSectionInfo. A silver menu built this way
        // therefore shows only the sections that this object has switched on after construction.
        HomeSectionInfo homeSectionInfo = new HomeSectionInfo();
        return getMenuList(sessionManager, menuViewModel, drawerView, homeSectionInfo);

    }

    /**
     * Return the special section title
     *
     * @return The String that represent the title
     */
    public static String getSpecialSectionTitle(){
        // Read from AppHelpers.getText on every call; hasSpecialSection and every builder that
        // adds the special entry depend on it.
        return AppHelpers.getText("menu.special.title");
    }

    public static boolean hasSpecialSection(){
        String menuSpecialTitle = getSpecialSectionTitle();
        // The special section counts as present only when its title is non-null and not blank, so
        // a title of spaces only returns false.
        return menuSpecialTitle != null && !menuSpecialTitle.trim().isEmpty();
    }

    public static String getExternalWebviewTitle() {
        return EncryptedPreferences.getInstance().getStringWithDefault("menu_web_webViewTitle", "");
    }

    public static String getExternalWebviewUrl() {
        return EncryptedPreferences.getInstance().getStringWithDefault("menu_web_webViewURL", "");
    }

    public static boolean hasExternalWebview(){
        // All three settings must be present. A missing flag reads as false and missing title or
        // URL read as empty, and any of these hides the entry.
        boolean externalWebView = EncryptedPreferences.getInstance().getBoolean("menu_web_webViewEnabled", false);
        String menuSpecialTitle = getExternalWebviewTitle();
        String menuExternalUrl = getExternalWebviewUrl();
        return  externalWebView && !TextUtils.isEmpty(menuSpecialTitle) && !TextUtils.isEmpty(menuExternalUrl);
    }


    /**
     * Get the items for the menu according to the account type
     * @return The {@link ObservableArrayList} that contain the info about the items
     */
    public static ObservableArrayList<DrawerMenuItem> getMenuList(SessionManager sessionManager, MenuViewModel menuViewModel, DrawerMenuView drawerView, HomeSectionInfo homeSectionInfo) {
        // Profiles are checked silver, then gold, then platinum, so the first match wins. A valid
        // subscription whose profile matches none of them does not return here; it falls through
        // to the TIM-or-guest choice, as does having no valid subscription.
        if (sessionManager.isThereAValidSubscription()) {
            if (sessionManager.isSilverProfile()) {
                return getMenuForSilverUser(sessionManager, menuViewModel, drawerView, homeSectionInfo);
            } else if (sessionManager.isGoldProfile()) {
                return getMenuForGoldUser(sessionManager, menuViewModel, drawerView, homeSectionInfo);
            } else if (sessionManager.isPlatinumProfile()) {
                return getMenuForPlatinumUser(sessionManager, menuViewModel, drawerView, homeSectionInfo);
            }
        }
        // This check uses the SessionManager singleton, not the passed argument.
        if (SessionManager.getInstance().isTimUser()) {
            return getMenuForTimUser(sessionManager, menuViewModel, drawerView,homeSectionInfo);
        } else {
            return getMenuForGuestUser(sessionManager, menuViewModel, drawerView,homeSectionInfo);
        }
    }


    /**
     * Defines the type of an item
     */
    public enum ItemType {
        /**
         * Values are compared by identity, as in extractSwitchOfflineItem. SPECIAL, TOPCHARTS,
         * MOMENTI, GENRES and PLAYLIST items are the ones built with a path.
         */
        HOME, SPECIAL, GENRES, RADIO, MYMUSIC, SETTINGS, OFFLINE, PLATINUM, TOPCHARTS, MOMENTI, PLAYLIST, LOGIN, RECOMMENDATION, EXTERNAL_WEB_VIEW
    }
}
