/*
 * Concrete favourites manager returned by the factory; adds no behaviour.
 */
package com.ixdevex.playerlogic.data;

public class FavouriteDMVolley extends FavouriteDM {
}
