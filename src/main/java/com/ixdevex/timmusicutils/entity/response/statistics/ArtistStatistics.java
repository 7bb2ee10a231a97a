/*
 * Empty serializable type with no fields or behavior of its own.
 */
package com.ixdevex.timmusicutils.entity.response.statistics;

import java.io.Serializable;

public class ArtistStatistics implements Serializable {
}
