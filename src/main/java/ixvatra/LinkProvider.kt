package ixvatra

import java.net.URI

/**
 * Tells the deep-link router which links are short meeting links: a link on one of the product's
 * hosts whose path is one segment, the short key that the short-URL screen looks up. Other links
 * on those hosts are routed by their path; anything else opens in the browser.
 */
object LinkProvider {

    fun isShortUrl(url: String): Boolean {
        if (!ZohoProvider.isValidUrl(url)) return false
        val path = runCatching { URI(url).path }.getOrNull() ?: return false
        return path.split('/').count { it.isNotEmpty() } == 1
    }
}
