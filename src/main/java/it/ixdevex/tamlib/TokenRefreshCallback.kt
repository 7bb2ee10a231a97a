/*
 * Forwards each refresh-token response unchanged to the current flow manager, if one is set.
 */
package it.ixdevex.tamlib

import it.ixdevex.tamlib.entities.RefreshTokenResponse

public object TokenRefreshCallback : (RefreshTokenResponse) -> Unit {

    override fun invoke(response: RefreshTokenResponse) {
        TamManager.timEntFlowManager?.timGamesRefreshToken(response)
    }
}
