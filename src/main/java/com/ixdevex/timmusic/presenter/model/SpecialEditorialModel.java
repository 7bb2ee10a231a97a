/*
 * Wraps one editorial banner for a special section and turns a tap on it into a request to the
 * section view. The banner's content is examined by its concrete type (playlist, album, song or
 * link), and the fields that type carries are forwarded to the matching callback of the view along
 * with a tracking header built for that kind of content. The device type is read once at
 * construction and later picks which banner image URL is exposed.
 */
package com.ixdevex.timmusic.presenter.model;

import android.view.View;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.home.EditorialDataView;
import com.ixdevex.timmusic.view.special.SpecialView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Banner;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.LinkEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A content type outside the four handled ones, or null content, makes a tap do nothing.
 */
public class SpecialEditorialModel extends ViewModel {
    private EditorialDataView specialView;
    private Banner banner;
    private boolean isSmartphone;
    private TrackingHeader trackingHeader;

    public SpecialEditorialModel(SpecialView view, Banner banner, TrackingHeader trackingHeader){
        this.banner = banner;
        this.specialView = view;
        // Read once here, so the image choice in getImageUrl stays fixed for the life of this
        // model.
        this.isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
        this.trackingHeader = trackingHeader;
    }

    public void onBannerClick(View view) {
        EditorialContent content = banner.getEditorialContent();
        if(content instanceof PlaylistEditorial) {
            PlaylistEditorial playlistEditorial = (PlaylistEditorial) content;
            // The playlist id is forwarded as the raw string with no parsing, and the fourth
            // argument is always false from here.
            specialView.onBannerPlaylistRequested(playlistEditorial.getId(), playlistEditorial.getName(), playlistEditorial.isCommented(), false,
                    TrackingHeader.getSpecialSectionBannerPlaylistHeader(trackingHeader));
        }else if(content instanceof AlbumEditorial){
            int idAlbum = -1;
            AlbumEditorial albumEditorial = (AlbumEditorial) content;
            try{
                // A non-numeric id such as "abc" throws, leaves idAlbum at -1 and so skips the
                // request below; "0" parses but also fails the positive check.
                idAlbum = Integer.parseInt(albumEditorial.getId());
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
            }
            // Only strictly positive ids reach the view; zero, negatives and unparsable ids are
            // dropped silently.
            if(idAlbum>0){
                specialView.onBannerAlbumRequested(idAlbum, albumEditorial.getTitle(), albumEditorial.getMainArtist(),
                        TrackingHeader.getSpecialSectionBannerAlbumHeader(trackingHeader));
            }
        }else if(content instanceof SongEditorial){
            int idSong = -1;
            SongEditorial songEditorial = (SongEditorial) content;
            try{
                // The parse serves only as a check: when it succeeds, the view still gets the
                // original string id, not idSong.
                idSong = Integer.parseInt(songEditorial.getId());
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
            }
            if(idSong >0){
                // A missing artist becomes an empty string, so the view never receives null here,
                // while the title is passed as is.
                String artist = songEditorial.getMainArtist()!=null?songEditorial.getMainArtist():"";
                specialView.onBannerOpenSingleRequested(songEditorial.getId(), artist,
                                songEditorial.getTitle(), TrackingHeader.getSpecialSectionBannerSongHeader(trackingHeader));
            }
        }else if(content instanceof LinkEditorial){
            LinkEditorial linkEditorial = (LinkEditorial) content;
            String sUrl = linkEditorial.getClickUrl();
            if(sUrl!=null){
                try {
                    if (!sUrl.startsWith("http://") && !sUrl.startsWith("https://")) {
                        sUrl = "http://" + sUrl;
                    }
                    // validates the URL before opening it
                    new URL(sUrl);
                    // Reached only when the URL constructor did not throw; a malformed URL is
                    // logged and nothing is opened.
                    specialView.onBannerWebLinkRequested(sUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String toString() {
        return "SpecialEditorialModel{" +
                "specialView=" + specialView +
                ", banner=" + banner +
                '}';
    }

    public String getImageUrl(){
        // The phone image URL on smartphones, otherwise the tablet image URL; both come straight
        // from the banner.
        return isSmartphone? banner.getImageUrl() : banner.getImageUrlTablet();
    }
}
