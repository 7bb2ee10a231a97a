/*
 * Shows an artist page and carries out the navigation and player actions that page asks for. On
 * first setup, onViewCreated reads the artist name, id and tracking header from the fragment
 * arguments, or from the saved state after recreation. If a name is found, it builds and binds an
 * ArtistViewModel, then wires the toolbar, the save-button fade and the blurred header cover. The
 * ArtistView callbacks either navigate through the hosting BaseActivity or HomeActivity, pass
 * share and add-to-playlist to the SmallPlayerFragment found by tag, or start a radio queue.
 * onSaveInstanceState writes the same three keys that onViewCreated reads back.
 */
package com.ixdevex.timmusic.view.artist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentArtistBinding;
import com.ixdevex.timmusic.presenter.artist.ArtistViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusic.view.showall.ShowAllPaginatedFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReview;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Artist fragment
 */
public class ArtistFragment extends BaseFragmentNoToolbar implements ArtistView {
    /**
     * Filled from bindingView during the first setup in onViewCreated, so it is null before that
     * point.
     */
    public FragmentArtistBinding binding;
    private String artistName;
    private int artistId;
    /**
     * A clone of the header from the arguments or saved state; it is passed to every navigation
     * call and reporting builder below.
     */
    private TrackingHeader trackingHeader;
    /**
     * Kept so that each onViewCreated can detach the listener it added last time before adding a
     * new one.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    private final static String TAG = "ArtistFragment";

    @Override
    public FragmentArtistBinding getBinding() {
        return binding;
    }

    /**
     * The reporting object uses this fragment's artistName, while the listing uses the artistId
     * argument.
     */
    @Override
    public void showAllSongsOfArtist(int artistId) {
        ((BaseActivity) getmActivity()).loadShowAllPaginatedFragment(getString(R.string.artist_songs_title), ShowAllPaginatedFragment.ShowAllMode.artistSongs, artistId, AdobeReportingUtils.buildShowAllSongsOfArtistTO(trackingHeader,artistName), trackingHeader, Constant.QueryAlgorithm.RETRIEVE_ARTIST);
    }

    @Override
    public void showAllReleasesOfArtist(int artistId) {
        ((BaseActivity) getmActivity()).loadShowAllPaginatedFragment(getString(R.string.artist_discography_title), ShowAllPaginatedFragment.ShowAllMode.artistReleases, artistId, AdobeReportingUtils.buildShowAllDiscographyOfArtistTO(trackingHeader,artistName), trackingHeader, Constant.QueryAlgorithm.RETRIEVE_ARTIST);
    }

    @Override
    public void onAlbumRequested(int selectedAlbumId, String albumTitle, String albumCoverUrl, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        openAlbum(selectedAlbumId, albumTitle,albumCoverUrl,trackingHeader);
    }

    @Override
    public void onArtistFromMenuRequested(int selectedArtistId, String artistNameFromMenu, String imgUrl, TrackingHeader trackingHeader) {
        // Opening the artist already shown here does nothing, so the same page is not stacked
        // twice.
        if (selectedArtistId != artistId ) {
            ((BaseActivity) getmActivity()).loadArtistFragment(selectedArtistId, imgUrl, AdobeReportingUtils.buildArtistTO(trackingHeader,imgUrl), trackingHeader);
        }
    }

    @Override
    public void onAlbumFromMenuRequested(int selectedAlbumId, String albumTitle, String albumCoverUrl, TrackingHeader trackingHeader) {
        openAlbum(selectedAlbumId, albumTitle,albumCoverUrl,trackingHeader);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        Activity activity = getmActivity();
        // Only a HomeActivity host can open the single detail page; with any other host, or with
        // none, the request is dropped.
        if(activity != null && (activity instanceof HomeActivity)) ((HomeActivity) activity).loadSingleDetailFragment(song.getId(), null,trackingHeader, queryAlgorithm);
    }

    private void openAlbum(int selectedAlbumId, String albumTitle, String albumCoverUrl, TrackingHeader trackingHeader){
        ((BaseActivity) getmActivity()).loadAlbumFragment(selectedAlbumId, AdobeReportingUtils.buildAlbumTO(trackingHeader,albumTitle,albumCoverUrl), trackingHeader);
    }

    @Override
    public void onSongShared(String message, String title, String description) {
        // The player fragment is looked up by its canonical class name; if it is not attached, the
        // share is silently skipped.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null)
            smallPlayerFragment.shareSong(message, title, description, 0);
    }


