/*
 * Shows the "my music" section as a tabbed pager whose pages are MyMusicModel sections handed over
 * by MyMusicViewModel through setupMusicViewPager, and passes the actions raised in those sections
 * on to the hosting HomeActivity or BaseActivity: opening albums, artists, playlists and offline
 * collections, showing dialogs and sharing. The view model is created once in onViewCreated and
 * started in onStart, in refreshViewModel and on every setRefreshFlag, and most methods cast
 * viewModel to MyMusicViewModel, so they rely on onViewCreated having run. Selection mode lives in
 * elementSelectedList and is mirrored to the activity's selection bar and to the current page's
 * model through selectionActive. Offline mode pins the pager to its last page and blocks tab
 * touches, while leaving offline mode restarts the app.
 */
package com.ixdevex.timmusic.view.mymusic;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentMymusicBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusic.view.myplaylist.AddPlaylistDialog;
import com.ixdevex.timmusic.view.player.AddSongDialogFragment;
import com.ixdevex.timmusic.widget.BlockedViewPager;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the MyMusicView callbacks that the view model and its sections call, resolving each
 * one against the current pager page or the host activity.
 */
public class MyMusicFragment extends BaseFragment implements MyMusicView {

    public static final String TAG = "MyMusicFragment";

    /**
     * Set only on the first onViewCreated, so any code that dereferences it before then throws.
     */
    public FragmentMymusicBinding binding;
    /**
     * Replaced with a new adapter on every setupMusicViewPager call.
     */
    public MyMusicPagerAdapter myMusicPagerAdapter;
    /**
     * The same list the adapter pages over; handlePagerOnOfflineMode reads its size, so it must be
     * assigned before that method runs.
     */
    private List<MyMusicModel> mMyMusicModels;

    /**
     * TrackingHeader for MyMusic section
     */
    private TrackingHeader mTrackingHeader;


    /**
     * Becomes true on the first onViewCreated and stays true, so every later onActivityCreated
     * also tries to close a leftover "delete all history" dialog.
     */
    private boolean checkDeleteAllHistoryDialog = false;

    /**
     * onElementSelected swaps this for the caller's list by reference, so a later clear() also
     * empties that caller's list.
     */
    public ArrayList<ContentViewModel> elementSelectedList = new ArrayList<>();
    /**
     * Index of the last page chosen, either from the KEY_ARGS_PAGE argument or by onPageSelected;
     * onBack passes it to the view model.
     */
    private Integer tabSelected = 0;

    /**
     * Fragments are recreated through this constructor, so all inputs travel as arguments built by
     * newInstance.
     */
    public MyMusicFragment() {
        // Required empty public constructor
    }

    /**
     * Dismiss \"delete all history\" confirmation dialog
     */
    private void dismissDeleteHistoryDialogIfNeeded() {
        // Any failure, such as a missing fragment manager while detached, is only logged, so a
        // stale dialog never breaks the lifecycle callback.
        try {
            Fragment index = getFragmentManager().findFragmentByTag("DeleteAllHistoryDialogTag");
            if (index != null && index instanceof AlertDialogFragment) {
                AlertDialogFragment frag = (AlertDialogFragment) index;
                frag.dismiss();
            }

        } catch (Throwable e) {
            CustomLog.d(TAG, "Error while dismissing \"delete all history\" dialog", e);
        }
    }

