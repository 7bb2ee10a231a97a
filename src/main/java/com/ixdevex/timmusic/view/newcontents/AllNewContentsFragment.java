/*
 * Screen that shows new contents as tabs, one page per content model. On the first onViewCreated
 * it reads the title, path and tracking data, builds an AllNewContentsViewModel and hands it this
 * fragment as its AllNewContentsView. onStart then starts the view model, and setupMusicViewPager
 * builds the pager and tabs from the models it receives, reporting each selected tab for tracking.
 * The navigation and menu callbacks forward to the hosting activity or to the small player
 * fragment.
 */
package com.ixdevex.timmusic.view.newcontents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentAllnewcontentsBinding;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.newcontents.AllNewContentsViewModel;
import com.ixdevex.timmusic.presenter.newcontents.NewContentsModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

public class AllNewContentsFragment extends BaseFragmentNoToolbar implements AllNewContentsView {

    private static final String TAG = AllNewContentsFragment.class.getSimpleName();

    /**
     * Binding of the fragment layout, taken from the base class's bindingView during one-time
     * setup.
     */
    public FragmentAllnewcontentsBinding binding;
    public AllNewContentsPagerAdapter   allNewContentsPagerAdapter;

    /**
     * Title, content path and tracking data, read from the arguments or the saved state before the
     * view model is built.
     */
    private String                                        title;
    private String                                        path;
    private AdobeReportingUtils.TrackingContext           trackingContext;
    private TrackingHeader                                trackingHeader;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return getPersistentView(inflater, container, savedInstanceState,
                R.layout.fragment_allnewcontents);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");

        // One-time setup guarded by the base flag: the binding, the arguments and the view model
        // are set only on the first call for this instance, while the toolbar code below runs on
        // every call.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;

            binding = (FragmentAllnewcontentsBinding) bindingView;
            // With no saved state and no arguments, all four fields stay null and the view model
            // is built with a null path and header.
            if (savedInstanceState == null) {
                if (getArguments() != null) {
                    title = getArguments().getString("title");
                    path = getArguments().getString("path");
                    trackingContext = (AdobeReportingUtils.TrackingContext) getArguments().getSerializable("tracking_context");
                    trackingHeader = TrackingHeader.clone((TrackingHeader) getArguments().getSerializable("tracking_header"));
                }
            } else {
                // On restore only the title comes from the saved bundle; path and tracking data
                // are read again from the arguments.
                title = savedInstanceState.getString("title");
                path = getArguments().getString("path");
                trackingContext = (AdobeReportingUtils.TrackingContext) getArguments().getSerializable("tracking_context");
                trackingHeader = TrackingHeader.clone((TrackingHeader) getArguments().getSerializable("tracking_header"));
            }

