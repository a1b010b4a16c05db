package session

import app.network3.AuthToken
import app.network3.AuthenticationServiceProvider

/**
 * Holds the sign-in the host registered before opening the auto-join screen: the user's zuid and
 * the provider that signs that user's meeting API calls and images. A later registration replaces
 * the earlier one.
 */
object SessionTokenProvider {

    /** One registered user and the provider that hands out that user's token. */
    class Client(val zuid: String, val provider: AuthenticationServiceProvider) {
        /** The user's token as an Authorization header value, or null when there is none. */
        suspend fun requestToken(): AuthToken? = provider.getAuthToken(zuid)
    }

    @Volatile
    private var client: Client? = null

    fun register(zuid: String, provider: AuthenticationServiceProvider) {
        client = Client(zuid, provider)
    }

    /** The registered user, or null when nothing was registered. */
    fun currentClient(): Client? = client

    fun authenticationServiceProvider(): AuthenticationServiceProvider? = client?.provider
}
