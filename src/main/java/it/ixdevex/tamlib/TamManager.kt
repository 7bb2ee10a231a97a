/*
 * Drives a WebView account flow and turns its signals into callbacks on a TimEntFlowManager.
 * Callers pass an Activity and a manager to getInstance, then pick an environment with
 * setEnvironment, which is the only place the repository is built. They then call start to get a
 * WebView loaded with the base URL plus device and custom parameters. TamWebViewClient catches
 * links to timent.internal.event and either reports an event or error or calls accountDetails,
 * which AutoLoginCallback also uses. accountDetails fetches account data with basic-auth and
 * device headers and reports the result by section.
 */
package it.ixdevex.tamlib

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import it.ixdevex.tamlib.entities.AccountDetailsRequest
import it.ixdevex.tamlib.entities.LoginError
import it.ixdevex.tamlib.interfaces.TIMentRepository
import it.ixdevex.tamlib.interfaces.TimEntFlowManager
import it.ixdevex.tamlib.repository.TIMentRepoImpl

import java.util.UUID

import okhttp3.Credentials

@SuppressLint("StaticFieldLeak")
object TamManager {
    /**
     * Held at null, so start falls back to the system ANDROID_ID for the deviceId parameter.
     */
    private val deviceId: String? = null

    /**
     * Assigned only in initNetwork. If accountDetails runs before any setEnvironment call, the
     * access fails here, and that failure is caught and reported as ERR_ACCOUNT_DETAILS.
     */
    private lateinit var repository: TIMentRepository

    private val urlManager = UrlManager()

    /**
     * Receives every callback and is internal so the callback classes can reach it. While it is
     * null, the safe calls drop all callbacks silently.
     */
    internal var timEntFlowManager: TimEntFlowManager? = null

    /**
     * Holds the start URL without custom data; isFromBasePage compares its host with the host of
     * the page currently shown.
     */
    private var url = ""
    /**
     * username and token persist across accountDetails calls, so a request that lacks either one
     * reuses the last stored value.
     */
    private var username = ""
    private var token = ""

    private var environment = EnvironmentEnum.PROD

    /**
     * Needs getInstance first, because activity is dereferenced with !!.
     */
    fun start(
        service_id: String,
        section: String,
        customData: HashMap<String, String>,
        disablePaymentMethod: Boolean
    ): View {

        val webView = WebView(activity!!)
        // These are the query names that start sets itself; customData entries with these keys are
        // skipped so they are not added a second time.
        val customDataKeys = mutableListOf(
            "serviceId",
            "section",
            "channel",
            "deviceId",
            "deviceBrand",
            "deviceModel",
            "osName",
            "osVersion",
            "tamMobLibVer",
        )

        // On failure, the package_error string goes to timEntFlowLoadPackageError and the WebView
        // is returned blank, with nothing loaded.
        if (!AccessChecker.isAccessGranted(activity!!, activity!!.packageName)) {
            timEntFlowManager?.timEntFlowLoadPackageError(activity!!.resources.getString(R.string.package_error))
        } else {
            webView.settings.setJavaScriptEnabled(true)
            webView.settings.setUseWideViewPort(true)
            webView.settings.setLoadWithOverviewMode(true)
            // With the cache disabled, each start fetches the page from the network.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.webViewClient = TamWebViewClient()

            // service_id is appended directly after the base URL from UrlManager, with no
            // separator.
            url = urlManager.getBaseUrl()
            url += service_id + "&section=" + section
            // osName is the name of the first Build.VERSION_CODES field whose value equals SDK_INT
            // (for example, 33 gives TIRAMISU), or the text null if no field matches.
            url += "&channel=native"+
                "&disablePaymentMethod=" + disablePaymentMethod +
                "&deviceId=" + (deviceId ?: Settings.Secure.getString(activity!!.contentResolver, Settings.Secure.ANDROID_ID)) +
                "&deviceBrand=" + Build.MANUFACTURER +
                "&deviceModel=" + Build.MODEL +
                "&osName=" + Build.VERSION_CODES::class.java.fields.firstOrNull { it.getInt(null) == Build.VERSION.SDK_INT }?.name +
                "&osVersion=" + Build.VERSION.RELEASE +
                "&tamMobLibVer=" + "3.5.2"

            val text = StringBuilder()

            // Example: customData {section=x, promo=1} appends only &promo=1, since section is
            // reserved; values are appended as given.
            for ((key, value) in customData) {
                if (!(key in customDataKeys)) {
                    text.append("&").append(key).append("=").append(value)
                }
            }
            // url keeps only the part without custom data, which is the part isFromBasePage later
            // reads.
            webView.loadUrl("$url$text")

        }
        return webView;
    }

