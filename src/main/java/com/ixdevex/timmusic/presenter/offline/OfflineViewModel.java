package com.ixdevex.timmusic.presenter.offline;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.offline.OfflineView;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated
 * The Presenter class for the behavior of the offline view.
 */
@Deprecated
public class OfflineViewModel extends ViewModel {

    private boolean offlineActive;

    private OfflineView offlineView;

    private String usedSpace;

    private String freeSpace;

    private String title;

    /**
     * Constructor of the OfflineViewModel
     *
     * @param offlineView The view controlled by this view model.
     */
    public OfflineViewModel(OfflineView offlineView) {
        this.offlineView = offlineView;
    }

    private void controlSpace() {
        // [0] = used bytes, [1] = free bytes
        long[] freeSpaceByte = Utils.checkSpaceByte(offlineView.getActivityContext());
        // Dividing by 1048576 (2^20) gives whole mebibytes, truncated. For example, 5,767,168
        // bytes gives 5.
        freeSpace = offlineView.getActivityContext().getString(R.string.offline_free_space, (int) (freeSpaceByte[1] / 1048576L));
        usedSpace = offlineView.getActivityContext().getString(R.string.offline_used_space, (int) (freeSpaceByte[0] / 1048576L));
        // Notifications follow both assignments so bound views never see one stale string.
        notifyPropertyChanged(180);
        notifyPropertyChanged(352);
        notifyPropertyChanged(90);
        notifyPropertyChanged(378);
    }


    /**
     * Each OfflineModel constructor starts its own retrieval: playlists for 0, albums for 1.
     */
    private void loadList() {
        List<ViewModel> viewModels = new ArrayList<>();
        viewModels.add(new OfflineModel(0, offlineView));
        viewModels.add(new OfflineModel(1, offlineView));
    }

    @Override
    public void start() {
        // The offline state is read again on every start, so the title follows the current session
        // setting.
        offlineActive = SessionManager.getInstance().isOfflineModeEnable();
        if (offlineActive) {
            title = offlineView.getActivityContext().getString(R.string.offline_title_on);
        } else {
            title = offlineView.getActivityContext().getString(R.string.offline_title_off);
        }
        // Space figures are computed before the content retrievals are started.
        controlSpace();
        loadList();
    }


    /**
     * Getter for the observable freeSpace class property.
     *
     * @return The formatted free space.
     */
    @Bindable
    public String getFreeSpace() {
        return freeSpace;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Getter for the observable usedSpace class property.
     *
     * @return The formatted used space.
     */
    @Bindable
    public String getUsedSpace() {
        return usedSpace;
    }

    /**
     * Getter for the offline mode state.
     *
     * @return True if the offline mode is enabled.
     */

    @Bindable
    public boolean isOfflineActive() {
        return offlineActive;
    }
}
