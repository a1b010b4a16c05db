package app.session

import app.network.NetworkInjection
import app.network3.AuthenticationServiceProvider

/** The host's token provider that WMS connections fetch their tokens from; null before it is set. */
object SessionTokenProvider {
    fun provider(): AuthenticationServiceProvider? =
        runCatching { NetworkInjection.getAuthenticationHandler() }.getOrNull()
}
