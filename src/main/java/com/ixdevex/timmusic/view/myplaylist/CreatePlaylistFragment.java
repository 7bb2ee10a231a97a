/*
 * Builds a new playlist screen. A sliding pane holds a search box for finding songs, beside a list
 * of the songs added so far. The search view forwards typed text to CreatePlaylistViewModel. Song
 * additions and removals go through this view into the view model, which then calls refreshList so
 * the list redraws. The root view is kept across view recreation, and the
 * onViewCreated/onDestroyView pair attaches and detaches the search text listener each time. The
 * toolbar menu item sends the named playlist to the view model for creation.
 */
package com.ixdevex.timmusic.view.myplaylist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentCreatePlaylistBinding;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.presenter.playlist.CreatePlaylistViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.widget.TimMusicSlidingPaneLayout;
import com.ixdevex.timmusic.widget.timsearch.ITimSearchView;
import com.ixdevex.timmusic.widget.timsearch.TimPlaylistSearchViewModel;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

import java.util.ArrayList;

public class CreatePlaylistFragment extends BaseFragmentNoToolbar implements CreatePlaylistView,ITimSearchView {

    public FragmentCreatePlaylistBinding binding;
    private String namePlaylist;
    private TimMusicSlidingPaneLayout mSlidingPanel;
    private TimPlaylistSearchViewModel timPlaylistSearchViewModel;

    /**
     * Without saved state, the fragment must have been created with arguments; otherwise
     * getArguments() returns null and this line fails.
     */
    private void manageArgs(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            namePlaylist = savedInstanceState.getString("namePlaylist");
        }
        else {
            namePlaylist = getArguments().getString("namePlaylist");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the persistent root view is reused, bindings and listeners already exist. Only the
        // text listener that onDestroyView removed needs to be attached again.
        if(hasInitializedRootView) {
            binding.timPlaylistSearchView.addTextChangedListener();
            return;
        }

        hasInitializedRootView = true;

        //manage args
        manageArgs(savedInstanceState);

        binding = (FragmentCreatePlaylistBinding)bindingView;

        //create view model instance
        viewModel = new CreatePlaylistViewModel(this,null);
        timPlaylistSearchViewModel = new TimPlaylistSearchViewModel(this);

        //bind new viewmodel
        binding.setCreatePlaylist((CreatePlaylistViewModel) viewModel);
        binding.timPlaylistSearchView.setModel(timPlaylistSearchViewModel);

        mSlidingPanel = binding.slidePaneLayout;
        // The pane starts open, which goes with making the search field focusable further down.
        mSlidingPanel.openPane();

        SlidingPaneLayout.PanelSlideListener listner = new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Exact float comparisons match only at the two ends of a slide. An offset of 0
                // makes the search field unfocusable and moves focus to the pane layout; an offset
                // of 1 makes it focusable again. Positions in between change nothing.
                if(slideOffset == 0){
                    binding.timPlaylistSearchView.setEditTextFocusable(false);
                    binding.slidePaneLayout.requestFocus();
                }else if (slideOffset == 1){
                    binding.timPlaylistSearchView.setEditTextFocusable(true);
                }
            }

            @Override
            public void onPanelOpened(View panel) {
                ((CreatePlaylistViewModel)viewModel).setVisibilityIcon(false);
            }

