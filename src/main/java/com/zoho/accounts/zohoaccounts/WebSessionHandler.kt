/*
 * Gets a short-lived temp token from the accounts server for a signed-in user. It then uses that
 * token to open an authorized page for adding an email, re-authenticating, closing the account, or
 * a general web session. Each public entry point first calls onTokenFetchInitiated and builds a
 * JSON request holding an action and a redirect_uri. It then hands off to a helper that fetches
 * the token on the IO dispatcher and switches to the main dispatcher to open the page.
 * getTempToken turns every outcome into an IAMToken that carries either a token or an error code,
 * so the openers only check its status.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URI
import java.net.URLDecoder
import java.util.Calendar
import java.util.Locale

/**
 * Has no fields of its own; shared access goes through the companion instance, and each request
 * runs in its own GlobalScope coroutine.
 */
class WebSessionHandler {

    /**
     * The action value comes from extraParams["action"], and extraParams is also forwarded to
     * build the session URL. Here the callback is non-null, so initiation is always reported.
     */
    fun addEmail(
            context: Context?, userdata: UserData,
            iamTokenCallback: IAMTokenCallback, extraParams: HashMap<String, String>
    ) {
        iamTokenCallback.onTokenFetchInitiated()

        val jsonAddEmail = JSONObject()
        jsonAddEmail.put("redirect_uri", getRedirectUri(context))
        jsonAddEmail.put("action", extraParams["action"])

        // Passing true means a valid stored temp token is not reused, so a fresh one is always
        // requested from the server.
        getTempTokenAndOpenAuthorizedSession(
                context,
                userdata,
                jsonAddEmail,
                "addemail",
                iamTokenCallback,
                true,
                extraParams
        )
    }

    /**
     * The sessionKey is passed through to URLUtils.getReAuthUrl and is not checked here.
     */
    fun reauthenticate(
            context: Context?, userData: UserData,
            sessionKey: String?, iamTokenCallback: IAMTokenCallback?
    ) {
        iamTokenCallback?.onTokenFetchInitiated()

        val jsonGetReauthURL = JSONObject()
        jsonGetReauthURL.put("action", "reauth")
        jsonGetReauthURL.put("redirect_uri", getRedirectUri(context))
        getTempTokenAndOpenReAuthAuthorizedSession(
                context, userData, jsonGetReauthURL, "relogin",
                iamTokenCallback, sessionKey
        )
    }

    fun closeAccount(context: Context?, userData: UserData, iamTokenCallback: IAMTokenCallback?) {
        iamTokenCallback?.onTokenFetchInitiated()

        val jsonAddEmail = JSONObject()
        jsonAddEmail.put("action", "close_account")
        jsonAddEmail.put("redirect_uri", getRedirectUri(context))
        // Passing false lets a still-valid stored temp token be reused instead of calling the
        // server.
        getTempTokenAndOpenAuthorizedSession(
                context,
                userData,
                jsonAddEmail,
                "closeaccount",
                iamTokenCallback,
                false
        )
    }

    /**
     * Unlike the other entry points, the caller's url becomes the redirect_uri as is, so no state
     * parameter is appended here.
     */
    fun openWebSession(
            context: Context?, userdata: UserData, url: String,
            iamTokenCallback: IAMTokenCallback?, webView: WebView?, additionalHeaders: Map<String, String>?
    ) {
        iamTokenCallback?.onTokenFetchInitiated()

        val jsonAddEmail = JSONObject()
        jsonAddEmail.put("action", "websession")
        jsonAddEmail.put("redirect_uri", url)
        getTempTokenAndGetUrlToOpenAuthorizedSession(context, userdata, jsonAddEmail, iamTokenCallback, webView, additionalHeaders )
    }

    /**
     * Builds the temp-token request headers: the user's auth headers, the client id, and the
     * common headers from Util.getHeaders. Any key returned by Util.getHeaders overwrites an
     * earlier one. Throws if context is null.
     */
    private suspend fun getHeaderForTempToken(context: Context?, userData: UserData): MutableMap<String?, String?> {
        val iamSecurity = IAMOAuth2SDKImpl.getInstance(context!!)
        val additionalTempTokenHeader = iamSecurity.getAuthHeaders(userData)
        additionalTempTokenHeader["X-Client-Id"] = IAMConfig.getInstance().getClientId()
        additionalTempTokenHeader.putAll(Util.getHeaders(context))
        return additionalTempTokenHeader
    }

    /**
     * Appends the state from getStateParam to the configured redirect URL, so extractState can
     * read it back later. Throws if context is null.
     */
    private fun getRedirectUri(context: Context?): String {
        val sdk = IAMOAuth2SDK.getInstance(context)
        val state = sdk.getStateParam(context!!, -1)
        return IAMConfig.getInstance().getRedirectUrl() + "?state=" + state
    }

