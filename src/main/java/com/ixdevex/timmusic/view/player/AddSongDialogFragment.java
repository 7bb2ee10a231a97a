/*
 * A dialog lists the user's playlists and adds a list of songs, taken from the "list" argument, to
 * the playlist the user picks. onCreateDialog inflates the layout, builds a MyPlaylistViewModel
 * with this fragment as its view, starts loading playlists and binds the model to the layout. The
 * model calls back through the MyPlaylistView methods here. Picking a playlist hands its id and
 * the songs to the SmallPlayerFragment found by tag, then dismisses. Refresh flags are passed
 * through to the hosting BaseActivity.
 */
package com.ixdevex.timmusic.view.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.DialogMyplaylistBinding;
import com.ixdevex.timmusic.presenter.MyPlaylistViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusic.view.myplaylist.AddPlaylistDialog;
import com.ixdevex.timmusic.view.myplaylist.MyPlaylistView;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

import java.util.List;

public class AddSongDialogFragment extends DialogFragment implements MyPlaylistView {

    /**
     * binding and bindingView refer to the same inflated object, one typed and one generic; both
     * are assigned in onCreateDialog.
     */
    private DialogMyplaylistBinding binding;
    private ViewModel viewModel;
    private ViewDataBinding bindingView;
    private Dialog dialog;
    /**
     * Stays null when the fragment has no arguments, and is then passed on as null to
     * addToPlaylist.
     */
    private List<Song> listSongs = null;

    /**
     * Returns the application context rather than the activity, and null once the fragment is
     * detached.
     */
    @Override
    public Context getCurrentContext() {
        if(getActivity() == null){
            return null;
        }else{
            return getActivity().getApplicationContext();
        }
    }

    @Override
    public void onAddPlaylist() {
        AdobeReportingUtils.buildCreatePlaylistContextualMenu().trackAction();
        // Assumes the host activity is a BaseActivity; the new dialog is shown on the activity's
        // manager, not this fragment's child manager.
        FragmentManager fm = ((BaseActivity) getActivity()).getSupportFragmentManager();
        AddPlaylistDialog addPlaylist = new AddPlaylistDialog();
        Bundle args = new Bundle();
        args.putBoolean("fromPlayer", true);
        addPlaylist.setArguments(args);
        addPlaylist.show(fm, AddPlaylistDialog.class.getCanonicalName());
    }

    /**
     * Deleting and renaming are not handled in this dialog; these callbacks, like playlistDeleted,
     * do nothing.
     */
    @Override
    public void onDeletePlaylist(String id, String message) {

    }

    @Override
    public void onRenamePlaylist(String id, String message) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Arguments are optional; without them listSongs keeps its null value.
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            listSongs = (List<Song>)bundle.getSerializable("list");
        }

        // Creo un view per instanziare il binding
        View view = (bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_myplaylist, null, false)).getRoot();
        binding = (DialogMyplaylistBinding) bindingView;

        // Creo il presenter da settare nella view per essere riutilizzato per la gestione della visualizzazione
        viewModel = new MyPlaylistViewModel(this, true);
        ((MyPlaylistViewModel) viewModel).retrieveMyPlaylists();
        // retrieveMyPlaylists is called before the model is bound, so the request is already
        // running when the layout first reads the model.
        binding.setMyplaylist(((MyPlaylistViewModel) viewModel));

        // Creo dialog
        dialog = new Dialog(getActivity());

        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //NO TITLE!!
        dialog.setContentView(view);

        int distBord = getResources().getDimensionPixelSize(R.dimen.my_playlist_dialog_margin);
        int distDialog = getResources().getDimensionPixelSize(R.dimen.my_playlist_dialog);

        // On non-smartphone layouts the content width comes from a fixed dimension, and the height
        // from the shorter screen side minus twice the margin, e.g. 1200x1920 with a 40px margin
        // gives 1200 - 80 = 1120.
        if(!getResources().getBoolean(R.bool.smartphone_device)) {

            int displayWidth = getResources().getDisplayMetrics().widthPixels;
            int displayHeight = getResources().getDisplayMetrics().heightPixels;

            int width = displayWidth > displayHeight ? displayHeight : displayWidth;
            int widthDefault = width - (distBord * 2);

            ((DialogMyplaylistBinding) bindingView).myPlaylistContent.getLayoutParams().width = distDialog;
            ((DialogMyplaylistBinding) bindingView).myPlaylistContent.getLayoutParams().height = widthDefault;

        }

        // Tints the window background and lets a tap outside the content cancel the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.dialog_background)));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Only the playlist id is used. If no SmallPlayerFragment is registered under its tag, no
     * songs are added, but the dialog still closes.
     */
    @Override
    public void onPlaylistRequested(final String id, final String name, final boolean isSharePlaylist, boolean isEdit, final String playlistType, final AdobeReportingUtils.TrackingContext context, final TrackingHeader trackingHeader) {
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) smallPlayerFragment.addToPlaylist(id, this.listSongs);
        this.dismiss();
    }

    @Override
    public void playlistDeleted() {
    }

    /**
     * No new-name input exists here, so an empty string is returned.
     */
    @Override
    public String getNewName() {
        return "";
    }

    /**
     * Relies on viewModel, which is only set in onCreateDialog, so this must not be called before
     * the dialog is created.
     */
    public void addMyPlaylist(String newNamePlayList){
        ((MyPlaylistViewModel) viewModel).addMyPlaylist(newNamePlayList);
    }

    @Override
    public void onStart() {
        // The window size is set here, after the dialog exists, because a layout set in
        // onCreateDialog can be replaced when the content is attached.
        super.onStart();

        // Dialog a tutto schermo
        if (getDialog() != null)
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean popRefreshFlag(BaseActivity.RefreshType type) {

        // When detached there is no activity to hold the flag, so false is reported.
        if (getActivity() != null){
            return ((BaseActivity) getActivity()).popRefreshFlag(type);
        }

        return false;
    }

    @Override
    public void setRefreshFlag(BaseActivity.RefreshType type) {
        if (getActivity() != null){
            ((BaseActivity) getActivity()).setRefreshFlag(type);
        }
    }

    @Override
    public void removeDialog() {
        // Dismisses the Dialog object directly rather than through DialogFragment.dismiss.
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
