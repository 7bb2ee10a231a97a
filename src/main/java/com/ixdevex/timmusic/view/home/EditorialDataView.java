package com.ixdevex.timmusic.view.home;

import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

/**
 * The Editorial Content Data View Contract
 */
public interface EditorialDataView {
    /**
     * Open the details page of a Single Song Banner
     * @param id the Single Song ID
     * @param title the name of the banner
     * @param contentDesc the description of the banner
     */
    void onBannerOpenSingleRequested(String id, String title, String contentDesc, TrackingHeader trackingHeader);

    /**
     * Open the details page of a Playlist Banner
     * @param id the Playlist ID
     * @param title the name of the banner
     * @param isInternal if the playlist isInternal or not
     * @param isOwnPlaylist if the playlist isOwn or not
     */
    void onBannerPlaylistRequested(String id, String title, boolean isInternal, boolean isOwnPlaylist, TrackingHeader trackingHeader);

    /**
     * Open the details page of an AOM Banner
     * @param id the Playlist ID
     * @param title the name of the section
     */
    void onBannerOpenAOMSectionRequested(String id, String title, TrackingHeader trackingHeader);

    /**
     * Open the details page of a Special section Banner
     * @param id the Service ID
     * @param title the name of the section
     */
    void onBannerOpenSpecialSectionRequested(String id, String title, TrackingHeader trackingHeader);

    /**
     * Open the details page of an Album Banner
     * @param id the Album ID
     * @param title the name of the Album
     */
    void onBannerAlbumRequested(int id, String title, String isInternal, TrackingHeader trackingHeader);

    /**
     * Open the Web Page of a Web Link Banner
     * @param id the URL of the Web Page
     */
    void onBannerWebLinkRequested(String id);

    /**
     * Open the details page of a Video Banner
     * @param model home editorial page section model
     */
    void onVideoBannerclicked(EditorialContent model);
}
