/*
 * Wraps a two-argument success callback as a function over a Retrofit response, passing the
 * checked body plus the HTTP status code; unsuccessful or bodiless responses throw IOException
 * first.
 */
package it.ixdevex.tamlib.repository

import it.ixdevex.tamlib.entities.RefreshTokenResponse
import retrofit2.Response

internal class RefreshTokenWithCodeHandler(private val success: (response: RefreshTokenResponse, responseCode: Int) -> Unit) :
    Function1<Response<RefreshTokenResponse>, Unit> {

    override fun invoke(response: Response<RefreshTokenResponse>) {
        val checkedResponse = with(RetrofitUtils) { response.checkAndParseResponse() }
        success(checkedResponse, response.code())
    }
}
