package app.sdk

import android.content.Context
import app.network2.WhiteboardApi
import app.network2.WhiteboardApiClient
import app.whiteboard.AuthHelper
import app.whiteboard.Whiteboard
import okhttp3.OkHttpClient

/**
 * The whiteboard SDK as [Whiteboard.initialize] sets it up: the host's context and sign-in bridge,
 * the user agent its requests carry, and the one HTTP client and server API the editor uses.
 */
class BoardSdk private constructor(
    val context: Context,
    val authHelper: AuthHelper,
    val userAgent: Whiteboard.UserAgent,
) {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Agent", userAgentHeader()).build())
        }
        .build()

    private val api: WhiteboardApi = WhiteboardApiClient(okHttpClient)

    fun getApi(): WhiteboardApi = api

    private fun userAgentHeader(): String =
        "${userAgent.rawAppName}/${userAgent.rawAppVersion} (Android ${userAgent.rawAndroidVersion}; " +
            "${userAgent.rawManufacturer} ${userAgent.rawModel}; ${userAgent.rawInstallSource})"

    companion object {
        private var sdk: BoardSdk? = null

        /** Throws until [setup] has run. */
        val instance: BoardSdk
            get() = checkNotNull(sdk) { "Whiteboard.initialize was not called" }

        fun setup(context: Context, authHelper: AuthHelper, userAgent: Whiteboard.UserAgent) {
            sdk = BoardSdk(context.applicationContext, authHelper, userAgent)
        }
    }
}