    /**
     * Handle tabs and view pager according to online/offline policy
     */
    private void handlePagerOnOfflineMode() {
        // The offline flag is read from the session singleton each time, so every call applies the
        // current policy.
        boolean isOffline = SessionManager.getInstance().isOfflineModeEnable();
        // If offline, disable swipe
        BlockedViewPager.class.cast(binding.pager).setPagingEnabled(!isOffline);
        // If offline, show the last page
        binding.pager.setCurrentItem(isOffline ? mMyMusicModels.size() - 1 : 0);

        // Disable tabs clicks if offline
        ViewGroup vg = (LinearLayout) binding.tabs.getChildAt(0);
        // The tab strip is the TabLayout's first child, and each of its children is one tab view.
        for (int i = 0; i < vg.getChildCount(); i++) {
            // Offline mode installs a listener that consumes touches, and online mode removes it
            // by passing null.
            vg.getChildAt(i).setOnTouchListener(isOffline ? new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes the event, so the tab never sees the click or the
                    // swipe.
                    return true;
                }
            } : null);
        }
    }

    /**
     * onStart and showActivityToolbar read SHOW_BACK, onStart reads and then removes
     * KEY_ARGS_PAGE, onCreate clones tracking_header, and onPageSelected overwrites
     * tracking_object.
     */
    public static MyMusicFragment newInstance(boolean showBack, int sectionToGo, TrackingHeader trackingHeader, TrackingObject trackingObject) {
        Bundle args = new Bundle();
        args.putBoolean("SHOW_BACK", showBack);
        args.putInt("KEY_ARGS_PAGE", sectionToGo);
        args.putSerializable("tracking_header", trackingHeader);
        args.putSerializable("tracking_object", trackingObject);
        MyMusicFragment fragment = new MyMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The incoming header is cloned so that filling in defaults never changes the caller's header;
     * getmActivity must be a BaseActivity or the cast throws.
     */
    private void openAlbum(int albumId, String albumTitle, String artistName, TrackingHeader
            incomingTrackingHeader) {
        BaseActivity activity = BaseActivity.class.cast(getmActivity());
        TrackingHeader localTrackingHeader = TrackingHeader.clone(incomingTrackingHeader);
        // Subsection and category default to "album" only when empty, so values already set by the
        // caller survive.
        if (TextUtils.isEmpty(localTrackingHeader.getSubSection())) {
            localTrackingHeader.setSubSection("album");
        }
        if (TextUtils.isEmpty(localTrackingHeader.getCategory())) {
            localTrackingHeader.setCategory("album");
        }
        TrackingObject infoTrackingObject =
                AdobeReportingUtils.buildAlbumTO(localTrackingHeader, albumTitle, artistName);
        activity.loadAlbumFragment(albumId, infoTrackingObject, localTrackingHeader);
    }

    /**
     * Works like openAlbum, but fills empty fields with "artisti" and builds an artist tracking
     * object.
     */
    private void openArtist(int artistId, String artistName, TrackingHeader
            incomingTrackingHeader) {
        BaseActivity activity =
                BaseActivity.class.cast(getmActivity());
        TrackingHeader localTrackingHeader = TrackingHeader.clone(incomingTrackingHeader);
        if (TextUtils.isEmpty(localTrackingHeader.getSubSection())) {
            localTrackingHeader.setSubSection("artisti");
        }
        if (TextUtils.isEmpty(localTrackingHeader.getCategory())) {
            localTrackingHeader.setCategory("artisti");
        }
        TrackingObject infoTrackingObject =
                AdobeReportingUtils.buildArtistTO(localTrackingHeader, artistName);
        activity.loadArtistFragment(artistId, artistName, infoTrackingObject, localTrackingHeader);
    }

    /**
     * Handle views behavior as per current RefreshFlag
     *
     * @param refreshFlag BaseActivity.RefreshType to be applied
     */
    private void refreshOffline(BaseActivity.RefreshType refreshFlag) {
        // Only the MyMusic_offline flag ends selection mode; other flags leave it alone, and the
        // caller still restarts the view model.
        if (BaseActivity.RefreshType.MyMusic_offline == refreshFlag) {
            selectionActive(false);
        }
    }

    public void deleteElementSelected(){
        // A null or empty selection does nothing; otherwise the current page index tells the view
        // model which section to delete from.
        if (elementSelectedList != null && elementSelectedList.size() > 0) {
            ((MyMusicViewModel) viewModel).deleteElementSelect(elementSelectedList,binding.pager.getCurrentItem());
            elementSelectedList.clear();
            // Selection mode ends after the delete so the activity's bar and the page's checkboxes
            // reset.
            selectionActive(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (checkDeleteAllHistoryDialog) {
            dismissDeleteHistoryDialogIfNeeded();
        }
    }

    @Override
    public void onAddPlaylist() {
        // The create-playlist action is tracked before the dialog opens.
        AdobeReportingUtils.buildCreatePlaylistMyMusic(mTrackingHeader).trackAction();
        // The dialog is shown on the activity's support fragment manager rather than on this
        // fragment's own.
        FragmentManager fm = BaseActivity.class.cast(getmActivity()).getSupportFragmentManager();
        AddPlaylistDialog playlistDialog = new AddPlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromPlayer", false);
        playlistDialog.setArguments(bundle);
        playlistDialog.show(fm, AddPlaylistDialog.class.getCanonicalName());
    }

    @Override
    public void onAddSongToPlaylist(Song song) {
        // Returns quietly when detached, because the fragment manager is needed to find the mini
        // player.
        if (getActivity() == null || getFragmentManager()==null) {
            return;
        }
        // The mini player is looked up by its canonical class name as tag; if it is absent, the
        // song is dropped without notice.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.addSong(song);
        }
    }

    @Override
    public void onAddToPlaylist(List<Song> songList) {
        // A null or empty list opens no dialog.
        if (songList != null && !songList.isEmpty()) {
            AddSongDialogFragment addDialogFragment = new AddSongDialogFragment();
            Bundle bundle = new Bundle();
            // The cast requires a List implementation that is Serializable, such as ArrayList, or
            // it throws.
            bundle.putSerializable("list", (Serializable) songList);
            addDialogFragment.setArguments(bundle);
            addDialogFragment.show(getFragmentManager(), AddSongDialogFragment.class.getCanonicalName());
        }
    }

    @Override
    public void onCollectionRequested(OfflineGenericObject collectionObject, boolean openOnline) {
        // A null collection is ignored.
        if (collectionObject == null) {
            return;
        }
        TrackingObject trackingObject = null;
        // A type outside 0–3 keeps the generic header with no category and leaves the tracking
        // object null.
        TrackingHeader trackingHeader = TrackingHeader.getMyMusicOfflineGenericHeader();
        // Collection types: 0 album, 1 and 2 playlist, 3 songs
        switch (collectionObject.getType()) {
            case 0:
                trackingHeader.setCategory("album");
                trackingObject = AdobeReportingUtils.buildOfflineCategoryTO(trackingHeader, collectionObject.getTitle(), collectionObject.getArtist());
                break;
            case 1:
            case 2:
                trackingHeader.setCategory("playlist");
                trackingObject = AdobeReportingUtils.buildOfflineCategoryTO(trackingHeader, collectionObject.getTitle(), collectionObject.getArtist());
                break;
            case 3:
                trackingHeader.setCategory("brani");
                trackingObject = AdobeReportingUtils.buildOfflineCategoryTO(trackingHeader, collectionObject.getTitle(), collectionObject.getArtist());
                break;
        }
        BaseActivity activity = BaseActivity.class.cast(getmActivity());
        // The online playlist screen opens only when asked for and the session is not offline, and
        // it is tracked with the fragment's header; every other case falls back to the offline
        // collection screen with the tracking built above.
        if (openOnline && !SessionManager.getInstance().isOfflineModeEnable()) {
            BaseActivity.class.cast(getmActivity()).loadPlaylistFragment(collectionObject.getId(), false, true,
                    "", AdobeReportingUtils.buildPlaylistTO(mTrackingHeader, collectionObject.getTitle()), mTrackingHeader);
        } else {
            activity.loadOfflineFragment(collectionObject, trackingObject, trackingHeader);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from newInstance; cloning keeps later changes to the header out of
        // the stored argument.
        mTrackingHeader = TrackingHeader.clone((TrackingHeader) getArguments().getSerializable("tracking_header"));
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach() so the activity's selection bar and delete state are reset
        // while this fragment is still attached.
        this.selectionActive(false);
        super.onDetach();
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        if (getmActivity() != null) {
            HomeActivity.class.cast(getmActivity()).onUpdateMenuIds();
        }
    }

    @Override
    public void onElementSelected(ArrayList<ContentViewModel> songList) {
        // The list is kept by reference, not copied, and then forwarded so the activity can update
        // its selection bar.
        elementSelectedList = songList;
        HomeActivity.class.cast(getmActivity()).onElementSelected(songList);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        if (getmActivity() != null) {
            // Opens the detail view with the fragment's own header; the trackingContext and
            // trackingHeader arguments are not read.
            HomeActivity.class.cast(getmActivity()).loadSingleDetailFragment(song.getId(), null, mTrackingHeader, queryAlgorithm);
        }
    }

    @Override
    public void onPlaylistRequested(String playlistId, String imageUrl, boolean isFromMyMusic, boolean fromMyMusicOffline, String title, AdobeReportingUtils.TrackingContext context, TrackingHeader trackingHeader) {
        BaseActivity activity = BaseActivity.class.cast(getmActivity());
        TrackingObject infoTrackingObject = null;
        // The trackingHeader and context arguments are not read; tracking always comes from the
        // fragment's own header.
        TrackingHeader localTrackingHeader = TrackingHeader.clone(mTrackingHeader);
        if (fromMyMusicOffline) {
            infoTrackingObject = AdobeReportingUtils.buildMyMusicPersonalPlaylisDetailTO(mTrackingHeader);
            // Offline personal playlists get a dedicated header instead of the clone.
            localTrackingHeader = TrackingHeader.getMyMusicPlaylistHeader();
        }
        else{
            localTrackingHeader.setCategory("playlist");
            infoTrackingObject = AdobeReportingUtils.buildPlaylistTO(mTrackingHeader, title);
        }
        // Both branches end here, passing the offline flag through so the activity picks the
        // matching playlist screen.
        activity.loadPlaylistFragment(playlistId, fromMyMusicOffline, isFromMyMusic, title, infoTrackingObject, localTrackingHeader);
    }

    @Override
    public void onShareCollection(String collectionName, String collectionType, String contents, int collectionSize) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            // Sharing goes through the mini player fragment and is dropped if that fragment is not
            // found.
            smallPlayerFragment.shareSong(collectionName, collectionType, contents, collectionSize);
        }
    }

    @Override
    public void onSongShared(String itemTitle, String itemType, String contents) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            // A single song is shared with a collection size of 0.
            smallPlayerFragment.shareSong(itemTitle, itemType, contents, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        HomeActivity.class.cast(getActivity()).notifyMenuSection(MenuHelper.ItemType.MYMUSIC);

        // With SHOW_BACK, the drawer menu is disabled and the fragment's own toolbar with a back
        // arrow is shown; otherwise the activity toolbar gets the section title.
        if (getArguments().getBoolean("SHOW_BACK")) {
            HomeActivity.class.cast(getActivity()).enableMenu(false);
            showInnerToolbar();
        } else {
            HomeActivity.class.cast(getActivity()).enableMenu(true);
            setToolbar(getString(R.string.home_mymusic_title));
        }

        if (viewModel != null) {
            viewModel.start();
            // The requested page is applied once and only online: the key is removed after
            // reading, so a later onStart (for example, returning from a detail screen) does not
            // jump back from the tab the user is on. newInstance(..., 2, ...) gives tabSelected =
            // 2 on the first start only.
            if (!SessionManager.getInstance().isOfflineModeEnable() && getArguments().containsKey("KEY_ARGS_PAGE")) {
                tabSelected = getArguments().getInt("KEY_ARGS_PAGE", tabSelected);
                getArguments().remove("KEY_ARGS_PAGE");
                ((MyMusicViewModel) viewModel).setCurrentPage(tabSelected);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");
        // The root view persists across view recreation, so the binding and the view model are
        // built only once per fragment instance.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentMymusicBinding) bindingView;
            viewModel = new MyMusicViewModel(this, mTrackingHeader);
            binding.setMymusic((MyMusicViewModel) viewModel);

            checkDeleteAllHistoryDialog = true;
        }
    }

    @Override
    public void refreshOfflineMode(boolean isOffline) {
        if (isOffline) {
            // Need only to disable swipe navigation on MyView Pager
            handlePagerOnOfflineMode();
            ((MyMusicViewModel) viewModel).refreshOfflineMode(binding.pager.getCurrentItem());
        }
        // Leaving offline mode, restart the app
        else {
            // Leaving offline mode restarts the whole app instead of unlocking the pager.
            HomeActivity.class.cast(getActivity()).restartApp();
        }

    }

    public void refreshViewModel() {
        // Does nothing until onViewCreated has created the view model.
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void selectionActive(boolean active){
        if(getmActivity()!=null){
            // Returns early when the view or pager doesn't exist yet, for example when onDetach
            // runs before the view was built.
            if(binding==null || binding.pager==null){
                return;
            }
            // The activity bar, the delete flag and the view model all get the current page index,
            // so they act on the same section.
            HomeActivity.class.cast(getmActivity()).showBarElementSelect(active,binding.pager.getCurrentItem());
            HomeActivity.class.cast(getmActivity()).setDeleteElements(active);
            ((MyMusicViewModel) viewModel).setSelectionActive(active,binding.pager.getCurrentItem());
            // Leaving selection mode also cancels the page's checked items and empties the stored
            // selection.
            if (!active){
                ((MyMusicViewModel) viewModel).cancelElementSelect(binding.pager.getCurrentItem());
                if(elementSelectedList!=null){
                    elementSelectedList.clear();
                }
            }
        }
    }

    @Override
    public void setRefreshFlag(final BaseActivity.RefreshType refreshFlag) {
        super.setRefreshFlag(refreshFlag);
        if (getmActivity() != null) {
            // runOnUiThread runs the task at once on the UI thread, or posts it there from another
            // thread; with no activity, the refresh is skipped.
            getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomLog.d(TAG, "refreshFlag MyMusicFragment");
                    refreshOffline(refreshFlag);
                    if (viewModel != null) {
                        viewModel.start();
                    }
                }
            });
        }
    }

    @Override
    public void setupMusicViewPager(final List<MyMusicModel> myMusicModels) {
        // Locals hold the binding, tabs and pager fetched once, so the setup below works on one
        // consistent set of views.
        final FragmentMymusicBinding bindingLocal = binding;
        final TabLayout tabLayout = bindingLocal.tabs;
        final ViewPager pager = bindingLocal.pager;

        this.mMyMusicModels = myMusicModels;
        myMusicPagerAdapter = new MyMusicPagerAdapter(getmActivity(), this.mMyMusicModels);
        pager.setAdapter(myMusicPagerAdapter);
        // Each call adds one more listener to the pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages ends selection mode on any section that had it on, finding its
                // index with indexOf.
                for (MyMusicModel myModel:myMusicModels){
                    if (myModel.isSelectionActive()){
                        int activeIndex = myMusicModels.indexOf(myModel);
                        ((MyMusicViewModel) viewModel).setSelectionActive(false, activeIndex);
                        ((MyMusicViewModel) viewModel).cancelElementSelect(activeIndex);
                        selectionActive(false);
                    }
                }

                // Remember selected tab page
                tabSelected = position;
                // When a new page is selected, start its model and update its TrackingObject
                MyMusicModel sectionSelected = myMusicModels.get(position);
                // Starting the newly shown section loads its data lazily.
                sectionSelected.start();
                trackingObject = sectionSelected.trackSection(mTrackingHeader);
                // Storing the section's tracking object in the arguments keeps it with the
                // fragment when it is recreated.
                getArguments().putSerializable("tracking_object", trackingObject);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Creates one tab per adapter page, labelled by getPageTitle, which the offline
        // tab-blocking loop then iterates.
        tabLayout.setupWithViewPager(pager);
        // Must follow setupWithViewPager, because the tab views it blocks exist only after that
        // call.
        handlePagerOnOfflineMode();
    }

    public void showInnerToolbar() {
        binding.toolbarMymusic.toolbar.setVisibility(View.VISIBLE);
        binding.toolbarMymusic.toolbar.setTitle(getString(R.string.home_mymusic_title));
        binding.toolbarMymusic.toolbar.setNavigationIcon(R.drawable.ico_back);
        // The back arrow hands off to the activity's back handling, and does nothing when the
        // fragment is detached.
        binding.toolbarMymusic.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getmActivity() == null) {
                    return;
                }
                getmActivity().onBackPressed();
            }
        });
    }

    @Override
    public void startMix(int trackId,RadioSeedType type) {
        ArrayList<Integer> trackIds = new ArrayList<>();
        trackIds.add(trackId);
        // Starts a radio seeded by this one track, with the localized "mix" label as its title.
        QueueManager.getInstance().startRadio(trackIds,type,getString(R.string.mix));
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operation, String title) {
        if (getmActivity() != null) {
            // The confirmation is shown only while an activity is attached.
            HomeActivity.class.cast(getmActivity()).successfulOperation(operation, title);
        }
    }

    public void displayPopupMenu(){
    ((MyMusicViewModel) viewModel).displayPopupMenu(elementSelectedList,binding.pager.getCurrentItem());
    }
    @Override
    public Context getActivityContext() {
        return getmActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getPersistentView pairs with the hasInitializedRootView check in onViewCreated so the
        // same root view is reused.
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_mymusic);
    }

    @Override
    public boolean onBack() {
        // The view model decides from the remembered tab whether it handles back itself; the
        // result is returned to the caller.
        return ((MyMusicViewModel) viewModel).back(tabSelected);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAlbumFromMenuRequested(int albumId, String name, String author, TrackingHeader incomingTrackingHeader) {
        // Menu requests keep the header they came with, while onAlbumRequested below swaps in the
        // fragment's own header; both are cloned in openAlbum.
        openAlbum(albumId, name, author, incomingTrackingHeader);
    }

    @Override
    public void onAlbumRequested(int albumId, String name, String author, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader incomingTrackingHeader) {
        openAlbum(albumId, name, author, mTrackingHeader);
    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String album, String name, TrackingHeader
            incomingTrackingHeader) {
        // Only the artist name is used; the album argument is ignored.
        openArtist(artistId, name, incomingTrackingHeader);
    }

    @Override
    public void onArtistRequested(int artistId, String name, TrackingHeader incomingTrackingHeader) {
        // Uses the fragment's header instead of the one passed in.
        openArtist(artistId, name, mTrackingHeader);
    }

    @Override
    public void setCurrentPage(int page) {
        // The true flag animates the page change.
        binding.pager.setCurrentItem(page, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean showActivityToolbar() {
        // The activity toolbar is shown only when the fragment has no inner toolbar with a back
        // arrow.
        return !getArguments().getBoolean("SHOW_BACK");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showLoading(boolean isNewCallRequired) {

    }

    public void toggleAllElementsSelection() {
        ((MyMusicViewModel) viewModel).toggleAllElementsSelection(binding.pager.getCurrentItem());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trackSection(TrackingObject trackingObject) {
        // A null tracking object is silently skipped.
        if (trackingObject != null) {
            trackingObject.trackState();
        }
    }

    @Override
    public ArrayList<ContentViewModel> getSelectedElements() {
        // Returns the live list, not a copy.
        return elementSelectedList;
    }

    @Override
    public Context getCurrentContext() {
        return getmActivity();
    }

    @Override
    public void goToSettings() {
        HomeActivity.class.cast(getActivity()).goToSettings();
    }

    @Override
    public void gotoOfflineSection(){
        // The view model supplies the offline section's index, and the pager scrolls there with
        // animation.
        setCurrentPage(((MyMusicViewModel) viewModel).getOfflineSectionIndex());
    }

}
