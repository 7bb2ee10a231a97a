package it.ixdevex.tamlib.repository

import it.ixdevex.tamlib.exception.NetworkOperationException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Response

object RetrofitUtils {

    /**
     * Turns any failure of the blocking call, IOException included, into
     * NetworkOperationException, using toString() when the message is null.
     */
    private fun <T> executeCall(call: Call<T>): Response<T> = try {
        call.execute()
    } catch (e: Exception) {
        throw NetworkOperationException(e.message ?: e.toString())
    }

    private fun getExceptionError(response: Response<*>): Exception = IOException(response.errorBody()?.string() ?: response.message())

    /** Returns the body of a successful response, or throws an [IOException] built from the error body. */
    fun <T : Any> Response<T>.checkAndParseResponse(): T =
        if (isSuccessful && body() != null) body()
                ?: throw getExceptionError(this)
        else throw getExceptionError(this)

    /** Runs the call synchronously on the IO dispatcher. */
    fun <T> execute(call: Call<T>): Response<T> = runBlocking(Dispatchers.IO) {
        // Failures from executeCall arrive already wrapped and are wrapped a second time here.
        try {
            executeCall(call)
        } catch (e: Exception) {
            throw NetworkOperationException(e.message.toString())
        }
    }

}