    @Override
    public void onAddSongToPlaylist(Song song) {
        // As with sharing, this does nothing when no SmallPlayerFragment is registered under that
        // tag.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.addSong(song);
        }
    }



    @Override
    public void startMix(int id, RadioSeedType seedType) {
        // The radio API takes a list of seeds, so the single id is wrapped in a one-element list.
        ArrayList<Integer> singleSeed = new ArrayList<>();
        singleSeed.add(id);
        QueueManager.getInstance().startRadio(singleSeed, seedType, getString(R.string.mix));
    }

    @Override
    public void successfulOperation(final HomeActivityViewModel.OperationType operationType, String text) {
        if(getmActivity() != null)((HomeActivity) getmActivity()).successfulOperation(operationType, text);
    }

    @Override
    public void onReviewItemClick(ArtistReview artistReview) {
        ((BaseActivity) getmActivity()).loadArtistReviewFragment(artistReview);
    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    @Override
    public void onSharedArtist(String artistName, String artistShareUrl) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null)
            smallPlayerFragment.shareSong(artistName, null, artistShareUrl, 3);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG,"onViewCreated");
        // The setup in this block runs only while the flag is false, and it sets the flag first,
        // so later onViewCreated calls skip it and keep the existing view model and toolbar.
        if(!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentArtistBinding) bindingView;
            // A null bundle means a fresh start, so the values come from the arguments; otherwise
            // they come from what onSaveInstanceState stored. With neither present, artistName
            // stays null.
            if (savedInstanceState == null) {
                if (getArguments() != null) {
                    artistName =getArguments().getString("artistname");
                    artistId   =getArguments().getInt("artistid");
                    trackingHeader =TrackingHeader.clone((TrackingHeader)getArguments().getSerializable("tracking_header"));
                }
            } else {
                artistName =savedInstanceState.getString("artistname");
                artistId   =savedInstanceState.getInt("artistid");
                trackingHeader =TrackingHeader.clone((TrackingHeader)savedInstanceState.getSerializable("tracking_header"));
            }
            // Without a name, no view model is created and the binding has no artist set.
            if (artistName != null) {
                viewModel = new ArtistViewModel(this, artistId, artistName, trackingHeader);
                binding.setArtist((ArtistViewModel) viewModel);
            }

            /**
             * Toolbar menu configuration
             */
            binding.toolbar.setNavigationIcon(R.drawable.ico_back);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getmActivity() != null)getmActivity().onBackPressed();
                }
            });
            // Any item of the inflated menu opens the view model's popup menu, and returning true
            // marks the click as handled.
            binding.toolbar.inflateMenu(R.menu.artist_menu);
            binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ((ArtistViewModel) viewModel).displayPopupMenu(null);
                    return true;
                }
            });
        }

        /**
         * Fade the save button while the app bar collapses
         */
        if (offsetChangedListener != null) {
            // Removing the old listener first stops several listeners from stacking on the same
            // app bar across repeated onViewCreated calls.
            binding.appbar.removeOnOffsetChangedListener(offsetChangedListener);
        }
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The collapse fraction is the absolute offset over the total scroll range; for
                // example, an offset of -100 with a range of 400 gives 0.25, so the alpha is 0.75,
                // and full collapse at -400 gives alpha 0.
                final float percentage = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                // Offset callbacks can still arrive after the fragment is detached, so the alpha
                // is only changed while it is added.
                if (isAdded()) {
                    binding.saveArtist.setAlpha(1f - percentage);
                }
            }
        };
        binding.appbar.addOnOffsetChangedListener(offsetChangedListener);

        /**
         * Manage listener to blur background image of header
         */
        ManagedNetworkImageView.ImageBitmapListener listener = new ManagedNetworkImageView.ImageBitmapListener() {
            @Override
            public void bitmapDownloaded(Bitmap bitmap) {
                // The download finishes asynchronously, so the blurred image is applied only if
                // the view still exists and a bitmap actually arrived.
                if (getView() != null) {
                    if (bitmap != null) {
                        binding.cover.setImageDrawable(new BitmapDrawable(getResources(), ImageUtils.blur(getmActivity().getApplicationContext(), bitmap, ImageUtils.BlurMode.lighten, .4f, 1)));
                    }
                }
            }
        };

        // The same blurred placeholder is shown while loading and on error, so the header never
        // appears empty.
        binding.cover.setDefaultImageResId(R.drawable.placeholder_cover_blur);
        binding.cover.setErrorImageResId(R.drawable.placeholder_cover_blur);
        binding.cover.setListener(listener);
    }

    /**
     * Intentionally empty here: the list of similar artists is ignored.
     */
    @Override
    public void setSimilarArtists(List<Artist> similarArtists) {
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        Activity activity = getmActivity();
        if(activity != null && (activity instanceof HomeActivity))((HomeActivity) activity).onUpdateMenuIds();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        // These keys must match the ones read in onViewCreated, or the page comes back without an
        // artist after recreation.
        outstate.putString("artistname",artistName);
        outstate.putInt("artistid",artistId);
        outstate.putSerializable("tracking_header",trackingHeader);
        super.onSaveInstanceState(outstate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is obtained through the base class helper with this fragment's layout.
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_artist);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
     * Does nothing; this fragment has no loading state to hide.
     */
    @Override
    public void hideLoading() {

    }
}