    private var context: Context? = null
    private var activity: Activity? = null

    /**
     * Stores the same Activity as both activity and context, sets the manager and returns this
     * singleton. Call it before setEnvironment and start, since initNetwork reads context and
     * start reads activity.
     */
    @JvmStatic
    fun getInstance(
        context: Activity?, manager: TimEntFlowManager?
    ): TamManager {
        this.setNewActivity(context)
        this.setTimEntFlowManager(manager)
        this.context = context
        return this
    }

    fun setNewActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setTimEntFlowManager(
        timEntFlowManager: TimEntFlowManager?
    ) {
        TamManager.timEntFlowManager = timEntFlowManager
    }

    /**
     * flow is passed unchanged to the callbacks, and section picks which success or error callback
     * runs; an unknown section gets neither.
     */
    internal fun accountDetails(flow: String, params: HashMap<String, String>, section: String) {
        // Must run before mapHeader, which reads the Android ID back from DeviceInfo for
        // X-Device-Id.
        DeviceInfo.setAndroidId(
            Settings.Secure.getString(
                activity!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
        // A missing serviceId becomes an empty string, which is then sent as the X-Service-Id
        // header.
        val serviceId = if (params.containsKey("serviceId")) params["serviceId"] else ""

        // Only keys that are present overwrite the stored username and token; absent keys leave
        // the previous values in use.
        if (params.containsKey("username")) {
            username = params["username"]!!
        }
        if (params.containsKey("token")) {
            token = params["token"]!!
        }

        // Destructures UrlManager's Triple in its order: URL, basic-auth username, password.
        val (urlAccountDetails, userName, password) = urlManager.getAccountDetailsUrl()
        val accountDetailsData =
            AccountDetailsRequest(
                urlAccountDetails,
                mapHeader(
                    userName,
                    password,
                    serviceId!!
                ), username, token
            )

        // Any exception, including one from an unset repository, is reported as
        // ERR_ACCOUNT_DETAILS to the section's error callback instead of propagating.
        try {
            val accountDetails = repository.getAccountDetails(accountDetailsData)
            when (section) {
                "regSummary" ->
                    timEntFlowManager?.onRegisterSuccess(
                        accountDetails,
                        flow, params
                    )

                "login" ->
                    timEntFlowManager?.onLoginSuccess(
                        accountDetails,
                        flow, params
                    )

                "loginLight" -> {
                    timEntFlowManager?.loginLightSuccess(
                        accountDetails,
                        flow, params
                    )
                }

                "autoLogin" -> {
                    timEntFlowManager?.autoLoginSuccess(
                        accountDetails,
                        flow, params
                    )
                }
            }

        } catch (e: Exception) {
            e.message
            val loginError = LoginError("ERR_ACCOUNT_DETAILS");

            when (section) {
                "regSummary" -> timEntFlowManager?.onRegisterError(loginError)
                "login" -> timEntFlowManager?.onLoginError(loginError)
                "loginLight" -> timEntFlowManager?.loginLightError(loginError)
                "autoLogin" -> timEntFlowManager?.autoLoginError(loginError)
            }
        }

    }

    /**
     * Builds the Retrofit service for the current environment and the repository on top of it,
     * using the context stored by getInstance.
     */
    private fun initNetwork() {
        NetworkModule.initRetrofitService(environment, context)
        repository = TIMentRepoImpl(context, NetworkModule.getRetrofitService())
    }

    /**
     * Builds the headers for the account-details request; a new random UUID on each call gives
     * every request its own X-Tx-Id.
     */
    private fun mapHeader(
        username: String,
        password: String,
        serviceId: String
    ): HashMap<String, String> {
        // OkHttp's Credentials.basic yields "Basic " followed by the Base64 of username:password.
        val basicCredentials = Credentials.basic(username, password)
        val map = HashMap<String, String>().apply {
            put("Authorization", basicCredentials)
            put("X-Tx-Id", UUID.randomUUID().toString())
            put("X-Service-Id", serviceId)
            put("X-Channel-Id", "APPLICATION")
            put("X-App-Instance-Id", "TAM_MOBILE " + DeviceInfo.getAppVersion())
            put("X-Device-Brand", DeviceInfo.getDeviceBrand())
            put("X-Device-Model", DeviceInfo.getDeviceModel())
            put("X-Device-Os-Name", "Android")
            put("X-Device-Os-Version", DeviceInfo.getOsVersion())
            put("X-Device-Id", DeviceInfo.getAndroidId())
        }
        return map
    }

    /**
     * A null environment keeps the current one but still reapplies it to urlManager and rebuilds
     * the network layer.
     */
    fun setEnvironment(environment: EnvironmentEnum?) {
        environment?.let { this.environment = it }
        urlManager.setEnvironment(this.environment)
        initNetwork()
    }

    /**
     * Routes page navigation: internal event links are consumed and handled here, and every other
     * URL is left to the WebView.
     */
    class TamWebViewClient : WebViewClient() {
        /**
         * This request-based overload is used on API 24 and later, the String overload below
         * serves older versions, and both share handleUri.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            val url = request.url
            return handleUri(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            val uri = Uri.parse(url)
            return handleUri(view, uri)
        }

        /**
         * An event link counts only if it uses plain http and the page shown has the same host as
         * the start URL, ignoring case. A missing host on either side rejects it.
         */
        private fun isFromBasePage(view: WebView, uri: Uri): Boolean {
            if (uri.scheme != "http") return false
            val baseHost = Uri.parse(TamManager.url).host ?: return false
            val pageHost = view.url?.let { Uri.parse(it).host } ?: return false
            return baseHost.equals(pageHost, ignoreCase = true)
        }

        private fun handleUri(view: WebView, uri: Uri): Boolean {
            // Returning true for every event link, accepted or rejected, stops the WebView from
            // navigating to it; rejected links get no callback.
            if ("timent.internal.event" == uri.host) {

                if (!isFromBasePage(view, uri)) {
                    return true
                }

                val s = uri.toString()
                val actionFullUrlSplit = s.split(*arrayOf("http://timent.internal.event/")).toTypedArray()
                val actionSplit = actionFullUrlSplit[1].split(*arrayOf("?")).toTypedArray()
                val action = actionSplit[0]

                val sanitizer = UrlQuerySanitizer(uri.toString())
                val params =
                    HashMap<String, String>()

                // A later parameter with the same name replaces an earlier one in the map.
                for (param in sanitizer.parameterList) {
                    var value = param.mValue
                    if (param.mParameter == "username") {
                        // The value arrives with an underscore where the + of the +39 prefix
                        // stood, so tel:_39 is turned back into tel:+39.
                        value = value.replace("tel:_39", "tel:+39")
                    }
                    params[param.mParameter] = value
                }

                // A missing or unknown section falls to the else branch and is reported as a plain
                // event with its action and parameters.
                when (params["section"]) {

                    "login", "regSummary" ->

                        if (!params.containsKey("token") || !params.containsKey("username")) {

                            val loginError = LoginError("ERR_GENERIC");

                            if (params["section"] == "login") {
                                timEntFlowManager?.onLoginError(loginError)
                            } else if (params["section"] == "regSummary") {
                                timEntFlowManager?.onRegisterError(loginError)
                            }

                        } else {
                            // With both token and username present, the action becomes the flow
                            // name that accountDetails passes on.
                            accountDetails(action, params, params["section"]!!)
                        }

                    "loginLight" ->

                        if (!params.containsKey("result") || (params.containsKey("result") && params["result"] != "OK")) {

                            // loginLight fails when result is missing or is not exactly OK; if
                            // errCode is sent, it replaces ERR_GENERIC as the error code.
                            var loginError = LoginError("ERR_GENERIC");

                            if (params.containsKey("errCode")) {
                                loginError = LoginError( params["errCode"]!! )
                            }

                            timEntFlowManager?.loginLightError( loginError )

                        } else {
                            accountDetails(action, params, params["section"]!!)
                        }

                    else ->
                        timEntFlowManager?.timEntFlowNotifyEvent(action, params)

                }
                return true
            }
            return false
        }

        /**
         * Called for request failures on API 23 and later, passing the WebResourceError to the
         * manager as it is.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            timEntFlowManager?.timEntFlowLoadFailedWithError(error)
        }
    }
}
