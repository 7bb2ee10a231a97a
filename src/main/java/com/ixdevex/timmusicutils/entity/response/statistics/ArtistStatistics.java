package com.ixdevex.timmusicutils.entity.response.statistics;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class ArtistStatistics {
}
