/*
 * Two-value enum whose constants, noneditorial and editorial, are named in lowercase.
 */
package com.ixdevex.timmusiclibrary.data;

public enum FilterByEditorial {
    noneditorial,
    editorial;
}
