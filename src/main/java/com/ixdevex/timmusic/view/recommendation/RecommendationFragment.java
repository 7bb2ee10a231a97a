/*
 * Recommendation screen that can run either as a top-level menu section or as an inner page with
 * its own back toolbar, chosen by the SHOW_BACK argument. onViewCreated binds a
 * RecommendationModel, which calls back into the RecommendationView and MyMusicView methods here.
 * Album, artist and single requests navigate through the host activity. Mix requests start a radio
 * queue through QueueManager, and song-level playlist and share actions are forwarded to the
 * SmallPlayerFragment when one is found. Many of the interface callbacks are deliberately empty
 * for this screen.
 */
package com.ixdevex.timmusic.view.recommendation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentRecommendationBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicModel;
import com.ixdevex.timmusic.presenter.recommendation.RecommendationModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusic.view.myplaylist.AddPlaylistDialog;
import com.ixdevex.timmusic.view.profile.ProfileWebViewFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;

import java.util.ArrayList;
import java.util.List;

public class RecommendationFragment extends BaseFragment implements RecommendationView, MyMusicView {

    public FragmentRecommendationBinding binding;

    public RecommendationFragment() {
        // Required empty public constructor
    }

    /**
     * Null tracking objects are simply left out of the bundle. showTitle is stored as SHOW_BACK:
     * true selects the inner back toolbar in onStart and hides the activity toolbar through
     * showActivityToolbar.
     */
    public static RecommendationFragment newInstance(TrackingObject trackingObject,
                                                     TrackingHeader trackingHeader, boolean showTitle) {
        RecommendationFragment trackFragment = new RecommendationFragment();
        Bundle args = new Bundle();
        if (trackingObject != null)
            args.putSerializable("tracking_object", trackingObject);
        if (trackingHeader != null)
            args.putSerializable("tracking_header", trackingHeader);
        args.putBoolean("SHOW_BACK", showTitle);
        trackFragment.setArguments(args);
        return trackFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Inner-page mode turns the side menu off and uses the layout's own toolbar, while section
        // mode turns the menu on and titles the activity toolbar. In both modes the recommendation
        // menu entry is then marked.
        if (getArguments().getBoolean("SHOW_BACK")) {
            ( HomeActivity.class.cast(getActivity())).enableMenu(false);
            // showInnerToolbar uses binding, which is already set because onStart runs after
            // onViewCreated.
            showInnerToolbar();
        } else {
            ( HomeActivity.class.cast(getActivity())).enableMenu(true);
            setToolbar(getString(R.string.home_recommendation_title));
        }
        ( HomeActivity.class.cast(getActivity())).notifyMenuSection(MenuHelper.ItemType.RECOMMENDATION);

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is built again when viewModel is null, even if the root view was already
        // initialized.
        if(!hasInitializedRootView || viewModel == null) {
            hasInitializedRootView = true;
            binding = (FragmentRecommendationBinding) bindingView;
            viewModel = new RecommendationModel(this);
            binding.setRecommendation((RecommendationModel) viewModel);
        }

    }

    public void showInnerToolbar() {
        binding.toolbarRecommendation.toolbar.setVisibility(View.VISIBLE);
        binding.toolbarRecommendation.toolbar.setTitle(getString(R.string.home_recommendation_title));
        binding.toolbarRecommendation.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarRecommendation.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity can be gone by the time the back icon is tapped, so the back press
                // is skipped in that case.
                if(getmActivity() != null) {
                    getmActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_recommendation);
    }

    private void openArtist(int artistId, String name, TrackingHeader trackingHeader) {
        // The cast requires a BaseActivity host. Unlike onOpenSingleRequested, this path does not
        // check for a detached activity.
        BaseActivity baseActivity = ((BaseActivity) getmActivity());

        // The header from TrackingHeader.clone gets category and subsection "artisti" and is used
        // both for the artist reporting object and for the activity call.
        TrackingHeader trackingHeaderArtist = TrackingHeader.clone(trackingHeader);
        trackingHeaderArtist.setCategory("artisti");
        trackingHeaderArtist.setSubSection("artisti");

        baseActivity.loadArtistFragment(artistId, name, AdobeReportingUtils.buildArtistTO(trackingHeaderArtist, name), trackingHeaderArtist);
    }

    @Override
    public void onCollectionRequested(OfflineGenericObject data, boolean parentAsSource) {

    }

    private void openAlbum(int albumId, String albumName, String coverURL, TrackingHeader trackingHeader) {
        ((BaseActivity) getmActivity()).loadAlbumFragment(albumId, AdobeReportingUtils.buildAlbumTO(trackingHeader, albumName, coverURL), trackingHeader);
    }

    @Override
    public void onAlbumRequested(int albumId, String albumName, String coverURL, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        // trackingContext is not used, and both album callbacks end up in openAlbum.
        openAlbum(albumId, albumName, coverURL, trackingHeader);
    }

