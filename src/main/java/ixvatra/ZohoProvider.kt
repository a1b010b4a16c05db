package ixvatra

import java.net.URI

/**
 * The app's domain provider: StandardProvider set to the product this build serves, and the
 * custom sign-in domain and server chosen by the user (both unset by default).
 */
object ZohoProvider {

    val authConfig = AuthConfig()

    fun setServiceType(serviceType: ServiceType) {
        StandardProvider.INSTANCE.serviceType = serviceType
    }

    /**
     * True when the url's host is one of the provider's hosts for the current service type; a url
     * that does not parse has no host and is not valid.
     */
    fun isValidUrl(url: String): Boolean {
        val host = runCatching { URI(url).host }.getOrNull() ?: return false
        return StandardProvider.INSTANCE.hostPattern().matches(host)
    }

    class AuthConfig {
        var domain: String? = null
        var server: String? = null

        fun reset() {
            domain = null
            server = null
        }
    }
}
