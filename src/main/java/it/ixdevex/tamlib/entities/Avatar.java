/*
 * Empty final class with no fields or methods.
 */
package it.ixdevex.tamlib.entities;

public final class Avatar {


}
