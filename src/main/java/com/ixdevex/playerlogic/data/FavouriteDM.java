/*
 * Abstract favourites data manager that declares nothing beyond DataManager.
 */
package com.ixdevex.playerlogic.data;

import com.ixdevex.timmusicutils.data.DataManager;

public abstract class FavouriteDM extends DataManager {
}
