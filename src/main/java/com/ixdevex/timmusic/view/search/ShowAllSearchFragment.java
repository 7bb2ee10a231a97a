/*
 * Shows the full result list for one search category, chosen from the fragment arguments: artists,
 * tracks, albums or playlists. readArguments fills query, numResults and searchType. onViewCreated
 * then builds the matching search view model on its first pass and binds it as the layout's search
 * model; later passes and search() reuse that model. As the SearchView, the fragment receives
 * callbacks from the model and passes them on: screen navigation goes to the host activity with a
 * category set on a tracking header, song add and share go to the small player fragment when it is
 * found, and mixes start a radio through the queue manager.
 */
package com.ixdevex.timmusic.view.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentSearchBinding;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.search.SearchAlbumsViewModel;
import com.ixdevex.timmusic.presenter.search.SearchArtistsViewModel;
import com.ixdevex.timmusic.presenter.search.SearchModel;
import com.ixdevex.timmusic.presenter.search.SearchPlaylistViewModel;
import com.ixdevex.timmusic.presenter.search.SearchSongsViewModel;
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

public class ShowAllSearchFragment extends BaseFragmentNoToolbar implements SearchView {


    private static final String TAG = ShowAllSearchFragment.class.getSimpleName();
    public FragmentSearchBinding binding;

    private String query;
    private int numResults;
    /**
     * Set by readArguments from the arguments or the saved state; searchType must be set before
     * the switch in onViewCreated runs.
     */
    private SearchType searchType;



    // Custom types
    public enum SearchType {
        /**
         * The constant names are parsed from the "searchType" string with valueOf, so that string
         * must match a name exactly, lowercase included; any other value makes valueOf throw
         * IllegalArgumentException.
         */
        artists,
        tracks,
        albums,
        playlist
    }


    /**
     * Both album callbacks route here. The "album" category is set on the result of
     * TrackingHeader.clone rather than on the header passed in, and the host BaseActivity is asked
     * to load the album screen with a tracking object built from it.
     */
    private void openAlbum(int albumId, String albumTitle, String artistName, TrackingHeader trackingHeader) {
        TrackingHeader th = TrackingHeader.clone(trackingHeader);
        th.setCategory("album");
        ((BaseActivity) getmActivity()).loadAlbumFragment(albumId, AdobeReportingUtils.buildAlbumTO(th, albumTitle, artistName), th);
    }

    /**
     * Both artist callbacks route here. The menu variant's alias is not passed on, and the
     * "artisti" category goes on the result of TrackingHeader.clone.
     */
    private void openArtist(int artistId, String artistName, TrackingHeader trackingHeader) {
        TrackingHeader th = TrackingHeader.clone(trackingHeader);
        th.setCategory("artisti");
        ((BaseActivity) getmActivity()).loadArtistFragment(artistId, artistName, AdobeReportingUtils.buildArtistTO(th, artistName), th);
    }


