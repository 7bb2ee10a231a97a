package com.ixdevex.timmusic.view.home;

import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;

/**
 * Home Activity View contract
 */
public interface HomeActivityView extends LoadDataView {
    /**
     * Show the Lock Forbidden Dialog
     */
    void showLockForbiddenDialog();

    /**
     * Display the popup menu
     */
    void displayPopupMenu();

    /**
     * Update the menu ids
     */
    void onUpdateMenuIds();

    /**
     * Bind relative Playlists data to the View
     * @param playlists relatives Playlists
     */
    void onMyPlaylistRetrieved(PlaylistsResponse playlists);

    /**
     * Handler method for canceling multiple selection for a recycler view
     */
    void onCancelMultipleSelection();

    /**
     * Handler method called when a request to select all items was successful
     */
    void onSelectAll();

    /**
     * Handler method called when a request to delete selected items was successful
     */
    void onDeleteElementSelect();

    /**
     * Displays the result of an operation like 'elements removed from my playlist'
     * @param operationType The OperationType
     * @param message The message to display.
     */
    void onSuccessfulOperation(HomeActivityViewModel.OperationType operationType, String message);
}