    @Override
    public void onAlbumFromMenuRequested(int id, String name, String coverURL, TrackingHeader trackingHeader) {
        openAlbum(id, name, coverURL, trackingHeader);
    }

    @Override
    public void onPlaylistRequested(String playlistType, String contentId, boolean reload, boolean parentAsSource, String playlistName, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        //Nothing to handle here
    }

    /**
     * Only the menu route below opens an artist page; this callback does nothing.
     */
    @Override
    public void onArtistRequested(int artistId, String name, TrackingHeader trackingHeader) {
        //Nothing to handle here

    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String name, String artistName, TrackingHeader trackingHeader) {
        // artistName is passed on as the display name; the name parameter is not used.
        openArtist(artistId, artistName, trackingHeader);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        if (getmActivity() != null) {
            (HomeActivity.class.cast(getmActivity())).loadSingleDetailFragment(song.getId(), null, trackingHeader, queryAlgorithm);
        }
    }

    @Override
    public void trackSection(TrackingObject trackingObject) {
        //We have nothing to track here

    }

    @Override
    public void goToSettings() {
        // nothing to handle
    }

    @Override
    public void gotoOfflineSection() {

    }

    @Override
    public void selectionActive(boolean active) {
        // Nothing to do here
    }

    @Override
    public void onElementSelected(ArrayList<ContentViewModel> selectionList) {
    }

    @Override
    public ArrayList<ContentViewModel> getSelectedElements() {
        // Returns null rather than an empty list, so callers must handle null.
        return null;
    }

    @Override
    public void onAddPlaylist() {
        AdobeReportingUtils.buildCreatePlaylistContextualMenu().trackAction();
        // The dialog is shown on the activity's fragment manager, tagged with its canonical class
        // name, with fromPlayer set to false.
        FragmentManager fm = ((BaseActivity) getmActivity()).getSupportFragmentManager();
        AddPlaylistDialog addPlaylistDialog = new AddPlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromPlayer", false);
        addPlaylistDialog.setArguments(bundle);
        addPlaylistDialog.show(fm, AddPlaylistDialog.class.getCanonicalName());
    }

    @Override
    public void onAddSongToPlaylist(Song song) {
        // If no small player is attached under its canonical-name tag, the song is silently not
        // added.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null)
            smallPlayerFragment.addSong(song);
    }

    @Override
    public void onAddToPlaylist (List<Song> song) {
        // Not needed here
    }

    @Override
    public void onShareCollection(String id, String collectionName, String imageUrl, int playlistType) {
        //Nothing to do here
    }

    @Override
    public void onSongShared(String songId, String type, String url) {
        // Same lookup as onAddSongToPlaylist, and nothing is shared when the player fragment is
        // missing.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null)
            smallPlayerFragment.shareSong(songId, type, url, 0);
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        if (getmActivity() != null) {
            (HomeActivity.class.cast(getmActivity())).onUpdateMenuIds();
        }
    }


    @Override
    public void setupMusicViewPager(List<MyMusicModel> tabs) {
        //Do nothing here, we don't display top tabs
    }

    @Override
    public void setCurrentPage(int page) {
     //Do nothing here, we don't display top tabs
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored: both loading styles show the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void startMix(int mixId, RadioSeedType mixType) {
        // A single mix id is wrapped in a one-element list so it goes through the same startRadio
        // call as startMixHistory, for example mixId 7 becomes [7].
        ArrayList<Integer> list = new ArrayList<>();
        list.add(mixId);
        QueueManager.getInstance().startRadio(list, mixType, getString(R.string.mix));
    }

    @Override
    public void goToPrivacyConditionWebView(String username, String token) {
        ProfileWebViewFragment profileFragment = ProfileWebViewFragment.newInstance(username,token);
        // Fragment.getId() is the id of the container this fragment was added to, so the profile
        // web view is placed through that same id.
        replaceFragment(this.getId(), profileFragment, true);
    }

    @Override public void startMixHistory(List<Integer> mixsIds, RadioSeedType mixType) {
        // Two reporting events, an action and a "mix" radio state, are sent before the queue
        // starts.
        AdobeReportingUtils.buildStartMixRecommendation().trackAction();
        AdobeReportingUtils.buildRadioSelectedTO("mix").trackState();
        QueueManager.getInstance().startRadio(mixsIds, mixType, getString(R.string.mix));
    }

    @Override
    public boolean showActivityToolbar() {
        // This is the inverse of SHOW_BACK, so the activity toolbar is hidden exactly when the
        // inner toolbar is shown.
        return !getArguments().getBoolean("SHOW_BACK");
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String playlistId) {
        // The result is forwarded only while the fragment is attached to an activity.
        if (getmActivity() != null) (HomeActivity.class.cast(getmActivity())).successfulOperation(operationType, playlistId);
    }

    @Override
    public Context getActivityContext() {
        // Both context getters return the same activity, which is null when the fragment is
        // detached.
        return getmActivity();
    }

    @Override
    public Context getCurrentContext() {
        return getmActivity();
    }
}
