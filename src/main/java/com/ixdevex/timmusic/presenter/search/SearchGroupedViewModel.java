/*
 * Drives a grouped search screen that shows a few artists, albums, songs and playlists for a
 * query, plus counts and "show all" links. A query of two or more characters waits one second,
 * then sends three playlist searches that share a countdown and merge into one map. When all three
 * answer, or one fails, the grouped search request is sent, and its groups fill the bound lists.
 * Albums, playlists and songs are built inside offline-state (and, for albums and playlists,
 * like-list) callbacks, so those lists fill after their setters return. Each response is checked
 * against the current query, so answers for a query that has since changed are dropped.
 */
package com.ixdevex.timmusic.presenter.search;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.SearchAlbumModel;
import com.ixdevex.timmusic.presenter.model.SearchArtistModel;
import com.ixdevex.timmusic.presenter.model.SearchSongModel;
import com.ixdevex.timmusic.view.search.SearchGroupedView;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroup;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroupedResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchGroupedViewModel extends ViewModel {

    private static final String TAG = "SearchGroupedViewModel";

    public SearchGroupedView searchView;
    private SearchBL searchBL;
    private ObservableList<ContentViewModel> albums;
    private ObservableList<ContentViewModel> playlists;
    private ObservableList<ContentViewModel> artists;
    private ObservableList<SearchSongModel> songs;

    /**
     * The value -1 means no result set is shown, and isTotalResultsVisible hides the count. Each
     * grouped response resets it to 0 and then adds up the group counts.
     */
    private int totalResults = -1;
    private int artistsTotalNumber = -1;
    private int songsTotalNumber = -1;
    private int albumsTotalNumber = -1;
    private int playlistsTotalNumber = -1;
    private String query;
    /**
     * Counts the playlist requests still outstanding for the current query. receivePlaylists sets
     * it to 3, and each successful playlist response decrements it.
     */
    private AtomicInteger mAtomicIntegerPlaylists;
    private boolean playlistSilverVisible = false;
    private boolean progress;

    /**
     * Merged playlist results keyed by playlist id. A LinkedHashMap keeps arrival order, so the
     * two playlists shown are the first two merged.
     */
    private Map<String, Playlist> mTempPlaylistMap;

    public SearchGroupedViewModel(SearchGroupedView searchView, String searchQuery) {
        this.searchView = searchView;
        searchBL = new SearchBL();
        // Starts the search at once, so the screen begins loading as soon as the view model
        // exists.
        retrieveSearch(searchQuery);
    }

    private void retrieveSearch(String searchQuery) {

        // A repeat of the current query changes nothing, so the results already shown are kept.
        if(query != null && searchQuery != null && query.equals(searchQuery)){
            CustomLog.v(TAG, "Sono rientrato nella schermata");

        } else {

            query = searchQuery;
            // Only queries of two or more characters are searched. For example, "a" clears every
            // list and hides the count, while "ab" shows progress and starts the delayed playlist
            // lookup.
            if (searchQuery != null && searchQuery.length() > 1) {
                setProgress(true);
                receivePlaylists(searchQuery);
            } else {
                setProgress(false);
                // reset fields
                setGroupedSearchResults(null);
                setArtists(null);
                setSongs(null);
                setAlbums(null);
                setPlaylists(null, false);

            }
        }

    }

    /**
     * Rebuilds the album list from scratch on every call. With a non-null list, the models are
     * added only once the offline map and the release like-list have arrived, so the list stays
     * empty until then.
     */
    private void setAlbums(List<Release> releasesList) {

        if (albums == null) {
            albums = new ObservableArrayList<>();
        } else {
            albums.clear();
        }

        if (!albums.isEmpty() && albums.get(albums.size() - 1) == null) {
            albums.remove(albums.size() - 1);
        }

        if (releasesList != null) {

            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                    CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {

                        @Override
                        public void onLikeListByTypeReceived(ArrayList<String> likeIdList) {

                            TrackingHeader trackingHeader = TrackingHeader.getSearchAlbumHeader();

                            for (Release release : releasesList) {
                                boolean isVisible = false;
                                // A missing key leaves isVisible false. The downloaded flag passed
                                // next depends only on whether the id is a key, not on its Boolean
                                // value.
                                if (offlineMap.containsKey(String.valueOf(release.getId()))) {
                                    isVisible = offlineMap.get(String.valueOf(release.getId()));
                                }

                                albums.add(new SearchAlbumModel(release, searchView, query, offlineMap.containsKey(String.valueOf(release.getId())), isVisible, likeIdList.contains(String.valueOf(release.getId())), trackingHeader));
                            }

                            // Fires the bound album property ids only after the list is filled, so
                            // bound views redraw with the new items.
                            notifyPropertyChanged(8);
                            notifyPropertyChanged(265);
                            notifyPropertyChanged(143);
                            notifyPropertyChanged(144);

                        }

                    }, LikeDB.ContentType.RELEASE);

                }
            }, 0);

        }
    }

    private void setArtists(List<Artist> artistList) {

        // Artists need no offline or like data, so this list is filled and notified synchronously,
        // unlike the others.
        TrackingHeader trackingHeader = TrackingHeader.getSearchArtistHeader();

        if (artists == null) {
            artists = new ObservableArrayList<>();
        } else {
            artists.clear();
        }

        if (artistList != null) {
            for (Artist artist : artistList) {
                artists.add(new SearchArtistModel(artist, searchView, query, trackingHeader));
            }
        }

        notifyPropertyChanged(17);
        notifyPropertyChanged(266);
        notifyPropertyChanged(146);
        notifyPropertyChanged(145);
    }

    /**
     * A null list resets the playlist section and sets totalResults to -1, which hides the count.
     * A non-null list first clears all four sections, then refills each section whose group is
     * present and adds every group's count to the total.
     */
    private void setGroupedSearchResults(List<SaytGroup> results) {

        setPlaylistSilverVisible(false);
        setPlaylists(null, false);

        notifyPropertyChanged(209);
        playlistsTotalNumber = 0;

        if (results != null) {
            totalResults = 0;

            // set default values
            setArtists(null);
            setSongs(null);
            setAlbums(null);

            albumsTotalNumber = 0;
            artistsTotalNumber = 0;
            songsTotalNumber = 0;
            playlistsTotalNumber = 0;

            // playlists
            if (mTempPlaylistMap != null && mTempPlaylistMap.size() > 0) {
                // The playlist count comes from the merged map at once, because setPlaylists
                // updates it only later, inside its callbacks.
                playlistsTotalNumber = mTempPlaylistMap.size();
                setPlaylists(mTempPlaylistMap, true);
            } else {
                setPlaylists(null, true);
            }
            for (SaytGroup group : results) {
                // Every group's count is added, even one whose name matches none of the cases
                // below.
                totalResults += group.getGroupCount();
                switch (group.getGroupName()) {
                    case Artist:
                        artistsTotalNumber = group.getGroupCount();
                        setArtists(group.getArtists());
                        break;
                    case Album:
                        albumsTotalNumber = group.getGroupCount();
                        setAlbums(group.getReleases());
                        break;
                    case Track:
                        songsTotalNumber = group.getGroupCount();
                        setSongs(group.getSongs());
                        break;
                }
            }

            // For example, 3 artists, 10 albums and 40 tracks plus 5 merged playlists give a total
            // of 58.
            totalResults += playlistsTotalNumber;

        } else {
            totalResults = -1;
        }

    }

    /**
     * Clears the playlist list and, with a map, adds at most two models once the offline map and
     * the playlist like-list arrive. The visible flag is applied to the silver state after the
     * list fills, or at once when the map is null.
     */
    private void setPlaylists(final Map<String, Playlist> playlistMap, final boolean visible) {

        if (playlists == null) {
            playlists = new ObservableArrayList<>();
        } else {
            playlists.clear();
        }

        if (!playlists.isEmpty() && playlists.get(playlists.size() - 1) == null) {
            playlists.remove(playlists.size() - 1);
        }

        if (playlistMap != null) {

            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                    CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {

                        @Override
                        public void onLikeListByTypeReceived(ArrayList<String> likeIdList) {

                            Playlist itemPlaylist;
                            TrackingHeader trackingHeader = TrackingHeader.getSearchPlaylistHeader();
                            for (String idKey : playlistMap.keySet()) {

                                itemPlaylist = playlistMap.get(idKey);
                                boolean isVisible = false;
                                // Playlist ids are already strings, so they are looked up
                                // directly, unlike the numeric ids of albums and songs.
                                if (offlineMap.containsKey(itemPlaylist.getId())) {
                                    isVisible = offlineMap.get(itemPlaylist.getId());
                                }
                                playlists.add(new PlaylistModel(itemPlaylist, searchView, itemPlaylist.getPublic(), offlineMap.containsKey(itemPlaylist.getId()), isVisible, likeIdList.contains(itemPlaylist.getId()), "", null, trackingHeader));

                                // only the first two playlists are shown in the grouped view
                                if (playlists.size() == 2) {
                                    break;
                                }
                            }

                            // Stores the full map size rather than the two models shown, so the
                            // "show all" link can report every match.
                            playlistsTotalNumber = playlistMap.size();

                            notifyPropertyChanged(215);
                            notifyPropertyChanged(268);
                            notifyPropertyChanged(147);
                            notifyPropertyChanged(148);

                            // Setting the silver flag last means it changes only after the
                            // playlist items are in place.
                            setPlaylistSilverVisible(visible);

                        }
                    }, LikeDB.ContentType.PLAYLIST);

                }
            }, 1);

        } else {
            setPlaylistSilverVisible(visible);

        }

        // With an empty or null query, the count properties are not refreshed, so a cleared search
        // does not redraw the count.
        if (query == null || query.isEmpty()) {
            CustomLog.v(TAG, "Query cancellata, non mostro i risultati");
        } else {
            notifyPropertyChanged(368);
            notifyPropertyChanged(369);
        }


    }

    /**
     * Rebuilds the song list, skipping items marked as comments. The song properties are notified
     * in both branches, so bound views refresh even when the list is cleared.
     */
    private void setSongs(final List<Song> songList) {
        if (songs == null) {
            songs = new ObservableArrayList<>();
        } else {
            songs.clear();
        }

        if (songList != null) {

            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                    TrackingHeader trackingHeader = TrackingHeader.getSearchSongHeader();

                    for (Song item : songList) {

                        if (!item.isComment()) {
                            boolean isVisible = false;
                            if (offlineMap.containsKey(String.valueOf(item.getId()))) {
                                isVisible = offlineMap.get(String.valueOf(item.getId()));
                            }

                            songs.add(new SearchSongModel(searchView, item, true, false, false, query, offlineMap.containsKey(String.valueOf(item.getId())), isVisible, trackingHeader));

                        }

                    }
                    notifyPropertyChanged(314);
                    notifyPropertyChanged(270);
                    notifyPropertyChanged(149);
                    notifyPropertyChanged(150);
                }
            }, 3);

        } else {
            notifyPropertyChanged(314);
            notifyPropertyChanged(270);
            notifyPropertyChanged(149);
            notifyPropertyChanged(150);
        }

    }

    /**
     * Hides the result count by setting the total to -1 and notifying the count properties. The
     * lists themselves are left as they are.
     */
    public void clearResults() {
        totalResults = -1;

        notifyPropertyChanged(368);
        notifyPropertyChanged(369);
    }

    /**
     * Merges one playlist response into the shared map. Blank ids are skipped, and the first
     * playlist seen for an id wins. Calling it needs the map created by receivePlaylists.
     */
    public void filterPlaylist(List<Playlist> list) {
        for (Playlist item : list) {
            if (!TextUtils.isEmpty(item.getId())) {
                if (!mTempPlaylistMap.containsKey(item.getId())) {
                    mTempPlaylistMap.put(item.getId(), item);
                }
            }
        }
    }

    /**
     * Label for the extra albums beyond the two shown, capped at 100. For example, 150 gives
     * "+100", 5 gives "+3", and 2 or fewer gives "+0".
     */
    @Bindable
    public String getMoreAlbumsNumber() {
        int totalAlbums = 0;
        if (isShowAllAlbumsVisible()) {
            totalAlbums = albumsTotalNumber - 2;
        }

        int max = Math.min(totalAlbums, 100);
        return android.support.v4.media.StringConcat.builder("+").append(max).toString();
    }

    @Bindable
    public String getMoreAlbumsTitle() {

        int totalAlbums = 0;
        if (isShowAllAlbumsVisible()) {
            totalAlbums = albumsTotalNumber - 2;
        }

        // The plural form follows the same extra count, which is 0 when the "show all" link is
        // hidden.
        return AppHelpers.getResources().getQuantityString(R.plurals.search_showallalbumstitle, totalAlbums, totalAlbums);
    }

    @Bindable
    public String getMoreArtistsNumber() {
        int totalArtists = 0;
        if (isShowAllArtistsVisible()) {
            totalArtists = artistsTotalNumber - 2;
        }

        int max = Math.min(totalArtists, 100);

        return android.support.v4.media.StringConcat.builder("+").append(max).toString();
    }

    @Bindable
    public String getMoreArtistsTitle() {

        int totalArtists = 0;
        if (isShowAllArtistsVisible()) {
            totalArtists = artistsTotalNumber - 2;
        }

        return AppHelpers.getResources().getQuantityString(R.plurals.search_showallartiststitle, totalArtists, totalArtists);

    }

    @Bindable
    public String getMorePlaylistsTitle() {
        return SharedContextHolder.getInstance().getContext().getResources().getString(R.string.search_showallplayliststitle_temp);
    }

    @Bindable
    public String getMoreSongsNumber() {
        // This local shadows the totalResults field, so it holds only the extra song count, not
        // the overall total.
        int totalResults = 0;
        if (isShowAllTracksVisible()) {
            totalResults = songsTotalNumber - 2;
        }

        int max = Math.min(totalResults, 100);
        return android.support.v4.media.StringConcat.builder("+").append(max).toString();
    }

    @Bindable
    public String getMoreSongsTitle() {

        int totalResults = 0;
        if (isShowAllTracksVisible()) {
            totalResults = songsTotalNumber - 2;
        }

        return AppHelpers.getResources().getQuantityString(R.plurals.search_showalltrackstitle, totalResults, totalResults);
    }

    @Bindable
    public String getTotalResults() {
        // Both -1 (no results shown) and 0 matches show the empty-search text instead of a count.
        if (totalResults <= 0) {
            return AppHelpers.getText("search.empty");
        } else {
            return AppHelpers.getResources().getQuantityString(R.plurals.search_results, totalResults, totalResults);
        }
    }

    @Bindable
    public ObservableList<ContentViewModel> getAlbums() {
        return albums;
    }

    @Bindable
    public ObservableList<ContentViewModel> getArtists() {
        return artists;
    }

    @Bindable
    public ObservableList<ContentViewModel> getPlaylists() {
        return playlists;
    }

    @Bindable
    public ObservableList<SearchSongModel> getSongs() {
        return songs;
    }

    @Bindable
    public boolean isPlaylistSilverVisible() {
        return playlistSilverVisible;
    }

    public void setPlaylistSilverVisible(boolean playlistSilverVisible) {
        this.playlistSilverVisible = playlistSilverVisible;
        notifyPropertyChanged(211);
    }

    @Bindable
    public boolean isProgress() {
        return progress;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
        notifyPropertyChanged(225);
    }

    @Bindable
    public boolean isShowAllAlbumsVisible() {
        // The threshold is 2 because the grouped view shows two items per section, so the link
        // appears only when more exist.
        return albums != null && albumsTotalNumber > 2;
    }

    @Bindable
    public boolean isShowAllArtistsVisible() {
        // The first check adds nothing, since any count above 2 is also at least 0.
        return artistsTotalNumber >= 0 && artistsTotalNumber > 2;
    }

    @Bindable
    public boolean isShowAllPlaylistsVisible() {
        return playlists != null && playlistsTotalNumber > 2;
    }

    @Bindable
    public boolean isShowAllTracksVisible() {
        return songsTotalNumber >= 0 && songsTotalNumber > 2;
    }

    @Bindable
    public boolean isSilver() {
        return SessionManager.getInstance().isSilverProfile();
    }

    @Bindable
    public boolean isTotalResultsVisible() {
        return totalResults >= 0;
    }

    public void search(String query) {
        retrieveSearch(query);
    }

    /**
     * Changes the query without fetching. A later search with the same text is then treated as a
     * repeat and does nothing.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public void showAllAlbumsSearched(View view) {
        searchView.showAllSearchedAlbums(query, albumsTotalNumber);
    }

    public void showAllArtistsSearched(View view) {
        searchView.showAllSearchedArtists(query, artistsTotalNumber);
    }

    public void showAllPlaylistsSearched(View view) {
        searchView.showAllSearchedPlaylists(query, playlistsTotalNumber);
    }

    public void showAllTracksSearched(View view) {
        searchView.showAllSearchedSongs(query, songsTotalNumber);
    }

    public void showSearchUpsellingDialog(View view) {
        searchView.showSearchUpsellingDialog();
    }

    /**
     * Receives the grouped search result. An error stops progress and shows a long toast.
     */
    private SearchBL.SaytGroupedCallback saytGroupedCallback = new SearchBL.SaytGroupedCallback() {
        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            setProgress(false);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSaytGroupedRetrieved(SaytGroupedResponse saytGroupedResponse) {
            CustomLog.d(TAG, "onSaytGroupedRetrieved " + saytGroupedResponse);

            // A null response changes nothing, including the progress flag.
            if (saytGroupedResponse != null) {
                setProgress(false);
                setGroupedSearchResults(saytGroupedResponse.getGroupedResults());
                // The view gets the total after setGroupedSearchResults has computed it, playlists
                // included.
                searchView.onSearchRetrieved(query, totalResults);
            }

        }
    };

    /**
     * Each response carries the query it was sent for, and this is compared with the current query
     * so results for an older query are discarded.
     */
    private SongsCollectionBL.PlaylistsCallback playlistsCallback = new SongsCollectionBL.PlaylistsCallback() {
        @Override
        public void onError(MMError error, String tempQuery) {
            // An error from any playlist request sends the grouped search at once, without using
            // the countdown.
            if (TextUtils.equals(query, tempQuery)) {
                searchBL.saytGrouped(query, true, 2, false, saytGroupedCallback, getTag());
            } else {
                CustomLog.v(TAG, "Sono cambiato");
            }
        }

        @Override
        public void onPlaylistsRetrieved(PlaylistsResponse playlistsList, String tempQuery) {
            if (!TextUtils.equals(query, tempQuery)) {
                CustomLog.v(TAG, "Sono cambiato");
                return;
            }
            if (playlistsList != null && playlistsList.getPlaylists() != null) {
                filterPlaylist(playlistsList.getPlaylists());
            }

            // the grouped search starts once all three playlist requests have answered
            if (mAtomicIntegerPlaylists.decrementAndGet() == 0) {
                if (TextUtils.equals(query, tempQuery)) {
                    searchBL.saytGrouped(query, true, 2, false, saytGroupedCallback, getTag());
                } else {
                    CustomLog.v(TAG, "Sono cambiato");
                }

            }
        }
    };

    /**
     * Waits one second before searching, using a Handler on the calling thread's Looper. If the
     * query changes within that second, for example "ab" becomes "abc", the "ab" run sees a
     * different query and sends nothing.
     */
    private void receivePlaylists(final String searchQuery) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (searchQuery.equals(query)) {

                    // The counter and map are recreated before the three requests go out, so
                    // merges and countdowns from earlier rounds cannot mix into this one.
                    mAtomicIntegerPlaylists = new AtomicInteger(3);

                    mTempPlaylistMap = new LinkedHashMap<>();
                    // Each of the three lookups asks for page 0 with up to 10 playlists, so the
                    // merged map holds at most 30 entries before duplicates are removed.
                    searchBL.doRetrievePlaylistsBySongName(searchQuery, 0, 10, playlistsCallback, getTag());
                    searchBL.doRetrievePlaylistsByName(searchQuery, 0, 10, playlistsCallback, getTag());
                    searchBL.doRetrievePlaylistsByArtist(searchQuery, 0, 10, playlistsCallback, getTag());
                    CustomLog.v(TAG, "La query non è vuota");
                } else {
                    CustomLog.v(TAG, "La query è cambiata, non faccio la chiamata");
                }
            }
        }, 1000);

    }

}
