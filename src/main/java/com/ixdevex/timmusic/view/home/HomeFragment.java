/*
 * Builds the home screen from a list of editorial sections and routes user actions from those
 * sections to other screens, to playback and to tracking. The presenter delivers sections through
 * addSections, which posts manageSections onto a Handler. manageSections filters the list,
 * inflates a data-bound layout for each supported section type into rootStructure with dividers
 * between them, and reports a HomeSectionInfo summary to HomeActivity. The HomeViewModel created
 * in onViewCreated is bound into every section layout and is also consulted to decide whether the
 * my-music and recommendation sections are empty. The remaining callbacks build tracking objects
 * and headers, then ask the host BaseActivity or HomeActivity to open a screen, or ask
 * QueueManager to start a mix.
 */
package com.ixdevex.timmusic.view.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentHomeBinding;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.home.HomeViewModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.genre.GenresFragment;
import com.ixdevex.timmusic.view.momenti.MomentiFragment;
import com.ixdevex.timmusic.view.newcontents.AllNewContentsFragment;
import com.ixdevex.timmusic.view.recommendation.RecommendationFragment;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.CarouselSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenericSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenresSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MomentiSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MyMusicSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.NewSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.PlaylistsSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.RecommendationSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.TodaySection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.TopChartsSection;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the HomeView for HomeViewModel: the view model is built with this fragment as its
 * view, and it calls back into the overrides below.
 */
public class HomeFragment extends BaseFragment implements HomeView {

    private static final String TAG = HomeFragment.class.getCanonicalName();

    /**
     * Chooses between the menu and resume tracking objects in onViewCreated; it is set through
     * setFromMenu and carried across recreation in the saved state.
     */
    private boolean isFromMenu = false;

    public FragmentHomeBinding binding;

    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * builds the fragment; section building is deferred through it and is cancelled in onDetach.
     */
    private Handler sectionsHandler = new Handler();

    /**
     * Root view of the last carousel section added; setupTouchPager looks up the editorial pager
     * inside it.
     */
    private View bannersRoot;
    /**
     * Root view of the last playlists section added; the next and previous playlist methods page
     * the pager inside it, and they do nothing while it is null.
     */
    private View playlistsRoot;

    /**
     * Pixel offset read from R.dimen.margin in onCreateView, before any section is built, and
     * applied to both side margins of every divider.
     */
    private int DIVIDER_MARGIN;

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {

        // The flag is restored before the tracking object is chosen, so a recreated fragment
        // selects the same menu or resume tracking as before.
        if (savedInstanceState != null) {

            isFromMenu = savedInstanceState.getBoolean("IS_FROM_MENU");
        }
        if (isFromMenu) {
            trackingObject= AdobeReportingUtils.buildHomeMenuTO();
        } else {
            trackingObject= AdobeReportingUtils.buildHomeResumeTO();
        }

        super.onViewCreated(rootView, savedInstanceState);
        // The root view is persistent, so this callback can run more than once; the binding and
        // view model are created only on the first pass, and later passes keep the existing view
        // model and its data.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;

            //Bind view and ViewModel
            binding = (FragmentHomeBinding) bindingView;
            viewModel = new HomeViewModel(this);
            binding.setHome(((HomeViewModel) viewModel));
        }

