/*
 * Builds the special editorial page and acts as the SpecialView callback target. A
 * SpecialViewModel, created once in onViewCreated, delivers editorial sections through
 * addSections. addSections defers to manageSections on a handler, which filters the sections and
 * appends one data-bound layout per carousel, playlist, chart or story section, with dividers
 * between them. Album, artist, playlist, banner and show-all requests become navigation calls on
 * the hosting BaseActivity or HomeActivity. Banner pager touches and page changes are passed back
 * to the view model to pause, resume and track its slider.
 */
package com.ixdevex.timmusic.view.special;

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
import com.ixdevex.timmusic.databinding.FragmentSpecialBinding;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.special.SpecialViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.CarouselSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MomentiSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.NewSection;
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

public class SpecialFragment extends BaseFragment implements SpecialView {

    /**
     * Assigned in onViewCreated from bindingView and null before that. showInnerToolbar and
     * manageSections both need onViewCreated to have run first.
     */
    public FragmentSpecialBinding binding;
    private static final String TAG = SpecialFragment.class.getCanonicalName();
    /**
     * Roots of the banner carousel and radio playlist sections, set when manageSections adds those
     * sections. setupTouchPager and the playlist pager navigation methods look up their ViewPagers
     * through these, and return early while they are null.
     */
    private View bannersRoot, playlistsRoot;
    /**
     * Queues section building on the thread whose looper it was created with. onDetach clears its
     * pending posts.
     */
    private Handler sectionsHandler = new Handler();
    /**
     * Left and right divider margin in pixels. It is read in onCreateView, before any section can
     * be built.
     */
    private int DIVIDER_MARGIN;
    private TrackingHeader trackingHeader;


