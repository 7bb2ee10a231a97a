/*
 * Loads the stored offline playlists or albums and turns each record into an OfflineContentModel
 * inside an observable list that data binding can show. The constructor picks the request by
 * index: 0 asks OfflineManager for playlists and 1 for albums, with this object as the callback.
 * Each callback builds a new list, recomputes the empty flag and then notifies the bound
 * properties. Single tracks are ignored.
 */
package com.ixdevex.timmusic.presenter.offline;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.offline.OfflineView;
import com.ixdevex.timmusicutils.entity.database.AlbumDB;
import com.ixdevex.timmusicutils.entity.database.LocalPlaylistDB;
import com.ixdevex.timmusicutils.entity.database.RemotePlaylistDB;
import com.ixdevex.timmusicutils.entity.database.SingleDB;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Deprecated
 * The Presenter class for the behavior of the offline view.
 */
@Deprecated
public class OfflineModel extends ViewModel implements OfflineManager.OfflineDataCallback {

    private ObservableList<OfflineContentModel> contentModels;

    private int index;

    private boolean empty;

    private OfflineView offlineView;

    /**
     * The constructor of the OfflineModel. Requests the playlists (index 0) or the albums (index 1) from the OfflineManager.
     *  @param index       The index of the current view model.
     * @param offlineView The view controlled by this view model.
     */
    public OfflineModel(int index, OfflineView offlineView) {
        super();
        this.index = index;
        // Assigned before the request below, because the callbacks pass offlineView into every
        // content model they build.
        this.offlineView = offlineView;
        empty =   false;

        if (index == 0) {
            OfflineManager.getInstance().retrievePlaylists(this);
        } else if (index == 1) {
            // Any index other than 0 or 1 requests nothing, so getOfflineContentData keeps
            // returning null and isEmpty stays false.
            OfflineManager.getInstance().retrieveAlbums(this);
        }
    }

    @Override
    public void singlesRetrieved(List<SingleDB> singlesDB) {
    }

    @Override
    public void albumRetrieved(List<AlbumDB> albumsDB) {
        // A fresh list is built on each call instead of clearing the old one, so a repeated
        // callback replaces the earlier content.
        contentModels = new ObservableArrayList<>();
        // Adapt information from the albumDB to the content model.
        for (AlbumDB albumDB : albumsDB) {
            // The year stays null when the publishing date is missing or the conversion throws; a
            // date in 2015 gives the string "2015".
            String year = null;
            if (albumDB.getPublishingDate() != null) {
                Date date = albumDB.getPublishingDate();
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(date);
                    year = Integer.toString(calendar.get(Calendar.YEAR));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The song count is the size of the album's song list, and albums are tagged with code
            // 0.
            OfflineContentModel contentModel = new OfflineContentModel(Integer.toString(albumDB.getAlbumId()), albumDB.getTitle(),
                    albumDB.getArtist(), albumDB.getCoverPath(), albumDB.getSongs().size(), year, albumDB.getSongs(),
                    0, offlineView, albumDB.isAllSongsDownloaded());
            contentModels.add(contentModel);
        }

        empty = contentModels.size() == 0;
        notifyPropertyChanged(85);
        notifyPropertyChanged(182);
    }

    @Override
    public void playlistRetrieved(List<LocalPlaylistDB> localPlaylistsDB, List<RemotePlaylistDB> remotePlaylistsDB) {
        // Local playlists are added first with code 2, then remote ones with code 1.
        contentModels = new ObservableArrayList<>();
        // Adapt information from the playlistDB to the content model.
        for (LocalPlaylistDB playlistDB : localPlaylistsDB) {
            OfflineContentModel contentModel = new OfflineContentModel(playlistDB.getPlaylistId(), playlistDB.getName(), null,
                    playlistDB.getCoverPath(), playlistDB.getListSongs().size(), null, playlistDB.getListSongs(), 2, offlineView, playlistDB.isAllSongsDownloaded());
            contentModels.add(contentModel);
        }
        for (RemotePlaylistDB playlistDB : remotePlaylistsDB) {
            OfflineContentModel contentModel = new OfflineContentModel(playlistDB.getPlaylistId(), playlistDB.getName(), null,
                    playlistDB.getCoverPath(), playlistDB.getSongs().size(), null, playlistDB.getSongs(), 1, offlineView, playlistDB.isAllSongsDownloaded());
            // Only remote playlists carry the commented flag.
            contentModel.setCommented(playlistDB.isCommented());
            contentModels.add(contentModel);
        }

        // Empty is true only when both the local and the remote lists were empty.
        empty = contentModels.size() == 0;
        // Notified only after both contentModels and empty are set, so bound views read both new
        // values together.
        notifyPropertyChanged(85);
        notifyPropertyChanged(182);
    }

    /**
     * Getter for the list of offline content models.
     *
     * @return The observable list of offline content models.
     */
    @Bindable
    public ObservableList<OfflineContentModel> getOfflineContentData() {
        return contentModels;
    }

    @Bindable
    public boolean isEmpty() {
        return empty;
    }
}
