/*
 * Shows one genre's detail page as a vertical stack of section views. onViewCreated restores the
 * path, title and tracking header, then on first setup builds a GenreDetailViewModel, binds it and
 * wires the toolbar's back arrow. The view model reaches the fragment through GenreDetailView,
 * whose addSections inflates one data-bound layout per non-empty section into the container, with
 * dividers between them. The navigation callbacks build tracking objects and hand albums, artists,
 * playlists, singles and show-all lists to the hosting activity. showNextNews and showPreviousNews
 * step the news pager.
 */
package com.ixdevex.timmusic.view.genre;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentGenreDetailBinding;
import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;
import com.ixdevex.timmusic.view.showall.ShowAllSongsFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_Artist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_ListPlaylist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_News;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.IGenreDetailSection;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

public class GenreDetailFragment extends BaseFragmentNoToolbar
        implements GenreDetailView {
    private static final String TAG = "GenreDetailFragment";
    /**
     * These pixel offsets are read from dimension resources in onCreateView, before addDivider can
     * use them.
     */
    private int DIVIDER_MARGIN_H;
    private int DIVIDER_MARGIN_BOTTOM;
    private FragmentGenreDetailBinding binding;
    /**
     * The news section's pager stays null until a news section is added, which is why showNextNews
     * and showPreviousNews check it.
     */
    private ViewPager mNewsPager;
    private String path;
    private String title;
    private TrackingHeader mTrackingHeader;

    /**
     * The divider is inflated without being attached, then added with a full-width, 1px-high
     * layout so the side and bottom margins apply.
     */
    private void addDivider(LinearLayout layout) {
        View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_home, layout, false);
        LinearLayout.LayoutParams dividerLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerLayoutParam.leftMargin = DIVIDER_MARGIN_H;
        dividerLayoutParam.rightMargin = DIVIDER_MARGIN_H;
        dividerLayoutParam.bottomMargin = DIVIDER_MARGIN_BOTTOM;
        layout.addView(divider, dividerLayoutParam);
    }

    /**
     * A tab is added only for each kind of news content present, playlists first and then songs,
     * so the tab order depends on which kinds exist. Tab switches go to the listener supplied by
     * the view model.
     */
    private void addNewsSection(GenreDetailSection_News newes) {
        View tempView = addSection(R.layout.fragment_genre_section_news);
        this.mNewsPager = (ViewPager) tempView.findViewById(R.id.genre_detail_news_pager);
        TabLayout mTabLayout = (TabLayout) tempView.findViewById(R.id.genre_detail_news_tab_layout);
        if (newes.hasPlaylistSections()) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(((GenreDetailViewModel) this.viewModel).getNewPlaylist_title());
            mTabLayout.addTab(tab);
        }
        if (newes.hasSongsSections()) {
            mTabLayout.addTab(mTabLayout.newTab().setText(((GenreDetailViewModel) this.viewModel).getNewSongs_title()));
        }
        mTabLayout.addOnTabSelectedListener(((GenreDetailViewModel) this.viewModel).getNewsTabListener());
        mTabLayout.getTabAt(0).select();
    }

    /**
     * The artists layout gets its content from the view model that addSection binds into it.
     */
    private void addArtistsFragment(GenreDetailSection_Artist artist) {
        addSection(R.layout.fragment_genre_section_artists);
    }

    /**
     * The playlist-list layout gets its content from the view model that addSection binds into it.
     */
    private void addListPlaylistFragment(GenreDetailSection_ListPlaylist listPlaylist) {
        addSection(R.layout.fragment_genre_section_listplaylist);
    }

    private void addMostListenSection() {
        addSection(R.layout.fragment_genre_section_mostlisten);
    }

    /**
     * attachToRoot is true, so each section is appended to the genre container in call order. The
     * root is returned so callers can look up child views such as the news pager and tabs.
     */
    private View addSection(int fragmentType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivityContext()), fragmentType, this.binding.genreDetailContainer, true);
        // 63 is the generated binding variable id for the view model
        binding.setVariable(63, this.viewModel);
        return binding.getRoot();
    }

    /**
     * Each call clears the container and rebuilds it, so a repeated delivery replaces the sections
     * instead of duplicating them. Nothing happens while the fragment has no activity.
     */
    public void addSections(List<IGenreDetailSection> sections) {
        if (this.getActivityContext() == null) {
            return;
        }
        this.binding.genreDetailContainer.removeAllViews();
        int size = sections.size();
        for(int i = 0; i < size; i++) {
            IGenreDetailSection section = sections.get(i);
            if (!section.isEmpty()) {
                // A section type not listed here falls to default and adds no view, but it can
                // still be followed by a divider.
                switch (section.getEnumType()) {
                case MOST_LISTEN:
                    addMostListenSection();
                    break;
                case NEWS:
                    addNewsSection((GenreDetailSection_News)section);
                    break;
                case LIST_PLAYLIST:
                    addListPlaylistFragment((GenreDetailSection_ListPlaylist)section);
                    break;
                case ARTISTS:
                    addArtistsFragment((GenreDetailSection_Artist)section);
                    break;
                default:
                    break;
                }

                // The check uses the index, not the count of shown sections. With three non-empty
                // sections A, B and C the result is A, divider, B, divider, C. If C is empty, B is
                // still followed by a divider.
                if(i < size-1)
                    addDivider(this.binding.genreDetailContainer);
            }
        }

    }

    public Context getActivityContext() {
        return this.getmActivity();
    }

    /**
     * On first creation the values come from the arguments, and after recreation from the values
     * onSaveInstanceState stored. The tracking header passes through TrackingHeader.clone in both
     * branches.
     */
    private void readExtras(Bundle savedInstanceState) {
        if(savedInstanceState == null)
        {
            if(getArguments() != null)
            {
                path = getArguments().getString("path");
                title = getArguments().getString("title");
                mTrackingHeader = TrackingHeader.clone((TrackingHeader)getArguments().getSerializable("tracking_header"));
            }
        }
        else
        {
            path = savedInstanceState.getString("path");
            title = savedInstanceState.getString("title");
            mTrackingHeader = TrackingHeader.clone((TrackingHeader)savedInstanceState.getSerializable("tracking_header"));
        }
    }

    /**
     * The divider margins are resolved here, before any section is added. getPersistentView works
     * together with the hasInitializedRootView guard in onViewCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.DIVIDER_MARGIN_H = this.getResources().getDimensionPixelOffset(R.dimen.margin);
        this.DIVIDER_MARGIN_BOTTOM = this.getResources().getDimensionPixelOffset(R.dimen.divider_margin_bottom);
        return this.getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_genre_detail);
    }

    /**
     * This callback and the other empty ones below have no body, so this screen takes no action
     * for them.
     */
    public void onAddSongToPlaylist(Song song) {
    }

    public void onAlbumFromMenuRequested(int albumId, String albumTitle, String artistName, TrackingHeader trackingHeader) {
    }

    public void onAlbumRequested(int albumId, String albumTitle, String artistName,
            AdobeReportingUtils.TrackingContext context,
            TrackingHeader trackingHeader) {
        // When the fragment is detached nothing happens. Otherwise an album tracking object is
        // built from the header, title and artist, and the activity opens the album screen.
        BaseActivity homeActivitity = (BaseActivity) this.getmActivity();
        if (homeActivitity != null) {
            TrackingObject to = AdobeReportingUtils.buildAlbumTO(trackingHeader, albumTitle, artistName);
            homeActivitity.loadAlbumFragment(albumId, to, trackingHeader);
        }

    }

    public void onArtistFromMenuRequested(int artistId, String artistName, String trackingObject, TrackingHeader trackingHeader) {
    }

    public void onArtistRequested(int artistId, String artistName,
            TrackingHeader trackingHeader) {
        // An artist tracking object is built from the header and name before the activity opens
        // the artist screen, and nothing happens while detached.
        BaseActivity homeActivitity = (BaseActivity) this.getmActivity();
        if (homeActivitity != null) {
            TrackingObject to = AdobeReportingUtils.buildArtistTO(trackingHeader, artistName);
            homeActivitity.loadArtistFragment(artistId, artistName, to, trackingHeader);
        }

    }

    public void onDrawerMenuLikeUpdateRequested() {
    }

    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        HomeActivity activity = (HomeActivity) this.getmActivity();
        // Opens the single's detail screen by song id through HomeActivity and passes the query
        // algorithm along.
        activity.loadSingleDetailFragment(song.getId(), null, trackingHeader, queryAlgorithm);
    }

    public void onPlaylistRequested(String title, String playlistId, boolean reorderable, boolean deletable, String imageUrl, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        BaseActivity ba = (BaseActivity)this.getmActivity();
        if(ba != null) {
            // The playlist id feeds only the tracking object, while the activity receives the
            // title, image URL and reorder flag.
            TrackingObject trackingObject = AdobeReportingUtils.buildPlaylistTO(trackingHeader, playlistId);
            ba.loadPlaylistFragment(title, false, reorderable, imageUrl, trackingObject, trackingHeader);
        }

    }

    /**
     * path and title are saved only when set, while the tracking header is always written, even
     * when null. readExtras reads the same keys back.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (path != null) {
            outState.putString("path", path);
        }
        if(this.title != null)
        {
            outState.putString("title", this.title);
        }
        outState.putSerializable("tracking_header", mTrackingHeader);
        super.onSaveInstanceState(outState);
    }

    public void onShowAllNewPlaylistClicked(String playlistShowAllUrl, String playlistTitle, String playlistShowAllPath, TrackingHeader trackingHeader) {
        // The tracking object uses this screen's genre title and the show-all URL, while the
        // listing is loaded from the show-all path under the GENRES menu type.
        ShowAllPlaylistsFragment fragment = ShowAllPlaylistsFragment.newInstance(true, false, playlistTitle, playlistShowAllPath, MenuHelper.ItemType.GENRES, AdobeReportingUtils.buildGenrePlaylistShowAllTO(this.title, playlistShowAllUrl), trackingHeader);
        BaseActivity ba = (BaseActivity)this.getmActivity();
        ba.replaceFragment(ba.getContainerLayout(), fragment, true);

    }

    /**
     * The ShowAllSongsFragment arguments are packed by hand. The "genre" key carries this screen's
     * title, and "tracking_object" carries a song show-all tracking object built from that title
     * and the URL.
     */
    public void onShowAllNewSongsClicked(String songShowAllUrl, String songTitle, String songShowAllPath) {
        ShowAllSongsFragment fragment = new ShowAllSongsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", songTitle);
        bundle.putString("path", songShowAllPath);
        bundle.putString("genre", this.title);
        bundle.putSerializable("tracking_object", AdobeReportingUtils.buildGenreSongShowAllTO(this.title, songShowAllUrl));
        fragment.setArguments(bundle);
        BaseActivity ba = (BaseActivity)this.getmActivity();
        ba.replaceFragment(ba.getContainerLayout(), fragment, true);

    }

    public void onSongShared(String username, String msg, String colId) {
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CustomLog.d(TAG, "onViewCreated");

        readExtras(savedInstanceState);
        // The binding, view model and toolbar are set up only once per fragment, so a root view
        // already initialised by the base class skips these steps.
        if(!hasInitializedRootView)
        {
            hasInitializedRootView = true;
            this.binding = (FragmentGenreDetailBinding)this.bindingView;
            this.viewModel = new GenreDetailViewModel(path, this, mTrackingHeader);
            this.binding.setDetailModel((GenreDetailViewModel)this.viewModel);
            // A null or empty title gives a blank toolbar title.
            this.binding.toolbarGenreDetail.toolbar.setTitle(!TextUtils.isEmpty(this.title)?this.title:"");
            this.binding.toolbarGenreDetail.toolbar.setNavigationIcon(R.drawable.ico_back);
            this.binding.toolbarGenreDetail.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // getmActivity can be null after detach, and then the back press is skipped.
                    if(GenreDetailFragment.this.getmActivity() != null)
                    {
                        GenreDetailFragment.this.getmActivity().onBackPressed();
                    }
                }
            });
        }

    }

    public void showNextNews() {
        if(this.mNewsPager != null) {
            int currItem = this.mNewsPager.getCurrentItem();
            // Moves only within the adapter's range: with 4 pages and page index 3 shown, nothing
            // happens.
            if(currItem < this.mNewsPager.getAdapter().getCount() - 1) {
                this.mNewsPager.setCurrentItem(currItem + 1);
            }
        }

    }

    public void showPreviousNews() {
        if(this.mNewsPager != null) {
            int currItem = this.mNewsPager.getCurrentItem();
            // Stops at the first page, index 0.
            if(currItem > 0) {
                this.mNewsPager.setCurrentItem(currItem - 1);
            }
        }

    }

    /**
     * Starts a radio in the shared queue seeded with this one artist id and labelled with the mix
     * string.
     */
    public void startMix(int artistId, RadioSeedType radioType) {
        ArrayList<Integer> seedIds = new ArrayList<>();
        seedIds.add(Integer.valueOf(artistId));
        QueueManager.getInstance().startRadio(seedIds, radioType, this.getString(R.string.mix));
    }

    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String message) {
    }

}
