/*
 * Exception thrown by RetrofitUtils when executing a Retrofit call fails.
 */
package it.ixdevex.tamlib.exception

class NetworkOperationException(message: String): Exception(message)
