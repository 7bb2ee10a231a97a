/*
 * Single-constant enum; addedDate is the only sort value it defines.
 */
package com.ixdevex.timmusiclibrary.data;

public enum MyHistorySortBy {
    addedDate;
}
