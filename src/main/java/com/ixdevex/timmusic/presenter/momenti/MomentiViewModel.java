/*
 * Loads the list of momenti for a path as soon as it is built and exposes it, together with a
 * progress flag, to data binding. The constructor starts the request, progress stays true until
 * the callback answers, and on success each Momenti is wrapped in a MomentiModel that shares this
 * view. On error a toast is shown and the list is left as it was.
 */
package com.ixdevex.timmusic.presenter.momenti;

import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.momenti.MomentiView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialMomentiResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Momenti;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public class MomentiViewModel extends ViewModel {
    private static final String TAG = MomentiViewModel.class.getSimpleName();
    private EditorialBL editorialBL;
    private String path;
    private boolean progress;
    private ObservableList<MomentiModel> momentiModels;
    private MomentiView momentiView;

    public MomentiViewModel(MomentiView momentiView, String path) {
        this.momentiView = momentiView;
        this.path = path;
        // The callback field is set by its initializer before this constructor body runs, so it is
        // already non-null when retrieveMomenti passes it on.
        editorialBL = new EditorialBL();
        retrieveMomenti();
    }

    private void retrieveMomenti() {
        setProgress(true);
        // The tag from getTag() goes with the request along with the path and the callback.
        editorialBL.doRetrieveEditorialMomentiContents(path, editorialMomentiCallback, getTag());
    }

    public void setMomenti(List<Momenti> items) {
        // The list is created lazily and never cleared, so each call appends: two calls with three
        // items each leave six models.
        if (momentiModels == null) momentiModels = new ObservableArrayList<>();
        if (items != null) {
            for (Momenti momenti : items) {
                MomentiModel momentiModel = new MomentiModel(momentiView, momenti);
                momentiModels.add(momentiModel);
            }
        }
        // data-binding id of the momentiModels property
        notifyPropertyChanged(139);
    }

    private EditorialBL.EditorialMomentiCallback editorialMomentiCallback = new EditorialBL.EditorialMomentiCallback() {
        @Override
        public void onEditorialMomentiRetrieved(EditorialMomentiResponse editorialMomentiResponse) {
            setProgress(false);
            // A null response or a null list only clears progress; the models stay as they were,
            // still null if nothing was ever loaded.
            if (editorialMomentiResponse != null && editorialMomentiResponse.getMomentiList() != null) {
                setMomenti(editorialMomentiResponse.getMomentiList());
            }
        }

        @Override
        public void onError(MMError mmError) {
            setProgress(false);
            CustomLog.d(TAG, "onError " + mmError);
            // Uses the shared application context, so the toast does not depend on the view still
            // being attached.
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    @Bindable
    public ObservableList<MomentiModel> getMomentiModels() {
        return momentiModels;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
        // data-binding id of the progress property
        notifyPropertyChanged(225);
    }

    @Bindable
    public boolean isProgress() {
        return progress;
    }
}
