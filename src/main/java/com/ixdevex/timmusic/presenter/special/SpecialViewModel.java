/*
 * Drives the special editorial page. It fetches the special sections once through EditorialBL,
 * turns each recognised section type into data-binding properties (banner carousel, new playlists,
 * top charts and a story strip) and hands the full section list to the SpecialView. The
 * playlist-style setters build their rows asynchronously: they first ask OfflineManager for the
 * offline map, then CachingManager for the liked playlist ids, and only after both answer do they
 * fill the observable list and notify the binding. start and stop run a Handler-based slideshow
 * that advances position every 5000 ms while the page is active. Click handlers pass the stored
 * show-all paths and titles to the view.
 */
package com.ixdevex.timmusic.presenter.special;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.ShowAllModel;
import com.ixdevex.timmusic.presenter.model.SpecialEditorialModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.home.ShowAllView;
import com.ixdevex.timmusic.view.special.SpecialView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Banner;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.CarouselSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MomentiSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.NewSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.TopChartsSection;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.prefs.EncryptedPreferences;

public class SpecialViewModel extends ViewModel {
    private static final String TAG = SpecialViewModel.class.getSimpleName();

    /**
     * This class only ever sets this flag to true, after a successful response and after an error
     * alike.
     */
    private boolean dataLoaded;
    private EditorialBL editorialBL;
    private SpecialView specialView;
    private TrackingHeader trackingHeader;
    private boolean isSmartphone;
    /**
     * Holds the last non-null section list; start checks it to avoid fetching again once it is
     * filled.
     */
    private List<HomeEditorialSection> mEditorialSections;

    private ObservableList<SpecialEditorialModel> banners;
    private ObservableList<PlaylistModel> mostListened;
    private String mostListenedShowAllPath;
    private String mostListenedTitle;
    private ObservableList<PlaylistModel> playlists;
    private String playlistsShowAllPath;
    private String playlistsTitle;
    /**
     * Index of the banner currently shown, advanced by galleryUpdater.
     */
    private int position;
    private ObservableList<ContentViewModel> story;
    private String storyBackgroundUrl;
    private String storyShowAllPath;
    private String storySubtitle;
    private String storyTitle;

    private EditorialBL.EditorialSpeciallCallback mEditorialSpecialCallback = new EditorialBL.EditorialSpeciallCallback() {

        @Override
        public void onEditorialSpecialRetrieved(EditorialResponse editorialResponse) {
            CustomLog.d(TAG, "onEditorialSpecialRetrieved " + editorialResponse);
            // The page is flagged as loaded before the response is applied, so the flag is set
            // even when the response or its sections are null and nothing else happens.
            setDataLoaded(true);
            setEditorialSpecialResponse(editorialResponse);
        }

        @Override
        public void onError(MMError error) {
            CustomLog.e(TAG, "onError " + error);
            // On failure the page is also marked as loaded, and a long toast with the generic API
            // error string is shown through the shared context.
            setDataLoaded(true);
            Toast.makeText(SharedContextHolder.getInstance().getContext(),
                    R.string.error_api, Toast.LENGTH_LONG)
                    .show();
        }
    };

    /**
     * Maps each known section subclass onto the bound properties. Unrecognised section types set
     * no property but still reach the view through addSections. If two sections of the same type
     * arrive, the later one overwrites the earlier values. A null response or a null section list
     * changes nothing, not even the view.
     */
    private void setEditorialSpecialResponse(EditorialResponse editorialResponse) {
        if(editorialResponse != null && editorialResponse.getSections() != null){
            mEditorialSections = editorialResponse.getSections();
            for(HomeEditorialSection section : mEditorialSections){
                if(section instanceof CarouselSection){
                    setBanners(((CarouselSection) section).getBanners());
                } else if(section instanceof NewSection){
                    NewSection newSection = (NewSection) section;
                    setPlaylists(newSection.getNewlist());
                    setPlaylistsTitle(newSection.getTitle());
                    setPlaylistsShowAllPath(newSection.getFullListPath());
                } else if (section instanceof TopChartsSection){
                    TopChartsSection topChartsSection = (TopChartsSection) section;
                    setMostListened(topChartsSection.getTopcharts());
                    setMostListenedTitle(topChartsSection.getTitle());
                    setMostListenedShowAllPath(topChartsSection.getFullListPath());
                } else if(section instanceof MomentiSection){
                    MomentiSection momentiSection = (MomentiSection) section;
                    // The story callback reads storyShowAllPath to decide whether to append the
                    // show-all tile, so the path is stored before setSectionStory runs.
                    setStoryShowAllPath(momentiSection.getFullListPath());
                    setSectionStory(momentiSection.getMomenti());
                    setStoryTitle(momentiSection.getTitle());
                    setStorySubtitle(momentiSection.getSubtitle());
                    // Phones get the regular background image and other devices the tablet one,
                    // based on the smartphone_device resource read in the constructor.
                    setStoryBackgroundUrl(isSmartphone ? momentiSection.getImageBackgroundUrl() : momentiSection.getImageTabletBackground());
                }
            }

            // The view receives a copy, so changes it makes to its list do not touch
            // mEditorialSections.
            specialView.addSections(new ArrayList<>(mEditorialSections));

        }
    }

