/*
 * Holds the generated resource id for the package error string.
 */
package it.ixdevex.tamlib;

public final class R$string {
    public static final int package_error = 2131886723;
}
