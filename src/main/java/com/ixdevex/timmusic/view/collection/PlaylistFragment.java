/*
 * The playlist variant of the collection screen. It reads four values from the arguments on first
 * creation, or from the saved state afterwards: whether the playlist is personal, whether it is
 * commented, whether it came from a deep link, and its charts status. It passes them into the
 * PlaylistViewModel it builds. manageArgs runs before super.onViewCreated, so these fields are
 * filled before the base setup. The class also handles the my-playlist callbacks for delete and
 * rename, switches toolbar icons for edit mode, shows an upselling dialog for blocked deep links,
 * and loads offline covers from app-private files with a fallback path.
 */
package com.ixdevex.timmusic.view.collection;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.PlaylistViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.myplaylist.AddPlaylistDialog;
import com.ixdevex.timmusic.view.myplaylist.MyPlaylistView;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class PlaylistFragment extends CollectionFragment implements MyPlaylistView {

    /**
     * Restored by manageArgs and written back in onSaveInstanceState under the same keys.
     */
    private boolean isPersonal, commented, fromDeepLink;
    private String chartsStatus;

    /**
     * Fallback used when the requested cover file is missing. It asks the offline manager for this
     * playlist's stored cover path, with type 2 for personal playlists and 1 otherwise, then
     * decodes that file into the offline cover. Try-with-resources closes the stream, and any
     * failure is only printed.
     */
    private void handleCoverError() {
        try {
            Bitmap mBitmap;
            int coverType = isPersonal ? 2 : 1;
            String cover = OfflineManager.getInstance().getCoverPathForCollection(((PlaylistViewModel) viewModel).getPlaylistId(), coverType);
            try (FileInputStream fis = getmActivity().openFileInput(cover)) {
                mBitmap = BitmapFactory.decodeStream(fis);
                binding.offlineCover.setImageBitmap(mBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void manageArgs(Bundle savedInstanceState) {
        // A null bundle means a fresh creation, so values come from the arguments, or from
        // defaults when there are none.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                isPersonal = getArguments().getBoolean("personal");
                commented = getArguments().getBoolean("commented");
                chartsStatus = getArguments().getString("charts_status");
                fromDeepLink = getArguments().getBoolean("from_deep_url");
            } else {
                isPersonal = false;
                commented = false;
                chartsStatus = "";
                fromDeepLink = false;
            }
        } else {
            // These keys match the ones written in onSaveInstanceState.
            isPersonal = savedInstanceState.getBoolean("personal");
            commented = savedInstanceState.getBoolean("commented");
            chartsStatus = savedInstanceState.getString("charts_status");
            fromDeepLink = savedInstanceState.getBoolean("from_deep_url");
        }
    }

    /**
     * Packs each parameter under the keys that manageArgs and getCollectionViewModel read back.
     * The tracking objects are stored as Serializable.
     */
    public static PlaylistFragment newInstance(String collectionId, boolean isPersonal, boolean commented,
                                               String chartsStatus, TrackingObject trackingObject, TrackingHeader trackingHeader, boolean isDeepLink) {
        PlaylistFragment playlistFragment;
        final Bundle args;

        args = new Bundle();
        args.putString("collectionID", collectionId);
        args.putBoolean("personal", isPersonal);
        args.putBoolean("from_deep_url", isDeepLink);
        args.putBoolean("commented", commented);
        args.putString("charts_status", chartsStatus);
        args.putSerializable("tracking_object", trackingObject);
        args.putSerializable("tracking_header", trackingHeader);

        playlistFragment = new PlaylistFragment();
        playlistFragment.setArguments(args);
        return playlistFragment;
    }

    @Override
    public void handleEditMode(boolean isEditMode) {
        // The confirm item is visible only in edit mode.
        binding.toolbar.getMenu().findItem(R.id.menu_do_change).setVisible(isEditMode);
        if (isEditMode) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_ico_close_big);
            // Color 0 is fully transparent, which hides the expanded title while editing. Opaque
            // white brings it back.
            binding.collapsingToolbar.setExpandedTitleColor(0);
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.ico_back);
            binding.collapsingToolbar.setExpandedTitleColor(0xFFFFFFFF);
        }
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        // Does nothing when detached. Otherwise the host is cast to HomeActivity.
        if (getmActivity() != null) {
            ((HomeActivity) getmActivity()).onUpdateMenuIds();
        }
    }

    @Override
    public void onAddPlaylist() {

    }

    @Override
    public void onDeletePlaylist(String id, String name) {
        ((PlaylistViewModel) viewModel).deletePlaylist();
    }

    @Override
    public void onRenamePlaylist(String oldName, String newName) {
        // Opens the add-playlist dialog on the host's fragment manager, with fromPlayer set to
        // false. The names passed in are not handed to it.
        BaseActivity activity = (BaseActivity) getmActivity();
        FragmentManager fm = activity.getSupportFragmentManager();

        AddPlaylistDialog addPlaylistDialog = new AddPlaylistDialog();
        Bundle args = new Bundle();
        args.putBoolean("fromPlayer", false);
        addPlaylistDialog.setArguments(args);
        addPlaylistDialog.show(fm, AddPlaylistDialog.class.getCanonicalName());
    }

    @Override
    public void onPlaylistRequested(String playlistID, String title, boolean isPersonal, boolean newsPlaylistFrequency, String chartsFrequency, AdobeReportingUtils.TrackingContext tc, TrackingHeader th) {

    }

    @Override
    public void onOpenSingleRequested(Song model, AdobeReportingUtils.TrackingContext tc, TrackingHeader th, Constant.QueryAlgorithm algo) {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that manageArgs reads when state is restored.
        outState.putBoolean("personal", isPersonal);
        outState.putBoolean("commented", commented);
        outState.putString("charts_status", chartsStatus);
        outState.putBoolean("from_deep_url", fromDeepLink);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Fills the fields before super.onViewCreated, so anything the base setup calls already
        // sees them.
        manageArgs(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The confirm item ends edit mode with a null argument and hides the keyboard. The
                // stats item asks the view model to show stats.
                if (item.getItemId() == R.id.menu_do_change) {
                    ((PlaylistViewModel) viewModel).onEditDone(null);
                    hideKeyboard(view.getWindowToken());
                } else if (item.getItemId() == R.id.menu_stats) {
                    ((PlaylistViewModel) viewModel).showStats();
                }
                // Every click is reported as handled, including ids that match neither branch.
                return true;
            }
        });
    }

    @Override
    public void playlistDeleted() {
        // Removes this fragment after deletion. If it is already detached, nothing happens.
        BaseActivity home = (BaseActivity) getmActivity();
        if (home != null) {
            home.removeFragment(this, true);
        }
    }

    @Override
    public void showDialogDeepLinkNotAllowed() {
        // If a dialog with the upselling tag is already showing, a back press is issued instead of
        // stacking a second dialog.
        AlertDialogFragment alertDialogFragment = (AlertDialogFragment) ((BaseActivity) getActivity())
                .getSupportFragmentManager().findFragmentByTag("upsellingDialog");
        if (alertDialogFragment != null) {
            getActivity().onBackPressed();
            return;
        }

        // The texts come from the strings manager by key. Both buttons cancel the dialog: the
        // positive one opens the upselling screen, and close leaves via a back press.
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.setTitle(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("silver.upselling2gold.generic.title"));
        builder.setMessage(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("silver.upselling2gold.generic.message"));
        builder.positiveBtn(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("btn.upselling.silver"), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialog) {
                dialog.cancel();
                ((HomeActivity) getActivity()).goToUpSelling();
            }
        });
        builder.setCancelable(true);
        builder.showCloseButton(true);
        builder.closeBtn(new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialog) {
                dialog.cancel();
                getActivity().onBackPressed();
            }
        });
        // This tag is the same one the lookup above checks, which is how a repeat call finds the
        // dialog.
        builder.build().show(((BaseActivity) getActivity()).getSupportFragmentManager(), "upsellingDialog");
    }

    @Override
    public void displaySubscriptionAlert(String errorDescription) {
        super.displaySubscriptionAlert(errorDescription);
    }

    @Override
    public void startMix(int id, RadioSeedType seedType) {
        // The mix is seeded with a single song id.
        ArrayList<Integer> songs = new ArrayList<>();
        songs.add(id);
        QueueManager.getInstance().startRadio(songs, seedType, SharedContextHolder
                .getInstance().getContext().getString(R.string.mix));
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String message) {
        if (getmActivity() != null) {
            ((HomeActivity) getmActivity()).successfulOperation(operationType, message);
        }
    }

    @Override
    public int getShareType() {
        // Playlists use share type 2, while releases use 1 and singles use 0.
        return 2;
    }

    @Override
    public CollectionViewModel getCollectionViewModel(CollectionView collectionFragment, String collectionId) {
        // Uses the fields restored by manageArgs plus the tracking header from the arguments. The
        // arguments must be present, or this call throws.
        return new PlaylistViewModel(this, collectionId, isPersonal, commented, chartsStatus, (TrackingHeader) getArguments().getSerializable("tracking_header"), fromDeepLink);
    }

    @Override
    public void setShowStatsVisible(boolean visible) {
        binding.toolbar.getMenu().findItem(R.id.menu_stats).setVisible(visible);
    }

    @Override
    public void onDeletedOfflineCollection() {

    }

    @Override
    public Context getCurrentContext() {
        // Returns the application context rather than the activity, so the activity must still be
        // attached.
        return getmActivity().getApplicationContext();
    }

    @Override
    public String getNewName() {
        // Returns the current text of the name field.
        return binding.editName.getText().toString();
    }

    @Override
    public void updateCover(String cover) {
        // Decodes the named file from app-private storage into the offline cover. A missing file
        // falls back to handleCoverError, and other failures are only printed. The finally block
        // closes the stream on every path, even after the close inside the try.
        FileInputStream fis = null;
        try {
            fis = getmActivity().openFileInput(cover);
            Bitmap mBitmap = BitmapFactory.decodeStream(fis);
            binding.offlineCover.setImageBitmap(mBitmap);
            fis.close();
        } catch (FileNotFoundException e) {
            handleCoverError();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
