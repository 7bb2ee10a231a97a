/*
 * Builds the view models for one editorial section of the home screen and exposes them to data
 * binding, along with the section title and a background image. The title, image URLs and shape
 * are set through setters. setGenericSectionContents then turns each editorial item into a typed
 * ContentViewModel, using the title for its tracking header and the given state maps and owned-id
 * lists for its flags. refresh rebuilds the same stored items with new state. The device form
 * factor is read once at construction and decides which image URL getBackgroundImage uses.
 */
package com.ixdevex.timmusic.presenter.genericSection;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.genre.GenresModel;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.presenter.momenti.MomentiModel;
import com.ixdevex.timmusic.view.home.HomeView;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.ArtistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.GenreEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.MomentiEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.prefs.EncryptedPreferences;

public class GenericSectionModel extends ViewModel {

    /**
     * Replaced by a new list on every build and never cleared in place, so anything holding the
     * old list does not see later builds.
     */
    private ObservableList<ContentViewModel> genericSectionContents;
    private String genericSectionTitle;
    private HomeView homeView;
    /**
     * Source items kept from the last build so refresh can rebuild them with new state. It is null
     * until the first build.
     */
    private List<EditorialContent> contentList;
    private String image_url;
    private String imageUrl_tablet;
    private String shape;
    /**
     * Read once in the constructor from the smartphone_device boolean resource, so it stays the
     * same for the life of this instance.
     */
    private boolean isSmartphone;