    @Bindable
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
        notifyPropertyChanged(59);
    }

    /**
     * Built with the no-argument constructor, so galleryUpdater runs on the Looper of the thread
     * that creates this view model.
     */
    private Handler slideShowHandler = new Handler();

    public SpecialViewModel(SpecialView specialView, TrackingHeader trackingHeader){
        this.specialView = specialView;
        this.editorialBL = new EditorialBL();
        this.trackingHeader = trackingHeader;
        this.isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
    }

    @Override
    public void start() {
        // The slider restarts on every start, but contents are fetched only while no sections are
        // held, so returning to the page reuses the earlier response.
        startSlider();
        if(CollectionUtils.isEmpty(mEditorialSections)){
            retrieveSpecialContents();
        }
    }

    public void startSlider() {
        // Removing any pending run first keeps a single galleryUpdater queued, so repeated start
        // calls do not make the slideshow advance faster.
        stopSlider();
        slideShowHandler.postDelayed(galleryUpdater, 5000);
    }


    @Override
    public void stop() {
        // Stopping only cancels the slideshow; the loaded sections and lists are kept for the next
        // start.
        stopSlider();
    }

    public void stopSlider() {
        slideShowHandler.removeCallbacks(galleryUpdater);
    }

    private void retrieveSpecialContents() {
        editorialBL.doRetrieveEditorialSpecialContents(mEditorialSpecialCallback, getTag());
    }

    /*
     -------------------------------------------------------------------
     *                      XML BINDING METHODS
     ------------------------------------------------------------------- */
    @Bindable
    public ObservableList<SpecialEditorialModel> getBanners() {
        return this.banners;
    }

    /**
     * Always replaces the list with a new one, so a null input empties the carousel, but the
     * change is announced only when a list was given.
     */
    public void setBanners(List<Banner> bannerList) {
        this.banners = new ObservableArrayList<>();
        if (bannerList != null) {
            for (Banner banner : bannerList) {
                SpecialEditorialModel bm = new SpecialEditorialModel(specialView, banner, trackingHeader);
                banners.add(bm);
            }
            notifyPropertyChanged(24);
        }
    }

    /**
     * Advances the slide and reschedules itself every 5000 ms until stopSlider removes it. The
     * last index or beyond wraps to 0, so with 3 banners the position goes 0, 1, 2, 0.
     */
    private Runnable galleryUpdater = new Runnable() {
        @Override
        public void run() {
            int oldPosition = getPosition();
            int newPosition;
            if(banners == null || (oldPosition >= banners.size() - 1)){
                newPosition = 0;
            } else {
                newPosition = oldPosition + 1;
            }
            setPosition(newPosition);
            slideShowHandler.postDelayed(this, 5000);
        }
    };

    @Bindable
    public ObservableList<PlaylistModel> getMostListened() {
        return mostListened;
    }

    /**
     * The field is replaced by an empty list at once and filled later inside the nested callbacks,
     * so bound views see an empty list until both the offline map and the liked ids have arrived.
     * At most topcharts_max_elem entries are built; with 12 charts and a limit of 10, only the
     * first 10 become rows.
     */
    public void setMostListened(List<PlaylistEditorial> mostListened) {
        this.mostListened = new ObservableArrayList<>();
        if(mostListened != null) {
            int maxToys = SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.topcharts_max_elem);
            final List<PlaylistEditorial> result = mostListened;
            final int limit = Math.min(result.size(), maxToys);
            OfflineManager.OfflineMapByTypeCallback offlineMapCallback = new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(Map<String, Boolean> map) {
                    final Map<String, Boolean> offlineMap = map;
                    CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                        @Override
                        public void onLikeListByTypeReceived(ArrayList<String> likeIdListByType) {
                            for (int i = 0; i < limit; i++) {
                                // A playlist counts as offline only when its id is in the map with
                                // the value true. Presence in the map alone is passed as the
                                // separate flag just before it.
                                boolean offline = offlineMap.containsKey(result.get(i).getId()) && offlineMap.get(result.get(i).getId());
                                PlaylistModel pm = new PlaylistModel(
                                        result.get(i),
                                        specialView,
                                        offlineMap.containsKey(result.get(i).getId()),
                                        offline,
                                        likeIdListByType.contains(result.get(i).getId()),
                                        null,
                                        TrackingHeader.getSpecialSectionPlaylist(trackingHeader));
                                SpecialViewModel.this.mostListened.add(pm);
                            }

                            // The binding is notified once, after the whole batch is in.
                            notifyPropertyChanged(154);
                        }
                    }, LikeDB.ContentType.PLAYLIST);
                }
            };
            OfflineManager.getInstance().getAllOfflineMapsByType(offlineMapCallback, 3);
        }
    }

    @Bindable
    public String getMostListenedShowAllPath() {
        return mostListenedShowAllPath;
    }

    public void setMostListenedShowAllPath(String mostListenedShowAllPath) {
        this.mostListenedShowAllPath = mostListenedShowAllPath;
        notifyPropertyChanged(156);
    }

    @Bindable
    public String getMostListenedTitle() {
        return mostListenedTitle;
    }

    public void setMostListenedTitle(String mostListenedTitle) {
        this.mostListenedTitle = mostListenedTitle;
        notifyPropertyChanged(367);
    }

    @Bindable
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(221);
    }

    @Bindable
    public ObservableList<PlaylistModel> getPlaylists() {
        return playlists;
    }

    /**
     * A null input leaves the current playlists untouched. The new list is created only inside the
     * like callback, so the previous list stays bound until both lookups finish. The count is
     * capped by the limit_pager preference, which is 3 when unset; with 5 contents and no stored
     * preference, only the first 3 are examined.
     */
    public void setPlaylists(List<EditorialContent> playlists) {
        if(playlists != null) {
            final List<EditorialContent> result = playlists;
            final int limit = Math.min(result.size(), EncryptedPreferences.getInstance().getInt("limit_pager", 3));

            OfflineManager.OfflineMapByTypeCallback offlineMapCallback = new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(Map<String, Boolean> map) {
                    final Map<String, Boolean> offlineMap = map;

                    CachingManager.LikeListByTypeCallback callback = new CachingManager.LikeListByTypeCallback() {
                        @Override
                        public void onLikeListByTypeReceived(ArrayList<String> likeIdListByType) {
                            SpecialViewModel.this.playlists = new ObservableArrayList<>();
                            for (int i = 0; i < limit; ++i) {
                                // Only PlaylistEditorial entries become rows. Other content within
                                // the limit is skipped without being replaced, so fewer rows than
                                // the limit can appear.
                                if (result.get(i) instanceof PlaylistEditorial) {
                                    boolean offline = offlineMap.containsKey(result.get(i).getId()) && offlineMap.get(result.get(i).getId());
                                    PlaylistEditorial playlistEditorialResult = (PlaylistEditorial) result.get(i);
                                    SpecialViewModel.this.playlists.add(new PlaylistModel(
                                            playlistEditorialResult,
                                            specialView,
                                            offlineMap.containsKey(result.get(i).getId()),
                                            offline,
                                            likeIdListByType.contains(result.get(i).getId()),
                                            null,
                                            TrackingHeader.getSpecialSectionPlaylist(trackingHeader))
                                    );
                                }
                            }

                            notifyPropertyChanged(215);
                        }
                    };
                    CachingManager.getInstance().getLikeIdListByType(callback, LikeDB.ContentType.PLAYLIST);
                }
            };

            OfflineManager.getInstance().getAllOfflineMapsByType(offlineMapCallback, 3);
        }
    }

    @Bindable
    public String getPlaylistsShowAllPath() {
        return playlistsShowAllPath;
    }

    public void setPlaylistsShowAllPath(String playlistsShowAllPath) {
        this.playlistsShowAllPath = playlistsShowAllPath;
        notifyPropertyChanged(216);
    }

    @Bindable
    public String getPlaylistsTitle() {
        return playlistsTitle;
    }

    public void setPlaylistsTitle(String playlistsTitle) {
        this.playlistsTitle = playlistsTitle;
        notifyPropertyChanged(217);
    }

    @Bindable
    public ObservableList<ContentViewModel> getStory() {
        return story;
    }

    /**
     * The strip is capped by the limit_horizontal preference, which is 6 when unset. showTitle is
     * computed once, so every row in the batch follows the profile state at the time of the call.
     */
    public void setSectionStory(List<PlaylistEditorial> story) {
        this.story = new ObservableArrayList<>();
        if(story != null) {
            final List<PlaylistEditorial> result = story;
            final int limit = Math.min(result.size(), EncryptedPreferences.getInstance().getInt("limit_horizontal", 6));
            final boolean showTitle = !SessionManager.getInstance().isSilverProfile();


            OfflineManager.OfflineMapByTypeCallback offlineMapCallback = new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(Map<String, Boolean> map) {
                    final Map<String, Boolean> offlineMap = map;

                    CachingManager.LikeListByTypeCallback callback = new CachingManager.LikeListByTypeCallback() {
                        @Override
                        public void onLikeListByTypeReceived(ArrayList<String> likeIdListByType) {
                            for (int i = 0; i < limit; i++) {
                                // Same rule as the other setters: false when the id is missing
                                // from the map, otherwise the stored value.
                                boolean isOffline = offlineMap.containsKey(result.get(i).getId()) ? offlineMap.get(result.get(i).getId()) : false;
                                PlaylistEditorial playlistEditorialResult = result.get(i);
                                PlaylistModel pm = new PlaylistModel(
                                        playlistEditorialResult,
                                        specialView,
                                        offlineMap.containsKey(result.get(i).getId()),
                                        isOffline,
                                        likeIdListByType.contains(result.get(i).getId()),
                                        null,
                                        TrackingHeader.getSpecialSectionPlaylist(trackingHeader));
                                pm.setShowTitle(showTitle);
                                SpecialViewModel.this.story.add(pm);
                            }
                            // A trailing show-all tile is added only when at least one story row
                            // exists and a show-all path is set. For example, 4 stories plus a
                            // path give a list of 5 items.
                            if (SpecialViewModel.this.story.size() > 0 && !TextUtils.isEmpty(getStoryShowAllPath())) {
                                String title = SharedContextHolder.getInstance().getContext().getString(R.string.momenti_section_show_all);
                                ShowAllModel sm = new ShowAllModel(title, new ShowAllView() {
                                    @Override
                                    public void onShowAllRequested() {
                                        // The tile reuses the section's show-all handler, which
                                        // passes the stored path and title to the view.
                                        showAllSectionStoryClicked(null);
                                    }

                                    @Override
                                    public boolean popRefreshFlag(BaseActivity.RefreshType type) {
                                        return false;
                                    }
                                });
                                SpecialViewModel.this.story.add(sm);
                            }

                            notifyPropertyChanged(322);
                        }
                    };
                    CachingManager.getInstance().getLikeIdListByType(callback, LikeDB.ContentType.PLAYLIST);
                }
            };

            OfflineManager.getInstance().getAllOfflineMapsByType(offlineMapCallback, 3);
        }
    }

    @Bindable
    public String getStoryBackgroundUrl() {
        // The background is exposed only for silver profiles; every other profile reads null,
        // whatever was stored.
        return SessionManager.getInstance().isSilverProfile() ? storyBackgroundUrl : null;
    }

    public void setStoryBackgroundUrl(String storyBackgroundUrl) {
        this.storyBackgroundUrl = storyBackgroundUrl;
        notifyPropertyChanged(323);
    }

    @Bindable
    public String getStoryShowAllPath(){
        return storyShowAllPath;
    }

    public void setStoryShowAllPath(String storyShowAllPath){
        this.storyShowAllPath = storyShowAllPath;
        notifyPropertyChanged(324);
    }

    @Bindable
    public String getStorySubtitle() {
        return storySubtitle;
    }

    public void setStorySubtitle(String storySubtitle) {
        this.storySubtitle = storySubtitle;
        notifyPropertyChanged(325);
    }

    @Bindable
    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
        notifyPropertyChanged(326);
    }

    /**
     * Pager movement happens in the view; this method only passes the click on.
     */
    public void showNextPlaylist(View view){
        specialView.showNextPlaylistInPager();
    }

    public void showPreviousPlaylist(View view){
        specialView.showPreviousPlaylistInPager();
    }

    /**
     * Each show-all handler sends the view the path and title from the last applied section of its
     * type; both stay null if no such section arrived.
     */
    public void showAllSectionStoryClicked(View view){
        specialView.onShowAllSectionStoryClicked(storyShowAllPath, storyTitle);
    }

    public void playlistShowAllClicked(View view){
        specialView.onShowAllRadioPlaylistClicked(playlistsShowAllPath, playlistsTitle);
    }

    public void mostListenedShowAllClicked(View view){
        specialView.onShowAllMostListenedClicked(mostListenedShowAllPath, mostListenedTitle);
    }

    /**
     * The subtitle shows for silver profiles, the same condition that exposes the story background
     * and hides the story row titles.
     */
    public boolean isShowStorySubtitle(){
        return SessionManager.getInstance().isSilverProfile();
    }

}
