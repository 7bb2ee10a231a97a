package com.ixdevex.playerlogic.data;

/**
 * The Enum Sort order.
 */
public enum SortOrder {

	/**
	 * name() returns these exact lowercase spellings, e.g. "desc" or "asc".
	 */
	desc, asc
}
