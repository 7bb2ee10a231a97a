/*
 * Loads the genre list for one content path as soon as the view model is built and exposes it,
 * with a loading flag, to data binding. The constructor calls getData, which sets the progress
 * flag and hands the path and the shared genreCallback to EditorialBL. When the request finishes,
 * the callback clears the flag. It then either shows an error toast or passes the returned genres
 * to setGenresModels, which wraps each one in a GenresModel tied to the same GenresView.
 */
package com.ixdevex.timmusic.presenter.genre;

import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.genre.GenresView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public class GenresViewModel extends ViewModel {

  private static final String TAG = GenresViewModel.class.getCanonicalName ();

  private ObservableList<GenresModel> genresModels;

  private boolean progress;

  private EditorialBL editorialBL;

  private GenresView genresView;

  private String path;

  /**
   * Both paths clear progress first, so the loading state ends whether the request fails or
   * succeeds. A null response or a null genre list leaves the list as it was.
   */
  private EditorialBL.GenreCallback genreCallback = new EditorialBL.GenreCallback () {

    @Override
    public void onError(MMError error) {
      setProgress (false);
      CustomLog.d (TAG, "onError "+ error);
      Toast.makeText (SharedContextHolder.getInstance ().getContext (), R.string.error_api, Toast.LENGTH_LONG).show ();
    }

    @Override
    public void responseReceived(GenreResponse response) {
      setProgress (false);
      if (response != null && response.getGenres () != null) {
        setGenresModels (response.getGenres ());
      }
    }
  };

  /**
   * The fetch starts inside the constructor, so editorialBL must be assigned before getData runs.
   * genreCallback is already set, because field initializers run before the constructor body.
   */
  public GenresViewModel(String path, GenresView genresView) {
    this.genresView = genresView;
    this.path = path;

    editorialBL = new EditorialBL ();

    getData ();
  }

  private void getData() {
    setProgress (true);
    editorialBL.doRetrieveGenreContent (path, genreCallback, getTag ());
  }

  /**
   * Creates the list lazily on the first call and then appends, so models from earlier calls stay:
   * two calls with three genres each give six models. A null list still creates the empty list and
   * notifies observers.
   */
  public void setGenresModels(List<Genre> list) {
    if (genresModels == null) {
      genresModels = new ObservableArrayList<> ();
    }
    if (list != null) {
      for (Genre genre : list) {
        genresModels.add (new GenresModel (genresView, genre));
      }
    }
    notifyPropertyChanged (97);
  }

  public void setProgress(boolean progress) {
      this.progress = progress;
      notifyPropertyChanged(225);
  }

  @Bindable
  public ObservableList<GenresModel> getGenresModels() {
    return genresModels;
  }

  @Bindable
  public boolean isProgress() {
    return progress;
  }

}
