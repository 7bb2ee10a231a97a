package com.ixdevex.timmusic.view.showall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedartistsBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedreleasesBinding;
import com.ixdevex.timmusic.databinding.FragmentShowallpaginatedsongsBinding;
import com.ixdevex.timmusic.presenter.artist.ReleasesOfArtistViewModel;
import com.ixdevex.timmusic.presenter.artist.SimilarArtistsViewModel;
import com.ixdevex.timmusic.presenter.artist.SongsOfArtistViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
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

/**
 * Fragment for displaying in a single paginated list the songs, the releases
 * or the similar artists of an artist.
 */
public class ShowAllPaginatedFragment extends BaseFragmentNoToolbar implements ShowAllView {

    /**
     * The saved "showallmode" int is turned into a value by index. Reordering these constants
     * changes what stored arguments mean.
     */
    public enum ShowAllMode {artistSongs, artistReleases, similarArtists}
    private static final String TAG = ShowAllPaginatedFragment.class.getSimpleName();

    private String title;
    public Constant.QueryAlgorithm queryAlgorithm;

    // Arguments read by fragment
    private int artistId;
    /**
     * The raw int is what gets saved and restored. The mode field is derived from it in
     * readArguments.
     */
    private int showAllMode;
    private ShowAllMode mode;
    private TrackingHeader trackingHeader;
    public ViewDataBinding binding;



