package com.zoho.shapes

import android.content.Context
import android.webkit.WebView
import com.zoho.shapes.view.deleteFileRecursively
import java.io.File

/**
 * Authenticates [WebView] instances once per process; later calls are no-ops until
 * [revokeWebSession] resets the state.
 */
object WebViewAuthenticator {
    /**
     * Plain unsynchronized flags, so callers are expected to use them from one thread.
     */
    private var webSessionAuthenticated: Boolean = false
    private var isAuthenticationInProgress: Boolean = false
    private var sessionGeneration: Int = 0

    @JvmStatic
    fun authenticateWebView(
        webView: WebView,
        applicationContextHandlerApi: ApplicationContextHandlerApi,
        zuid: String?
    ) {
        // Requires a non-null zuid and no pending attempt, so concurrent callers don't start
        // duplicate authentications; a failed attempt leaves the session unauthenticated for
        // retry.
        if (!webSessionAuthenticated && zuid != null && !isAuthenticationInProgress) {
            isAuthenticationInProgress = true
            val generation = sessionGeneration
            applicationContextHandlerApi.renderAuthenticatedWebView(
                webView,
                {
                    // Only the success callback marks the session authenticated; both callbacks
                    // clear the in-progress flag, unless the session was revoked meanwhile.
                    if (generation == sessionGeneration) {
                        isAuthenticationInProgress = false
                        webSessionAuthenticated = true
                    }
                },
                { if (generation == sessionGeneration) isAuthenticationInProgress = false },
                zuid
            )
        }
    }

    private fun clearWebViewCaches(context: Context) {
        try {
            val pkgInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // A missing applicationInfo means no data dir to clear, so it returns silently.
            val dataDir = pkgInfo.applicationInfo?.dataDir ?: return
            val webviewDir = File(dataDir, "app_webview")
            webviewDir.deleteFileRecursively()
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    /**
     * Wipes web storage, cookies and on-disk WebView caches so the next [authenticateWebView] call
     * performs a fresh authentication.
     */
    fun revokeWebSession(context: Context) {
        try {
            android.webkit.WebStorage.getInstance().deleteAllData()
            // Cookie removal is asynchronous; the flags below reset before it completes.
            android.webkit.CookieManager.getInstance().removeAllCookies { }
            clearWebViewCaches(context)
            // Resetting both flags lets the next authenticateWebView start over even if an attempt
            // was pending.
            sessionGeneration++
            isAuthenticationInProgress = false
            webSessionAuthenticated = false
        } catch (_: Exception) { }
    }
}
