/*
 * Fetches account details by building a Retrofit call from the request's fields and running it
 * through RetrofitUtils, blocking the calling thread. Execution failures surface as
 * NetworkOperationException, and unsuccessful or bodiless responses as IOException.
 */
package it.ixdevex.tamlib.repository

import android.content.Context
import it.ixdevex.tamlib.entities.AccountDetails
import it.ixdevex.tamlib.entities.AccountDetailsRequest
import it.ixdevex.tamlib.interfaces.TIMentRepository
import retrofit2.Call

class TIMentRepoImpl (
    private val context: Context?,
    private val timPPService: TimPPService?
) : TIMentRepository {

    override fun getAccountDetails(request: AccountDetailsRequest?): AccountDetails? {
        val call: Call<AccountDetails>? = timPPService?.getAccountDetails(
            request?.url,
            request?.mapHeader,
            request?.xAuthorization,
            request?.username
        )
        return RetrofitUtils.run { execute(call!!).checkAndParseResponse() }
    }

}
