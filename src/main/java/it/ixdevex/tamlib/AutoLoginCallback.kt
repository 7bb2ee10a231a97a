/*
 * Handles the reply to an auto-login token request. A non-200 status, or a 200 reply with no
 * token, is reported as a LoginError carrying the status as text ("200" when the token is
 * missing). Otherwise the username, service id and token go to TamManager.accountDetails under the
 * autoLogin section.
 */
package it.ixdevex.tamlib

import it.ixdevex.tamlib.entities.LoginError
import it.ixdevex.tamlib.entities.RefreshTokenResponse

import java.net.HttpURLConnection
import java.util.HashMap

public class AutoLoginCallback(
    private val username: String,
    private val service_id: String
) : (RefreshTokenResponse, Int) -> Unit {

    override fun invoke(response: RefreshTokenResponse, statusCode: Int) {
        if (statusCode != HttpURLConnection.HTTP_OK) {
            // The error code is the HTTP status as a string; for example, 401 becomes "401".
            TamManager.timEntFlowManager?.autoLoginError(LoginError(statusCode.toString()))
        } else {
            val token = response.getToken()
            if (token != null) {
                val params = HashMap<String, String>()
                params["username"] = username
                params["serviceId"] = service_id
                params["token"] = token
                TamManager.accountDetails("autoLogin", params, "autoLogin")
            } else {
                TamManager.timEntFlowManager?.autoLoginError(LoginError(statusCode.toString()))
            }
        }
    }
}
