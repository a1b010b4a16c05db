/*
 * Carries an access token and its expiry value; either may be null.
 */
package app.network3

data class AuthToken(
    val accessToken: String?,
    val expiresIn: Long?
)
