/*
 * Hands the stored application context to the shapes library's context handler, and builds a new
 * WebView from that context each time one is requested.
 */
package app.shape.selection

import android.content.Context
import android.webkit.WebView

import com.zoho.shapes.ApplicationContextHandlerApi

/**
 * Holds the application context for [ApplicationContextHandlerApi].
 */
class WebViewContextHandler(private val applicationContext: Context) : ApplicationContextHandlerApi {
    override fun getApplicationContext(): Context = applicationContext
    
    override fun getWebView(): WebView = WebView(applicationContext)

    /**
     * The body is empty, so neither callback is ever run and the URL is never loaded.
     */
    override fun renderAuthenticatedWebView(webView: WebView, callback: () -> Unit, failureCallback: () -> Unit, url: String) {
        // No-op
    }
}
