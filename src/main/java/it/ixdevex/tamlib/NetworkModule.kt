/*
 * Builds an authenticated, certificate-pinned OkHttp client and wraps it in the Retrofit service
 * for the library's API. getClient decrypts the host name, two pins and the basic-auth credentials
 * for the chosen environment through AesDecrypter and ManagerEnvironmentConfig, then assembles the
 * client from them. initRetrofitService calls getClient and stores the created TimPPService in
 * object state. getRetrofitService hands that service out and throws until initRetrofitService has
 * run.
 */
package it.ixdevex.tamlib

import android.content.Context

import it.ixdevex.tamlib.repository.TimPPService

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

import okhttp3.CertificatePinner
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    /**
     * Holds the most recent client from getClient; each call builds a new one and replaces it.
     */
    private var client:OkHttpClient? = null
    /**
     * Null until initRetrofitService runs, which is the order getRetrofitService depends on.
     */
    private var retrofitService: TimPPService? = null

    // Log messages are discarded
    private val loggingInterceptor = HttpLoggingInterceptor { s -> }.apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Adds one precomputed Basic credential header to every request that passes through the
     * client.
     */
    class AuthInterceptor(username:String?, password:String?): Interceptor {

        /**
         * Encoded once, at construction. The !! throws NullPointerException on a null username or
         * password while getClient builds the client, not later when a request is sent.
         */
        private val credentials: String = Credentials.basic(username!!, password!!)

        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any Authorization value already on the request rather than adding
            // a second one.
            val authenticatedRequest = chain.request().newBuilder()
                    .header("Authorization", credentials).build()
            return chain.proceed(authenticatedRequest)
        }

    }

    @JvmStatic
    fun getClient(environment: EnvironmentEnum, context:Context?) : OkHttpClient {
        val hostname : String
        val certificatePin1: String
        val certificatePin2: String
        val basicAuthUsername: String
        val basicAuthPassword: String
        val certificatePinner: CertificatePinner
        // PROD reads the Prod fields. PREPROD and any other value read the Coll fields, so the
        // last two branches produce the same settings.
        if(environment == EnvironmentEnum.PROD){

            hostname =  AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().hostNameProd)
            certificatePin1 = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().certificatePinProd)
            certificatePin2 = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().certificatePinProdV2)
            basicAuthUsername = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().basicAuthUsernameProd)
            basicAuthPassword = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().basicAuthPasswordProd)
            // Both pins are registered for the same hostname, and a server chain matching either
            // one is accepted. Hosts other than this one get no pinning from this entry.
            certificatePinner = CertificatePinner.Builder()
                    .add(hostname, certificatePin1, certificatePin2)
                    .build()
        }else
            if(environment == EnvironmentEnum.PREPROD){

                hostname =  AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().hostNameColl)
                certificatePin1 = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().certificatePinColl)
                certificatePin2 = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().certificatePinCollV2)
                basicAuthUsername = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().basicAuthUsernameColl)
                basicAuthPassword = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().basicAuthPasswordColl)
                certificatePinner = CertificatePinner.Builder()
                        .add(hostname, certificatePin1, certificatePin2)
                        .build()
            }else{
                hostname =  AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().hostNameColl)
                certificatePin1 = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().certificatePinColl)
                certificatePin2 = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().certificatePinCollV2)
                basicAuthUsername = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().basicAuthUsernameColl)
                basicAuthPassword = AesDecrypter.getInstance().decrypt(ManagerEnvironmentConfig.getInstance().basicAuthPasswordColl)
                certificatePinner = CertificatePinner.Builder()
                        .add(hostname, certificatePin1, certificatePin2)
                        .build()
            }

        val httpClient = OkHttpClient.Builder()
                .hostnameVerifier(object: HostnameVerifier {
                    // Delegates to the platform's default verifier, so the standard hostname check
                    // still applies.
                    override fun verify(hostnameTemp: String?, session: SSLSession?): Boolean {
                        val hv: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                        return hv.verify(hostnameTemp, session);
                    }
                })
                .addInterceptor(AuthInterceptor(basicAuthUsername,basicAuthPassword))
                .addNetworkInterceptor(loggingInterceptor)
                .certificatePinner(certificatePinner)
                .build()
        client = httpClient
        return httpClient
    }

    fun getRetrofitService() : TimPPService {
        // A plain Exception is thrown when initRetrofitService has not yet been called.
        return retrofitService?:throw Exception("da inizializzare")
    }

    fun initRetrofitService(environment: EnvironmentEnum, context: Context?){
        // The client comes from getClient, so pins and credentials follow the environment passed
        // here. The base URL ends in "/", which Retrofit requires for resolving relative endpoint
        // paths.
        val retrofitObj =
                    Retrofit.Builder()
                            .baseUrl("https://www.media-service.example/")
                            .client(getClient(environment,context))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()

        // Each call replaces the stored service, and callers that fetched the earlier instance
        // keep using it.
        retrofitService = retrofitObj.create(TimPPService::class.java)
    }
}
