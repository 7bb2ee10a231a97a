/*
 * Drives the create-playlist screen. It fills a browsable list from the user's listening history
 * when there is no query, or from song search results when the query has two or more characters;
 * each row is tagged with its offline state from OfflineManager before it is added. Songs the user
 * picks go into a separate selection list, whose count and summed duration are published for
 * binding. createPlaylist first adds a playlist by name, then attaches the selected song ids to
 * the returned uuid, after which the view refreshes and navigates back. The fields query and page
 * are shared between search() and the asynchronous callbacks, which compare against the latest
 * query to drop stale work.
 */
package com.ixdevex.timmusic.presenter.playlist;

import android.os.Handler;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyHistoryBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.data.MyHistorySortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.presenter.search.SearchModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.myplaylist.CreatePlaylistView;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryEntry;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreatePlaylistViewModel extends SearchModel{
    private static final String TAG = CreatePlaylistViewModel.class.getSimpleName();
    private CreatePlaylistView createPlaylistView;

    /**
     * Formatted total duration of the selected songs; starts at zero and is rebuilt from
     * durationTotal on every add or delete.
     */
    private String durationTot = "00:00";
    private String songNumber = "0";
    private MyHistoryBL myHistoryBL;
    private MyPlaylistBL myPlaylistBL;

    /**
     * Ids of history entries already added to the list, so repeated or overlapping history pages
     * never add the same entry twice.
     */
    private Set<Integer> uniqueMyHistoryEntries = new HashSet<>();

    /**
     * Songs chosen for the new playlist, kept apart from the browsable contentViewModels; null
     * until the first addSongToList creates it.
     */
    public ObservableList<CreatePlaylistSongModel> createPlaylistSongModels;

    /**
     * Running sum kept by addSongToList and deleteSongFromList and formatted into durationTot
     * through Utils.printDifference.
     */
    private long durationTotal = 0;
    /**
     * Last value given to setVisibilityIcon; it is applied to each newly added selected model so
     * new rows match the existing ones.
     */
    private boolean openPanel;
    /**
     * Callback from the latest createPlaylist call; a second call made before the first completes
     * replaces it.
     */
    private CreatePlaylistCallback mCreatePlaylistCallback;
    private String titleHistorySearch;
    /**
     * Latest query passed to search(); delayed searches and search results compare against it so
     * stale requests and responses are skipped.
     */
    private String query;


    /**
     * myHistoryBL must be assigned before search(null,0), because that call goes straight to
     * lastSong and requests the first history page, so the screen opens on the history list.
     */
    public CreatePlaylistViewModel(CreatePlaylistView createPlaylistView,String sourceType) {
        super(createPlaylistView, sourceType);
        this.createPlaylistView = createPlaylistView;
        this.myHistoryBL = new MyHistoryBL();
        this.myPlaylistBL = new MyPlaylistBL();
        search(null,0);

    }


    /**
     * Handles history pages: a failure clears the progress and loading indicators and shows an
     * error toast; a success forwards the entries only when both the response and its entry list
     * are non-null.
     */
    private MyHistoryBL.MyHistoryCallback myHistoryCallback = new MyHistoryBL.MyHistoryCallback() {
        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG,"onError mymusic history");
            setProgress(false);
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onMyHistoryRetrieved(MyHistoryResponse response) {
            setProgress(false);
            CustomLog.d(TAG,"onMyHistoryRetrieved response="+response);

            if(response != null && response.getMyHistoryEntries() != null){
                setMyHistory(response.getMyHistoryEntries());
            }

        }
    };
    /**
     * Handles search responses; failures are treated the same way as history failures.
     */
    private SearchBL.SearchSongsCallback mSearchCallback = new SearchBL.SearchSongsCallback(){

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG,"onError searching songs");
            setProgress(false);
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSongsRetrieved(SongsResponse response) {
            setProgress(false);
            CustomLog.d(TAG,"onSongsRetrieved");

            // Results that arrive after the query was cleared or shortened below two characters are
            // dropped, so they don't refill the list that search() just cleared.
            if(query == null || query.length() < 2){
                return;
            }

            // A null response or song list leaves the current rows unchanged.
            if(response != null && response.getSongs() != null){
                setSongs(response.getSongs());
            }
        }
    };




    /**
     * Rows are appended inside the OfflineManager callback, so they appear asynchronously after
     * the offline map arrives. Entries without a song or id are skipped, as are entries whose id
     * add() reports as already present in uniqueMyHistoryEntries.
     */
    public void setMyHistory(List<MyHistoryEntry> myHistoryEntries) {
        super.manageContentViewModels();

        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                for (MyHistoryEntry myHistoryEntry : myHistoryEntries) {
                    if (myHistoryEntry.getSong() != null && myHistoryEntry.getId() != null
                            && uniqueMyHistoryEntries.add(myHistoryEntry.getId())) {
                        // The map key is the song id as a string. The argument before last says
                        // whether the song is in the offline map, and this flag carries the map's
                        // value. Example: with {"42": false}, song 42 gets present true and
                        // downloading false; a song missing from the map gets false and false.
                        boolean downloadingState = false;
                        if (offlineMap.containsKey(String.valueOf(myHistoryEntry.getSong().getId()))) {
                            downloadingState = offlineMap.get(String.valueOf(myHistoryEntry.getSong().getId()));
                        }
                        // History rows pass a null search query, while setSongs passes getQuery().
                        CreatePlaylistSongModel model = new CreatePlaylistSongModel(createPlaylistView,
                                myHistoryEntry.getSong(), true, true, null, offlineMap.containsKey(String.valueOf(myHistoryEntry.getSong().getId())), downloadingState);
                        contentViewModels.add(model);
                    }
                }
                notifyPropertyChanged(50);
            }
        }, 3);
    }

    /**
     * Builds rows in the same way as setMyHistory but without deduplication, so each song in the
     * response becomes a row.
     */
    public void setSongs(List<Song> songs) {
        super.manageContentViewModels();

                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                for (Song song : songs) {
                    boolean downloadingState = false;
                    if (offlineMap.containsKey(String.valueOf(song.getId()))) {
                        downloadingState = offlineMap.get(String.valueOf(song.getId()));
                    }
                    CreatePlaylistSongModel model = new CreatePlaylistSongModel(createPlaylistView,
                            song, true, true, getQuery(),  offlineMap.containsKey(String.valueOf(song.getId())), downloadingState);
                    contentViewModels.add(model);
                }
                // Removes the first null element only when it sits past index 0. indexOf returns
                // -1 when there is none, so [a, null, b] becomes [a, b], while [null, a] and [a,
                // b] are left as they are.
                int gotoRemove = contentViewModels.indexOf(null);
                if (gotoRemove > 0 && gotoRemove < contentViewModels.size()) {
                    contentViewModels.remove(gotoRemove);
                }
                notifyPropertyChanged(50);
            }
        }, 3);
    }

    /**
     * Asks for history sorted by added date, newest first, ten entries per page; page 2 requests
     * offset 20 and count 10. Only page 0 turns the progress indicator on.
     */
    public void lastSong(int page) {
        if(page == 0)
            setProgress(true);
        myHistoryBL.doRetrieveMyHistory(Boolean.TRUE, MyHistorySortBy.addedDate, SortOrder.desc, page* 10, 10, myHistoryCallback, getTag());
    }

    public void setTitleHistorySearch(String title){
        this.titleHistorySearch = title;
        notifyPropertyChanged(355);
    }


    /**
     * Debounces typing. Each call posts a task that runs one second later on the calling thread's
     * looper, and the task searches only if q still equals the latest query. Example: typing "ab"
     * and then "abc" within the second sends only "abc". q is never null here, because search()
     * calls this only when the query has at least two characters.
     */
    private void searchSongs(final String q, final int page, final SearchBL.SearchSongsCallback mSearchCallback){
        final Handler handler = new Handler();
        // search only once the query has stayed unchanged for the delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Progress is switched on before the query check, so the else branch must switch
                // it off again when the query has since been emptied.
                if(page == 0)
                    setProgress(true);
                if(q.equals(query)){
                    // Requests ten songs starting at page * 10.
                    searchBL.searchSongs(q, null, null, null, null, null, null, null, null, null, Boolean.TRUE, page * 10, 10, mSearchCallback,getTag());
                }else{
                    CustomLog.v(TAG,"La query è cambiata "+q+" "+query);
                    if(query == null || query.length() < 2) {
                        CustomLog.v(TAG,"La query è vuota");
                        setProgress(false);
                    }
                }
            }
        }, 1000L);
    }

    /**
     * Three cases: a null query shows the history title and loads history; a query of two or more
     * characters shows a formatted search title and starts a debounced search; a query of length 0
     * or 1 clears the title and the list. query is stored before branching so pending tasks and
     * callbacks see the newest value.
     */
    @Override
    public void search(String query,int page) {
        super.search(query,page);
        this.query = query;
        this.page = page;
        if(query == null){
            setTitleHistorySearch(SharedContextHolder.getInstance().getContext().getString(R.string.create_playlist_history));
            lastSong(page);
        }else if( query.length() > 1){
            setProgress(true);
            setTitleHistorySearch(String.format(SharedContextHolder.getInstance().getContext().getString(R.string.create_playlist_search), query));
            searchSongs(query,page,mSearchCallback);
        }else{
            setProgress(false);
            setTitleHistorySearch("");
            if(contentViewModels != null){
                contentViewModels.clear();
                notifyPropertyChanged(50);
            }

        }

    }

    /**
     * The empty body means none of the superclass's stop logic runs for this screen.
     */
    @Override
    public void stop(){
    }


    @Override
    @Bindable
    public ObservableList<? extends ContentViewModel> getContentData() {
        return contentViewModels;
    }


    public void setSongNumber(String songNumber) {
        this.songNumber = songNumber;
        notifyPropertyChanged(311);
    }


    public void setDurationTot(String durationTot) {
        this.durationTot = durationTot;
        notifyPropertyChanged(78);
    }

    /**
     * Each call creates a new selected model, even for a song already in the list, so a duplicate
     * counts twice in both the number and the duration. Reassigning the same list through
     * setCreatePlaylistSongModels fires its binding notification.
     */
    public void addSongToList(Song song){
        if(createPlaylistSongModels == null){
            createPlaylistSongModels = new ObservableArrayList<>();
        }
        boolean isSelected = true;
        boolean isClickListenerEnabled = true;
        String searchQuery = null;
        CreatePlaylistSongModel model = new CreatePlaylistSongModel(createPlaylistView,song, isSelected, isClickListenerEnabled, searchQuery);
        model.setPanelOpen(openPanel);
        createPlaylistSongModels.add(model);
        setCreatePlaylistSongModels(createPlaylistSongModels);
        setSongNumber(String.valueOf(createPlaylistSongModels.size()));
        durationTotal = durationTotal + model.getSongPlaylistDuration();
        setDurationTot(Utils.printDifference(durationTotal));

    }

    /**
     * Only the name is sent here; the songs are attached later in addMyPlaylistCallback, once the
     * new playlist's uuid is known.
     */
    public void createPlaylist(String namePlaylist,CreatePlaylistCallback callback){
        mCreatePlaylistCallback = callback;
        myPlaylistBL.doAddPlaylist(namePlaylist,addMyPlaylistCallback,getTag());
    }


    /**
     * Reacts to the add-playlist request. On failure it reports onError and shows a toast, and no
     * songs are sent.
     */
    private MyPlaylistBL.AddMyPlaylistCallback addMyPlaylistCallback = new MyPlaylistBL.AddMyPlaylistCallback() {
        @Override
        public void onError(MMError error) {
            setProgress(false);
            CustomLog.d(TAG,"onError add playlist");
            if(mCreatePlaylistCallback != null){
                mCreatePlaylistCallback.onError();
            }
            AppHelpers.showToast(R.string.error_api, Toast.LENGTH_LONG);
        }

        @Override
        public void onMyPlaylistAdded(final String uuid) {
            // The retrieved playlists are not read. Whether this retrieval succeeds or fails, the
            // selected songs are still sent to the new uuid; only the reported outcome differs.
            myPlaylistBL.doRetrieveMyPlaylists(0,500, new MyPlaylistBL.MyPlaylistsCallback() {
                @Override
                public void onMyPlaylistsRetrieved(PlaylistsResponse response) {
                    AdobeReportingUtils.buildCreatePlaylistOk().trackAction();
                    setProgress(false);
                    addSongsToPlaylist(uuid);
                    if(mCreatePlaylistCallback != null){
                        mCreatePlaylistCallback.onSuccess();
                    }

                }

                @Override
                public void onError(MMError error) {
                    setProgress(false);
                    addSongsToPlaylist(uuid);
                    if(mCreatePlaylistCallback != null){
                        mCreatePlaylistCallback.onError();
                    }

                }
            },getTag());
        }
    };


    /**
     * On success, marks the MyMusic and home playlist lists for refresh and returns to the
     * playlist screen.
     */
    private MyPlaylistBL.AddSongToPlaylistCallback addSongToPlaylistCallback = new MyPlaylistBL.AddSongToPlaylistCallback() {
        @Override
        public void onError(MMError error) {
            setProgress(false);
            CustomLog.d(TAG,"onError add song to playlist");
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSongAdded(boolean value) {
            setProgress(false);

            createPlaylistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
            createPlaylistView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);

            createPlaylistView.backToPlaylist();

        }
    };


    /**
     * Sends all selected song ids in one request and logs a Facebook analytics event for each one.
     * A non-empty selection navigates back from addSongToPlaylistCallback, while an empty
     * selection refreshes and navigates back right away.
     */
    private void addSongsToPlaylist(String playlistId){

        if(createPlaylistSongModels != null && createPlaylistSongModels.size() > 0){
            createPlaylistView.showLoading(true);
            int[] songs = new int[createPlaylistSongModels.size()];

            for(int i = 0; i < createPlaylistSongModels.size();i++){
                if(createPlaylistSongModels.get(i).getId() != null) {
                    FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingAddSongPlaylist(),
                            FacebookAnalyticsUtils.getBundleTracking(createPlaylistSongModels.get(i).getTitle().toString(), "song", String.valueOf(createPlaylistSongModels.get(i).getId()), SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType())));
                    // Integer.parseInt throws NumberFormatException if a model's id is not
                    // numeric.
                    songs[i] = Integer.parseInt(createPlaylistSongModels.get(i).getId());
                }
            }
            myPlaylistBL.doAddSongsToPlaylist(playlistId,songs,addSongToPlaylistCallback,getTag());
            createPlaylistView.onDrawerMenuLikeUpdateRequested();
            createPlaylistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
            createPlaylistView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
        }else{
            createPlaylistView.onDrawerMenuLikeUpdateRequested();
            createPlaylistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
            createPlaylistView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
            createPlaylistView.backToPlaylist();
        }
    }



    @Bindable
    public ObservableList<CreatePlaylistSongModel> getCreatePlaylistSongModels() {
        return createPlaylistSongModels;
    }

    /**
     * Notifies binding even when passed the same list instance, which addSongToList and
     * deleteSongFromList rely on to refresh the view.
     */
    public void setCreatePlaylistSongModels(ObservableList<CreatePlaylistSongModel> createPlaylistSongModels) {
        this.createPlaylistSongModels = createPlaylistSongModels;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getTitleHistorySearch() {
        return titleHistorySearch;
    }

    /**
     * Returns null; the changing heading is kept in titleHistorySearch instead.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Bindable
    public String getSongNumber() {
        return songNumber;
    }

    @Bindable
    public String getDurationTot() {
        return durationTot;
    }


    /**
     * Stores the state so later additions inherit it, and pushes it to every model already
     * selected.
     */
    public void setVisibilityIcon(boolean visibilityIcon) {
        this.openPanel = visibilityIcon;
        if(createPlaylistSongModels != null && createPlaylistSongModels.size() > 0){
            for (int i = 0; i < createPlaylistSongModels.size(); i++) {
                createPlaylistSongModels.get(i).setPanelOpen(visibilityIcon);
            }
        }

    }


    /**
     * Removes only the first model whose id equals the given model's id, so each selected model
     * needs a non-null id. The count and duration are then recomputed, with the given model's song
     * duration subtracted, and the view list is refreshed.
     */
    public void deleteSongFromList(CreatePlaylistSongModel model){
        if(createPlaylistSongModels != null){
            for(Iterator<CreatePlaylistSongModel> iter = createPlaylistSongModels.iterator(); iter.hasNext();){
                CreatePlaylistSongModel tempModel = iter.next();
                if(tempModel.getId().equals(model.getId())){
                    iter.remove();
                    break;
                }
            }
                setCreatePlaylistSongModels(createPlaylistSongModels);
                setSongNumber(String.valueOf(createPlaylistSongModels.size()));
                durationTotal = durationTotal - model.getSong().getDuration();
                setDurationTot(Utils.printDifference(durationTotal));

                createPlaylistView.refreshList();

        }
    }


    /**
     * onSuccess fires after the playlist is created and the playlist list is retrieved; onError
     * fires when either of those requests fails.
     */
    public interface CreatePlaylistCallback{

        void onSuccess();
        void onError();
    }
}