    fun extractState(jsonObject: JSONObject): String {
        val redirectUrl = jsonObject.optString("redirect_uri") ?: return ""
        val query = URI(redirectUrl).query ?: return ""
        // URI.query is already percent-decoded, and URLDecoder decodes it once more, so a literal
        // plus sign in the state turns into a space.
        return URLDecoder.decode(query.substringAfter("state=", ""), "UTF-8")
    }

    /**
     * Posts {"token": jsonObject} to the temp-token URL. If the headers have no Authorization
     * entry, no request is made and invalid_authtoken is returned.
     */
    private suspend fun getTempToken(
            context: Context?,
            userData: UserData,
            jsonObject: JSONObject,
            shouldSaveTokenToDb: Boolean,
            state: String?
    ): IAMToken {
        val tempUrl = URLUtils.getTempTokenUrl(URLUtils.resolveUrl(context, IAMOAuth2SDKImpl.serverUrl))
        val jsonBody = JSONObject()
        jsonBody.put("token", jsonObject)
        val iamSecurity = IAMOAuth2SDKImpl.getInstance(context!!)
        val additionalHeaders = getHeaderForTempToken(context, userData)
        return if (additionalHeaders.containsKey("Authorization")) {
            val response = NetworkingUtil.getInstance(context)?.post(
                    tempUrl!!, jsonBody.toString(), additionalHeaders
            )
            val responseJSON = response!!.getResponseJson()
            // Any of these cases counts as a failure: an unsuccessful response, no message field,
            // an errors field, or a status_code of "500". A success therefore needs a message and
            // no errors.
            if (!response.isSuccess() || !responseJSON.has("message") || responseJSON.has("errors") || responseJSON.optString("status_code") == "500") {
                // Error choice: with no JSON body, use the response's own error code, falling back
                // to null_pointer_exception. With errors and a message equal to
                // invalid_external_url's description, use invalid_external_url. Otherwise use
                // temp_token_not_available.
                if (responseJSON == null) {
                    val errorCode = response.getErrorCode() ?: IAMErrorCodes.null_pointer_exception
                    errorCode.trace = response.getError()
                    IAMToken(errorCode)
                } else if (responseJSON.has("errors") && IAMErrorCodes.invalid_external_url.description == responseJSON.optString(
                                "message"
                        )
                ) {
                    val code = IAMErrorCodes.invalid_external_url
                    code.trace = Throwable("Temp Token not available")
                    IAMToken(code)
                } else IAMToken(IAMErrorCodes.temp_token_not_available.also {
                    it.trace = Throwable("Temp Token not available")
                })
            } else {
                // On success, the message field is the temp token itself.
                val tempToken = responseJSON.optString("message")
                // The temp token is treated as valid for four minutes
                val c = Calendar.getInstance(Locale.ENGLISH)
                c.add(Calendar.MINUTE, 4)
                // When saving is requested, the token is stored under the user id with its expiry
                // time and state, so getStoredToken can find it later.
                if (shouldSaveTokenToDb)
                    iamSecurity.storeTempToken(
                            userData.getUserId(), tempToken,
                            c.timeInMillis, state
                    )

                IAMToken(InternalIAMToken(tempToken, "-1", state, c.timeInMillis))

            }
        } else IAMToken(IAMErrorCodes.invalid_authtoken.also { it.trace = Throwable("Invalid header") })
    }

    private fun getTempTokenAndGetUrlToOpenAuthorizedSession(
            context: Context?, userData: UserData,
            jsonObject: JSONObject, iamTokenCallback: IAMTokenCallback?, webView: WebView?, additionalHeaders: Map<String, String>?
    ) {
        // The network call runs on the IO dispatcher and the result is shown on Main, because
        // WebView and Activity launches need the main thread.
        GlobalScope.launch(Dispatchers.IO) {

            val state = extractState(jsonObject)
            val iamToken = getTempToken(context, userData, jsonObject, false, state)

            withContext(Dispatchers.Main) {
                openWebViewSession(context, iamToken, iamTokenCallback, webView, additionalHeaders)
            }
        }
    }

