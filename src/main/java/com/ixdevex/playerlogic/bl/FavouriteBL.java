/*
 * Holds a FavouriteDM obtained from DMFactory at construction and declares FavouriteCallback, a
 * DataCallback that adds no methods, as the callback type its four public methods accept.
 */
package com.ixdevex.playerlogic.bl;

import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.FavouriteDM;
import com.ixdevex.timmusicutils.data.DataCallback;

public class FavouriteBL {

  private FavouriteDM favouriteDM;

  public FavouriteBL() {
    favouriteDM = DMFactory.createFavoriteDM();
  }

  public void getFavouriteCountSong(int songId, final FavouriteCallback callback, final Object tag) {
  }


  public void getFavouritesCountArtist(int artistId, final FavouriteCallback callback, final Object tag) {
  }

  public void getFavouritesCountPlaylist(String playlistId, final FavouriteCallback callback, final Object tag) {
  }

  public void getFavouritesCountRelease(int playlistId, final FavouriteCallback callback, final Object tag) {
  }

  public interface FavouriteCallback extends DataCallback {
  }
}
