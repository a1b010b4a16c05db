package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Shows a page of the accounts server (the sign-in or sign-up page, an account action) in the
 * browser and waits for its redirect back to the app. The redirect url opens this activity again
 * (the manifest's filter for the redirect scheme) and goes to the SDK's handleRedirect; coming
 * back here without a redirect means the page was closed, and the sign-in ends as cancelled.
 */
class ChromeTabActivity : Activity() {

    /** Whether the page has been handed to the browser already. */
    private var pageOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageOpened = savedInstanceState?.getBoolean(KEY_PAGE_OPENED) ?: false
        if (intent.data != null) {
            // The redirect started a new instance (this one was gone meanwhile).
            onRedirect(intent.data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data != null) {
            onRedirect(intent.data)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFinishing) return
        if (!pageOpened) {
            pageOpened = true
            val url = intent.getStringExtra(EXTRA_URL)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            onRedirect(null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PAGE_OPENED, pageOpened)
    }

    private fun onRedirect(uri: Uri?) {
        IAMOAuth2SDKImpl.getInstance(this).handleRedirect(uri)
        finish()
    }

    companion object {
        /** The page to show. */
        const val EXTRA_URL = "com.zoho.accounts.url"
        private const val KEY_PAGE_OPENED = "page_opened"
    }
}
