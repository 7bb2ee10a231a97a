/*
 * Carries a refreshed token with its validity, code and description, each bound by Gson to its own
 * JSON key. Validity defaults to 0 and the strings to null, and only the token can be read back,
 * through getToken.
 */
package it.ixdevex.tamlib.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshTokenResponse(token: String? = null, validity: Long = 0, code: String? = null, description: String? = null) {
    @SerializedName("token")
    @Expose
    private var token: String? = token

    @SerializedName("validity")
    @Expose
    private var validity: Long = validity

    @SerializedName("code")
    @Expose
    private var code: String? = code

    @SerializedName("description")
    @Expose
    private var description: String? = description

    fun getToken(): String? {
        return token
    }
}
