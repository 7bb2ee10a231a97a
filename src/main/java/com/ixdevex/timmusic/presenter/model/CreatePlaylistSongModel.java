/*
 * Song row for the playlist creation screen, built on SearchSongModel with a fixed false argument
 * in both constructors and a view that must be a CreatePlaylistView. Tapping the row adds its song
 * to the playlist, and the added-item control asks the view to delete this model. panelOpen is a
 * bindable flag that only smartphones can set to false.
 */
package com.ixdevex.timmusic.presenter.model;

import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.myplaylist.CreatePlaylistView;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * New MyPlaylist Song model.
 */
public class CreatePlaylistSongModel extends SearchSongModel {

    private CreatePlaylistView createPlaylistView;


    /**
     * Stays false until setPanelOpen is first called; on non-smartphone devices every call then
     * stores true.
     */
    private boolean panelOpen;

    /**
     * The smartphone_device boolean resource decides the behaviour; elsewhere the argument is
     * ignored and true is stored, but the change is notified in both cases.
     */
    public void setPanelOpen(boolean panelOpen) {
        // only in smartphone we use this effect
        if( SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device) ) {
            this.panelOpen = panelOpen;
        }else{
            this.panelOpen = true;
        }
        notifyPropertyChanged(191);
    }

    @Bindable
    public boolean isPanelOpen() {
        return panelOpen;
    }

    public CreatePlaylistSongModel(MenuView view,
                                   Song media, boolean isPlayable,
                                   boolean isSelectionEnable,
                                   String position) {
        super(view, media, isPlayable, false, isSelectionEnable, position, null);
        // The cast throws ClassCastException if the MenuView is not a CreatePlaylistView; the
        // second constructor has the same precondition.
        createPlaylistView = (CreatePlaylistView) view;

    }


    public CreatePlaylistSongModel(MenuView view,
                                   Song media, boolean isPlayable,
                                   boolean isSelectionEnable,
                                   String position, boolean
                                           isSelectable, boolean
                                           isAlreadyAddedInRemoveUser) {
        super(view, media, isPlayable, false,
                isSelectionEnable, position, isSelectable, isAlreadyAddedInRemoveUser, null);

        createPlaylistView = (CreatePlaylistView) view;
    }

    @Override
    public void onContentClick(View view) {
        // Adds the song field taken from SearchSongModel to the playlist being built.
        createPlaylistView.addSongInPlaylist(song);
    }

    public void onAddedItemClicked(View view) {
        // Passes this model rather than the song, so the view receives the exact row to remove.
        createPlaylistView.onDeleteSongFromPlaylist(this);
    }

}
