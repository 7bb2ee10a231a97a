/*
 * Sort keys for history; getMyHistory sends the constant's name unchanged.
 */
package com.ixdevex.playerlogic.data;

public enum MyHistorySortBy {

    addedDate;
}