    /**
     * If a stored token is valid and shouldSaveTokenTODB is false, it is reused with no network
     * call. Otherwise a new token is fetched, and it is stored only when shouldSaveTokenTODB is
     * false.
     */
    private fun getTempTokenAndOpenAuthorizedSession(
            context: Context?,
            userData: UserData,
            jsonObject: JSONObject,
            action: String,
            iamTokenCallback: IAMTokenCallback?,
            shouldSaveTokenTODB: Boolean,
            extraParams: HashMap<String, String>? = null,
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            val innerTempToken = getStoredToken(userData.getUserId())

            // A valid stored temp token is reused unless a new one has to be saved
            if (Util.isTokenValid(innerTempToken) && !shouldSaveTokenTODB) {
                withContext(Dispatchers.Main) {
                    openAuthorizedSession(context, action, IAMToken(innerTempToken), iamTokenCallback, extraParams)
                }
            } else {
                val state = extractState(jsonObject)
                val iamToken = getTempToken(
                        context,
                        userData,
                        jsonObject,
                        !shouldSaveTokenTODB,
                        state
                )

                withContext(Dispatchers.Main) {
                    openAuthorizedSession(context, action, iamToken, iamTokenCallback, extraParams)
                }
            }
        }
    }

    private fun getTempTokenAndOpenReAuthAuthorizedSession(
            context: Context?,
            userData: UserData,
            jsonObject: JSONObject,
            action: String,
            iamTokenCallback: IAMTokenCallback?,
            sessionKey: String?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val state = extractState(jsonObject)
            val iamToken = getTempToken(context, userData, jsonObject, false, state)

            withContext(Dispatchers.Main) {
                openReAuthSession(context, action, sessionKey, iamToken, iamTokenCallback)
            }
        }
    }

    /**
     * Looks up the stored temp token by user id under the "TT" key. Throws if dbHelper has not
     * been set.
     */
    private fun getStoredToken(sessionKey: String): InternalIAMToken? {
        return IAMOAuth2SDKImpl.dbHelper!!.getToken(sessionKey, "TT")
    }

    /**
     * On an OK status, the callback is registered through setTokenCallback before the tab opens.
     * On any other status, the callback only gets onTokenFetchFailed and no page opens.
     */
    private fun openAuthorizedSession(
            context: Context?, action: String, tokenObject: IAMToken,
            iamTokenCallback: IAMTokenCallback?, extraParams: HashMap<String, String>? ) {
        if (IAMErrorCodes.OK == tokenObject.status) {
            IAMOAuth2SDKImpl.setTokenCallback(iamTokenCallback)
            val mUrl = URLUtils.getAuthorizedSessionUrl(
                URLUtils.resolveUrl(
                    context,
                    IAMOAuth2SDKImpl.accountsUrl
                ), tokenObject.token, action, extraParams
            )
            openChromeTab(context, mUrl!!)
        } else {
            iamTokenCallback?.onTokenFetchFailed(tokenObject.status)
        }
    }

    private fun openReAuthSession(
            context: Context?, action: String,
            sessionKey: String?, tokenObject: IAMToken, iamTokenCallback: IAMTokenCallback?
    ) {
        // The re-auth page always gets hide_change=true as an extra parameter.
        val extraParams = HashMap<String, String>()
        extraParams["hide_change"] = "true"
        if (IAMErrorCodes.OK == tokenObject.status) {
            IAMOAuth2SDKImpl.setTokenCallback(iamTokenCallback)
            val mUrl = URLUtils.getReAuthUrl(
                URLUtils.resolveUrl(
                    context,
                    IAMOAuth2SDKImpl.accountsUrl
                ), tokenObject.token, sessionKey, action, extraParams
            )
            openChromeTab(context, mUrl!!)
        } else {
            iamTokenCallback?.onTokenFetchFailed(tokenObject.status)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because the context may not be an Activity, for example an
     * application context.
     */
    private fun openChromeTab(context: Context?, mUrl: String) {
        val intent = Intent(context, ChromeTabActivity::class.java)
        intent.putExtra("com.zoho.accounts.url", mUrl)
        intent.putExtra("com.zoho.accounts.url.state.parameter", false)
        intent.putExtra("com.zoho.accounts.color", IAMConfig.getInstance().getColor())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val chromeTabUtil = ChromeTabUtil()
        chromeTabUtil.launchChromeTab(intent, context)
    }

    /**
     * Unlike the other openers, this one calls onTokenFetchComplete with the token before loading
     * the page, and it does not register the callback with IAMOAuth2SDKImpl.
     */
    private fun openWebViewSession(
            context: Context?,
            tokenObject: IAMToken,
            iamTokenCallback: IAMTokenCallback?,
            webView: WebView?, additionalHeaders: Map<String, String>?) {
        if (IAMErrorCodes.OK == tokenObject.status) {
            iamTokenCallback?.onTokenFetchComplete(tokenObject)
            val mUrl = URLUtils.getWebSessionUrl(
                URLUtils.resolveUrl(
                    context,
                    IAMOAuth2SDKImpl.accountsUrl), tokenObject.token
            )
            // Marks the config builder as being in a web session before the URL is loaded.
            IAMConfig.Builder.getBuilder().setWebSession(true)
            // A given WebView loads the URL, with the headers if any are supplied. With no
            // WebView, the URL opens through ChromeTabUtil instead.
            if (webView != null) {
                if (additionalHeaders != null) {
                    webView.loadUrl(mUrl, additionalHeaders)
                } else {
                    webView.loadUrl(mUrl)
                }
            } else {
                val chromeTabUtil = ChromeTabUtil()
                chromeTabUtil.openUrl(context, mUrl, -1)
            }
        } else {
            iamTokenCallback?.onTokenFetchFailed(tokenObject.status)
        }
    }

    companion object {

        private var webSessionHandler: WebSessionHandler? = null

        /**
         * Creates the handler on first access and returns the same object on every later access.
         */
        val instance: WebSessionHandler
            get() {
                if (webSessionHandler == null) {
                    webSessionHandler = WebSessionHandler()
                }
                return webSessionHandler!!
            }
    }
}