    /**
     * Read arguments bundle
     *
     * @param savedInstanceState the low-memory bundle
     */
    private void readArguments(Bundle savedInstanceState) {
        // On a first creation the values come from the arguments bundle; when the fragment is
        // recreated, numresults and querysearch come from the bundle that onSaveInstanceState
        // wrote.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                // When there are no arguments, the fields keep their defaults: 0, null and null.
                numResults = getArguments().getInt("numresults");
                query = getArguments().getString("querysearch");
                searchType = SearchType.valueOf(getArguments().getString("searchType"));
            }
        } else {
            numResults = savedInstanceState.getInt("numresults");
            query = savedInstanceState.getString("querysearch");
            // searchType is read from the arguments in this branch too, so it always holds the
            // value given at creation.
            searchType = SearchType.valueOf(getArguments().getString("searchType"));
        }
        CustomLog.d(TAG, "query=" + query);
    }


    @Override
    public void onAddSongToPlaylist(Song song) {
        // The small player is found by using its canonical class name as the tag. If it isn't in
        // this fragment manager, the song is not added anywhere.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null)
            smallPlayerFragment.addSong(song);
    }


    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        // Sets the "brani" category on the cloned header. Only the song id, the header and the
        // query algorithm reach the host, which is cast to HomeActivity.
        TrackingHeader th = TrackingHeader.clone(trackingHeader);
        th.setCategory("brani");
        ((HomeActivity) getmActivity()).loadSingleDetailFragment(song.getId(), null, th, queryAlgorithm);
    }

    @Override
    public void onPlaylistRequested(String shortId, String name, boolean resetData, boolean isUserPlaylist, String  ownerUuid, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        BaseActivity activity= (BaseActivity)  getmActivity();
        // Navigation is skipped while detached. The header is passed on without a clone or a
        // category, and the second argument is always false.
        if (activity!=null)
            activity.loadPlaylistFragment(shortId, false, resetData, ownerUuid, AdobeReportingUtils.buildPlaylistTO(trackingHeader, name), trackingHeader);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving data to bundle

        outState.putInt("numresults", numResults);
        // The keys match the ones readArguments reads.
        outState.putString("querysearch", query);
        // searchType is written only when it is set, because calling name() on null would throw.
        if (searchType != null)
            outState.putString("searchType", searchType.name());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSongShared(String songName, String artist, String shortUrl) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        // Uses the same lookup as onAddSongToPlaylist; sharing is skipped when the small player is
        // absent.
        if (smallPlayerFragment != null)
            smallPlayerFragment.shareSong(songName, artist, shortUrl, 0);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");
        // Has to run before the switch below, which reads searchType.
        readArguments(savedInstanceState);

        // hasInitializedRootView, bindingView and viewModel come from the base class. The model is
        // created only on the first pass, so a later onViewCreated keeps the existing model and
        // its query.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentSearchBinding) bindingView;
            // Load according to param

            switch (searchType) {
                case artists:
                    viewModel = new SearchArtistsViewModel(this, query, numResults);
                    break;

                case albums:
                    viewModel = new SearchAlbumsViewModel(this, query, numResults);
                    break;

                case playlist:
                    viewModel = new SearchPlaylistViewModel(this, query, numResults);
                    break;

                case tracks:
                    viewModel = new SearchSongsViewModel(this, query, numResults);
                    break;

            }

            // All four models are used through SearchModel, both here and for the toolbar title
            // below.
            binding.setSearch((SearchModel) viewModel);
        }

        // Runs on every pass, so the toolbar is set up again even when the model is reused.
        binding.toolbarSearch.toolbar.setTitle(((SearchModel) viewModel).getTitle());
        binding.toolbarSearch.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarSearch.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmActivity() != null)
                    getmActivity().onBackPressed();
            }
        });

    }


    /**
     * Does nothing until onViewCreated has created the model. Otherwise it stores the new query
     * and starts the search again, with 0 as the second argument.
     */
    public void search(String query) {
        if (viewModel != null) {
            this.query = query;
            ((SearchModel) viewModel).search(query, 0);
        }
    }

    @Override
    public void startMix(int seedId, RadioSeedType radioSeedType) {
        // startRadio takes a list, so the single seed is wrapped in one, and the radio is labelled
        // with the localized mix string.
        ArrayList<Integer> seedIds = new ArrayList<>();
        seedIds.add(seedId);
        QueueManager.getInstance().startRadio(seedIds, radioSeedType, getString(R.string.mix));
    }


    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    @Override
    public void onAlbumFromMenuRequested(int albumId, String albumTitle, String artistName, TrackingHeader trackingHeader) {
        openAlbum(albumId, albumTitle, artistName, trackingHeader);
    }

    @Override
    public void onAlbumRequested(int albumId, String albumTitle, String artistName, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        openAlbum(albumId, albumTitle, artistName, trackingHeader);
    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String artistAlias, String artistName, TrackingHeader trackingHeader) {
        openArtist(artistId, artistName, trackingHeader);
    }

    @Override
    public void onArtistRequested(int artistId, String artistName, TrackingHeader trackingHeader) {
        openArtist(artistId, artistName, trackingHeader);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_search layout must produce a FragmentSearchBinding, because onViewCreated
        // casts bindingView to that type.
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_search);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity) getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String shortId) {
        ((HomeActivity) getmActivity()).successfulOperation(operationType, shortId);
    }

}
