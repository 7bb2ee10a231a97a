/*
 * Wraps a single error code string, and equals and hashCode depend only on codice, so errors with
 * equal codes match and hash alike.
 */
package it.ixdevex.tamlib.entities

class LoginError(private var codice: String) {
    override fun toString(): String {
        return "LoginError(codice=$codice)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginError) return false

        if (codice != other.codice) return false

        return true
    }

    override fun hashCode(): Int {
        return codice.hashCode()
    }
}