            viewModel = new AllNewContentsViewModel(path, this, trackingHeader);
            binding.setNewcontents((AllNewContentsViewModel) viewModel);
        }
        // The concatenation always passes a String, so a null title is shown as the text "null".
        binding.toolbarAllnewcontents.toolbar.setTitle("" + title);
        binding.toolbarAllnewcontents.toolbar.setNavigationIcon(R.drawable.ico_back);
        // The fragment must be hosted by HomeActivity; the cast fails with any other host.
        HomeActivity.class.cast(getActivity()).enableMenu(false);
        binding.toolbarAllnewcontents.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive when no activity is attached, so back is only forwarded
                // when one is present.
                if (getmActivity() != null) {
                    getmActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only "title" is read back from this bundle by onViewCreated; the other keys mirror the
        // argument keys.
        outState.putString("title", title);
        outState.putString("path", path);
        outState.putSerializable("tracking_context", trackingContext);
        outState.putSerializable("tracking_header", trackingHeader);

        super.onSaveInstanceState(outState);
    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // start runs on every onStart, not only after the first creation.
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void setupMusicViewPager(List<NewContentsModel> newContentsModels) {
        TabLayout tabLayout = binding.tabs;
        ViewPager viewPager = binding.pager;

        // Each call builds a new adapter that replaces the previous one on the pager.
        allNewContentsPagerAdapter = new AllNewContentsPagerAdapter(getmActivity(), newContentsModels);
        viewPager.setAdapter(allNewContentsPagerAdapter);

        // The page shown first gets no onPageSelected call, so it is tracked here; an empty model
        // list throws at get(0).
        trackPageSelected(newContentsModels.get(0).getType());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Non interessa sapere come scrolla la pagina
            }

            @Override
            public void onPageSelected(int position) {
                CustomLog.d(TAG, "onPageSelected " + position);
                trackPageSelected(newContentsModels.get(position).getType());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Non interessa sapere come scrolla la pagina
            }
        });

        // The tabs are built from the adapter's getPageTitle values.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps the model type to a tracking category: 0 gives "album", 1 "playlist", 2 "brani", and
     * any other value null.
     */
    private String getCategoryFromContentModelType(int type) {
        switch (type) {
            case 0:
                return "album";
            case 1:
                return "playlist";
            case 2:
                return "brani";
            default:
                return null;
        }
    }

    /**
     * Only the HOME_NEW context builds a new tracking object, e.g. type 1 gives a category-choice
     * object for "playlist"; other contexts reuse whatever trackingObject already holds. When it
     * is non-null it is reported and stored in the arguments under "tracking_object".
     */
    private void trackPageSelected(int type) {
        if (trackingContext != null) {
            switch (trackingContext) {
                case HOME_NEW: {
                    trackingObject = AdobeReportingUtils.buildChooseNewCategoryFromHomeTO(getCategoryFromContentModelType(type));
                    break;
                }
            }

            if (trackingObject != null) {
                trackingObject.trackState();

                getArguments().putSerializable("tracking_object", trackingObject);
            }
        }

    }

    @Override
    public void startMix(int songId, RadioSeedType radioSeedType) {
        ArrayList<Integer> songIds = new ArrayList<>();
        songIds.add(songId);
        QueueManager.getInstance()
                .startRadio(songIds,
                        radioSeedType,
                        getString(R.string.mix));
    }

    @Override
    public void onAlbumRequested(int albumId, String albumTitle, String artistName, AdobeReportingUtils.TrackingContext trackingContext,
                                 TrackingHeader trackingHeader) {
        openAlbum(albumId, albumTitle, artistName, trackingHeader);
    }

    @Override
    public void onAlbumFromMenuRequested(int albumId, String albumTitle, String artistName, TrackingHeader trackingHeader) {
        openAlbum(albumId, albumTitle, artistName, trackingHeader);
    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String artistName, String artistDisplayName, TrackingHeader trackingHeader) {
        openArtist(artistId, artistDisplayName, trackingHeader);
    }

    /**
     * Builds the album tracking object from the header, title and artist, then opens the album
     * screen through BaseActivity.
     */
    private void openAlbum(int albumId, String albumTitle, String artistName, TrackingHeader trackingHeader) {
        ((BaseActivity) getmActivity()).loadAlbumFragment(albumId,
                AdobeReportingUtils.buildAlbumTO(trackingHeader, albumTitle, artistName),
                trackingHeader);
    }

    private void openArtist(int artistId, String artistName, TrackingHeader trackingHeader) {
        ((BaseActivity) getmActivity()).loadArtistFragment(artistId,
                artistName,
                AdobeReportingUtils.buildArtistTO(trackingHeader, artistName),
                trackingHeader);
    }

    @Override
    public void onPlaylistRequested(String playlistId, String playlistTitle, boolean isMine, boolean isEditable, String playlistOwner,
                                    AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        ((BaseActivity) getmActivity()).loadPlaylistFragment(playlistId,
                false,
                isMine,
                playlistOwner,
                AdobeReportingUtils.buildPlaylistTO(trackingHeader, playlistTitle),
                trackingHeader);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackContext, TrackingHeader trackingHeader,
                                      Constant.QueryAlgorithm queryAlgorithm) {
        ((HomeActivity) getmActivity()).loadSingleDetailFragment(song.getId(),
                null,
                trackingHeader,
                queryAlgorithm);
    }

    @Override
    public void onAddSongToPlaylist(Song song) {
        // The small player is found by its canonical class name tag; when it is not present, the
        // song is not added and nothing is reported.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.addSong(song);
        }
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String title) {
        ((HomeActivity) getmActivity()).successfulOperation( operationType, title);
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity) getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onSongShared(String shareTitle, String imageUrl, String shareMessage) {
        // Sharing goes through the same tag lookup and is skipped when the small player is absent.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.shareSong(shareTitle, imageUrl, shareMessage, 0);
        }
    }
}
