/*
 * Wraps one home-page banner for data binding. It picks the banner image for the device class. On
 * a click it checks the runtime type of the banner's editorial content and forwards the matching
 * request to the home view. The device class is read once in the constructor, so a model keeps
 * that choice for its whole life. Album and song banners are forwarded only when their id parses
 * to a positive integer, and link banners only when the address forms a valid URL after a scheme
 * is added.
 */
package com.ixdevex.timmusic.presenter.model;

import android.view.View;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.home.EditorialDataView;
import com.ixdevex.timmusic.view.home.HomeView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AOMEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Banner;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.LinkEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SpecialEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.VideoEditorial;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Model of a home editorial banner.
 */
public class EditorialModel extends ViewModel {

    /**
     * Declared as EditorialDataView but assigned from a HomeView in the constructor, so HomeView
     * must be assignable to it; every click callback below goes to this object.
     */
    private EditorialDataView homeView;
    private Banner banner;
    private boolean isSmartphone;

    public EditorialModel (HomeView context, Banner banner) {
        this.banner = banner;
        this.homeView = context;
        // Read once from the smartphone_device boolean resource through the shared application
        // context; getImageUrl relies on this cached value rather than reading the resource again.
        this.isSmartphone = SharedContextHolder.getInstance()
                .getContext().getResources().getBoolean(R.bool.smartphone_device);
    }

    /**
     * This method is called every time the user clicks on a banner.
     * @param view - the view on which the onClick is applied
     */
    public void onBannerClick (View view) {
        final EditorialContent editorialContent = banner.getEditorialContent();
        // The instanceof chain is tested in order and the first match wins; content of any other
        // type, or null content, matches no branch and the click does nothing.
        if (editorialContent instanceof VideoEditorial) {
            // Video banner clicked
            homeView.onVideoBannerclicked(editorialContent);
        } else if (editorialContent instanceof PlaylistEditorial) {
            // Playlist banner clicked
            PlaylistEditorial editorial = (PlaylistEditorial) editorialContent;
            // The fourth argument is always false here, while the commented flag comes from the
            // editorial itself.
            homeView.onBannerPlaylistRequested(editorial.getId(),
                    editorial.getName(), editorial.isCommented(), false,
                    TrackingHeader.getHomeBannerPlaylistHeader());
        } else if (editorialContent instanceof AlbumEditorial) {
            // Album banner clicked
            AlbumEditorial editorial = (AlbumEditorial) editorialContent;
            // -1 is kept when the id cannot be parsed: an id of "abc" or null makes parseInt
            // throw, idAlbum stays -1 and no request is made, while "42" yields 42 and the album
            // is requested.
            int idAlbum=-1;
            try {
                idAlbum=Integer.parseInt(editorial.getId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Zero and negative ids are skipped just like unparsable ones.
            if (idAlbum>0)
                homeView.onBannerAlbumRequested(idAlbum, editorial.getTitle(),
                        editorial.getMainArtist(),TrackingHeader.getHomeBannerAlbumHeader());
        } else if (editorialContent instanceof SongEditorial) {
            // Song banner clicked
            SongEditorial editorial = (SongEditorial) editorialContent;
            int idSong=-1;
            try {
                idSong=Integer.parseInt(editorial.getId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The id is parsed only to validate it; the request below still passes the original
            // string id.
            if (idSong>0) {
                // A missing main artist is replaced with an empty string before being handed on,
                // unlike the album branch, which passes it through as it is.
                String mainArtist = editorial.getMainArtist() != null ?
                        editorial.getMainArtist() : "";
                homeView.onBannerOpenSingleRequested(editorial.getId(), mainArtist,
                        editorial.getTitle(),TrackingHeader.getHomeBannerSongHeader());
            }
        } else if (editorialContent instanceof LinkEditorial) {
            // Link banner clicked
            String url = ((LinkEditorial) editorialContent).getClickUrl();
            // A null click URL produces no request.
            if (url != null) {
                try {
                    // Url must have a protocol
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    // Url must be well formed
                    new URL(url);
                    // Reached only when the URL constructor did not throw, so the view receives
                    // the possibly prefixed address.
                    homeView.onBannerWebLinkRequested(url);
                } catch (MalformedURLException e) {
                    // A malformed address is only logged, and the click has no visible effect.
                    e.printStackTrace();
                }
            }
        } else if (editorialContent instanceof SpecialEditorial) {
            // Special Section banner clicked
            SpecialEditorial editorial = ((SpecialEditorial) editorialContent);
            // The special and AOM branches pass the title and click URL as they are, without the
            // validation done for link banners, together with the generic home tracking header.
            homeView.onBannerOpenSpecialSectionRequested
                    (editorial.getTitle(), editorial.getClickUrl(),TrackingHeader.getHomeGenericHeader());
        } else if (editorialContent instanceof AOMEditorial) {
            // AOM Section banner clicked
            AOMEditorial editorial = ((AOMEditorial) editorialContent);
            homeView.onBannerOpenAOMSectionRequested
                    (editorial.getTitle(), editorial.getClickUrl(),TrackingHeader.getHomeGenericHeader());

        }
    }

    public String toString(){
        // Builds a debug string from the view and the banner, each rendered by its own toString.
        return new StringBuilder().append("EditorialModel{")
                .append("homeView=").append(homeView)
                .append(", banner=").append(banner)
                .append('}').toString();
    }

    /**
     * Return the correct image url for device used (smartphone or tablet)
     * @return the url of image
     */
    public String getImageUrl() {
        // Uses the flag cached by the constructor: the phone image when true, the tablet image
        // otherwise.
        return isSmartphone?banner.getImageUrl():banner.getImageUrlTablet();
    }
}
