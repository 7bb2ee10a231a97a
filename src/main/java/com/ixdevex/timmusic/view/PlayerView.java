/*
 * Callbacks the player's presenter uses to update the player screen: queue changes, like and
 * delete results, animations of the image and flipper, song details, upselling dialogs and
 * closing. Since it extends MenuView, a player screen also handles every menu action and the
 * loading and refresh-flag calls. Several methods hand back the activity, a Context, or the
 * current scroll and title so the presenter can read the screen's state.
 */
package com.ixdevex.timmusic.view;

import android.app.Activity;
import android.content.Context;

import com.ixdevex.timmusic.presenter.player.QueueSongModel;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

import java.util.List;

public interface PlayerView extends MenuView {
    void onLikeSuccess(int statusCode);

    void onDeleteSuccess(int statusCode);
    void slideFlipper(boolean isBack, boolean doTheAnimation);
    void removeSongFromQueue(QueueSongModel queueSongModel);
    void notifyUpdateList(List<QueueSongModel> list, int index);
    void emptyQueue();
    void closePlayer();
    void showNotStreamableDialog();
    void setRadioPlayer(boolean isRadio, String toolbarTitle);
    void emptyAddedQueue();
    void displayPopupListen();
    void setScroll(int pos);
    void reduceImage(boolean doTheAnimation);
    void expandImage(boolean doTheAnimation);
    /**
     * isRadioExceed is passed along with the song details so the view can adjust its controls in
     * the same update.
     */
    void songChanged(String title, String singer, String imageUrl, boolean likedStatus, String colorCode, boolean isRadioExceed);
    void controlVisibility(boolean showBackSlider);
    void displayPopupEmptyQueue();
    Activity onActivity();
    void refreshPostLike(boolean isLiked);
    void showUpsellingNeededDialog_repeat();
    void showUpsellingNeededDialog_favourites(TrackingHeader trackingHeader);
    void showUpsellingNeededDialog_skip();
    void showUpsellingNeededDialog_shuffle();
    Context getCurrentContext();
    void handleLocalImage(String uri);
    int getCurrentScroll();
    void onEmptyQueue();
    String getCurrentTitle();
    void onAddQueueToPlaylist(List<Song> songs);

    /**
     * Redeclared from MenuView with the same signature, so implementers see no difference in the
     * contract.
     */
    @Override
    void onDrawerMenuLikeUpdateRequested();

    boolean isRadioActive();
}