    /**
     * Stores the title, back-button flag and both tracking objects in the arguments bundle.
     * onCreate reads the header back, while onStart and showActivityToolbar read the title and
     * flag. A fragment therefore needs these keys in its arguments, which this method supplies.
     */
    public static SpecialFragment newInstance(String specialTitle, boolean showBack, TrackingHeader trackingHeader, TrackingObject trackingObject) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        args.putString("special_title", specialTitle);
        args.putBoolean("show_back", showBack);
        args.putSerializable("tracking_object", trackingObject);
        args.putSerializable("tracking_header", trackingHeader);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trackingHeader = (TrackingHeader) getArguments().getSerializable("tracking_header");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DIVIDER_MARGIN = getResources().getDimensionPixelOffset(R.dimen.margin);
        // The hasInitializedRootView check in onViewCreated keeps the binding and view model setup
        // to a single run, even when the same view is handed back again.
        View view = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_special);



        return view;
    }


    /**
     * Uses the page's own toolbar with a back arrow instead of the activity toolbar. Tapping the
     * arrow forwards to the activity's back handling, but only while the fragment still has an
     * activity.
     */
    public void showInnerToolbar(String title)
    {
        binding.toolbarSpecial.toolbar.setVisibility(View.VISIBLE);
        binding.toolbarSpecial.toolbar.setTitle(title);
        binding.toolbarSpecial.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarSpecial.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getmActivity()!=null)
               getmActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passing null removes every pending runnable, so a queued manageSections never runs
        // against a detached fragment.
        sectionsHandler.removeCallbacksAndMessages(null);
    }

    private boolean isEmpty(HomeEditorialSection section) {
        return section.size() == 0;
    }

    private boolean isFullPage(HomeEditorialSection section) {
        return section.isFullPage();
    }

    /**
     * Adds a one-pixel-high divider with side margins to container when both flags are true, and
     * returns it; otherwise it returns null and adds nothing. Callers pass isMiddle as "this
     * section is neither empty nor full page" and isLast as "a next section exists and is neither
     * empty nor full page". Example: for [carousel, new, full-page], the carousel gets a divider,
     * the new section does not because its successor is full page, and the last section never
     * does.
     */
    private View addDivider(LinearLayout container, boolean isMiddle, boolean isLast) {
        View divider = null;
        if (isMiddle && isLast) {
            if (container != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.rightMargin = DIVIDER_MARGIN;
                params.leftMargin = DIVIDER_MARGIN;
                divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_special, container, false);
                container.addView(divider, params);
            }
        }
        return divider;
    }

    /**
     * Inflates layoutId through data binding with the fragment's view model bound, appends the
     * root to container and returns it. The inflation parent is null, so the root is attached only
     * by container.addView. getmActivity must be non-null here.
     */
    private View addSection(LinearLayout container, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getmActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding sectionBinding = DataBindingUtil.inflate(inflater, layoutId, null, true);
        // 320 is the generated binding id of the special view model variable
        sectionBinding.setVariable(320, viewModel);
        View v = sectionBinding.getRoot();
        container.addView(v);
        return v;
    }

    /**
     * Drops sections with no items. Sections marked for TIM users are also dropped unless the
     * current session user is a TIM user. The user type is read once before filtering, so every
     * section is judged against the same session state.
     */
    private List<HomeEditorialSection> filterSectionList(List<HomeEditorialSection> sections) {
        final boolean isTimUser = SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER;
        sections = (CollectionUtils.filter(sections, new CollectionUtils.Predicate<HomeEditorialSection>() {
            @Override
            public boolean apply(HomeEditorialSection homeEditorialSection) {
                if (homeEditorialSection.isTimUserSection() && !isTimUser)
                    return false;

                if (isEmpty(homeEditorialSection)) {
                    return false;
                }

                return true;
            }
        }));
        return sections;
    }

    /**
     * Rebuilds the whole section area: it returns early when the fragment has no activity, clears
     * rootStructure, then walks the filtered sections in order. A section of an unhandled type, or
     * whose list is null or empty, still leaves its inflated item_section view behind.
     * SpecialSectionInfo collects the flags, titles and show-all paths of the sections that were
     * added.
     */
    private void manageSections(final List<HomeEditorialSection> sectionList) {

        if (getActivity() == null) {
            return;
        }

        List<HomeEditorialSection> sections = filterSectionList(sectionList);
        SpecialSectionInfo specialSectionInfo = new SpecialSectionInfo();
        specialSectionInfo.sectionList = sections;

        binding.rootStructure.removeAllViews();
        for (int i = 0; i < sections.size(); i++) {
            // With attachToRoot true, inflate attaches the item_section view and returns
            // rootStructure itself. As a result, container is rootStructure, and the section views
            // and dividers below are appended to it directly.
            LinearLayout container = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_section, binding.rootStructure, true);
            boolean skip = isEmpty(sections.get(i));
            boolean skipFull = isFullPage(sections.get(i));

            // For the last section both flags are true, so it never gets a divider; for any other
            // section they describe the section that follows.
            boolean isLastFull = i + 1 >= sections.size() || isFullPage(sections.get(i + 1));
            boolean isLastEmpty = i + 1 >= sections.size() || isEmpty(sections.get(i + 1));
            HomeEditorialSection section = sections.get(i);

            if (section instanceof CarouselSection) {
                CarouselSection carouselSection = (CarouselSection) section;
                if (carouselSection.getBanners() != null) {

                    bannersRoot = addSection(container, R.layout.item_section_special_carousel);
                    // Must run after bannersRoot is assigned, because it finds the editorial pager
                    // inside that root.
                    setupTouchPager();

                    addDivider(container, !skipFull && !skip, !isLastFull && !isLastEmpty);
                    specialSectionInfo.hasBanner = true;
                    // Unlike the other flags, this depends only on the configured special section
                    // path, not on the banner data.
                    specialSectionInfo.hasSpecialSection = !TextUtils.isEmpty(TimMusicConfiguration.getInstance().getSpecialSectionPath());
                }

            }
            else if (section instanceof NewSection) {
                NewSection newSection = (NewSection) section;
                // A null or empty playlist list adds no section view, no divider and no info.
                if (newSection.getNewlist() != null && !newSection.getNewlist().isEmpty()) {
                    playlistsRoot = addSection(container, R.layout.item_section_special_radio_playlists);
                    addDivider(container, !skipFull && !skip, !isLastFull && !isLastEmpty);
                    NewSection newSectionCasted = NewSection.class.cast(section);
                    String showAllPath = newSectionCasted.getFullListPath();
                    // Show-all counts as available only when the section supplies a non-empty
                    // full-list path; the section itself is added either way.
                    specialSectionInfo.hasRadioPlaylist = !TextUtils.isEmpty(showAllPath);
                    specialSectionInfo.radioPlaylistTitle = newSectionCasted.getTitle();
                    specialSectionInfo.radioPlaylistPath = showAllPath;
                }
            }
            else if (section instanceof TopChartsSection) {
                TopChartsSection topChartsSection = (TopChartsSection) section;

                // Same rule as the playlist section: charts are added only when their list is
                // non-null and non-empty, and show-all depends on the full-list path.
                if (topChartsSection.getTopcharts() != null && !topChartsSection.getTopcharts().isEmpty()) {
                    addSection(container, R.layout.item_section_special_most_listened);
                    addDivider(container, !skipFull && !skip, !isLastFull && !isLastEmpty);
                    TopChartsSection topChartsSectionCasted = TopChartsSection.class.cast(section);
                    String showAllPath = topChartsSectionCasted.getFullListPath();
                    specialSectionInfo.hasMostListened = !TextUtils.isEmpty(showAllPath);
                    specialSectionInfo.mostListendTitle = topChartsSectionCasted.getTitle();
                    specialSectionInfo.mostListenedPath = showAllPath;
                }
            }
            else if (section instanceof MomentiSection) {
                MomentiSection momentiSection = (MomentiSection) section;
                if (momentiSection.getMomenti() != null && !momentiSection.getMomenti().isEmpty()) {
                    addSection(container, R.layout.item_section_special_story);
                    addDivider(container, !skipFull && !skip, !isLastFull && !isLastEmpty);
                    MomentiSection momentiSectionCasted = MomentiSection.class.cast(section);
                    String showAllPath = momentiSectionCasted.getFullListPath();
                    specialSectionInfo.hasStory = !TextUtils.isEmpty(showAllPath);
                    specialSectionInfo.storyTitle = momentiSectionCasted.getTitle();
                    specialSectionInfo.storyPath = showAllPath;
                }
            }


        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag, together with the bindingView provided by BaseFragment, ensures the view model
        // is created and bound only once for this fragment instance.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentSpecialBinding) bindingView;
            SpecialViewModel model = new SpecialViewModel(this, trackingHeader);
            viewModel = model;
            binding.setSpecial(model);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // When show_back is true, the page gets its own toolbar with a back arrow, the drawer menu
        // is disabled and showActivityToolbar returns false. Otherwise the activity toolbar shows
        // the title and the menu stays enabled.
        if(getArguments().getBoolean("show_back"))
        {
            showInnerToolbar(getArguments().getString("special_title"));
        }else
        {
            setToolbar(getArguments().getString("special_title"));
        }
        HomeActivity.class.cast(getActivity()).enableMenu((getArguments().getBoolean("show_back"))?false:true);
        // Marks the special item as current in the drawer menu each time the fragment starts.
        HomeActivity.class.cast(getActivity()).notifyMenuSection(MenuHelper.ItemType.SPECIAL);
    }

    @Override
    public boolean showActivityToolbar() {
        return getArguments().getBoolean("show_back")?false:true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    /**
     * Posting runs the rebuild later on the handler's thread instead of inside the caller, and
     * lets onDetach drop a rebuild that has not started yet.
     */
    @Override
    public void addSections(final List<HomeEditorialSection> sectionList) {
        sectionsHandler.post(new Runnable() {
            @Override
            public void run() {
                manageSections(sectionList);
            }
        });
    }

    /**
     * Navigates through the hosting BaseActivity, and does nothing when the fragment has no
     * activity.
     */
    private void openAlbum(int albumId, String name, String artistName, TrackingObject trackingObject, TrackingHeader trackingHeader) {
        BaseActivity activity = (BaseActivity) getmActivity();
        if (activity != null) {
            activity.loadAlbumFragment(albumId, trackingObject, trackingHeader);
        }

    }

    @Override
    public void onAlbumRequested(int albumId, String name, String artistName, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        // The album tracking object is built from the header, album name and artist name before
        // navigating.
        openAlbum(albumId, name, artistName, AdobeReportingUtils.buildAlbumTO(trackingHeader, name, artistName), trackingHeader);
    }

    @Override
    public void onAlbumFromMenuRequested(int albumId, String name, String artistName, TrackingHeader trackingHeader) {
        openAlbum(albumId, name, artistName, AdobeReportingUtils.buildAlbumTO(trackingHeader, name, artistName), trackingHeader);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        HomeActivity baseActivity = (HomeActivity) getmActivity();
        // Opens the single detail screen by the song's numeric id.
        baseActivity.loadSingleDetailFragment(song.getId(), null, trackingHeader, queryAlgorithm);
    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String name, String artistName, TrackingHeader trackingHeader) {

        BaseActivity activity = (BaseActivity) getmActivity();
        if (activity != null) {
            activity.loadArtistFragment(artistId, artistName, AdobeReportingUtils.buildArtistTO(trackingHeader, artistName), trackingHeader);
        }

    }

    @Override
    public void onPlaylistRequested(String id, String name, boolean isMine, boolean b, String subscriptionName, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        BaseActivity activity = (BaseActivity) getmActivity();
        if (activity != null) {
            // A missing header falls back to the home playlist header, so the playlist tracking
            // object is always built from a non-null header.
            if (trackingHeader == null) {
                trackingHeader = TrackingHeader.getHomePlaylistHeader();
            }
            activity.loadPlaylistFragment(id, false, isMine, subscriptionName, AdobeReportingUtils.buildPlaylistTO(trackingHeader, name), trackingHeader);
        }

    }

    @Override
    public void onShowAllRadioPlaylistClicked(String title, String path) {
        // Each of the three show-all callbacks opens a ShowAllPlaylistsFragment for the section's
        // path and title in the activity's container layout.
        ShowAllPlaylistsFragment showAllPlaylistsFragment = ShowAllPlaylistsFragment.newInstance(true, false, path, title, null, null, null);
        BaseActivity activity = (BaseActivity) getmActivity();
        activity.replaceFragment(activity.getContainerLayout(), showAllPlaylistsFragment, true);
    }

    @Override
    public void onShowAllSectionStoryClicked(String title, String path) {
        ShowAllPlaylistsFragment showAllPlaylistsFragment = ShowAllPlaylistsFragment.newInstance(true, false, path, title, null, null, null);
        BaseActivity activity = (BaseActivity) getmActivity();
        activity.replaceFragment(activity.getContainerLayout(), showAllPlaylistsFragment, true);
    }

    @Override
    public void onShowAllMostListenedClicked(String title, String path) {
        ShowAllPlaylistsFragment showAllPlaylistsFragment = ShowAllPlaylistsFragment.newInstance(true, false, path, title, null, null, null);
        BaseActivity activity = (BaseActivity) getmActivity();
        activity.replaceFragment(activity.getContainerLayout(), showAllPlaylistsFragment, true);
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity) getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onSongShared(String songId, String videoTitle, String URLVideo) {
        // Sharing and adding to a playlist are delegated to the small player fragment found by its
        // canonical class name tag; when that fragment is absent, the request is ignored.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.shareSong(songId, videoTitle, URLVideo, 0);
        }
    }

    @Override
    public void onAddSongToPlaylist(Song song) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.addSong(song);
        }
    }

    @Override
    public void onBannerOpenSingleRequested(String entityId, String bannerTitle, String bannerActionUrl, TrackingHeader trackingHeader) {
        HomeActivity activity = (HomeActivity) getmActivity();
        // parseInt throws NumberFormatException when entityId is not a decimal integer. The single
        // detail screen is opened with the similar-artist query.
        activity.loadSingleDetailFragment(Integer.parseInt(entityId), null, trackingHeader, Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST);
    }

    @Override
    public void onBannerAlbumRequested(int entityId, String bannerTitle, String bannerActionUrl, TrackingHeader trackingHeader) {
        openAlbum(entityId, bannerTitle, bannerActionUrl, AdobeReportingUtils.buildAlbumTO(trackingHeader, bannerTitle, bannerActionUrl), trackingHeader);
    }

    @Override
    public void onBannerPlaylistRequested(String entityId, String bannerTitle, boolean isOwnPlaylist, boolean isTimMusic, TrackingHeader trackingHeader) {
        BaseActivity activity = (BaseActivity) getmActivity();
        if (activity != null) {
            // Banner playlists pass an empty subscription name.
            activity.loadPlaylistFragment(entityId, false, isOwnPlaylist, "", AdobeReportingUtils.buildPlaylistTO(trackingHeader, bannerTitle), trackingHeader);
        }
    }

    @Override
    public void onBannerWebLinkRequested(String bannerActionUrl) {
        ((BaseActivity) getmActivity()).loadWebFragment(bannerActionUrl);
    }


    @Override
    public void onVideoBannerclicked(EditorialContent editorialContent) {

    }

    @Override
    public void onBannerOpenSpecialSectionRequested(String entityId, String bannerTitle, TrackingHeader trackingHeader) {
        ((BaseActivity) getmActivity()).loadSpecialFragment(entityId, true);
    }

    @Override
    public void onBannerOpenAOMSectionRequested(String entityId, String bannerTitle, TrackingHeader trackingHeader) {
        // Only a HomeActivity host can open the subscription section; with any other host, or
        // none, the tap is ignored.
        if (getmActivity() != null && getmActivity() instanceof HomeActivity) {
            HomeActivity.class.cast(getmActivity()).loadAOMSubscriptionSection(entityId, bannerTitle);
        }
    }

    /**
     * Connects the banner ViewPager to the view model. Selecting a page updates the view model's
     * position, and touches pause and restart its slider. Returns early when no banner root was
     * added or the root has no editorial_pager.
     */
    private void setupTouchPager() {
        if (bannersRoot == null) {
            return;
        }
        ViewPager viewPager = (ViewPager) bannersRoot.findViewById(R.id.editorial_pager);
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int page) {
                ((SpecialViewModel) viewModel).setPosition(page);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only DOWN, UP and CANCEL act on the slider: a touch pauses auto-sliding and lifting
                // the finger or a cancelled touch restarts it.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CustomLog.d(TAG, "touch down");
                        //wait until finger is detached from pager
                        ((SpecialViewModel) viewModel).stopSlider();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        CustomLog.d(TAG, "touch up");
                        //start slider
                        ((SpecialViewModel) viewModel).startSlider();
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles the
                // swipe itself.
                return false;
            }
        });
    }

    @Override
    public void openGenres(String idGenere, String titleGenre, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        BaseActivity activity = (BaseActivity) getmActivity();
        if (activity != null) {
            activity.loadGenreDetailFragment(idGenere, titleGenre, null, null);
        }
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String songName) {
        ((HomeActivity) getmActivity()).successfulOperation(operationType, songName);
    }

    @Override
    public void showNextPlaylistInPager() {
        if (playlistsRoot == null) {
            return;
        }
        ViewPager viewPager = (ViewPager) playlistsRoot.findViewById(R.id.playlists_pager);
        int currentPage = viewPager.getCurrentItem();
        // Moves forward only when not on the last page. Example: with 4 playlists, pages 0 to 2
        // advance and page 3 stays put.
        if (currentPage < (viewPager.getAdapter().getCount() - 1)) {
            viewPager.setCurrentItem(currentPage + 1);
        }
    }

    @Override
    public void showPreviousPlaylistInPager() {
        if (playlistsRoot == null) {
            return;
        }
        ViewPager viewPager = (ViewPager) playlistsRoot.findViewById(R.id.playlists_pager);
        int currentPage = viewPager.getCurrentItem();
        // Moves back only from page 1 onward; on page 0 the call does nothing.
        if (currentPage > 0) {
            viewPager.setCurrentItem(currentPage - 1);
        }
    }


    @Override
    public void startMix(int idSong, RadioSeedType radioSeedType) {
        // Starts radio from a single seed song by wrapping its id in a one-element list, passing
        // the localized mix string along with it.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(idSong);
        QueueManager.getInstance().startRadio(ids, radioSeedType, getString(R.string.mix));
    }
}