    /*
        GET DATA
    */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                title = getArguments().getString("title");
                artistId = getArguments().getInt("contentId");
                queryAlgorithm = Constant.QueryAlgorithm.valueOf(getArguments().getInt("query_algorithm"));
                // A missing key yields -1, which the range check below leaves as a null mode.
                showAllMode = getArguments().getInt("showallmode", -1);
                this.trackingHeader = TrackingHeader.clone((TrackingHeader) getArguments().getSerializable("tracking_header"));
            }
        } else {
            title = savedInstanceState.getString("title");
            artistId = savedInstanceState.getInt("contentId");
            queryAlgorithm = Constant.QueryAlgorithm.valueOf(savedInstanceState.getInt("query_algorithm"));

            showAllMode = savedInstanceState.getInt("showallmode", -1);
            this.trackingHeader = TrackingHeader.clone((TrackingHeader) savedInstanceState.getSerializable("tracking_header"));
        }

        // translate into enum
        if (showAllMode >= 0 && showAllMode < ShowAllMode.values().length) {
            mode = ShowAllMode.values()[showAllMode];
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match those read in readArguments, or a restored fragment loses its
        // content.
        outState.putInt("contentId", artistId);
        outState.putInt("showallmode", showAllMode);
        outState.putString("title", title);
        outState.putSerializable("tracking_header", trackingHeader);
        // Stored as its int value and rebuilt in readArguments with valueOf.
        outState.putInt("query_algorithm", queryAlgorithm.getValue());
        super.onSaveInstanceState(outState);
    }

    /*
        VIEW LIFE-CYCLE
    */
    /**
     * Inflates corresponding layout. All that can be configured within it
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because the layout choice below depends on the mode it sets.
        readArguments(savedInstanceState);
        // The songs layout serves both the artistSongs mode and a null mode.
        int mainLayout = R.layout.fragment_showallpaginatedsongs;

        if (mode != null) {
            switch (mode) {
                case similarArtists:
                    mainLayout = R.layout.fragment_showallpaginatedartists;
                    break;
                case artistReleases:
                    mainLayout = R.layout.fragment_showallpaginatedreleases;
                    break;
                default:
                    break;

            }
        }
        // The layout inflated here decides the binding class that onViewCreated casts bindingView
        // to. The mode-to-layout mapping must stay in step with the switch there.
        return getPersistentView(inflater, container, savedInstanceState, mainLayout);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * View is ready, and corresponding ViewModel can be assigned according to show all mode
     *
     * @param view               The view previously created.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");

        // On reuse of the persistent root view, the binding and view model from the first pass are
        // kept.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;

            // Each branch casts bindingView to the binding class of the layout chosen in
            // onCreateView for the same mode.
            if (mode != null) {
                switch (mode) {
                    case artistSongs:
                        binding = (FragmentShowallpaginatedsongsBinding) this.bindingView;
                        // Only the songs view model gets the query algorithm. The other two get
                        // the tracking header instead.
                        viewModel = new SongsOfArtistViewModel(this, artistId, queryAlgorithm);
                        ((FragmentShowallpaginatedsongsBinding)binding).toolbarShowall.toolbar.setTitle(new StringBuilder("").append(title).toString());

                        ((FragmentShowallpaginatedsongsBinding)binding).toolbarShowall.toolbar.setNavigationIcon(R.drawable.ico_back);
                        ((FragmentShowallpaginatedsongsBinding)binding).toolbarShowall.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(getmActivity()!=null)
                                    getmActivity().onBackPressed();
                            }
                        });

                        break;

                    case artistReleases:
                        binding = (FragmentShowallpaginatedreleasesBinding) this.bindingView;
                        viewModel = new ReleasesOfArtistViewModel(this, artistId, trackingHeader);
                        ((FragmentShowallpaginatedreleasesBinding)binding).toolbarShowall.toolbar.setTitle(new StringBuilder("").append(title).toString());

                        ((FragmentShowallpaginatedreleasesBinding)binding).toolbarShowall.toolbar.setNavigationIcon(R.drawable.ico_back);
                        ((FragmentShowallpaginatedreleasesBinding)binding).toolbarShowall.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(getmActivity()!=null)
                                    getmActivity().onBackPressed();
                            }
                        });

                        break;
                    case similarArtists:
                        binding = (FragmentShowallpaginatedartistsBinding) this.bindingView;

                        viewModel = new SimilarArtistsViewModel(this, artistId, trackingHeader);
                        ((FragmentShowallpaginatedartistsBinding)binding).toolbarShowall.toolbar.setTitle(new StringBuilder("").append(title).toString());

                        ((FragmentShowallpaginatedartistsBinding)binding).toolbarShowall.toolbar.setNavigationIcon(R.drawable.ico_back);
                        ((FragmentShowallpaginatedartistsBinding)binding).toolbarShowall.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(getmActivity()!=null)
                                    getmActivity().onBackPressed();
                            }
                        });

                        break;
                }
            }

            // update binding variables (301 is the binding id of the view model variable)
            if (binding != null) {
                binding.setVariable(301, viewModel);
            }

        }
    }




    /*
        SHOW ALL VIEW METHODS
    */

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    /**
     * Opens the requested album through the base activity.
     * @param id the id of the album
     * @param title the title of the album
     * @param author the author of the album
     * @param trackingHeader the header used for tracking
     */
    private void openAlbum(int id, String title, String author, TrackingHeader trackingHeader) {
        ((BaseActivity)getmActivity()).loadAlbumFragment(id, AdobeReportingUtils.buildAlbumTO(trackingHeader, title, author), trackingHeader);
    }

    /**
     * The host activity must be a BaseActivity, or the cast in openAlbum throws.
     */
    @Override
    public void onAlbumRequested(int id, String title, String author, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        openAlbum(id, title, author, trackingHeader);
    }

    @Override
    public void onAlbumFromMenuRequested(int id, String title, String author, TrackingHeader trackingHeader) {
        openAlbum(id, title, author, trackingHeader);
    }

    /**
     * The host activity must be a BaseActivity for this cast to succeed.
     */
    @Override
    public void onPlaylistRequested(String id, String title, boolean isUserPlaylist, boolean isPlaylistShared, String creator, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        ((BaseActivity)getmActivity()).loadPlaylistFragment(id, false, isUserPlaylist, creator, AdobeReportingUtils.buildPlaylistTO(trackingHeader, title), trackingHeader);
    }

    /**
     * Notifies the home activity of a successful operation executed by this fragment
     */
    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operation, String resource) {
        ((HomeActivity)getmActivity()).successfulOperation(operation, resource);
    }

    /**
     * To notify drawer menu of some change, in order to set likes state
     * such as during the edition of the header of a playlist
     */
    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity)getmActivity()).onUpdateMenuIds();
    }




    /**
     * Starts a mix / radio from the given seed
     * @param artist_id The seed id for this mix
     */
    @Override
    public void startMix(int artist_id, RadioSeedType type) {
        // The radio is seeded with a single id. For example, artist_id 42 gives the seed list
        // [42].
        ArrayList<Integer> artistIds = new ArrayList<>();
        artistIds.add(artist_id);
        QueueManager.getInstance().startRadio(artistIds, type, getString(R.string.mix));
    }

    /**
     * Called when user selects a song to add
     * @param song the selected song
     */
    @Override
    public void onAddSongToPlaylist(Song song) {
        // The small player is found by its canonical class name tag. If it is not there, nothing
        // happens.
        SmallPlayerFragment spf = (SmallPlayerFragment) (getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName()));
        if (spf != null) {
            spf.addSong(song);
        }
    }

    /**
     * Opens an artist through the base activity
     *
     * @param id the id of artist
     * @param title the name of the artist
     */
    @Override
    public void onArtistRequested(int id, String title, TrackingHeader trackingHeader) {
        // adobe tracking
        ((BaseActivity)getmActivity()).loadArtistFragment(id, title, AdobeReportingUtils.buildArtistTO(trackingHeader, title), trackingHeader);
    }

    @Override
    public void onArtistFromMenuRequested(int id, String releaseTitle, String title, TrackingHeader trackingHeader) {
        // adobe tracking
        ((BaseActivity)getmActivity()).loadArtistFragment(id, title, AdobeReportingUtils.buildArtistTO(trackingHeader, title), trackingHeader);
    }

    /**
     * Shared a song: delegates the call to the corresponding fragment
     *
     * @param songId the id of song
     * @param songName the name of the song
     * @param artistName the name of the artist of the song
     */
    @Override
    public void onSongShared(String songId, String songName, String artistName) {
        // Same lookup as for adding a song; without the small player, the share is skipped.
        SmallPlayerFragment spf = (SmallPlayerFragment) (getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName()));
        if (spf != null) {
            spf.shareSong(songId, songName, artistName, 0);
        }
    }

    /**
     * The host activity must be a HomeActivity. Only the song id is passed on.
     */
    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        ((HomeActivity)getmActivity()).loadSingleDetailFragment(song.getId(), null, trackingHeader, queryAlgorithm);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
        DESTRUCTION
    */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
