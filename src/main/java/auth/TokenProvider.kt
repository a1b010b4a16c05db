package auth

/** Hands out the signed-in user's access token for authorised requests, or null when there is none. */
interface TokenProvider {
    suspend fun getToken(): String?
}
