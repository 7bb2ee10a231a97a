/*
 * Drives the My Music favourite artists list. It requests artists 10 at a time, wraps each one in
 * an artist model and adds it to the bindable contentViewModels list. Removing selected artists
 * unlikes each one and drops it from the list. A pending artist refresh flag resets the grid,
 * including its layout manager, scroll listener and adapter, and reloads from the first page.
 * Selection changes raise the same bound property id and redraw the adapter.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.timmusic.databinding.ItemMymusicartistsBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public class MyMusicArtistsViewModel extends MyMusicModel<ArtistModel> {
    private static final String TAG = "MyMusicArtistsViewModel";

    private MyMusicBL myMusicBL;

    /**
     * Shared by every page request. An error clears the progress indicator and the loading row and
     * shows a long toast, while a response with no artists only clears the progress indicator.
     */
    private MyMusicBL.MyFavouritesArtistsCallback myMusicArtistsCallback = new MyMusicBL.MyFavouritesArtistsCallback() {

        @Override
        public void onMyFavouritesArtistsRetrieved(@Nullable ArtistsResponse response) {
            CustomLog.d(TAG, "onMyMusicArtistsRetrieved response=" + response);
            setProgress(false);
            if (response != null && response.getArtists() != null) {
                setArtists(response.getArtists());
            }
        }

        @Override
        public void onError(@NonNull MMError error) {
            CustomLog.d(TAG, "onError mymusic artists");
            setProgress(false);
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };


    /**
     * The pending artist refresh flag is popped and ignored before the first load, so
     * manageRefresh will not reload again just for that flag.
     */
    public MyMusicArtistsViewModel(@NonNull MyMusicView myMusicView) {
        super(myMusicView);
        myMusicBL = new MyMusicBL();
        myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_artists);
        requestData(0);
    }

    /**
     * The second argument of like is false for every artist except the last. The loop removes each
     * model from the bound list, and the property is raised once at the end. An empty list only
     * raises the property.
     */
    @Override
    public void deleteElementSelect(List<ContentViewModel> deleteElements) {
        for (int i = 0; i < deleteElements.size(); i++) {
            // only the last removed artist asks for a refresh
            if (i == deleteElements.size() - 1) {
                ((ArtistModel) deleteElements.get(i)).like(true, true);
                CustomLog.v(TAG, "Richiedo refresh");
            } else {
                CustomLog.v(TAG, "NON Richiedo refresh");
                ((ArtistModel) deleteElements.get(i)).like(true, false);
            }
            contentViewModels.remove(deleteElements.get(i));
        }
        notifyPropertyChanged(188);

    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.mymusic_artiststitle);
    }

    @Bindable
    public ObservableList<? extends ContentViewModel> getPaginatedArtists() {
        return contentViewModels;
    }

    /**
     * Returns the grid to a clean state before a reload: it scrolls to the top, sets a new grid
     * layout with the column count from resources, turns off nested scrolling, and detaches the
     * scroll listener and the adapter. It does nothing while the binding is null.
     */
    private void initRecyclewView() {
        ItemMymusicartistsBinding binding = (ItemMymusicartistsBinding) getBinding();
        if (binding != null) {
            binding.myMusicArtists.scrollToPosition(0);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(binding.myMusicArtists.getContext(), SharedContextHolder.getInstance().getContext().getResources().getInteger(R.integer.column_num));
            binding.myMusicArtists.setLayoutManager(layoutManager);
            binding.myMusicArtists.setNestedScrollingEnabled(false);
            binding.myMusicArtists.removeOnScrollListener(scrollListener);
            binding.myMusicArtists.setAdapter(null);
        }
    }

    /**
     * Page 0 resets the scroll listener so paging restarts from the top. Later pages keep its
     * state and append.
     */
    @Override
    public void requestData(int selectedTabPosition) {
        if (selectedTabPosition == 0)
            scrollListener.reset();
        super.requestData(selectedTabPosition);
        retrieveArtists(selectedTabPosition, myMusicArtistsCallback);
    }

    /**
     * Hides the selection checkbox and clears the check on each non-null loaded model, then raises
     * the property and redraws the adapter.
     */
    @Override
    public void onCancelElementSelect() {
        if (getPaginatedArtists() != null) {
            for (ContentViewModel model : getPaginatedArtists()) {
                if (model != null) {
                    model.setMultipleSelectionVisible(false);
                    model.setChecked(false);
                }
            }
        }
        notifyPropertyChanged(188);
        refreshList();
    }

    @Override
    public void onAllCheckActionHandled() {
        notifyPropertyChanged(188);
        refreshList();
    }

    /**
     * Skipped when the binding or its adapter is not ready.
     */
    private void refreshList() {
        ItemMymusicartistsBinding binding = (ItemMymusicartistsBinding) getBinding();
        if (binding != null && binding.myMusicArtists.getAdapter() != null) {
            binding.myMusicArtists.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Every artist in the response is added; no filtering is done. The tracking header is created
     * once, outside the posted runnable, and shared by all models from this call.
     */
    public void setArtists(final List<Artist> artists) {
        final TrackingHeader trackingHeader = TrackingHeader.getMyMusicArtistHeader();
        this.dataHandler.post(new Runnable() {
            @Override
            public void run() {
                manageContentViewModels();
                for (Artist artist : artists) {
                    ArtistModel artistModel = new ArtistModel(artist, myMusicView, trackingHeader);
                    artistModel.setLongClickAvailable(true);
                    artistModel.setChecked(isAllCheckedMode());
                    if (isSelectionActive()) {
                        artistModel.setMultipleSelectionVisible(true);
                    }
                    contentViewModels.add(artistModel);
                }
                refreshSelectedItemsCounter();
                notifyPropertyChanged(188);
            }
        });
    }


    /**
     * Asks for 10 artists from position 10 times the index, so index 1 requests 10 and 10.
     */
    private void retrieveArtists(int limit, @NonNull MyMusicBL.MyFavouritesArtistsCallback callback) {
        myMusicBL.doRetrieveMyFavouritesArtists(10 * limit, 10, callback, getTag());
    }

    /**
     * On a pending flag, the grid is reset before requesting page 0.
     */
    @Override
    public void manageRefresh() {
        if (myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_artists)) {
            initRecyclewView();
            requestData(0);
        }
    }

    /**
     * Builds the artists section tracking object, reports it through the view and returns it.
     */
    @Override
    public TrackingObject trackSection(TrackingHeader trackingHeader) {
        TrackingObject to = AdobeReportingUtils.buildMyMusicArtistTO(trackingHeader);
        myMusicView.trackSection(to);
        return to;
    }
}
