/*
 * Wraps a success callback as a function over a Retrofit response, so unsuccessful or bodiless
 * responses throw IOException before the callback runs.
 */
package it.ixdevex.tamlib.repository

import it.ixdevex.tamlib.entities.RefreshTokenResponse
import retrofit2.Response

internal class RefreshTokenHandler(private val success: (response: RefreshTokenResponse) -> Unit) : Function1<Response<RefreshTokenResponse>, Unit> {

    override fun invoke(response: Response<RefreshTokenResponse>) {
        val checkedResponse = with(RetrofitUtils) { response.checkAndParseResponse() }
        success(checkedResponse)
    }
}
