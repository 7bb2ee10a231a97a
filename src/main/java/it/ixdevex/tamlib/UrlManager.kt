/*
 * Picks, per environment, the base page URL, the account-details URL and its basic-auth
 * credentials. Each value is stored encrypted in ManagerEnvironmentConfig and decrypted by
 * AesDecrypter on every call, with nothing cached. The environment starts as PROD and changes only
 * through setEnvironment, which TamManager calls before rebuilding its network layer. PROD uses
 * the Prod values. Every other environment uses the Coll credentials and account-details URL,
 * while for the base URL PREPROD has its own baseUrlPreProd.
 */
package it.ixdevex.tamlib

public class UrlManager {

    private var environment = EnvironmentEnum.PROD

    /**
     * Returns (username, password); PREPROD and every other non-PROD environment share the same
     * Coll pair.
     */
    private fun getCredential(): Pair<String, String> {
        var username = ""
        var password = ""

        when (environment) {
            EnvironmentEnum.PROD -> {
                username = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().basicAuthUsernameProd
                )
                password = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().basicAuthPasswordProd
                )
            }
            EnvironmentEnum.PREPROD -> {
                username = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().basicAuthUsernameColl
                )
                password = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().basicAuthPasswordColl
                )
            }

            else -> {
                username = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().basicAuthUsernameColl
                )
                password = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().basicAuthPasswordColl
                )
            }
        }

        return Pair(username, password)
    }

    fun setEnvironment(env: EnvironmentEnum) {
        environment = env
    }

    /**
     * Returns (url, username, password) in that order, which TamManager destructures by position.
     * The credentials always follow the same environment as the URL.
     */
    fun getAccountDetailsUrl(): Triple<String, String, String> {

        val (username, password) = getCredential()
        var urlAccountDetails = ""

        when (environment) {
            EnvironmentEnum.PROD -> {
                urlAccountDetails = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().accountDetailsUrlProd
                )
            }

            EnvironmentEnum.PREPROD -> {
                urlAccountDetails = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().accountDetailsUrlColl
                )
            }

            else -> {
                urlAccountDetails = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().accountDetailsUrlColl
                )
            }
        }

        return Triple(urlAccountDetails, username, password)

    }

    /**
     * TamManager appends service_id directly to this string with no separator, then adds its query
     * parameters.
     */
    fun getBaseUrl(): String {
        var url = ""

        when (environment) {
            EnvironmentEnum.PROD -> {
                url = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().baseUrlProd
                )
            }
            EnvironmentEnum.PREPROD -> {
                url = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().baseUrlPreProd
                )
            }

            else -> {
                url = AesDecrypter.getInstance().decrypt(
                    ManagerEnvironmentConfig.getInstance().baseUrlColl
                )
            }
        }
        return url
    }

}
