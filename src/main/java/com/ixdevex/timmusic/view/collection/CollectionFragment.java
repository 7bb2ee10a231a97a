/*
 * Shared screen logic for song collections, with subclasses supplying the view model and share
 * type. On the first onViewCreated it restores the collection id from saved state or arguments,
 * asks the subclass for a CollectionViewModel and binds it. It then wires the cover blur, the
 * toolbar back handling and the collapse animation. Actions from the model or menu go to the
 * SmallPlayerFragment found by tag, to dialogs, or to the hosting BaseActivity or HomeActivity,
 * and several of these casts require that host type. The collection id and chart status survive
 * recreation under the same keys used for arguments.
 */
package com.ixdevex.timmusic.view.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentCollectionBinding;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.PlaylistViewModel;
import com.ixdevex.timmusic.utils.ManagedNetworkImageView;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.CollectionMenuView;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusic.view.player.AddSongDialogFragment;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.ImageUtils;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Base for fragments containing song collection (e.g. album, playlist...)
 */
public abstract class CollectionFragment extends BaseFragmentNoToolbar
        implements CollectionView,
        CollectionMenuView,
        MultideviceLimitDialog.MultidevicedialogListener {

    private static final String TAG = CollectionFragment.class.getCanonicalName();
    /**
     * The same keys serve for fragment arguments and for saved instance state.
     */
    private static final String S_COLLECTION_ID = "collectionID";
    private static final String S_CHART_STATUS = "charts_status";

    private String collectionId;
    private String chartsStatus;

    public FragmentCollectionBinding binding;

    private void manageArgs(Bundle savedInstanceState) {
        // The default is empty, but a Bundle lookup for a missing key yields null and replaces it.
        chartsStatus = "";
        // Only one source is read: the arguments on a fresh start, or the saved bundle after
        // recreation.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                collectionId = getArguments().getString(S_COLLECTION_ID);
                chartsStatus = getArguments().getString(S_CHART_STATUS);
            }
        } else {
            collectionId = savedInstanceState.getString(S_COLLECTION_ID);
            chartsStatus = savedInstanceState.getString(S_CHART_STATUS);
        }
    }

    @Override
    public void checkTrackingNeeded() {
        // Tracking is set up once. The first call takes the model's default tracking object and
        // sends the event, and later calls do nothing while trackingObject is set.
        if (trackingObject == null) {
            trackingObject = ((CollectionViewModel) viewModel).getDefaultTrackingObject();
            trackEvent();
        }
    }

    @Override
    public void handleOfflineCover() {
        try {
            // Copies the online cover's current bitmap into the offline cover. A null drawable, or
            // one that is not a BitmapDrawable, throws; the exception is only logged and the
            // offline cover is left unchanged.
            BitmapDrawable drawable = (BitmapDrawable) binding.cover.getDrawable();
            binding.offlineCover.setImageBitmap(drawable.getBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = HomeActivity.class.cast(getActivity());
            // While a collection is shown, the home menu is disabled when the host is
            // HomeActivity; other hosts are left alone.
            homeActivity.enableMenu(false);
        }
    }

    @Override
    public void onAddSongToPlaylist(Song song) {
        SmallPlayerFragment smallPlayerFragment = null;
        if (getFragmentManager() != null) {
            // The small player is found by using its canonical class name as the tag; if it is
            // absent, the song is dropped silently.
            smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        }
        if (smallPlayerFragment != null) {
            smallPlayerFragment.addSong(song);
        }
    }

    @Override
    public void onAddToPlaylist(List<Song> songs) {
        if (songs != null && !songs.isEmpty()) {
            AddSongDialogFragment dialog = new AddSongDialogFragment();
            Bundle args = new Bundle();
            // The list is passed by cast, so its runtime type must be Serializable (such as
            // ArrayList). A null or empty list shows no dialog.
            args.putSerializable("list", (Serializable) songs);
            dialog.setArguments(args);
            if (getFragmentManager() != null) {
                dialog.show(getFragmentManager(), AddSongDialogFragment.class.getCanonicalName());
            }
        }
    }

    /**
     * Called during view setup with the restored id, which is null when neither the arguments nor
     * the saved state held it.
     */
    public abstract CollectionViewModel getCollectionViewModel(CollectionView view, String collectionId);

    /**
     * Wraps the header, album title and source into an album tracking object before the
     * BaseActivity opens the album.
     */
    @Override
    public void onAlbumFromMenuRequested(int albumId, String albumTitle, String source, TrackingHeader source1) {
        ((BaseActivity) getmActivity()).loadAlbumFragment(albumId, AdobeReportingUtils.buildAlbumTO(source1, albumTitle, source), source1);
    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String artistImage, String artistName, TrackingHeader source) {
        BaseActivity baseActivity = (BaseActivity) getmActivity();
        if (baseActivity != null) {
            baseActivity.loadArtistFragment(artistId, artistName, AdobeReportingUtils.buildArtistTO(source, artistName), source);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_collection);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Passed to the player's share call for whole-collection shares, while single songs are shared
     * with type 0.
     */
    public abstract int getShareType();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved without an id, so a recreated fragment then restores null for both
        // values.
        if (collectionId != null) {
            outState.putString(S_COLLECTION_ID, collectionId);
            outState.putString(S_CHART_STATUS, chartsStatus);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSettingsClick() {
        if (getActivity() != null) {
            HomeActivity homeActivity = HomeActivity.class.cast(getActivity());
            homeActivity.refreshHomeAndOpenSettings();
        }
    }

    @Override
    public void handleEditMode(boolean editMode) {

    }

    @Override
    public void onShareCollection(String collectionTitle, String artistName, String collectionUrl) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager()
                .findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.shareSong(collectionTitle, artistName, collectionUrl, getShareType());
        }
    }

    @Override
    public void onSongShared(String songTitle, String artistName, String songUrl) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.shareSong(songTitle, artistName, songUrl, 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs on the first view creation or when the model is missing. A later
        // onViewCreated with both already set skips it, so listeners are not added a second time.
        if (!hasInitializedRootView || viewModel == null) {
            hasInitializedRootView = true;
            binding = (FragmentCollectionBinding) bindingView;
            manageArgs(savedInstanceState);

            viewModel = getCollectionViewModel(this, collectionId);
            binding.setCollection((CollectionViewModel) viewModel);

            // One listener serves both covers: whichever delivers a bitmap sets a darkened blur of
            // it as the page background. The getView check skips the update once the view is gone.
            ManagedNetworkImageView.ImageBitmapListener imageBitmapListener = new ManagedNetworkImageView.ImageBitmapListener() {
                @Override
                public void bitmapDownloaded(Bitmap bitmap) {
                    if (getView() != null) {
                        binding.collectionLayout.setBackground(new BitmapDrawable(getResources(), ImageUtils.blur(getmActivity().getApplicationContext(), bitmap, ImageUtils.BlurMode.darken)));
                    }
                }
            };

            binding.cover.setListener(imageBitmapListener);
            binding.offlineCover.setListener(imageBitmapListener);

            binding.toolbar.setNavigationIcon(R.drawable.ico_back);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmActivity() != null) {
                        boolean navigateUp = true;
                        // In playlist edit mode, the back arrow cancels the edit and hides the
                        // keyboard instead of leaving the screen.
                        if (viewModel instanceof PlaylistViewModel) {
                            PlaylistViewModel playlistViewModel = (PlaylistViewModel) viewModel;
                            if (playlistViewModel.isEditMode()) {
                                navigateUp = false;
                                hideKeyboard(view.getWindowToken());
                                playlistViewModel.onEditCancel(null);
                            }
                        }
                        if (navigateUp) {
                            getmActivity().onBackPressed();
                        }
                    }
                }
            });
            binding.toolbar.inflateMenu(R.menu.generic_playlist_menu);
            binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset is 0 when the app bar is fully expanded and becomes more
                    // negative as it collapses.
                    int toolbarHeight = appBarLayout.getHeight();
                    if (toolbarHeight > 0) {
                        float a = 0;

                        // The cover fades linearly: height 300 and offset -150 give 1 - 0.5 = 0.5.
                        // It vanishes once more than two thirds are scrolled (integer 200 for a
                        // height of 300), so offset -210 gives 0. The subtitle shows only when the
                        // cover is fully transparent.
                        if (Math.abs(verticalOffset) > toolbarHeight * 2 / 3) {
                            a = 0;
                        } else {
                            a = ((float) verticalOffset) / toolbarHeight + 1;
                        }

                        binding.layoutCover.setAlpha(a);
                        binding.toolbarSubtitle.setVisibility(a > 0 ? View.GONE : View.VISIBLE);

                    }

                    // A second fade runs over the whole scroll range: range 400 and offset -100
                    // give 0.75. It also slides the visible title, or the edit field when the
                    // title is hidden, between the minimum margin and that minimum plus the extra
                    // margin.
                    float alphaValue = 1 - ((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();

                    // getResources needs an attached fragment, so the title updates are skipped
                    // while the fragment is not added.
                    if (isAdded()) {
                        binding.muplSongArtistAlbum2.setAlpha(alphaValue);
                        if (binding.muplSongName2.getVisibility() == View.VISIBLE) {
                            binding.muplSongName2.setY(getResources().getDimensionPixelSize(R.dimen.title_margin_min) + getResources().getDimensionPixelSize(R.dimen.title_margin_plus) * alphaValue);
                        } else {
                            binding.editName.setY(getResources().getDimensionPixelSize(R.dimen.edit_title_margin_min) + getResources().getDimensionPixelSize(R.dimen.edit_title_margin_plus) * alphaValue);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showDeviceLimitExceededError() {
        if (getActivity() == null) return;

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment deviceDialog = MultideviceLimitDialog.newInstance();
        // Targeting this fragment lets the dialog reach the MultidevicedialogListener methods
        // implemented here.
        deviceDialog.setTargetFragment(this, 0);

        transaction.add(deviceDialog, "MultideviceLimitDialog");
        // Allowing state loss keeps the commit from throwing when the error arrives after state
        // was saved; the dialog can then be lost on recreation.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCancelMultideviceDialog() {

    }

    @Override
    public void updateCover(String fileName) {
        try {
            // Reads the named file from the app's private storage. A missing file or a read error
            // is only logged, and an undecodable stream sets a null bitmap.
            FileInputStream fileInputStream = getmActivity().openFileInput(fileName);
            Bitmap b = BitmapFactory.decodeStream(fileInputStream);
            binding.offlineCover.setImageBitmap(b);
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    @Override
    public void showLoading(boolean show) {
        // The flag is not consulted: every call shows the progress dialog, and hideLoading
        // dismisses it.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void setShowStatsVisible(boolean visible) {
    }

    /**
     * Both upselling calls cast the host to HomeActivity, so they require that host.
     */
    @Override
    public void showUpsellingNeededDialog_favourites(TrackingHeader source) {
        ((HomeActivity) getmActivity()).showUpsellingNeededDialog_favourites(source);
    }

    @Override
    public void showUpsellingNeededDialog_offline() {
        ((HomeActivity) getmActivity()).showUpsellingNeededDialog_offline();
    }
}