        // Runs on every pass, so the toolbar title is set again each time the view is shown.
        setToolbar(getString(R.string.home_toolbar_title));
    }

    /**
     * Inflates a data-bound section layout with no parent, so the attach flag has no effect, then
     * binds the shared view model to it and appends its root to the given container. Callers keep
     * the returned root when they later need to find a pager inside it.
     */
    private View addSection(LinearLayout root, Integer sectionId) {

        LayoutInflater inflater = (LayoutInflater) getmActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, sectionId, null, true);

        // data binding variable id of the home view model
        binding.setVariable(107, viewModel);
        View currentSection = binding.getRoot();
        root.addView(currentSection);

        return currentSection;
    }

    /**
     * Adds a divider only when the current section may show one, it is not marked as the last, and
     * root is non-null; otherwise nothing is added and null is returned. For example, with
     * sections [carousel, playlists, full-page genres], a divider is added after the carousel but
     * not after the playlists, because the next section is full page.
     */
    private View addDivider(LinearLayout root, boolean canBeVisibleIfParentVisible, boolean isLastDivider) {
        View divider = null;

        if (canBeVisibleIfParentVisible && !isLastDivider && root != null) {
            // The height of 2 is in pixels, because LayoutParams sizes are pixels, and these
            // params replace any that the inflated layout declares.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
            params.rightMargin = params.leftMargin = DIVIDER_MARGIN;
            divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_home, root, false);
            root.addView(divider, params);
        }

        return divider;
    }

    private List<HomeEditorialSection> filterSectionList(List<HomeEditorialSection> sectionList) {
        // The user type is read once, before filtering, and the same value is used for every
        // section.
        final boolean isTimUser = SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER ? true : false;

        sectionList = CollectionUtils.filter(sectionList, new CollectionUtils.Predicate<HomeEditorialSection>() {
            @Override
            public boolean apply(HomeEditorialSection type) {
                // Sections flagged for that user type are dropped for all other users; the rest
                // are kept only if isEmpty reports content.
                if (type.isTimUserSection() && !isTimUser) return false;

                return !isEmpty(type);
            }
        });

        return sectionList;
    }

    /**
     * Rebuilds the whole home content from the given sections. The steps run in this order:
     * filter, clear the container, then add one view and possibly one divider for each remaining
     * section, while collecting flags, titles and show-all paths into a HomeSectionInfo that is
     * sent to HomeActivity at the end.
     */
    private void manageSections(final List<HomeEditorialSection> sectionList) {
        // This runs later from the handler, and inflation needs the activity, so it returns
        // without touching the views if the fragment is no longer attached.
        if (getActivity() == null) {
            return;
        }

        List<HomeEditorialSection> sList = filterSectionList(sectionList);

        HomeSectionInfo info = new HomeSectionInfo();
        info.sectionList = sList;

        // Clears the container first, so each delivery of sections replaces the previous ones
        // instead of adding duplicates.
        binding.rootStructure.removeAllViews();
        for (int i = 0; i < sList.size(); i++) {

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_section, binding.rootStructure, true);

            boolean isEmpty = isEmpty(sList.get(i));
            boolean isFullPage = isFullPage(sList.get(i));
            // For the last section both flags are true, so no divider ever follows it; for any
            // other section the flags depend on whether the next section is full page or empty.
            boolean isLastBig = (i + 1 < sList.size() ? isFullPage(sList.get(i + 1)) : true);
            boolean isLastEmpty = (i + 1 < sList.size() ? isEmpty(sList.get(i + 1)) : true);

            HomeEditorialSection section = sList.get(i);
            // Only the first matching branch runs, so the order of these checks decides which
            // layout a section gets; a section that matches no branch adds no view, and its item
            // flags in info stay unset.
            if (section instanceof CarouselSection) {
                if (((CarouselSection) section).getBanners() != null) {
                    // bannersRoot must be assigned before setupTouchPager runs, because that
                    // method looks up the pager inside it.
                    bannersRoot = addSection(root, R.layout.item_section_carousel);
                    setupTouchPager();
                    addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                    info.hasBanner = true;
                }
            } else if (section instanceof NewSection) {
                // The content checks here and in the next branches skip a section whose list is
                // null or empty, even though it passed the filter.
                if (((NewSection) section).getNewlist() != null && !((NewSection) section).getNewlist().isEmpty()) {
                    addSection(root, R.layout.item_section_newsection);
                    addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                    info.hasNovita = true;
                }
            } else if (section instanceof MyMusicSection) {
                addSection(root, R.layout.item_section_mymusic);
                addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                info.hasMyMusic = true;
            } else if (section instanceof TopChartsSection) {
                if (((TopChartsSection) section).getTopcharts() != null && !((TopChartsSection) section).getTopcharts().isEmpty()) {
                    addSection(root, R.layout.item_section_topcharts);
                    addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                    TopChartsSection sectionContent = TopChartsSection.class.cast(section);
                    String urlItemList = sectionContent.getFullListPath();
                    // These has flags are true only when the section has a non-empty full-list
                    // path, so they record whether a show-all target exists, not merely that the
                    // section was added.
                    info.hasTopCharts = !TextUtils.isEmpty(urlItemList);
                    info.topChartTitle = sectionContent.getTitle();
                    info.topChartPath = urlItemList;
                }

            } else if (section instanceof MomentiSection) {
                if (((MomentiSection) section).getMomenti() != null && !((MomentiSection) section).getMomenti().isEmpty()) {
                    addSection(root, R.layout.item_section_momenti);
                    addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                    MomentiSection sectionContent = MomentiSection.class.cast(section);
                    String urlItemList = sectionContent.getFullListPath();
                    info.hasMomenti = !TextUtils.isEmpty(urlItemList);
                    info.momentiTitle = sectionContent.getTitle();
                    info.momentiPath = urlItemList;
                }

            } else if (section instanceof PlaylistsSection) {
                if (((PlaylistsSection) section).getPlaylists() != null && !((PlaylistsSection) section).getPlaylists().isEmpty()) {
                    playlistsRoot = addSection(root, R.layout.item_section_playlists);
                    addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                    PlaylistsSection sectionContent = PlaylistsSection.class.cast(section);
                    String urlItemList = sectionContent.getFullListPath();
                    info.hasPlaylist = !TextUtils.isEmpty(urlItemList);
                    info.playlistTitle = sectionContent.getTitle();
                    info.playlistPath = urlItemList;
                }

            } else if (section instanceof GenresSection) {
                if (((GenresSection) section).getGenres() != null && !((GenresSection) section).getGenres().isEmpty()) {
                    addSection(root, R.layout.item_section_genres);
                    addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                    GenresSection sectionContent = GenresSection.class.cast(section);
                    String urlItemList = sectionContent.getFullListPath();
                    info.hasGeneri = !TextUtils.isEmpty(urlItemList);
                    info.generiTitle = sectionContent.getTitle();
                    info.generiPath = urlItemList;
                }

            } else if (section instanceof TodaySection) {
                addSection(root, R.layout.item_section_today);
                addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                info.hasToday = true;

            } else if (section instanceof RecommendationSection && SessionManager.getInstance().hasRecommendation()) {
                addSection(root, R.layout.item_section_recommendation);
                addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);

                info.hasRecommendation = true;

            } else if (section instanceof GenericSection) {
                GenericSection genericSection = (GenericSection) section;
                // A generic section is bound to its own model, which the view model supplies for
                // that section, instead of to the home view model.
                addGenericSection(root, R.layout.item_section_generic, genericSection);
                addDivider(root, !isFullPage && !isEmpty, isLastBig || isLastEmpty);
            }
        }
        // The activity is checked again before it is cast to HomeActivity and given the summary.
        if (getActivity() != null) {
            HomeActivity.class.cast(getActivity()).onHomeSectionsAvailable(info);
        }
    }

    /**
     * Works like addSection, but binds the model that the view model derives from the given
     * generic section instead of the home view model.
     */
    private View addGenericSection(LinearLayout root, Integer sectionId, GenericSection section) {
        LayoutInflater inflater = (LayoutInflater) getmActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, sectionId, null, true);
        // data binding variable id of the generic section model
        dataBinding.setVariable(93, ((HomeViewModel) viewModel).getGenericSectionModel(section));
        View currentSection = dataBinding.getRoot();
        root.addView(currentSection);
        return currentSection;
    }

    /**
     * A my-music or recommendation section counts as empty when the matching view model list is
     * null or has size 0; any other section counts as empty when its own size is 0.
     */
    private boolean isEmpty(HomeEditorialSection section) {
        boolean b = false;
        if (section instanceof MyMusicSection) {
            b = HomeViewModel.class.cast(viewModel).getMymusicContents() == null || HomeViewModel.class.cast(viewModel).getMymusicContents().size() == 0 ? true : false;
        } else if (section instanceof RecommendationSection) {
            b = HomeViewModel.class.cast(viewModel).getRecommendation() == null || HomeViewModel.class.cast(viewModel).getRecommendation().size() == 0 ? true : false;
        } else {
            b = section.size() == 0 ? true : false;
        }

        return b;
    }

    private boolean isFullPage(HomeEditorialSection section) {
        return section.isFullPage();
    }

    @Override
    public void addSections(final List<HomeEditorialSection> sectionList) {
        // The work is posted instead of run directly, so the views are built later on the
        // handler's thread, and onDetach can cancel it if it is still pending.
        sectionsHandler.post(new Runnable() {
            @Override
            public void run() {
                manageSections(sectionList);
            }
        });
    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    @Override
    public void showLoading(boolean withProgressBar) {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onAlbumRequested(int albumId, String section, String title, AdobeReportingUtils.TrackingContext context, TrackingHeader previousTrackingHeader) {
        // The album tracking depends on where the request came from. My-music keeps the caller's
        // header; new-releases replaces it with a home, novita, album header; every other context
        // builds a generic album tracking object from the header it was given.
        TrackingObject trackingObject = null;
        TrackingHeader header = previousTrackingHeader;
        switch (context) {

            case HOME_MY_MUSIC:
                trackingObject = AdobeReportingUtils.buildAlbumFromHomeTO("la tua musica", section, title);
                break;
            case HOME_NEW:
                trackingObject = AdobeReportingUtils.buildAlbumFromHomeTO("novita", section, title);
                header = new TrackingHeader("home", "novita", "album");
                break;
            default:
                trackingObject = AdobeReportingUtils.buildAlbumTO(header, section, title);
        }
        openAlbum(albumId, section, title, trackingObject, header);
    }

    @Override
    public void onAlbumFromMenuRequested(int albumId, String section, String title, TrackingHeader trackingHeader) {
        openAlbum(albumId, section, title, AdobeReportingUtils.buildAlbumTO(trackingHeader, section, title), trackingHeader);
    }

    @Override
    public void onBannerPlaylistRequested(String playlistId, String playlistTitle, boolean isAverlePlaylist, boolean isMyPlaylist, TrackingHeader trackingHeader) {
        BaseActivity act = (BaseActivity) getmActivity();
        // Banner playlists always use the banner tracking object and are opened with an empty
        // section and false as the first flag.
        TrackingObject trackingObject = AdobeReportingUtils.buildPlaylistFromHomeTO("banner", playlistTitle);

        // The category is set on the header that TrackingHeader.clone returns, and that header is
        // passed on with the request.
        TrackingHeader header = TrackingHeader.clone(trackingHeader);
        header.setCategory("playlist");

        if (act != null) act.loadPlaylistFragment(playlistId, false, isAverlePlaylist, "", trackingObject, header);
    }

    /**
     * Forwards only the album id, tracking object and header to the activity, and does nothing
     * when no activity is attached.
     */
    private void openAlbum(int albumId, String section, String title, TrackingObject trackingObject, TrackingHeader previousTrackingHeader) {
        BaseActivity act = (BaseActivity) getmActivity();
        if (act != null) act.loadAlbumFragment(albumId, trackingObject, previousTrackingHeader);
    }

    @Override
    public void onBannerAlbumRequested(int albumId, String section, String title, TrackingHeader trackingHeader) {
        TrackingObject trackingObject = AdobeReportingUtils.buildAlbumFromHomeTO("banner", section, title);
        TrackingHeader header = TrackingHeader.clone(trackingHeader);
        header.setCategory("album");

        openAlbum(albumId, section, title, trackingObject, header);
    }

    @Override
    public void onVideoBannerclicked(EditorialContent banner) {
    }

    @Override
    public void onBannerWebLinkRequested(String section) {
        BaseActivity act = (BaseActivity) getmActivity();
        // The section string is passed straight to the activity as the target of the web screen.
        act.loadWebFragment(section);
    }

    @Override
    public void onBannerOpenAOMSectionRequested(String section, String title, TrackingHeader trackingHeader) {
        // Opens the subscription section only when the host is a HomeActivity; with any other host
        // the request is ignored.
        if (getmActivity() != null && getmActivity() instanceof HomeActivity)
            HomeActivity.class.cast(getmActivity()).loadAOMSubscriptionSection(section, title);
    }

    @Override
    public void onBannerOpenSpecialSectionRequested(String section, String title, TrackingHeader previous) {
        BaseActivity act = (BaseActivity) getmActivity();
        if (act != null) act.loadSpecialFragment(section, true);
    }

    @Override
    public void onBannerOpenSingleRequested(String songId, String section, String title, TrackingHeader trackingHeader) {
        // The songId string is parsed with Integer.parseInt below, so a value that is not a number
        // throws NumberFormatException.
        TrackingObject trackingObject = AdobeReportingUtils.buildSongFromHomeTO("banner", title, section);

        TrackingHeader header = TrackingHeader.clone(trackingHeader);
        header.setCategory("brani");

        ((HomeActivity)getmActivity()).loadSingleDetailFragment(Integer.parseInt(songId), trackingObject, header, Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST);
    }

    @Override
    public void onArtistRequested(int artistId, String artistName, TrackingHeader previousTrackingHeader) {
        openArtist(artistId, artistName, previousTrackingHeader);
    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String artistPath, String artistName, TrackingHeader previousTrackingHeader) {
        BaseActivity act = (BaseActivity) getmActivity();
        // Uses the same tracking setup as openArtist but also checks that an activity is attached.
        if (act != null)act.loadArtistFragment(artistId, artistName, AdobeReportingUtils.buildArtistTO(previousTrackingHeader, artistName), previousTrackingHeader);
    }

    private void openArtist(int artistId, String artistName, TrackingHeader previousTrackingHeader) {
        BaseActivity act = (BaseActivity) getmActivity();
        act.loadArtistFragment(artistId, artistName, AdobeReportingUtils.buildArtistTO(previousTrackingHeader, artistName), previousTrackingHeader);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext context, TrackingHeader previousTrackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        TrackingObject trackingObject = null;
        TrackingHeader header = previousTrackingHeader;

        // Artist name and title fall back to an empty string when the song or its main artist is
        // null, so the tracking builders never receive null text.
        String artistName = song != null && song.getMainArtist() != null ? song.getMainArtist().getName() : "";
        String title = song != null ? song.getTitle() : "";

        // Only the my-music and new-releases contexts build a tracking object; any other context
        // leaves it null when the detail screen is opened.
        switch (context) {

            case HOME_MY_MUSIC:
                trackingObject = AdobeReportingUtils.buildSongTO(TrackingHeader.getMyMusicSongSectionHeader(), title, artistName);
                break;
            case HOME_NEW:
                trackingObject = AdobeReportingUtils.buildSongTO(header, title, artistName);
                break;
            default:
        }
        ((HomeActivity) getmActivity()).loadSingleDetailFragment(song.getId(), trackingObject, previousTrackingHeader, queryAlgorithm);
    }

    @Override
    public void onShowRecommendationMixClicked(List<Integer> songIdList, RadioSeedType seedType) {
        // The mix start is tracked as an action and as a radio state before playback starts with
        // the mix label.
        AdobeReportingUtils.buildStartMixRecommendation().trackAction();
        AdobeReportingUtils.buildRadioSelectedTO("mix").trackState();
        QueueManager.getInstance().startRadio(songIdList, seedType, getString(R.string.mix));
    }

    @Override
    public void onPlaylistRequested(String playlistId, String playListTitle, boolean isAverlePlaylist, boolean isMyPlaylist, String section,
                                    AdobeReportingUtils.TrackingContext context, TrackingHeader parentTrackingHeader) {
        TrackingObject trackingObject = null;
        BaseActivity act = (BaseActivity) getmActivity();
        // a null context fails here
        context.ordinal();
        // The playlist category is set on a clone of the parent header, and the same header is
        // used both to build the tracking object and to open the playlist.
        TrackingHeader header = TrackingHeader.clone(parentTrackingHeader);
        header.setCategory("playlist");
        trackingObject = AdobeReportingUtils.buildPlaylistTO(header, playListTitle);

        if (act != null) act.loadPlaylistFragment(playlistId, isMyPlaylist, isAverlePlaylist, section, trackingObject, header);
    }

    @Override
    public void openGenres(String section, String title, AdobeReportingUtils.TrackingContext context,
                           TrackingHeader previousTrackingHeader) {

        BaseActivity act = (BaseActivity) getmActivity();
        if (act != null) {
            // The caller's context and header are used only when both are present; otherwise the
            // genre screen gets a home section tracking object and the home genre header.
            if (context != null && previousTrackingHeader != null) {
                act.loadGenreDetailFragment(section, title, AdobeReportingUtils.buildGenreTO(section, previousTrackingHeader), previousTrackingHeader);
            } else {
                act.loadGenreDetailFragment(section, title, AdobeReportingUtils.buildGenreFromSectionTO("home", section, "home"), TrackingHeader.getHomeGenreHeader());
            }
        }
    }

    @Override
    public void onShowTodayPlaylist(String todayDate, List<PlaylistModel> todayPlaylists) {
        // The selection is ignored until the view model exists.
        if (null != viewModel) {
            ((HomeViewModel) viewModel).setTodaySelected(todayDate, todayPlaylists);
        }
    }

    @Override
    public void showMomentiDetailRequested(String momentiId, String title, String subtitle, AdobeReportingUtils.TrackingContext context,
                                           TrackingHeader previousTrackingHeader) {
        ShowAllPlaylistsFragment fragment = null;
        // If the context or header is missing, the momenti list falls back to the HOME_MOMENTI
        // context and the momenti header.
        if (context == null || previousTrackingHeader == null) {
            fragment = ShowAllPlaylistsFragment.newInstance(true, false, momentiId, title, subtitle,
                    MenuHelper.ItemType.MOMENTI, AdobeReportingUtils.buildMomentiTO(momentiId), AdobeReportingUtils.TrackingContext.HOME_MOMENTI, TrackingHeader.getMomentiHeader());
        } else {
            fragment = ShowAllPlaylistsFragment.newInstance(true, false, momentiId, title, subtitle,
                    MenuHelper.ItemType.MOMENTI, AdobeReportingUtils.buildMomentiTO(momentiId, previousTrackingHeader), context, previousTrackingHeader);
        }
        BaseActivity act = (BaseActivity) getmActivity();
        act.replaceFragment(act.getContainerLayout(), fragment, true);
    }

    @Override
    public void onShowMyMusicSectionClicked() {
        // The show-all tap is tracked as a state before the my-music screen is opened.
        AdobeReportingUtils.buildMyMusicShawAllTO().trackState();
        BaseActivity act = (BaseActivity) getmActivity();
        act.loadMyMusicFragment(true);
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operation, String info) {
        ((HomeActivity) getmActivity()).successfulOperation(operation, info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A null token removes every pending callback and message, so a posted manageSections
        // never runs after the fragment has detached.
        sectionsHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Wires the carousel pager to the view model: page changes update its position, and touches
     * pause and resume its automatic sliding. It does nothing when there is no carousel root or
     * pager.
     */
    private void setupTouchPager() {
        if (bannersRoot != null) {
            ViewPager pager = (ViewPager) bannersRoot.findViewById(R.id.editorial_pager);
            if (pager != null) {
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    // Keeps the view model's banner position in step with pages the user selects
                    // or that the slider moves to.
                    @Override
                    public void onPageSelected(int i) {
                        ((HomeViewModel) viewModel).setPosition(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                pager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // The slider is paused as soon as a finger lands, so automatic paging
                            // does not fight the drag.
                            case MotionEvent.ACTION_DOWN:
                                CustomLog.d(TAG, "touch down");
                                ((HomeViewModel) viewModel).stopSlider();
                                return false;
                            // Cancel is handled like up, so the slider also resumes when the
                            // gesture is taken over by another view.
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                CustomLog.d(TAG, "touch up");
                                ((HomeViewModel) viewModel).startSlider();
                                // Returning false leaves the event unconsumed, so the ViewPager
                                // still handles swipes.
                                return false;
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts it marks HOME as the current menu item and enables the
        // menu on the host activity.
        HomeActivity.class.cast(getActivity()).notifyMenuSection(MenuHelper.ItemType.HOME);
        HomeActivity.class.cast(getActivity()).enableMenu(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAOMBannerPresent(boolean value, String path, String title) {
        // The banner state is forwarded only when the host is a HomeActivity.
        if (getmActivity() instanceof HomeActivity)
            HomeActivity.class.cast(getmActivity()).setAOMBannerPresent(value, path, title);
    }

    @Override
    public void onShowAllNewContentsClicked(String path, String title) {
        AllNewContentsFragment fragment = new AllNewContentsFragment();
        // Title, path, tracking context and header are passed as arguments under these keys, and
        // the context is fixed to HOME_NEW.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("path", path);
        bundle.putSerializable("tracking_context", AdobeReportingUtils.TrackingContext.HOME_NEW);
        bundle.putSerializable("tracking_header", TrackingHeader.getAllNewContentGenericHeader());
        fragment.setArguments(bundle);

        BaseActivity act = ((BaseActivity) getmActivity());
        act.replaceFragment(act.getContainerLayout(), fragment, true);
    }

    @Override
    public void onShowAllPlaylistClicked(String path, String title) {
        // The show-all screens below differ only in item type, tracking object and header; each
        // one replaces the content container and passes true for the back-stack flag of
        // replaceFragment.
        ShowAllPlaylistsFragment fragment = ShowAllPlaylistsFragment.newInstance(true, false, title, path, null,
                AdobeReportingUtils.buildPlaylistShowAllFromHomeTO(), TrackingHeader.getExclusiveContentHeader());
        BaseActivity act = ((BaseActivity) getmActivity());
        act.replaceFragment(act.getContainerLayout(), fragment, true);
    }

    @Override
    public void onShowAllTopChartsClicked(String path, String title) {
        ShowAllPlaylistsFragment fragment = ShowAllPlaylistsFragment.newInstance(true, false, title, path, MenuHelper.ItemType.TOPCHARTS,
                AdobeReportingUtils.buildTopChartsShowAllFromHomeTO(), TrackingHeader.getHomeTopChartsHeader());
        BaseActivity act = ((BaseActivity) getmActivity());
        act.replaceFragment(act.getContainerLayout(), fragment, true);
    }

    @Override
    public void onShowAllMomentiClicked(String path, String title) {
        MomentiFragment fragment = MomentiFragment.newInstance(true, title, path, AdobeReportingUtils.buildMomentiShowAllFromHomeTO());
        BaseActivity act = (BaseActivity) getmActivity();
        act.replaceFragment(act.getContainerLayout(), fragment, true);
    }

    @Override
    public void onShowAllGenresClicked(String path, String title) {
        GenresFragment fragment = GenresFragment.newInstance(true, title, path, AdobeReportingUtils.buildGenreShowAllFromHomeTO(), TrackingHeader.getHomeGenreHeader());
        BaseActivity act = (BaseActivity) getmActivity();
        act.replaceFragment(act.getContainerLayout(), fragment, true);
    }

    @Override
    public void onShowAllReccomendationClicked(String path, String title) {
        RecommendationFragment fragment = RecommendationFragment.newInstance(AdobeReportingUtils.buildRecommendationShowAllFromHomeTO(),
                TrackingHeader.getHomeRecommendationHeader(), true);
        BaseActivity act = (BaseActivity) getmActivity();
        act.replaceFragment(act.getContainerLayout(), fragment, true);
    }

    @Override
    public void onAddSongToPlaylist(Song song) {
        // The small player is looked up by its canonical class name used as the tag; if it is not
        // present, the song is not added.
        SmallPlayerFragment fragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (fragment != null) {
            fragment.addSong(song);
        }
    }

    @Override
    public void onSongShared(String uid, String externalID, String userId) {
        // Uses the same tag lookup as onAddSongToPlaylist, so sharing does nothing when no small
        // player fragment is found.
        SmallPlayerFragment fragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (fragment != null) {
            fragment.shareSong(uid, externalID, userId, 0);
        }
    }

    @Override
    public void showNextPlaylistInPager() {
        if (playlistsRoot != null) {
            ViewPager pager = (ViewPager) playlistsRoot.findViewById(R.id.playlists_pager);
            int currentPosition = pager.getCurrentItem();
            // Advances one page and stops at the last one: with 5 pages and the current item at 4,
            // the check 4 < 4 fails and the pager stays on that page.
            if (currentPosition < pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(currentPosition + 1);
            }
        }
    }

    @Override
    public void showPreviousPlaylistInPager() {
        if (playlistsRoot != null) {
            ViewPager pager = (ViewPager) playlistsRoot.findViewById(R.id.playlists_pager);
            int currentPosition = pager.getCurrentItem();
            // Moves back one page and stops at page 0.
            if (currentPosition > 0) {
                pager.setCurrentItem(currentPosition-1);
            }
        }
    }

    @Override
    public void startMix(int songId, RadioSeedType seedType) {
        // A single song seeds the mix through the same startRadio call as the recommendation mix,
        // but without tracking.
        List<Integer> songIdList = new ArrayList<>();
        songIdList.add(songId);
        QueueManager.getInstance().startRadio(songIdList, seedType, getString(R.string.mix));
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity) getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same key that onViewCreated reads back.
        outState.putBoolean("IS_FROM_MENU", isFromMenu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The margin is read here so that it is set before any divider is created from the posted
        // section work.
        DIVIDER_MARGIN = getResources().getDimensionPixelOffset(R.dimen.margin);
        // getPersistentView may return a view kept from earlier, which is why onViewCreated guards
        // its one-time setup.
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_home);
    }

    /**
     * Must be called before the view is created to take effect, because the tracking object is
     * chosen in onViewCreated.
     */
    public void setFromMenu(boolean b) {
        isFromMenu = b;
    }

    public void refreshMyMusicSection() {
        // The refresh is skipped until the view model exists and while the fragment is detached.
        if (null != viewModel && getActivity() != null)
            ((HomeViewModel) viewModel).refreshMyMusic();
    }

    public void refreshAllOnSubscriptionChanged() {
        // Same guard as refreshMyMusicSection, but it asks the view model to refresh all of its
        // content.
        if (null != viewModel && getActivity() != null)
            ((HomeViewModel) viewModel).refreshAllOnSubscriptionChanged();
    }
}