            @Override
            public void onPanelClosed(View panel) {
                ((CreatePlaylistViewModel)viewModel).setVisibilityIcon(true);
                // The keyboard is hidden when the pane closes, because the search field it was
                // typing into is then hidden too.
                closeKeyboard();
            }
        };


        mSlidingPanel.setPanelSlideListener(listner);

        TextView toolbarTitle = TextView.class.cast(binding.toolbarCreatePlaylist.toolbar.findViewById(R.id.toolbar_title));
        toolbarTitle.setText(namePlaylist);

        binding.toolbarCreatePlaylist.toolbar.setBackgroundResource(R.drawable.placeholder_crea_playlist);
        binding.toolbarCreatePlaylist.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.slidePaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));

        binding.toolbarCreatePlaylist.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getmActivity() != null)
                    getmActivity().onBackPressed();
            }
        });

        binding.toolbarCreatePlaylist.toolbar.inflateMenu(R.menu.create_playlist_toolbar_menu);
        binding.toolbarCreatePlaylist.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                // The item stays disabled until the view model reports success or error. This
                // stops repeated taps from sending several create requests for the same playlist.
                item.setEnabled(false);
                ((CreatePlaylistViewModel)viewModel).createPlaylist(namePlaylist,new CreatePlaylistViewModel.CreatePlaylistCallback() {
                    @Override
                    public void onSuccess() {
                        item.setEnabled(true);
                    }

                    @Override
                    public void onError() {
                        item.setEnabled(true);
                    }
                });
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });

        binding.timPlaylistSearchView.setEditTextFocusable(true);
        configureSearch();

        // This matches the early-return path at the top, so the listener is attached on both first
        // creation and view reuse.
        binding.timPlaylistSearchView.addTextChangedListener();
    }

    /**
     * Hides the soft keyboard through the window token of whichever view holds focus. If no view
     * is focused, nothing is done.
     */
    private void closeKeyboard(){
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with addTextChangedListener in onViewCreated, so a reused view does not end up
        // with two listeners.
        binding.timPlaylistSearchView.removeTextChangedListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The name is saved only when set. After recreation, manageArgs then reads it back from
        // the saved state instead of from the arguments.
        if(namePlaylist != null)
            outState.putString("namePlaylist",namePlaylist);
        super.onSaveInstanceState(outState);
    }

    private void configureSearch() {
        // Focusing the search field opens the pane. Together with the slide listener, this keeps
        // focus and pane state in step in both directions.
        binding.timPlaylistSearchView.setEditTextOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    mSlidingPanel.openPane();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the same inflated view on later calls, which is what the
        // hasInitializedRootView check in onViewCreated relies on.
        return getPersistentView(inflater, container, savedInstanceState,R.layout.fragment_create_playlist);
    }

    @Override
    public void backToPlaylist() {
        // Closes this screen by removing the fragment through the hosting BaseActivity. If the
        // fragment is detached, nothing happens.
        BaseActivity activity = (BaseActivity) getmActivity();
        if(activity!=null)
            activity.removeFragment(this,true);
    }

    @Override
    public void addSongInPlaylist(Song song) {
        ((CreatePlaylistViewModel)viewModel).addSongToList(song);
    }

    @Override
    public void onDeleteSongFromPlaylist(CreatePlaylistSongModel song) {
        ((CreatePlaylistViewModel)viewModel).deleteSongFromList(song);
    }

    @Override
    public void refreshList() {
        // The binding is null until the first onViewCreated, so calls made before then are
        // ignored. The whole adapter is redrawn, not just the changed rows.
        if(binding != null){
            binding.addedSongs.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public Context getActivityContext() {
        return getmActivity();
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void displayTimUserAlert() {

    }

    /*
   SearchView methods
    */


    @Override
    public void onArtistRequested(int artistId, String name, TrackingHeader header) {

    }

    @Override
    public void onArtistFromMenuRequested(int artistId, String name, String image, TrackingHeader header) {

    }

    @Override
    public void onAlbumRequested(int albumId, String title, String artistName, AdobeReportingUtils.TrackingContext trackingC, TrackingHeader header) {

    }

    @Override
    public void onAlbumFromMenuRequested(int albumId, String title, String artistName, TrackingHeader header) {
    }

    @Override
    public void onPlaylistRequested(String playlistId, String playlistTitle,boolean isEditable,boolean overrideEditable, String userName,
                                    AdobeReportingUtils.TrackingContext trackingContext,TrackingHeader header) {
        // Opens the chosen playlist with false as the second flag. A tracking object is built from
        // the header and title, while overrideEditable and trackingContext are not used.
        BaseActivity activity = (BaseActivity) getmActivity();
        if(activity!=null)
            activity.loadPlaylistFragment(playlistId, false,isEditable, userName, AdobeReportingUtils.buildPlaylistTO(header,playlistTitle),header);
    }

    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext,TrackingHeader header,Constant.QueryAlgorithm searchType) {

    }

    @Override
    public void onSearchTextChanged(String text) {
        // Guards against callbacks arriving before onViewCreated has set the view model, or while
        // the field holds another view-model type.
        if(viewModel == null || !(viewModel instanceof CreatePlaylistViewModel)) {
            return;
        }

        ((CreatePlaylistViewModel)viewModel).search(text, 0);

    }

    @Override
    public void onSearchCollapse() {

    }

    @Override
    public void clearSearchText() {

    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operation, String message) {
        ((HomeActivity)getmActivity()).successfulOperation(operation,message);
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        //update collection in Menu
        if(getmActivity() != null)
            ((HomeActivity)getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void onAddSongToPlaylist(Song song) {

    }

    @Override
    public void startMix(int idContent, RadioSeedType seedType) {
        // The single content id is wrapped in a one-element list because startRadio takes a list
        // of seeds. For example, id 42 becomes [42], passed with the given seed type and the
        // localized mix string.
        ArrayList<Integer> content = new ArrayList<>();
        content.add(idContent);
        QueueManager.getInstance().startRadio(content,seedType,getString(R.string.mix));
    }

    @Override
    public void onSongShared(String artist, String title, String url) {
    }

}
