/*
 * A grouped search screen whose query survives recreation through the "querysearch" entry of the
 * arguments or the saved state. The root view is persistent, so the view models and bindings are
 * created once and reused. Typing in the search widget flows through onSearchTextChanged into
 * SearchGroupedViewModel.search. Result callbacks open albums, artists, playlists, songs, "show
 * all" lists or radio mixes. Most of them cast getmActivity() to HomeActivity, so that is the host
 * they expect.
 */
package com.ixdevex.timmusic.view.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentGroupedsearchBinding;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.widget.timsearch.ITimSearchView;
import com.ixdevex.timmusic.widget.timsearch.TimMainSearchViewModel;
import com.ixdevex.timmusic.widget.timsearch.TimSearchViewModel;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;

public class SearchGroupedFragment extends BaseFragmentNoToolbar implements SearchGroupedView, ITimSearchView {
    public static final String TAG = SearchGroupedFragment.class.getSimpleName();
    /**
     * Written in onSaveInstanceState and read back in onViewCreated. search() also updates it, so
     * the latest typed text is what gets saved.
     */
    private String query; // SAVED
    public FragmentGroupedsearchBinding binding;


    private TimSearchViewModel timSearchViewModel = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CustomLog.d(TAG, "onViewCreated");
        // A saved state takes priority over the arguments. The arguments are only consulted on a
        // first creation.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                query = getArguments().getString("querysearch");
            }
        } else {
            query = savedInstanceState.getString("querysearch");
        }

        // Because the view comes from getPersistentView, onViewCreated can run again on the same
        // root. This guard builds the view models and sets the binding models only the first time,
        // so later passes keep the existing ones.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentGroupedsearchBinding) bindingView;
            viewModel = new SearchGroupedViewModel(this, query);
            timSearchViewModel = new TimMainSearchViewModel(this);
            binding.setSearch((SearchGroupedViewModel) viewModel);
            binding.timSearchView.setModel(timSearchViewModel);
        }

        // The text listener is added on every onViewCreated and removed in onDestroyView. This
        // keeps one listener per view lifetime.
        binding.timSearchView.setEditTextFocusable(true);
        binding.timSearchView.addTextChangedListener();
        // Only an empty screen (no query) gets focus on the edit text. The 300 ms delay posts the
        // request after the current pass instead of running it immediately.
        if (query == null) {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            binding.timSearchView.requestFocusOnEditText();
                        }
                    }, 300
            );
        }
    }


    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View resultView = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_groupedsearch);

        return resultView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.timSearchView.removeTextChangedListener();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Calls made before the first onViewCreated, when viewModel is still null, are ignored and
     * don't update the stored query.
     */
    public void search(String query) {
        if (viewModel != null) {
            this.query = query;
            ((SearchGroupedViewModel) viewModel).search(query);
        }
    }


    /**
     * Clears the widget text, refocuses it, and resets the view model's query to "" before
     * clearing its results.
     */
    @Override
    public void clearSearchText() {
        binding.timSearchView.clearSearchText();
        binding.timSearchView.requestFocusOnEditText();
        ((SearchGroupedViewModel)viewModel).setQuery("");
        ((SearchGroupedViewModel)viewModel).clearResults();
    }

    @Override
    public void onSearchTextChanged(String query) {
        search(query);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putString("querysearch", query);

        super.onSaveInstanceState(outState);
    }





    private void openAlbum(int id, String title, String artistName, TrackingHeader trackingHeader) {
        ((HomeActivity) getmActivity()).openAlbum(id, title, artistName, trackingHeader);
    }

    private void openArtist(int id, String name) {
        ((HomeActivity) getmActivity()).openArtist(id, name, TrackingHeader.getSearchArtistHeader());
    }


    @Override
    public void startMix(int objectId, RadioSeedType objectType) {
        // A mix is started from a single seed id, wrapped in a one-element list, with the
        // R.string.mix text as the last argument.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(objectId);
        QueueManager.getInstance().startRadio(list, objectType, getString(R.string.mix));
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType type, String msg) {
        ((HomeActivity) getmActivity()).successfulOperation(type, msg);
    }


    @Override
    public void onPlaylistRequested(final String id, final String title, final boolean isOwner, final boolean isOwnerCloud,
                                    final String imageUrl, final AdobeReportingUtils.TrackingContext context, final TrackingHeader header) {
        ((HomeActivity) getmActivity()).loadPlaylistFragment(id,
                isOwnerCloud, isOwner, imageUrl,
                AdobeReportingUtils.buildPlaylistTO(header, title), header, false);
    }

    @Override
    public void onAlbumRequested(int id, final String title, String artistName, final AdobeReportingUtils.TrackingContext trackingContext,
                                 final TrackingHeader trackingHeader) {
        // The caller's tracking context and header are not used; the search album header is sent
        // instead. onArtistRequested and onOpenSingleRequested do the same with the search artist
        // and search song headers.
        openAlbum(id, title, artistName, TrackingHeader.getSearchAlbumHeader());
    }

    @Override
    public void onArtistRequested(int id,  String name, final TrackingHeader artistHeader) {
        openArtist(id, name);
    }

    @Override
    public void onOpenSingleRequested(Song song, final AdobeReportingUtils.TrackingContext trackingContext,
                                      final TrackingHeader trackingHeader, final Constant.QueryAlgorithm algorithm) {
        ((HomeActivity) getmActivity()).loadSingleDetailFragment(song.getId(), null,
                TrackingHeader.getSearchSongHeader(), algorithm);
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity) getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onSongShared(String title, String author, String imageUrl) {

    }

    @Override
    public void onAddSongToPlaylist(Song song) {

    }

    @Override
    public void onAlbumFromMenuRequested(int id, String title, String imageUrl, TrackingHeader trackingHeader) {

    }

    @Override
    public void onArtistFromMenuRequested(int id,  String name,  String genre,   TrackingHeader artistHeader) {

    }


    @Override
    public void onSearchCollapse() {
        ((HomeActivity) getmActivity()).onSearchbarBackPressed();
    }

    @Override
    public void onSearchRetrieved(String value, int resultSize) {
        // Search tracking records the value and whether anything was found. A resultSize of 0
        // reports false, and any positive size reports true.
        AdobeReportingUtils.buildSearchTO(value, resultSize > 0).trackState();
    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    /**
     * The four "show all" callbacks differ only in the SearchType they pass with the query and
     * result count.
     */
    @Override
    public void showAllSearchedPlaylists(String query, int resultSize) {
        ((HomeActivity) getmActivity()).openAllResultsSearch(query, resultSize, ShowAllSearchFragment.SearchType.playlist);
    }

    @Override
    public void showAllSearchedArtists(String query, int resultSize) {
        ((HomeActivity) getmActivity()).openAllResultsSearch(query, resultSize, ShowAllSearchFragment.SearchType.artists);
    }

    @Override
    public void showAllSearchedAlbums(String query, int resultSize) {
        ((HomeActivity) getmActivity()).openAllResultsSearch(query, resultSize, ShowAllSearchFragment.SearchType.albums);
    }

    @Override
    public void showAllSearchedSongs(String query, int resultSize) {
        ((HomeActivity) getmActivity()).openAllResultsSearch(query, resultSize, ShowAllSearchFragment.SearchType.tracks);
    }


    @Override
    public void showSearchUpsellingDialog() {
        ((HomeActivity) getmActivity()).showUpsellingNeededDialog_search();
    }

}
