/*
 * Checked exception that carries only a message string.
 */
package it.ixdevex.tamlib;

public class TypeException extends Exception {

    public TypeException(String message){
        super(message);
    }
}
