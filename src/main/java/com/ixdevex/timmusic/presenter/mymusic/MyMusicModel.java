package com.ixdevex.timmusic.presenter.mymusic;

import android.os.Handler;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.showall.PaginatedModel;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe fondamental que contiene hererdada por todos los viewpagers de la sección "La mia musica".
 */
public abstract class MyMusicModel<T> extends PaginatedModel<T> {
    /**
     * Created with the looper of the thread that builds the model. Subclasses post list updates
     * through it, so those updates run on that thread.
     */
    public Handler dataHandler = new Handler();
    // Flag para mostrar el progress, indica si ha sido el primer pedido de los datos o estamos en la actualización
    private boolean progress;
    private ViewDataBinding binding;
    public MyMusicView myMusicView;
    private boolean selectionActive;
    /**
     * Flag que indica si el boton del check all está activo
     */
    private boolean isAllCheckedMode = false;

    public MyMusicModel(MyMusicView myMusicView) {
        this.myMusicView = myMusicView;
    }

    /**
     * Actualizamos la cantidad de elementos seleccionados, en el caso en que el modo "Selecciona todo" está activado, y hay elementos en la lista.
     * Se recorre lista de contentViewModels, se filtran aquellos que están check y se a actualiza la lista de seleccionados del MyMusicView
     */
    public void refreshSelectedItemsCounter() {
        // Nothing happens outside "select all" mode, or when the list is null or empty; in those
        // cases the selected list keeps its contents.
        if (isAllCheckedMode) {
            if (contentViewModels != null && contentViewModels.size() > 0) {
                /** Se vacía primero la lista*/
                myMusicView.getSelectedElements().clear();
                /**
                 * Se filtran los elementos check de la lista de contentViewModels
                 */
                for (T element : contentViewModels) {
                    // Null entries are skipped. Every non-null element must be a ContentViewModel,
                    // or the cast throws.
                    if (element != null && ContentViewModel.class.cast(element).isChecked())
                        myMusicView.getSelectedElements().add(ContentViewModel.class.cast(element));
                }
                myMusicView.onElementSelected(myMusicView.getSelectedElements());
            }
        }
    }

    @Override
    public void requestData(int page) {
        // The superclass runs first. Later pages load without the progress indicator; the subclass
        // callbacks switch it off again.
        super.requestData(page);
        if (page == 0) { // Mostramos campana de progreso solo la primera vez que pedimos los datos
            setProgress(true);
        }
    }

    /**
     * Actualizamos a isProgress a Ui
     *
     * @param progress Boolean que indica si la campana de progreso debe de mostrarse o no
     */
    public void setProgress(final boolean progress) {
        this.progress = progress;
        // Notifies data binding, so the layout bound to isProgress() redraws.
        notifyPropertyChanged(225);
    }

    @Bindable
    public boolean isProgress() {
        return progress;
    }


    /**
     * Actualizamos despues de volver a la sección la lista de la "La mia musica"
     */
    @Override
    public void start() {
        super.start();
        // Runs after the superclass start, so a pending refresh flag reloads the list when the
        // section is shown again.
        manageRefresh();
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public <T extends ViewDataBinding> T getBinding() {
        // Unchecked cast. The caller's expected binding type must match what was passed to
        // setBinding, or a ClassCastException shows up at the call site.
        return (T) binding;
    }

    /**
     * Seleccionamos todos los elementos
     */
    public final void toggleAllElementsSelection() {
        // Recomputes the mode from the real selection: true only when the list is non-empty and
        // every item is selected. If either list is null, the previous flag is kept.
        if (null != myMusicView.getSelectedElements() && null != contentViewModels) {
            this.isAllCheckedMode = this.contentViewModels.size() != 0
                    && this.contentViewModels.size() == myMusicView.getSelectedElements().size();
        }
        // After the flip, a full selection becomes no selection and anything less becomes a full
        // selection. With 10 items and 10 selected, all are unchecked. With 10 items and 3
        // selected, all 10 get checked.
        this.isAllCheckedMode = !this.isAllCheckedMode;

        // si !isAllCheckedMode se limpiará la lista y se informará no hay ningún elemento en el listado
        myMusicView.getSelectedElements().clear();
        ArrayList<ContentViewModel> tempCurrentPageViewModels = myMusicView.getSelectedElements();

        for (final Object element : this.contentViewModels) {
            ContentViewModel cm = ContentViewModel.class.cast(element);
            if (null != cm) {
                cm.setChecked(this.isAllCheckedMode);
                // In the off state nothing is added, so the selected list stays empty.
                if (this.isAllCheckedMode) tempCurrentPageViewModels.add(cm);
            }
        }
        myMusicView.onElementSelected(tempCurrentPageViewModels);
        // Lets the subclass refresh its bindings and adapter after every item has changed state.
        onAllCheckActionHandled();
    }

    /**
     * Actualizar lista de contentsViewModels tras la acción de seleccionar todo
     */
    public abstract void onAllCheckActionHandled();

    /**
     * Eliminación de múltiples selecciones de la lista
     *
     * @param listContentModel Listado de los elementos a eliminar
     */
    public void deleteElementSelect(List<ContentViewModel> listContentModel) {
    }


    /**
     * Abre la sección offline
     *
     * @param view View
     */
    public void gotoOffline(View view) {
        myMusicView.gotoOfflineSection();
    }

    @Bindable
    public ArrayList<ContentViewModel> getSelectedItems() {
        return myMusicView.getSelectedElements();
    }

    /**
     * Obtener el titutlo de la lista
     *
     * @return Sting
     */
    public abstract String getTitle();


    /**
     * Actualiza la lista
     */
    public abstract void manageRefresh();

    /**
     * Abre el costum dialogw con una lista los elementos seleccionado
     *
     * @param listContentModel listado de los elementos seleccionados
     */
    public void displayCostumDialog(List<ContentViewModel> listContentModel) {
    }

    /**
     * Desactiva la selección múltiple
     */
    public void onCancelElementSelect() {
        this.isAllCheckedMode = false;
    }

    @Override
    public void stop() {
    }

    /**
     * Obtener la informacio para reporting (Adobe)
     *
     * @return TrackingObject
     */
    public abstract TrackingObject trackSection(TrackingHeader mTrackingHeader);

    @Bindable
    public boolean isOffline() {
        // Read from the session on each call and not cached here.
        return SessionManager.getInstance().isOfflineModeEnable();
    }

    public boolean isSelectionActive() {
        return selectionActive;
    }

    public void setSelectionActive(boolean selectionActive) {
        this.selectionActive = selectionActive;
    }

    public boolean isAllCheckedMode() {
        return isAllCheckedMode;
    }
}
