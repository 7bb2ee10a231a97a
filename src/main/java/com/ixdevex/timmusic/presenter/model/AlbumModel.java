/*
 * Wraps one album release as a list-row view model: it supplies the cover, title and artist for
 * display, opens the album's detail screen on tap, and adds or removes the album as a favourite.
 * Editorial album entries are first converted into a Release, so both constructors end up with the
 * same state. Favouriting runs through MyMusicBL asynchronously. Its callbacks re-enable further
 * requests, flag the my-music and home release lists for refresh, and report the outcome to
 * content analytics and to the trap reporting manager. The offline, downloaded and liked flags
 * notify bound views each time they are set.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.entity.TimDateUtils;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Date;

public class AlbumModel extends ContentViewModel {

  private static final String TAG = "AlbumModel";
  private Release album;
  private AlbumDataView albumDataView;

  /**
   * Passed unchanged with the album id when the detail screen is requested.
   */
  private final TrackingHeader mTrackingHeader;
  private final AdobeReportingUtils.TrackingContext mTrackingContext;
  /**
   * No shown code changes this, so albums always display their image.
   */
  private boolean isDisplayImage = true;
  private boolean isDisplayMenu = false;
  private boolean offline = false;
  private boolean downloaded = false;
  private boolean liked = false;
  /**
   * Fixed at construction; the editorial constructor always passes true.
   */
  private boolean likeVisible;
  private MyMusicBL myMusicBL;
  /**
   * Cleared while an add or remove request is pending and set back in both the success and failure
   * callbacks, so like taps made during a pending request are ignored.
   */
  private boolean canLike = true;

  public AlbumModel(
      final Release album,
      boolean likeVisible, AlbumDataView albumDataView,
      boolean offline,
      boolean downloaded,
      boolean liked,
      AdobeReportingUtils.TrackingContext trackingContext,
      TrackingHeader trackingHeader) {
    // The album must be non-null, because the creation-date check below dereferences it.
    this.album = album;
    this.mTrackingContext = trackingContext;
    this.albumDataView = albumDataView;
    this.likeVisible = likeVisible;
    this.mTrackingHeader = trackingHeader;
    // Setters are used instead of plain field writes so that each flag also fires its
    // property-change notification.
    setOffline(offline);
    setDownloaded(downloaded);
    setLiked(liked);
    myMusicBL = new MyMusicBL();
    // Publishing date comes from the release's creation timestamp, falling back to the current
    // time when none is present.
    if (album.getCreated() != null) {
      this.publishingDate = new Date(TimDateUtils.getTimestamp(album.getCreated()));
    } else {
      this.publishingDate = new Date();
    }
  }

  public AlbumModel(
      final AlbumEditorial albumEditorial,
      final AlbumDataView albumDataView,
      boolean offline,
      boolean downloaded,
      boolean liked,
      final AdobeReportingUtils.TrackingContext trackingContext,
      TrackingHeader trackingHeader) {
    this(convertToRelease(albumEditorial), true, albumDataView, offline, downloaded, liked, trackingContext, trackingHeader);
    // The cached like state for this editorial id replaces the liked argument passed to the
    // delegated constructor.
    this.setLiked(CachingManager.getInstance().isLike(
        albumEditorial.getId(),
        LikeDB.ContentType.RELEASE));
  }

  /**
   * Builds a Release from the editorial fields it shares; fields with no editorial counterpart are
   * left null, and the main artist is rebuilt from its id and name.
   */
  private static Release convertToRelease(AlbumEditorial entity) {
    Release release = null;

    if (entity != null) {
      // A null editorial id becomes -1; a non-numeric id makes Integer.parseInt throw
      // NumberFormatException.
      release = new Release(
          entity.getId() != null ? Integer.parseInt(entity.getId()) : -1,
          entity.getType(),
          entity.getTitle(),
          entity.getDuration(),
          entity.getPublishingDate(),
          entity.getLabel(),
          new Artist(entity.getMainArtistId(), entity.getMainArtist(), null),
          entity.getMainRelease(),
          entity.getGenres(),
          null,
          null,
          null,
          entity.getStreamableTracks(),
          entity.getNumberOfTracks(),
          null,
          entity.getStreamable(),
          entity.getPartialStreamable(),
          entity.getBundleOnly(),
          (entity.getCover() != null
              ? new Cover(entity.getCover().getTiny(), entity.getCover().getSmall(),
              entity.getCover().getMedium(), entity.getCover().getLarge()) : null),
          null, null, entity.getVariousArtists());
    }

    // Returns null when the editorial entity is null.
    return release;
  }

  @Override
  public String getCoverUrl() {
    // Uses the small cover size resolved through the configuration image-URL helper, or null when
    // the album has no cover.
    return album.getCover() != null
      ? com.ixdevex.timmusicutils.configuration.Utils.getImageUrl(album
        .getCover()
        .getSmall()) : null;
  }

  @Override
  public String getId() {
    // String concatenation turns the numeric id into text, for example 42 becomes "42".
    return album
        .getId() + "";
  }

  @Override
  public SpannableString getTitle() {
    // Falls back to an empty string when the album or its title is missing, so views never receive
    // null text.
    return new SpannableString(album != null && album.getTitle() != null
        ? album.getTitle()
        : "");
  }

  @Override
  public SpannableString getArtist() {
    // Same fallback as the title: an empty string if the album, its main artist or the artist name
    // is null.
    return new SpannableString(album != null
        && album.getMainArtist() != null
        && album
        .getMainArtist()
        .getName() != null
        ? album
        .getMainArtist()
        .getName()
        : "");
  }

  @Override
  public String getDuration() {

    return null;
  }

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public boolean isCommented() {
    return false;
  }

  @Override
  public boolean isDisplayImage() {
    return isDisplayImage;
  }

  @Bindable
  @Override
  public boolean isDisplayDuration() {
    return false;
  }

  @Override
  public boolean isDisplayMenu() {
    return isDisplayMenu;
  }

  /**
   * Toggles the favourite state. It adds the album when the cache does not mark it as liked, and
   * removes it otherwise. A removal also happens whenever comingFromDelete is true, even if the
   * album is not cached as liked.
   */
  public void like(boolean comingFromDelete) {

    // Only TIM users can like, and only when no other request is pending; in any other case the
    // call does nothing.
    if (album != null && canLike && SessionManager
        .getInstance()
        .getUserType() == SessionManager.UserType.TIM_USER) {
      if (!CachingManager
          .getInstance()
          .isLike(album.getId(), LikeDB.ContentType.RELEASE) && !comingFromDelete) {
        // Cleared before the request is sent so a second tap cannot start a duplicate add.
        canLike = false;
        myMusicBL.doAddMyFavouritesRelease(
            album.getId(),
            new MyMusicBL.OperationOnMyMusicCallback() {
              @Override
              public void onOperationOnMyMusic(boolean result, int httpStatusCodeAsInt) {
                canLike = true;
                // A false result leaves the view untouched, but the outcome is still reported
                // below.
                if (result) {
                  notifyPropertyChanged(114);
                  // Both release lists are flagged because either one may show this album's
                  // favourite state.
                  albumDataView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                  albumDataView.setRefreshFlag(BaseActivity.RefreshType.home_releases);
                  albumDataView.onDrawerMenuLikeUpdateRequested();
                  FacebookContentAnalyticsUtils.trackingFavouriteRelease(album,
                      FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                }
                // Reported for both true and false results, using the status code the callback
                // received.
                trackTrapReportingFavouriteRelease(
                    TrapReportingBL.EnumFavouriteAction.ADD,
                    httpStatusCodeAsInt,
                    null);
              }

              @Override
              public void onOperationFail(TimMusicAPIException exceptionApi) {
                canLike = true;
                // The error toast is shown only while a shared context is available.
                if (SharedContextHolder
                    .getInstance()
                    .getContext() != null) {
                  com.google.common.base.AppHelpers
                      .showToast(R.string.error_operation_api, Toast.LENGTH_LONG);
                }
                // A null exception re-enables liking but sends no report.
                if (exceptionApi != null) {
                  // Defaults to 0 when the exception carries no network error; the description
                  // then stays null.
                  int httpStatusCode =
                      exceptionApi
                          .getNetworkError() != null
                          ? exceptionApi
                          .getNetworkError()
                          .getHttpStatusCodeAsInt()
                          : 0;
                  String errorDescription =
                      exceptionApi
                          .getNetworkError() != null
                          ? exceptionApi
                          .getNetworkError()
                          .getErrorDescription()
                          : null;
                  trackTrapReportingFavouriteRelease(
                      TrapReportingBL.EnumFavouriteAction.ADD,
                      httpStatusCode,
                      errorDescription);
                }
              }
            },
            getTag());

      } else {
        // Reached when the album is cached as liked or when the call comes from a delete action.
        canLike = false;
        myMusicBL.doRemoveMyFavouritesRelease(
            album.getId(),
            new MyMusicBL.OperationOnMyMusicCallback() {
              @Override
              public void onOperationOnMyMusic(boolean result, int httpStatusCodeAsInt) {
                // Mirrors the add callback, but reports the REMOVE action.
                canLike = true;
                if (result) {
                  notifyPropertyChanged(114);
                  albumDataView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                  albumDataView.setRefreshFlag(BaseActivity.RefreshType.home_releases);
                  albumDataView.onDrawerMenuLikeUpdateRequested();
                  FacebookContentAnalyticsUtils.trackingFavouriteRelease(album,
                      FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                }
                trackTrapReportingFavouriteRelease(
                    TrapReportingBL.EnumFavouriteAction.REMOVE,
                    httpStatusCodeAsInt,
                    null);
              }

              @Override
              public void onOperationFail(TimMusicAPIException exceptionApi) {
                canLike = true;
                if (SharedContextHolder
                    .getInstance()
                    .getContext() != null) {
                  com.google.common.base.AppHelpers
                      .showToast(R.string.error_operation_api, Toast.LENGTH_LONG);
                }
                if (exceptionApi != null) {
                  int httpStatusCode =
                      exceptionApi
                          .getNetworkError() != null
                          ? exceptionApi
                          .getNetworkError()
                          .getHttpStatusCodeAsInt()
                          : 0;
                  String errorDescription =
                      exceptionApi
                          .getNetworkError() != null
                          ? exceptionApi
                          .getNetworkError()
                          .getErrorDescription()
                          : null;
                  trackTrapReportingFavouriteRelease(
                      TrapReportingBL.EnumFavouriteAction.REMOVE,
                      httpStatusCode,
                      errorDescription);
                }
              }
            },
            getTag());
      }
    }
  }

  @Override
  public void onContentClick(View v) {
    // Taps open the details only while multiple selection is not visible.
    if (!isMultipleSelectionVisible())
      openAlbumDetails(v);
  }

  @Override
  public void onMenuClick(View view) {

  }

  @Override
  public void onListElementSelect(ArrayList<ContentViewModel> checkedContent) {
    // Only a MyMusicView supports element selection; other views ignore it.
    if (albumDataView instanceof MyMusicView) {
      ((MyMusicView) albumDataView).onElementSelected(checkedContent);
    }

  }

  @Override
  public void onLongClick() {
    // The base long-click handling runs first; a MyMusicView is then switched into selection mode.
    super.onLongClick();
    if (albumDataView instanceof MyMusicView) {
      ((MyMusicView) albumDataView).selectionActive(true);
    }
  }

  private void openAlbumDetails(View v) {
    CustomLog.d(TAG,
        "want to open album details "
            + album.getTitle());
    // Title and artist come through the getters, so missing values arrive as empty strings rather
    // than null.
    albumDataView.onAlbumRequested(
        album.getId(),
        getTitle().toString(),
        getArtist().toString(),
        mTrackingContext,
        this.mTrackingHeader);
  }


  @Override
  public void onShareClick(View v) {

  }

  @Override
  public boolean isOffline() {
    return offline;
  }

  public void setOffline(boolean offline) {
    this.offline = offline;
    notifyPropertyChanged(179);
  }

  public void setDownloaded(boolean downloaded) {
    this.downloaded = downloaded;
    notifyPropertyChanged(73);
  }

  @Override
  public boolean isDownloaded() {
    return downloaded;
  }

  @Bindable
  @Override
  public boolean isLiked() {
    return liked;
  }

  @Override
  public boolean isLikeVisible() {
    return likeVisible;
  }

  public void setLiked(boolean liked) {
    this.liked = liked;
    notifyPropertyChanged(121);
  }

  @Override
  public String toString() {
    // Relies on the Release's own toString for the album part.
    String retValue = "AlbumModel{"
        + "album="
        +
        album
        + '}';

    return retValue;
  }

  /**
   * Builds a favourite-release report from the album's metadata, leaving each optional field null
   * when its source is missing.
   */
  private void trackTrapReportingFavouriteRelease(@NonNull TrapReportingBL.EnumFavouriteAction favouriteAction,
                                                  int httpStatusCode,
                                                  String errorDescription) {
    Long publishingDate = null;
    if (album.getPublishingDate() != null) {
      // Converts milliseconds to whole seconds, for example 1500000000123 ms becomes 1500000000.
      publishingDate = album
          .getPublishingDate()
          .getTime() / 1000;
    }

    String mainArtistTimId = null;
    if (album.getMainArtist() != null && album
        .getMainArtist()
        .getId() != null) {
      mainArtistTimId = String.valueOf(album
          .getMainArtist()
          .getId());
    }

    String genres = null;
    if (Utils.isNotEmpty(album.getGenres())) {
      // Genres are sent as one comma-separated string, and only when the array is not empty.
      genres = Utils.getCsvStringFromArray(album.getGenres());
    }
    // The status code is sent as text, so a failure without network details is reported as "0".
    TrapReportingManager
        .getInstance()
        .trackFavouriteRelease(
            favouriteAction,
            String.valueOf(album.getId()),
            getCoverUrl(),
            String.valueOf(httpStatusCode),
            errorDescription,
            album.getTitle(),
            album.getDuration(),
            publishingDate,
            album.getLabel(),
            mainArtistTimId,
            genres,
            album.getNumberOfTracks(),
            album.getStreamable(),
            album.getPartialStreamable());
  }
}
