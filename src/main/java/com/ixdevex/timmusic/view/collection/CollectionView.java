/*
 * Callbacks that a collection screen offers its view model: the toolbar title, edit mode, stats
 * visibility, cover updates, error and upselling dialogs, and menu refresh requests, on top of the
 * general menu view contract.
 */
package com.ixdevex.timmusic.view.collection;

import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public interface CollectionView extends MenuView {

    void setToolbar(String title);

    void checkTrackingNeeded();

    void handleEditMode(boolean isEditModeActive);

    void setShowStatsVisible(boolean visible);

    void showDeviceLimitExceededError();

    void handleOfflineCover();

    void showDialogDeepLinkNotAllowed();

    void updateCover(String base64Cover);

    void showUpsellingNeededDialog_offline();

    void showUpsellingNeededDialog_favourites(TrackingHeader trackingHeader);

    @Override
    void onDrawerMenuLikeUpdateRequested();
}
