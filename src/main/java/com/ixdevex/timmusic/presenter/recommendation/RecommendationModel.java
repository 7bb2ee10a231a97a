/*
 * Backs the recommendation screen. The constructor reads three limits from encrypted preferences,
 * starts a RecommendationHelper and receives its results as the callback. History ids are kept for
 * a later mix start. Recommended songs are wrapped as song models with their offline state,
 * shuffled and published. Typed errors switch the screen to an explanatory text, plus a privacy
 * button in the privacy case. A download-progress helper runs from construction until onDestroy.
 */
package com.ixdevex.timmusic.presenter.recommendation;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.view.recommendation.RecommendationView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.prefs.EncryptedPreferences;

public class RecommendationModel extends ViewModel implements RecommendationHelper.OnRecommendationCallback {

    private StringsManager mStringManager;

    private RecommendationView recommendationView;

    private final SongDownloadProgressHelper mDownloadHelper;

    /**
     * Filled in place and never replaced; bound views observe this instance directly.
     */
    private ObservableArrayList<SingleSongModel> songs;

    private String privacyText;

    @Bindable
    public String getPrivacyText() {
        return privacyText;
    }

    @Bindable
    public ObservableArrayList<SingleSongModel> getSongs() {
        return songs;
    }

    @Bindable
    public boolean isHeaderVisible() {
        return isHeaderVisible;
    }

    private boolean isHeaderVisible;

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Bindable
    public boolean isVisibleButton() {
        return visibleButton;
    }

    @Bindable
    public boolean isVisibleText() {
        return visibleText;
    }

    /**
     * Stays true until the helper reports songs or an error.
     */
    public boolean loading = true;

    private boolean visibleText = false;
    private boolean visibleButton = false;

    /**
     * History song ids from the helper, used as song seeds by startMixHistory; empty until history
     * arrives.
     */
    private List<Integer> mixSongIds;

    public RecommendationModel(RecommendationView view) {
        songs = new ObservableArrayList<>();
        mixSongIds = new ArrayList<>();
        setLoading(true);

        mDownloadHelper = new SongDownloadProgressHelper();
        // Monitoring runs until onDestroy; each song model added later is registered with this
        // helper.
        mDownloadHelper.startDownloadProgressMonitoring();
        isHeaderVisible = true;

        this.recommendationView = view;
        this.mStringManager = StringsManager.getInstance(view.getActivityContext());

        // With the defaults the helper needs at least 3 history entries, reports up to 5 history
        // ids and fetches 25 songs per similar artist.
        int limitSongList = EncryptedPreferences.getInstance().getInt("reccomandation.limit", 3);
        int mixedCardinality = EncryptedPreferences.getInstance().getInt("reccomandation.mix.limit", 5);
        int eachArtistQuantitySong = EncryptedPreferences.getInstance().getInt("reccomandation.song.limit", 25);
        // The helper is not kept in a field; it reports back only through the callbacks it
        // registers.
        new RecommendationHelper(limitSongList, mixedCardinality, eachArtistQuantitySong, this).start();
    }

    private void showSongList(final List<Song> songs) {
        // Both branches show the header; an empty list adds nothing, so the song list stays empty.
        if (CollectionUtils.isEmpty(songs)) {
            setHeaderVisible(true);
        } else {
            setHeaderVisible(true);
            // Offline state is loaded asynchronously; songs are added only once the map arrives.
            OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                @Override
                public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                    boolean isSongChecked;

                    TrackingHeader trackingHeader = new TrackingHeader("la tua musica", "ultimi ascolti", "brani");

                    if (songs != null) {
                        for (int i = 0; i < songs.size(); i++) {

                            // A song in the offline map is marked offline and takes its checked
                            // flag from the map value, so {"42": true} marks song 42 offline and
                            // checked; absent songs are unchecked.
                            if (offlineMap.containsKey(String.valueOf(songs.get(i).getId()))) {
                                isSongChecked = offlineMap.get(String.valueOf(songs.get(i).getId()));
                            } else {
                                isSongChecked = false;
                            }

                            SingleSongModel singleSongModel = new SingleSongModel(recommendationView,
                                    true, songs.get(i),
                                    true, true, true,
                                    offlineMap.containsKey(String.valueOf(songs.get(i).getId()))
                                    , isSongChecked,
                                    AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
                            singleSongModel.setLongClickAvailable(true);
                            // Selection starts cleared regardless of the offline flag.
                            singleSongModel.setChecked(false);

                            RecommendationModel.this.songs.add(singleSongModel);
                            // Registered without recomputing overall progress for each item.
                            mDownloadHelper.addItemWithoutOverallComputation(singleSongModel);
                        }
                    }
                    // The helper's songs arrive in blocks, one per artist; shuffling mixes them
                    // before the bound views are notified.
                    Collections.shuffle(RecommendationModel.this.songs);
                    notifyPropertyChanged(314);
                    notifyPropertyChanged(53);
                }
            }, 3);
        }
    }

    @Override
    public void onError(MMError mmError) {
        // Loading and the header are cleared for every error type.
        setLoading(false);
        setHeaderVisible(false);

        // A plain HistoryError, like any unlisted error, only gets the generic toast.
        if (mmError instanceof RecommendationHelper.ArtistQuantityError) {
            setLoading(false);
            setHeaderVisible(false);
            String textToShow = mStringManager.getString("recommendation.quantity.artist.error");
            setVisibleText(true, textToShow);
        } else if (mmError instanceof RecommendationHelper.PrivacyError) {
            // Only the privacy case shows the button that opens the conditions page.
            String textToShow = mStringManager.getString("recommendation.privacy.error");
            setVisibleText(true, textToShow);
            setVisibleButton(true);
        } else {
            AppHelpers.showToast(R.string.error_api, 1);
        }
    }

    @Override
    public void onHistoryEntryRetrieved(List<Integer> historyId) {
        setHeaderVisible(true);
        mixSongIds.addAll(historyId);
    }

    @Override
    public void onRecommendationSongRetrieved(List<Song> songs) {
        setLoading(false);
        showSongList(songs);
    }

    public void setHeaderVisible(boolean isHeaderVisible) {
        this.isHeaderVisible = isHeaderVisible;
        notifyPropertyChanged(106);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(125);
    }

    public void setPrivacyText(String privacyText) {
        this.privacyText = privacyText;
        notifyPropertyChanged(222);
    }

    public void setVisibleButton(boolean visibleButton) {
        this.visibleButton = visibleButton;
        notifyPropertyChanged(386);
    }

    public void setVisibleText(boolean visibleText, String textToShow) {
        this.visibleText = visibleText;
        // Both error messages go through the privacy text property.
        setPrivacyText(textToShow);
        notifyPropertyChanged(389);
    }

    public void onClickGoToPrivacyConditionButton(View v) {
        // Username and token are read at click time, so the page gets the current session values.
        String userId = SessionManager.getInstance().getUserInfo().getUsername();
        String jwtToken = SessionManager.getInstance().getJWTToken();
        recommendationView.goToPrivacyConditionWebView(userId, jwtToken);
    }

    public void startMixHistory(View v) {
        recommendationView.startMixHistory(mixSongIds, RadioSeedType.song);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitoring started in the constructor.
        mDownloadHelper.stopDownloadProgressMonitoring();
    }
}
