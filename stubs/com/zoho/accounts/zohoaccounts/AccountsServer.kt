/*
 * STAND-IN for the accounts OAuth server, which cannot be reached here. It is no server and issues
 * nothing: every sign-in, sign-up or token refresh request is refused with a "not signed in"
 * answer, a scope enhancement with "scope enhancement failed", and a revoke request is accepted
 * (there is nothing on the server side to revoke).
 * IAMOAuth2SDKImpl sends its server requests here.
 */

package com.zoho.accounts.zohoaccounts

internal object AccountsServer {

    /**
     * Exchanging the grant code that the sign-in or sign-up page hands back through the redirect
     * for the account's tokens: refused.
     */
    fun signIn(accountsUrl: String?, clientId: String?, redirectUrl: String?, code: String?): IAMToken =
        IAMToken(IAMErrorCodes.user_not_signed_in)

    /** Exchanging a Google account's server auth code for the account's tokens: refused. */
    fun signInWithGoogle(accountsUrl: String?, clientId: String?, authCode: String?): IAMToken =
        IAMToken(IAMErrorCodes.user_not_signed_in)

    /** A request for a new access token against a refresh token: refused. */
    fun refreshAccessToken(accountsUrl: String?, refreshToken: String?): IAMToken =
        IAMToken(IAMErrorCodes.user_not_signed_in)

    /** A request to add scopes to an access token: refused. */
    fun enhanceToken(accountsUrl: String?, accessToken: String?): IAMToken =
        IAMToken(IAMErrorCodes.scope_enhancement_failed)

    /** Revoking a refresh token on sign-out. */
    fun revoke(accountsUrl: String?, refreshToken: String?): Boolean = true
}
