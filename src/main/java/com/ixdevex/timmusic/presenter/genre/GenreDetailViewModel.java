/*
 * Loads a genre detail page and turns its sections into observable lists and titles for data
 * binding. The constructor requests the genre detail for the given path. If the response holds a
 * single list-of-playlists section, the callback hands it straight on. Otherwise it finds the news
 * section and fetches the playlists at its show-all path, wrapping them as one list-of-playlists
 * section. onSectionRetrieved sends each non-empty section to a manage method that fills the
 * matching fields, then clears progress and passes the sections to the view. Several manage
 * methods fill their lists inside asynchronous offline-map and like-list callbacks, so those lists
 * can grow after the view already has the sections.
 */
package com.ixdevex.timmusic.presenter.genre;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.view.genre.GenreDetailView;
import com.ixdevex.timmusiclibrary.bl.SongsBL;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.editorialhome.PlaylistsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_Artist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_ListPlaylist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_MostListen;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_NewPlaylist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_NewSongs;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_News;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.IGenreDetailSection;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GenreDetailViewModel extends ViewModel {
    private static final String TAG = GenreDetailViewModel.class.getName();

    /**
     * Path of the genre detail, requested once by getData when the constructor runs.
     */
    private String mPath;
    private GenreDetailView mView;
    /**
     * Base tracking header; the song and playlist sections build their models with
     * TrackingHeader.clone results given their own category ("brani" or "playlist"), while artists
     * and the news playlist show-all click use this header directly.
     */
    private TrackingHeader mTrackingHeader;

    /**
     * Replaced by a fresh list each time a most-listen section is handled, then filled inside the
     * offline-map callback.
     */
    private ObservableList<ContentViewModel> mMostListenContents;
    private String mMostListenTitle;
    private String mMostListenShowFullPath;

    private ObservableList<ArtistModel> mArtistsContents;
    private String mArtist_title;

    /**
     * Set only from LIST_PLAYLIST sections, either sent by the server or built in
     * getNewPlaylistSection.
     */
    private ObservableList<ContentViewModel> mListPlaylistContents;

    private ObservableList<PlaylistModel> mNewPlaylistContents;
    private String mNewPlaylist_title;
    private String mNewsPlaylist_fullPath;

    private ObservableList<SingleSongModel> mNewSongsContents;
    private String mNewSongs_title;
    private String mNewsSongs_fullPath;

    private String mNewsTitle;

    /**
     * Bound loading flag: getData sets it true, and onSectionRetrieved or onNetworkDataError sets
     * it false.
     */
    private boolean mProgress;

    /**
     * True shows the new-songs page of the news block, false the new-playlists page;
     * manageNewsSection sets it first and the news tab listener changes it later.
     */
    private boolean mShowSongsInNews;

    private EditorialBL mEditorialBL;
    private SongsBL mSongsBL;

    private Integer MOST_LISTEN_OFFSET = 0;
    private Integer MOST_LISTEN_LIMIT = 10;

    /**
     * getData runs last, after path, view and the business-logic objects are set, because the
     * request reads mPath and its callbacks use mView.
     */
    public GenreDetailViewModel( String path, GenreDetailView view, TrackingHeader header) {
        this.mView = view;
        this.mPath = path;
        this.mTrackingHeader = header;

        this.mEditorialBL = new EditorialBL();
        this.mSongsBL = new SongsBL();

        getData();
    }

    /**
     * Progress is raised before the request, so it stays true until one of the callbacks clears
     * it.
     */
    private void getData(){
        setProgress(true);
        mEditorialBL.doRetrieveGenreDetail(mPath, mGenreDetailCallback, getTag());
    }
    
    /**
     * Fetches the editorial playlists at a news show-all path and wraps them in a one-element list
     * holding a LIST_PLAYLIST section, so they take the same onSectionRetrieved path as a playlist
     * list sent by the server. A null response or a null playlist list passes no section on.
     */
    private void getNewPlaylistSection(String path){
        EditorialBL.EditorialPlaylistsCallback callback = new EditorialBL.EditorialPlaylistsCallback() {
            @Override
            public void onEditorialPlaylistsRetrieved(PlaylistsEditorialResponse response) {
                if(response!=null && response.getPlaylists()!=null) {
                    GenreDetailSection_ListPlaylist section = new GenreDetailSection_ListPlaylist();
                    section.setContents(response.getPlaylists());
                    List<IGenreDetailSection> sectionList = new ArrayList<>();
                    sectionList.add(section);
                    onSectionRetrieved(sectionList);
                }
            }

            @Override
            public void onError(MMError error) {
                onNetworkDataError();
            }
        };

        mEditorialBL.doRetrievePlaylistsEditorial(path, callback, getTag());
    }

    /**
     * Returns the first section whose type is NEWS, or null when there is none; any later NEWS
     * section is ignored.
     */
    private GenreDetailSection_News getNewsSection(List<IGenreDetailSection> sections){
        GenreDetailSection_News section = null;
        for(IGenreDetailSection tmpSection : sections){
            if(tmpSection.getEnumType().equals(IGenreDetailSection.GenreSectionEnum.NEWS)){
                section = (GenreDetailSection_News) tmpSection;
                break;
            }
        }
        return section;
    }

    private EditorialBL.GenreDetailCallback mGenreDetailCallback = new EditorialBL.GenreDetailCallback() {
        @Override
        public void responseReceived(GenreDetailResponse response) {
            List<IGenreDetailSection> sections = response.getGenreDetail().getSectionsList();
            // Exactly one section, and of type LIST_PLAYLIST, is shown as it is. In every other
            // case only the news playlist show-all path is used, and the other sections of this
            // response are not forwarded from here.
            if(sections.size()==1 && sections.get(0).getEnumType() == IGenreDetailSection.GenreSectionEnum.LIST_PLAYLIST){
                onSectionRetrieved(sections);
            }else{
                //check news section
                GenreDetailSection_News section = getNewsSection(sections);
                // Example: sections [NEWS, ARTISTS] with a non-empty show-all path lead to
                // getNewPlaylistSection; the same sections with an empty path lead to onError with
                // code "-1".
                if(section!=null && !TextUtils.isEmpty(section.getPlaylistSection().getShowAllFullPath())) {
                    getNewPlaylistSection(section.getPlaylistSection().getShowAllFullPath());
                }else{
                    // Calls this callback's own onError, so missing news data is logged and
                    // reported like a network failure.
                    onError(new MMError("-1", "invalid data", "No playlists list received from server"));
                }
            }

        }

        @Override
        public void onError(MMError error) {
            CustomLog.e(TAG, "onError " + error);
            onNetworkDataError();
        }
    };

    /**
     * Clears progress and shows the generic API error toast using the shared application context.
     */
    private void onNetworkDataError(){
        setProgress(false);
        Context context = SharedContextHolder.getInstance().getContext();
        Toast.makeText(context, R.string.error_api, Toast.LENGTH_LONG).show();
    }

    /**
     * Each section is handled inside its own try, so a failed cast or bad data in one section is
     * logged and the remaining sections still load. Empty sections skip the switch but are still
     * passed to mView.addSections with the others.
     */
    private void onSectionRetrieved(List<IGenreDetailSection> sections){
        for(IGenreDetailSection section : sections) {
            if (section.isEmpty()) continue;
            try {
                switch (section.getEnumType()) {
                    case LIST_PLAYLIST:
                        manageListPlaylistSection((GenreDetailSection_ListPlaylist) section);
                        break;
                    case MOST_LISTEN:
                        manageMostListenSection((GenreDetailSection_MostListen) section);
                        break;
                    case ARTISTS:
                        manageArtistsSection((GenreDetailSection_Artist) section);
                        break;
                    case NEWS:
                        manageNewsSection((GenreDetailSection_News) section);
                        break;
                    default:
                        CustomLog.e(TAG, "error reading genre detail. Unknown section " + section.getEnumType());
                        break;
                }
            } catch (Throwable e) {
                CustomLog.e(TAG, "error reading genre detail section " + section.getEnumType(), e);
            }
        }
        // Runs once the loop ends, which can be before the asynchronous callbacks in the manage
        // methods have filled their lists.
        setProgress(false);
        mView.addSections(sections);
    }

    private void manageMostListenSection(final GenreDetailSection_MostListen section){
        final List<Song> mostListenItems = section.getMostListenItems();
        mMostListenContents = new ObservableArrayList<>();
        final TrackingHeader header = TrackingHeader.clone(mTrackingHeader);
        header.setCategory("brani");
        // The title and show-all path below are set right away, before the offline map arrives,
        // and are set even when the song list is empty.
        if(CollectionUtils.isNotEmpty(mostListenItems)) {
            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                    for (Song data : mostListenItems) {

                        // String.valueOf gives the song id in the map's String key form. Example:
                        // map {"42": false} for song 42 passes true for containsKey and false for
                        // loading; an id missing from the map passes false and false.
                        boolean isLoading = offlineMap.containsKey(String.valueOf(data.getId())) ? offlineMap.get(String.valueOf(data.getId())) : false;

                        SingleSongModel tmp = new SingleSongModel(mView, true, data, true , false,
                                false ,offlineMap.containsKey(String.valueOf(data.getId())), isLoading, AdobeReportingUtils.TrackingContext.GENERIC, header);
                        // The like button is hidden for every song in this list.
                        tmp.setLikeVisible(false);
                        mMostListenContents.add(tmp);
                    }

                    // data-binding property id
                    notifyPropertyChanged(174);
                }
            }, 3);
        }

        mMostListenTitle = section.getTitle();
        mMostListenShowFullPath = section.getShowAllFullPath();
    }

    /**
     * Chains two asynchronous lookups, the offline map and then the liked playlist ids, and builds
     * the models only once both have arrived. Playlist ids are used as they are, both as map keys
     * and for the like check.
     */
    private void manageListPlaylistSection(final GenreDetailSection_ListPlaylist section){
        final List<PlaylistEditorial> contents = section.getContents();
        mListPlaylistContents = new ObservableArrayList<>();

        final TrackingHeader header = TrackingHeader.clone(mTrackingHeader);
        header.setCategory("playlist");
        if(CollectionUtils.isNotEmpty(contents)) {

            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {

                    CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                        @Override
                        public void onLikeListByTypeReceived(ArrayList<String> likeIdList) {
                            for (PlaylistEditorial data : contents) {
                                PlaylistModel model;
                                // Example: playlist "p1" with map {"p1": true} is offline and
                                // loading; "p1" missing from the map gives false for both.
                                boolean isLoading = offlineMap.containsKey(data.getId()) ? offlineMap.get(data.getId()) : false;
                                model = new PlaylistModel(data, mView, offlineMap.containsKey(data.getId()), isLoading,
                                        likeIdList.contains(data.getId()), AdobeReportingUtils.TrackingContext.GENERIC, header);
                                // Track counts are shown only for this list; the news playlist
                                // models do not set this.
                                model.setShowTracksNumber(true);
                                mListPlaylistContents.add(model);
                            }
                        }
                    }, LikeDB.ContentType.PLAYLIST);

                }
            }, 3);
        }
    }

    /**
     * Builds the artist models synchronously with the unchanged base header, unlike the song and
     * playlist sections.
     */
    private void manageArtistsSection(GenreDetailSection_Artist section){
        final List<Artist> artists = section.getArtists();
        mArtistsContents = new ObservableArrayList<>();
        mArtist_title = section.getTitle();

        if(CollectionUtils.isNotEmpty(artists)) {
            for (Artist artist : artists) {
                ArtistModel model = new ArtistModel(artist, mView, mTrackingHeader);
                mArtistsContents.add(model);
            }
        }
    }

    private void manageNewsSection(GenreDetailSection_News section){

        mNewsTitle = section.getTitle();

        GenreDetailSection_NewPlaylist sectionPlaylist = section.getPlaylistSection();
        GenreDetailSection_NewSongs sectionSongs = section.getSongSection();

        // Songs are the default page. A non-empty playlist section overrides that even when songs
        // are also present, but both lists are still built so the tab listener can switch between
        // them.
        mShowSongsInNews = true;

        //if both sections are present show the playlists
        if(!sectionPlaylist.isEmpty()) {
            manageNewPlaylistSection(sectionPlaylist);
            mShowSongsInNews = false;
        }

        if(!sectionSongs.isEmpty()) {
            manageNewSongSection(sectionSongs);
        }
    }

    /**
     * Follows the same offline-map then like-list chain as manageListPlaylistSection, but without
     * track counts. The title and show-all path are set right away, before the lookups return.
     */
    private void manageNewPlaylistSection(GenreDetailSection_NewPlaylist section) {
        final List<PlaylistEditorial> contents = section.getContents();
        mNewPlaylistContents = new ObservableArrayList<>();
        final TrackingHeader header = TrackingHeader.clone(mTrackingHeader);
        header.setCategory("playlist");
        if(CollectionUtils.isNotEmpty(contents)) {
            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                    CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                        @Override
                        public void onLikeListByTypeReceived(ArrayList<String> likeIdList) {
                            for (PlaylistEditorial data : contents) {
                                PlaylistModel model;
                                boolean isLoading = offlineMap.containsKey(data.getId()) ? offlineMap.get(data.getId()) : false;
                                model = new PlaylistModel(data, mView, offlineMap.containsKey(data.getId()), isLoading,
                                        likeIdList.contains(data.getId()), AdobeReportingUtils.TrackingContext.GENERIC, header);
                                mNewPlaylistContents.add(model);
                            }
                            // Notified only after both lookups finish; it uses the same id as the
                            // most-listen list and the tab listener.
                            notifyPropertyChanged(174);
                        }
                    }, LikeDB.ContentType.PLAYLIST);
                }
            }, 3);
        }

        mNewPlaylist_title = section.getTitle();
        mNewsPlaylist_fullPath = section.getShowAllFullPath();
    }

    /**
     * Works like manageMostListenSection, but it uses the editorial id directly as the map key and
     * sends no property notification.
     */
    private void manageNewSongSection(GenreDetailSection_NewSongs section){
        final List<SongEditorial> contents = section.getContents();
        mNewSongsContents = new ObservableArrayList<>();

        final TrackingHeader header = TrackingHeader.clone(mTrackingHeader);
        header.setCategory("brani");
        if(CollectionUtils.isNotEmpty(contents)) {
            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                    for (SongEditorial data : contents) {
                        boolean isLoading = offlineMap.containsKey(data.getId()) ? offlineMap.get(data.getId()) : false;

                        SingleSongModel tmp = new SingleSongModel(mView, true, data, true, false, false ,offlineMap.containsKey(data.getId()), isLoading, AdobeReportingUtils.TrackingContext.GENERIC, header);
                        tmp.setLikeVisible(false);
                        mNewSongsContents.add(tmp);
                    }
                }
            }, 3);
        }

        mNewSongs_title = section.getTitle();
        mNewsSongs_fullPath = section.getShowAllFullPath();
    }

    @Bindable
    public boolean isProgress() {
        return mProgress;
    }

    /**
     * Notifies its own property id so bound progress views refresh on every call, even when the
     * value is unchanged.
     */
    public void setProgress(boolean mProgress) {
        this.mProgress = mProgress;
        notifyPropertyChanged(225);
    }

    @Bindable
    public ObservableList<ArtistModel> getArtistsContents() {
        return mArtistsContents;
    }

    @Bindable
    public ObservableList<ContentViewModel> getListPlaylistContents() {
        return mListPlaylistContents;
    }

    @Bindable
    public ObservableList<ContentViewModel> getMostListenItems(){
        return mMostListenContents;
    }

    @Bindable
    public String getArtistTitle() {
        return mArtist_title;
    }

    @Bindable
    public String getMostListenTitle() {
        return mMostListenTitle;
    }

    @Bindable
    public boolean isMostListenShowAllPath() {
        return false;
    }

    public void showAllMostListenClicked(View v) {
    }

    @Bindable
    public ObservableList<PlaylistModel> getNewPlaylistContents() {
        return mNewPlaylistContents;
    }

    @Bindable
    public String getNewPlaylist_title() {
        return mNewPlaylist_title;
    }

    @Bindable
    public ObservableList<SingleSongModel> getNewSongsContents() {
        return mNewSongsContents;
    }

    @Bindable
    public String getNewSongs_title() {
        return mNewSongs_title;
    }

    @Bindable
    public String getNewsTitle() {
        return mNewsTitle;
    }

    @Bindable
    public boolean isShowSongsInNews() {
        return mShowSongsInNews;
    }

    /**
     * The button depends on the page currently chosen: that page needs items and a non-empty
     * show-all path. Example: with songs chosen, two songs and an empty songs path give false.
     */
    @Bindable
    public boolean isNewsShowAllButton(){
        boolean toShow = false;
        if(mShowSongsInNews) {
            toShow = CollectionUtils.isNotEmpty(mNewSongsContents) && !TextUtils.isEmpty(mNewsSongs_fullPath);
        }else
        {
            toShow = CollectionUtils.isNotEmpty(mNewPlaylistContents) && !TextUtils.isEmpty(mNewsPlaylist_fullPath);
        }
        return toShow;
    }

    /**
     * Opens the show-all page of whichever news page is current; only the playlist route also
     * receives the tracking header.
     */
    public void onNewsShowAllPathClick(View v){
        if(mShowSongsInNews){
            mView.onShowAllNewSongsClicked(mNewsTitle, mNewSongs_title, mNewsSongs_fullPath);
        }else {
            mView.onShowAllNewPlaylistClicked(mNewsTitle, mNewPlaylist_title, mNewsPlaylist_fullPath, mTrackingHeader);
        }
    }

    public void showNextNews(View v){
        mView.showNextNews();
    }

    public void showPreviousNews(View v){
        mView.showPreviousNews();
    }

    /**
     * Returns a new listener on each call. The tab text is compared with the songs title first, so
     * if both titles are equal the songs page wins. A tab matching neither title leaves
     * mShowSongsInNews unchanged, but both ids are still notified.
     */
    public TabLayout.OnTabSelectedListener getNewsTabListener(){
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if(tab.getText().equals(getNewSongs_title())){
                    mShowSongsInNews = true;
                }else if(tab.getText().equals(getNewPlaylist_title())){
                    mShowSongsInNews = false;
                }
                notifyPropertyChanged(293);
                notifyPropertyChanged(174);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }
}
