package com.ixdevex.playerlogic.data;

/**
 * The Enum Sort by.
 */
public enum SortBy {

	/**
	 * name() returns these exact camel-case spellings, e.g. "publishingDate".
	 */
	popularity, publishingDate, duration, estimatedRecentCount, estimatedTotalCount
}
