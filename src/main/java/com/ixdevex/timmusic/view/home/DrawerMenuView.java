package com.ixdevex.timmusic.view.home;

import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.LoadDataView;

/**
 * The {@link LoadDataView} View contract for the drawer menu
 */
public interface DrawerMenuView extends LoadDataView {


    /**
     * Open the profile web view
     * @param url the url to load
     * @param title the Web View title
     */
    void openProfileWebView(String url, String title);

    /**
     * Show a dialog when there is not a connection for the upselling
     */
    void showNoConnectionDialogForUpselling();

    /**
     * Show a dialog when the user has exceeded the Device limit
     */
    void showDeviceLimitExceededError();

    /**
     * Show a dialog when the user is in Auto mode and tried to swith to offline or online mode
     */
    void showDialogSwitchOfflineOnlineDisabledOnAutoMode();

    /**
     * Show a dialog when the user didn't have an offline subscrioption for the ofline mode.
     */
    void showUpsellingNeededDialog_offline();

    /**
     * Open the requested menu section
     *
     * @param itemType the menu item type
     * @param id       the section id
     * @param title    the section title
     * @param shouldOpenDialog  whether a dialog should be opened
     */
    void onSectionRequested(MenuHelper.ItemType itemType, String id, String title, boolean shouldOpenDialog);

    /**
     * Call to close menu
     */
    void onCloseMenuRequested();

    /**
     * Call set data from presenter to update playlist item menu
     */
    void onMenuPlaylistButtonClick();

    /**
     * Call set data from presenter to update likes item menu
     */
    void onMenuLikeButtonClick();

    void openAOMSubscriptionSection();
    /**
     * These two take the same pair of booleans in opposite order: isOffline comes first here and
     * isAOMTemplate comes first in chooseSubscription. A swapped call still compiles, so check the
     * order at each call site.
     */
    void handleOfflineMode(boolean isOffline, boolean isAOMTemplate);
    void chooseSubscription(boolean isAOMTemplate, boolean isOffline);
}
