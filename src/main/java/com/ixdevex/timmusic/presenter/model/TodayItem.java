/*
 * Binds a titled group of playlists on the home screen, exposing the title and a fixed text colour
 * to data binding and handing the title and list to the home view when the item is tapped.
 */
package com.ixdevex.timmusic.presenter.model;

import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.home.HomeView;

import java.util.List;

public class TodayItem extends ViewModel {
    private HomeView homeView;
    private int mTextColor;
    private String title;
    private List<PlaylistModel> playlists;

    public TodayItem(String title, List<PlaylistModel> playlists, HomeView homeView,int textColor){
        this.homeView =homeView;
        // There is no setter for the colour, so it keeps the value given at construction.
        this.mTextColor = textColor;
        setTitle(title);
        setPlaylists(playlists);
    }


    @Override
    public String toString() {
        return "TodayItem{" +
                "homeView=" + homeView +
                ", title='" + title + '\'' +
                ", playlists=" + playlists +
                '}';
    }

    @Bindable
    public int getTextColor() {
        return mTextColor;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void onTodayItemClick(View view){
        // Passes whatever title and list the setters last stored, so a call to setPlaylists after
        // construction changes what a tap opens.
        homeView.onShowTodayPlaylist(title,playlists);
    }

    public void setPlaylists(List<PlaylistModel> playlists) {
        this.playlists = playlists;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
