/*
 * Business layer over EditorialDM for the editorial sections. Each method gives the data manager a
 * pair of anonymous listeners. One forwards a success to a single typed callback method. The other
 * reports a failure through the inherited DataCallback.onError with a null argument, so callers
 * learn that a request failed but not why. A null callback is accepted and simply drops the
 * result. The tag is handed to the data manager unchanged, and every call runs on the single
 * EditorialDM created in the constructor.
 */
package com.ixdevex.playerlogic.bl;

import com.google.common.base.AppHelpers;
import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.EditorialDM;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialMomentiResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialNewContentsResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialTodayResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.PlaylistsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.ShowAllSongsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorialResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

public class EditorialBL {

    /**
     * Log tag "EditorialBL", passed to AppHelpers.logApiException by every error handler except
     * the two genre ones.
     */
    private static final String TAG = EditorialBL.class.getSimpleName();
    private EditorialDM editorialDM;

    public EditorialBL() {
        // Obtained once per instance from DMFactory and reused by every request this object makes.
        editorialDM = DMFactory.createEditorialDM();
    }

    public void doRetrieveEditorialHomeContents(final EditorialCallback callback, final Object tag) {
        editorialDM.getHomeEditorialContents(
                // Listener
                new DataManager.Listener<EditorialResponse>() {
                    @Override
                    public void onResponse(EditorialResponse response) {
                        // The null check lets callers pass no callback; the response is then
                        // discarded.
                        if (callback != null) {
                            callback.onEditorialHomeRetrieved(response);
                        }
                    }
                },
                // ErrorListener
                new DataManager.ErrorListener() {
                    @Override
                    public void onErrorResponse(TimMusicAPIException error) {
                        AppHelpers.logApiException("onErrorResponse ", error, TAG);
                        if (callback != null) {
                            // The exception is consumed here: the callback receives null instead
                            // of the TimMusicAPIException, so any status or message it held
                            // survives only in the log.
                            callback.onError(null);
                        }
                    }
                }, tag);
    }

    /**
     * momentoId is handed to the data manager as is; no check is made here for null or empty ids.
     */
    public void doRetrieveEditorialMomentiContents(String momentoId, final EditorialMomentiCallback callback, final Object tag) {
        editorialDM.getEditorialMomentiContents(momentoId,
                // Listener
                new DataManager.Listener<EditorialMomentiResponse>() {
                    @Override
                    public void onResponse(EditorialMomentiResponse response) {
                        if (callback != null) {
                            callback.onEditorialMomentiRetrieved(response);
                        }
                    }
                },
                // ErrorListener
                new DataManager.ErrorListener() {
                    @Override
                    public void onErrorResponse(TimMusicAPIException error) {
                        AppHelpers.logApiException("onErrorResponse ", error, TAG);
                        if (callback != null) {
                            callback.onError(null);
                        }
                    }
                },tag);
    }