    public GenericSectionModel(HomeView homeView) {

        this.homeView = homeView;
        // SharedContextHolder must already hold a context when this model is constructed.
        isSmartphone = SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device);
    }

    /**************************
     *        GETTERS         *
     **************************/

    @Bindable
    public ObservableList<ContentViewModel> getGenericSectionContents() {
        return this.genericSectionContents;
    }

    @Bindable
    public String getGenericSectionTitle() {
        return genericSectionTitle;
    }

    public String getImageUrl_smartphone() {
        return image_url;
    }

    public String getImageUrl_tablet() {
        return imageUrl_tablet;
    }

    public String getShape() {
        return shape;
    }


    /**
     * Picks the smartphone URL on phones and the tablet URL otherwise, then passes it through
     * Utils.getImageUrl. If the chosen URL is null the result is null, even when the other form
     * factor's URL is set.
     */
    public String getBackgroundImage() {
        String image;
        if (isSmartphone) {
            image = getImageUrl_smartphone();
        } else {
            image = getImageUrl_tablet();
        }

        return image != null ? Utils.getImageUrl(image) : null;
    }

    /**************************
     *        SETTERS         *
     **************************/

    /**
     * Set the list of {@link ContentViewModel} to be shown in the section, built from the given editorial contents.
     *  @param search the list of editorial contents to be shown
     * @param albumState the state of the album elements
     * @param playlistState the state of the playlist elements
     * @param favoriteState the state of the song elements
     */
    public void setGenericSectionContents(List<EditorialContent> search, Map<String, Boolean> albumState, Map<String, Boolean> playlistState, Map<String, Boolean> favoriteState, ArrayList<String> ownAlbums, ArrayList<String> ownPlaylists, ArrayList<String> ownFavorites) {
        // Stored even when null. A later refresh then builds an empty list without raising a
        // notification.
        this.contentList = search;

        this.genericSectionContents = new ObservableArrayList<>();
        if (search != null) {
            // The rail size cap comes from encrypted preferences and defaults to 15. With 20 items
            // and no stored value, only the first 15 become view models; with 4 items, all 4 do.
            int limit = EncryptedPreferences.getInstance().getInt("limit_genericRail", 15);
            for (int i = 0, j = Math.min(search.size(), limit); i < j; i++) {
                ContentViewModel bsm = null;
                EditorialContent c = search.get(i);
                if (c instanceof AlbumEditorial) {
                    // Tracking headers are built from genericSectionTitle, so
                    // setGenericSectionTitle must be called before this method, or the header
                    // factories receive null.
                    final TrackingHeader homeAlbumHeader = TrackingHeader.getHomeAlbumHeader(genericSectionTitle);
                    // If the id is absent, the model gets false for "has state" and oldState
                    // defaults to false. If the id is present, the model gets true together with
                    // the stored value. The same pattern applies to playlists and songs.
                    boolean oldState = albumState.containsKey(c.getId()) ? albumState.get(c.getId()) : false;
                    bsm = new AlbumModel((AlbumEditorial) c, homeView, albumState.containsKey(c.getId()), oldState, ownAlbums.contains(c.getId()), AdobeReportingUtils.TrackingContext.GENERIC, homeAlbumHeader);
                } else if (c instanceof PlaylistEditorial) {
                    final TrackingHeader homePlaylistHeader = TrackingHeader.getHomePlaylistHeader(genericSectionTitle);
                    boolean oldState = playlistState.containsKey(c.getId()) ? playlistState.get(c.getId()) : false;
                    bsm = new PlaylistModel((PlaylistEditorial) c, homeView, playlistState.containsKey(c.getId()), oldState, ownPlaylists.contains(c.getId()), AdobeReportingUtils.TrackingContext.GENERIC, homePlaylistHeader);

                } else if (c instanceof SongEditorial) {
                    final TrackingHeader homeSongHeader = TrackingHeader.getHomeSongHeader(genericSectionTitle);
                    boolean oldState = favoriteState.containsKey(c.getId()) ? favoriteState.get(c.getId()) : false;
                    bsm = new SingleSongModel(homeView, true, (SongEditorial) c, true, false, false, favoriteState.containsKey(c.getId()), oldState, AdobeReportingUtils.TrackingContext.GENERIC, homeSongHeader);
                } else if (c instanceof ArtistEditorial) {
                    final TrackingHeader homeArtistHeader = TrackingHeader.getHomeArtistHeader(genericSectionTitle);
                    bsm = new ArtistModel((ArtistEditorial) c, homeView, homeArtistHeader);
                } else if (c instanceof GenreEditorial) {
                    final TrackingHeader homeGenreHeader = TrackingHeader.getHomeGenreHeader(genericSectionTitle);
                    bsm = new GenresModel(homeView, (GenreEditorial) c, AdobeReportingUtils.TrackingContext.GENERIC, homeGenreHeader);

                } else if (c instanceof MomentiEditorial) {
                    final TrackingHeader homeMomentiPlaylistHeader = TrackingHeader.getHomeMomentiPlaylistHeader(genericSectionTitle);
                    bsm = new MomentiModel(homeView, (MomentiEditorial) c, AdobeReportingUtils.TrackingContext.GENERIC, homeMomentiPlaylistHeader);
                }
                // One entry is added for each processed item, so an item of none of the listed
                // types leaves a null entry at its position.
                genericSectionContents.add(bsm);
            }

            // The change notification is raised only when search is non-null.
            notifyPropertyChanged(92);
        }
    }

    /**
     * Rebuilds every view model from the items of the last setGenericSectionContents call, using
     * the newly supplied state maps and owned lists.
     */
    public void refresh(Map<String, Boolean> albumState, Map<String, Boolean> playlistState, Map<String, Boolean> songState, ArrayList<String> ownAlbums, ArrayList<String> ownPlaylists, ArrayList<String> ownFavorites) {
        setGenericSectionContents(contentList, albumState, playlistState, songState, ownAlbums, ownPlaylists, ownFavorites);
    }

    public void setGenericSectionTitle(String genericSectionTitle) {
        this.genericSectionTitle = genericSectionTitle;
    }

    public void setImageUrl_smartphone(String image_url) {
        this.image_url = image_url;
    }

    public void setImageUrl_tablet(String imageUrl_tablet) {
        this.imageUrl_tablet = imageUrl_tablet;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

}
