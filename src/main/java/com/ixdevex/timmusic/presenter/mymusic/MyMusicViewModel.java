package com.ixdevex.timmusic.presenter.mymusic;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * La mia musica
 */
public class MyMusicViewModel extends ViewModel {
    public MyMusicView myMusicView;
    private List<MyMusicModel> myMusicModels;

    /**
     * Adobe Reporting
     */
    private final TrackingHeader mTrackingHeader;

    public MyMusicViewModel(final MyMusicView myMusicView, final TrackingHeader trackingHeader) {
        mTrackingHeader = trackingHeader;
        this.myMusicView = myMusicView;
        loadList();
    }

    /**
     * Cargamos la lista de "La mia musica"
     */
    public void loadList() {
        // The order sets the pager index used by every index argument in this class: history 0,
        // playlists 1, songs 2, albums 3, artists 4.
        myMusicModels = new ArrayList<>();
        myMusicModels.add(new MyMusicHistoryViewModel(myMusicView));
        myMusicModels.add(new MyMusicPlaylistViewModel(myMusicView));
        myMusicModels.add(new MyMusicSongsViewModel(myMusicView, mTrackingHeader));
        myMusicModels.add(new MyMusicAlbumsViewModel(myMusicView));
        myMusicModels.add(new MyMusicArtistsViewModel(myMusicView));
        // The sixth tab, at index 5, exists only for platinum profiles that are not forced to 30
        // seconds.
        if (SessionManager.getInstance().isPlatinumProfile() && !SessionManager.getInstance().isForcedTo30Sec()) {
            myMusicModels.add(new MyMusicDownloadedViewModel(myMusicView));
        }
        myMusicView.setupMusicViewPager(myMusicModels);
    }

    /**
     * Desactiva la selección múltiple de un elementos
     *
     * @param index Pista
     */
    public void cancelElementSelect(int index) {
        // index must be a valid tab position; get throws IndexOutOfBoundsException outside 0 to
        // size minus 1.
        if (null != myMusicModels && null != myMusicModels.get(index)) {
            myMusicModels.get(index).onCancelElementSelect();
        }
    }

    /**
     * Variable que indica que el usuario se encuentra en el apartado "En offline" de "La mia musica"
     *
     * @return valor de la sección offline
     */
    public int getOfflineSectionIndex() {
        // Matches the position of the sixth model added in loadList. When that model is not added,
        // this index lies outside the list.
        return 5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // myMusicModels is always set, because the constructor calls loadList.
        for (final MyMusicModel myMusicModel : myMusicModels) {
            myMusicModel.onDestroy();
        }
    }

    /**
     * Consulta el modo offline de la sección.
     *
     * @param index Posición en el pager de la seccion
     */
    public void refreshOfflineMode(int index) {
        myMusicModels.get(index).isOffline();
    }

    @Override
    public void start() {
        if (myMusicModels != null) {
            // Only forwards start to each tab, in pager order; each tab decides whether to reload.
            for (MyMusicModel myMusicModel : myMusicModels) {
                myMusicModel.start();
            }
        }
    }

    @Override
    public void stop() {
    }

    /**
     * Abre el costum dialog
     *
     * @param listContentModel lista de múltiples elementos
     * @param index            indice del tab de la música
     */
    public void displayPopupMenu(final List<ContentViewModel> listContentModel, int index) {
        myMusicModels.get(index).displayCostumDialog(listContentModel);
    }

    /**
     * Eliminación múltiples selecciones
     *
     * @param listContentModel Listado de ContentModadeles
     * @param index            Indice de la lista
     */
    public void deleteElementSelect(final List<ContentViewModel> listContentModel, int index) {
        myMusicModels.get(index).deleteElementSelect(listContentModel);
    }


    /**
     * Activamos/desactivamos el modo de selección multiple de todos los elementos
     *
     * @param index Indice
     */
    public void toggleAllElementsSelection(int index) {
        myMusicModels.get(index).toggleAllElementsSelection();
    }

    /**
     * Activamos/desactivamos el modo de selección multiple
     *
     * @param selectionActive Valor
     * @param currentPage     indice
     */
    public void setSelectionActive(boolean selectionActive, int currentPage) {
        myMusicModels.get(currentPage).setSelectionActive(selectionActive);
    }

    public boolean back(int index) {
        // Returns true when the back press was used to leave selection mode on that tab, and false
        // so normal back handling goes on.
        if (myMusicModels.get(index).isSelectionActive()) {
            myMusicView.selectionActive(false);
            return true;
        }
        return false;
    }

    public void setCurrentPage(int currentPage) {
        myMusicView.setCurrentPage(currentPage);
    }

}
