/*
 * Loads the editorial radio list once, at construction, and exposes it to data binding along with
 * a progress flag. The constructor turns progress on and sends the request. The success callback
 * turns progress off, wraps each returned radio in a RadioModel tied to the same view and
 * republishes the list. The error callback turns progress off, logs the error and shows a toast.
 * openRadio starts playback by passing a one-item seed list to the shared queue manager.
 */
package com.ixdevex.timmusic.presenter.radio;

import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.radio.RadioView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorial;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorialResponse;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;

public class RadioViewModel extends ViewModel {

    private static final String TAG = RadioViewModel.class.getSimpleName();

    private RadioView radioView;
    private EditorialBL editorialBL;
    private ObservableList<RadioModel> radioModels;

    @Bindable
    public ObservableList<RadioModel> getRadioModels(){
        return radioModels;
    }

    @Bindable
    public boolean isProgress() {
        return progress;
    }

    private boolean progress;

    public RadioViewModel(RadioView radioView) {
        this.radioView = radioView;
        editorialBL = new EditorialBL();
        getData();
    }

    /**
     * Progress goes on before the request; both callback paths turn it off again.
     */
    private void getData(){
        setProgress(true);
        editorialBL.doRetrieveEditorialRadioContents(radioCallback, getTag());
    }

    private EditorialBL.RadioCallback radioCallback = new EditorialBL.RadioCallback() {

        @Override
        public void onEditorialRadioRetrieved(RadioEditorialResponse songsResponse) {
            setProgress(false);
            // A null response or a null radio list leaves the current list unchanged and only
            // hides progress.
            if(songsResponse != null && songsResponse.getRadio() != null){
                // The list is created on first use and then reused, so a later response appends to
                // the earlier items instead of replacing them.
                if(radioModels == null)
                    radioModels = new ObservableArrayList<>();

                for (RadioEditorial radio: songsResponse.getRadio()) {
                    radioModels.add(new RadioModel(radioView, radio));
                }

                // Reassigning the same instance fires the change notification so bound views
                // refresh.
                setRadioModels(radioModels);
            }

        }

        @Override
        public void onError(MMError mmError) {
            setProgress(false);
            CustomLog.d(TAG, "onError " + mmError);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    public void openRadio(int id, String title, RadioSeedType type){
        // The queue manager takes a list of seed ids, so a single radio becomes a one-element
        // list.
        ArrayList<Integer> rds = new ArrayList<>();
        rds.add(id);
        QueueManager.getInstance().startRadio(rds, type, title);
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
        notifyPropertyChanged(225);
    }

    public void setRadioModels(ObservableList<RadioModel> radioModels) {
        this.radioModels = radioModels;
        notifyPropertyChanged(242);
    }
}
