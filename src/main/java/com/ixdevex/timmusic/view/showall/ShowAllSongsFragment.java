/*
 * Shows a list of songs through a ShowAllSongsViewModel bound to the layout, built from a path and
 * genre read when the persistent root view is first set up. The song menu callbacks forward each
 * action elsewhere. Sharing and adding to a playlist go to the SmallPlayerFragment found by its
 * tag. Mixes start a radio on the QueueManager. Album, artist and single requests ask the host
 * activity to open the matching screen. Title, path and genre are saved and restored across
 * recreation, and the toolbar is set again on every view creation.
 */
package com.ixdevex.timmusic.view.showall;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentShowallsongsBinding;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.showall.ShowAllSongsViewModel;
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

public class ShowAllSongsFragment extends BaseFragmentNoToolbar implements ShowAllSongsView {
    private static final String TAG = ShowAllSongsFragment.class.getSimpleName();
    public FragmentShowallsongsBinding binding;
    private String title;
    private String path;
    /**
     * Passed with the path to the view model. It stays null when the arguments or saved state lack
     * it.
     */
    private String genre;

//region ShowAllSongsView Implementation

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    @Override
    public void onSongShared(String songId, String songTitle, String artistName) {
        // The small player is found using its canonical class name as the tag. If it is not
        // present, the share request is dropped.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager()
                .findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.shareSong(songId, songTitle, artistName, 0);
        }
    }

    @Override
    public void onAlbumFromMenuRequested(int likeId, String title, String imageUrl,
                                         TrackingHeader trackingHeader) {
        // The like id is passed on as the album id.
        openAlbum(likeId, title, imageUrl, trackingHeader);
    }

    @Override
    public void startMix(int songId, RadioSeedType radioSeedType) {
        // Seeds the radio with only the chosen song and names it with the localized mix string.
        ArrayList<Integer> seeds = new ArrayList<>();
        seeds.add(songId);
        QueueManager.getInstance().startRadio(
                seeds,
                radioSeedType,
                getString(R.string.mix));
    }

    @Override
    public void onAddSongToPlaylist(Song songToInsertInPlaylist) {
        // If the small player is not found, the song is not added.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager()
                .findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.addSong(songToInsertInPlaylist);
        }
    }

    /**
     * The host activity must be a HomeActivity.
     */
    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String info) {
        ((HomeActivity)getmActivity()).successfulOperation(operationType, info);
    }

    @Override
    public void displayTimUserAlert() {
        super.displayTimUserAlert();
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        ((HomeActivity)getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext,
                                      TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        ((HomeActivity)getmActivity()).loadSingleDetailFragment(song.getId(), null, trackingHeader, queryAlgorithm);
    }

    @Override
    public void onArtistFromMenuRequested(int id, String source, String title, TrackingHeader trackingHeader) {
        BaseActivity baseActivity = (BaseActivity) getmActivity();
        // Nothing is loaded when getmActivity returns null.
        if (baseActivity != null) {
            // The artist tracking object is built from the header and the artist title.
            baseActivity.loadArtistFragment(id, title, AdobeReportingUtils.buildArtistTO(trackingHeader, title), trackingHeader);
        }
    }
    //endregion


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Persistent view from the base class, which is why setup in onViewCreated is guarded.
        return super.getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_showallsongs);
    }

    private void openAlbum(int albumId, String title, String imageUrl, TrackingHeader trackingHeader) {
        BaseActivity baseActivity = (BaseActivity) getmActivity();
        if (baseActivity != null) {
            // The album tracking object is built from the header, the title and the image URL.
            baseActivity.loadAlbumFragment(albumId, AdobeReportingUtils.buildAlbumTO(trackingHeader,title, imageUrl), trackingHeader);
        }
    }

    /**
     * On first creation the fields come from the arguments. On recreation they come from the saved
     * bundle written by onSaveInstanceState.
     */
    private void readExtras(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if(getArguments()!= null) {
                title = getArguments().getString("title");
                path = getArguments().getString("path");
                genre = getArguments().getString("genre");
            }
        } else if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            path = savedInstanceState.getString("path");
            genre = savedInstanceState.getString("genre");
        }
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("title",title);
        outState.putString("path",path);
        outState.putString("genre",genre);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");
        // Binding, extras and view model are created only once for the persistent root view.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            //Get binding
            binding = (FragmentShowallsongsBinding)bindingView;
            readExtras(savedInstanceState);
            // Only the path and genre reach the view model. The title is used just for the
            // toolbar.
            viewModel = new ShowAllSongsViewModel(this, path, genre);
            binding.setViewModel(getShowAllSongsViewModel());
        }
        // Runs on every view creation, outside the guard, so the toolbar is configured again when
        // the root view is reused. A null or empty title shows as blank.
        binding.toolbarShowallsongs.toolbar.setTitle(TextUtils.isEmpty(title)? "" : title);
        binding.toolbarShowallsongs.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarShowallsongs.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getmActivity() != null) {
                    getmActivity().onBackPressed();
                }
            }
        });
    }

    private ShowAllSongsViewModel getShowAllSongsViewModel() {
        return (ShowAllSongsViewModel) viewModel;
    }

}