    /**
     * Same pattern for radio contents, with no id parameter.
     */
    public void doRetrieveEditorialRadioContents(final RadioCallback callback, final Object tag) {
        editorialDM.getRadioEditorialContents(new DataManager.Listener<RadioEditorialResponse>() {
            @Override
            public void onResponse(RadioEditorialResponse response) {
                if (callback != null) {
                    callback.onEditorialRadioRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, tag);
    }

   /**
    * The section path is read from the TimMusicConfiguration singleton on each call, so a changed
    * configuration applies to the next request; the result is the same EditorialResponse type the
    * home page uses.
    */
   public void doRetrieveEditorialSpecialContents(final EditorialSpeciallCallback callback, final Object tag) {
        editorialDM.getSpecialContents(TimMusicConfiguration.getInstance().getSpecialSectionPath(),new DataManager.Listener<EditorialResponse>() {
            @Override
            public void onResponse(EditorialResponse response) {
                if (callback != null) {
                    callback.onEditorialSpecialRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, tag);
    }

   /**
    * idGroup is forwarded unchanged to getEditorialTodayContents; this and the three idGroup
    * methods below differ only in the data-manager call and the callback method they reach.
    */
   public void doRetrieveEditorialToday(String idGroup, final EditorialTodayCallback callback, final Object tag) {
       editorialDM.getEditorialTodayContents(idGroup,new DataManager.Listener<EditorialTodayResponse>() {
           @Override
           public void onResponse(EditorialTodayResponse response) {
               if (callback != null) {
                   callback.onEditorialTodayRetrieved(response);
               }
           }
       }, new DataManager.ErrorListener() {
           @Override
           public void onErrorResponse(TimMusicAPIException error) {
               AppHelpers.logApiException("onErrorResponse ", error, TAG);
               if (callback != null) {
                   callback.onError(null);
               }
           }
       }, tag);
   }

    /**
     * Success reaches onEditorialNewContentsRetrieved; a failure is logged and reported as
     * onError(null).
     */
    public void doRetrieveNewContentsEditorial(String idGroup, final EditorialNewContentsCallback callback, final Object tag) {
        editorialDM.getEditorialNewContents(idGroup,new DataManager.Listener<EditorialNewContentsResponse>() {
            @Override
            public void onResponse(EditorialNewContentsResponse response) {
                if (callback != null) {
                    callback.onEditorialNewContentsRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, tag);
    }

    /**
     * The playlists response is passed to the callback without inspection, so an empty or null
     * payload reaches the caller as it arrived.
     */
    public void doRetrievePlaylistsEditorial(String idGroup, final EditorialPlaylistsCallback callback, final Object tag) {
        editorialDM.getEditorialPlaylists(idGroup,new DataManager.Listener<PlaylistsEditorialResponse>() {
            @Override
            public void onResponse(PlaylistsEditorialResponse response) {
                if (callback != null) {
                    callback.onEditorialPlaylistsRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, tag);
    }

    /**
     * Forwards the result of getShowAllSongsEditorial to onShowAllSongsEditorial; errors take the
     * same logged onError(null) path.
     */
    public void doRetrieveShowAllSongsEditorial(String idGroup, final ShowAllSongsCallback callback, final Object tag) {
        editorialDM.getShowAllSongsEditorial(idGroup,new DataManager.Listener<ShowAllSongsEditorialResponse>() {
            @Override
            public void onResponse(ShowAllSongsEditorialResponse response) {
                if (callback != null) {
                    callback.onShowAllSongsEditorial(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, tag);
    }

    /**
     * Unlike the methods above, the two genre error handlers do not pass the error to AppHelpers.logApiException before
     * calling onError(null).
     */
    public void doRetrieveGenreContent(final String genreId, final GenreCallback callback, Object tag){
        editorialDM.getGenresContents(genreId,new DataManager.Listener<GenreResponse>(){

            @Override
            public void onResponse(GenreResponse response) {
                // Success goes to responseReceived, a method name GenreDetailCallback also
                // declares with a different parameter type.
                if (callback != null) {
                    callback.responseReceived(response);
                }
            }
        },new DataManager.ErrorListener(){
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null) {
                    callback.onError(null);
                }
            }
        },tag);
    }

    /**
     * Detail lookup keyed by idGroup; like the genre list, its error handler skips logging.
     */
    public void doRetrieveGenreDetail(final String idGroup, final GenreDetailCallback callback, final Object tag) {
        editorialDM.getGenreDetail(idGroup,new DataManager.Listener<GenreDetailResponse>(){

            @Override
            public void onResponse(GenreDetailResponse response) {
                if (callback!=null){
                    callback.responseReceived(response);
                }
            }
        },new DataManager.ErrorListener(){
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback!=null){
                    callback.onError(null);
                }
            }
        },tag);
    }

    /**
     * Each callback interface below adds one success method to DataCallback, which supplies the
     * onError called on every failure path in this class.
     */
    public interface EditorialMomentiCallback extends DataCallback{
        public void onEditorialMomentiRetrieved(EditorialMomentiResponse response);
    }
    /**
     * Both this and EditorialSpeciallCallback receive an EditorialResponse, so one class can
     * implement both and handle home and special results with the same type.
     */
    public interface EditorialCallback extends  DataCallback {
        public void onEditorialHomeRetrieved(EditorialResponse response);
    }

    /**
     * Receives the EditorialTodayResponse produced by doRetrieveEditorialToday.
     */
    public interface EditorialTodayCallback extends  DataCallback {
        public void onEditorialTodayRetrieved(EditorialTodayResponse response);
    }

    public interface EditorialSpeciallCallback extends DataCallback {
        public void onEditorialSpecialRetrieved(EditorialResponse response);
    }

    public interface EditorialNewContentsCallback extends DataCallback {
        public void onEditorialNewContentsRetrieved(EditorialNewContentsResponse response);
    }

    /**
     * Receives the RadioEditorialResponse produced by doRetrieveEditorialRadioContents.
     */
    public interface RadioCallback extends DataCallback {
        public void onEditorialRadioRetrieved(RadioEditorialResponse response);
    }

    public interface GenreCallback extends DataCallback {
        public void responseReceived(GenreResponse response);
    }

    public interface EditorialPlaylistsCallback extends DataCallback {
        public void onEditorialPlaylistsRetrieved(PlaylistsEditorialResponse response);
    }

    /**
     * Shares the method name responseReceived with GenreCallback; a class implementing both gets
     * two overloads told apart by parameter type.
     */
    public interface GenreDetailCallback extends DataCallback {
        public void responseReceived(GenreDetailResponse response);
    }

    /**
     * Its success method lacks the Retrieved suffix the other callbacks use, so implementers must
     * match this name exactly.
     */
    public interface ShowAllSongsCallback extends DataCallback {
        public void onShowAllSongsEditorial(ShowAllSongsEditorialResponse response);
    }

}
