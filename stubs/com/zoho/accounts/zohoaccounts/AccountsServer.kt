/*
 * STAND-IN for the accounts OAuth server, which cannot be reached here. It keeps in memory what
 * such a server keeps, with random values. Its sign-in page (signInPage) stands for the browser page:
 * the account signed in there (its e-mail and name; one zuid per e-mail) is carried by the one-use
 * grant code the page hands back in the redirect. Exchanging a code it issued (signIn; signInWithGoogle
 * for a Google sign-in's code, issued the same way) gives a random access token with an expiry and a
 * random refresh token, both kept for the account; userInfo answers the account of a kept access
 * token. A refresh against a kept refresh token issues a new access token; an unknown code or token is
 * refused ("not signed in"); an enhancement of a kept, unexpired access token issues a new one, else
 * "scope enhancement failed"; revoke forgets the refresh token and the access tokens issued with it.
 * The access token's lifetime (one hour) is a guess that no file gives.
 * IAMOAuth2SDKImpl and AccountsHandler send their server requests here.
 */

package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import java.math.BigInteger
import java.security.SecureRandom
import org.json.JSONObject

internal object AccountsServer {

    private const val ACCESS_TOKEN_LIFETIME = 3_600_000L

    private class Account(val zuid: String, val email: String, val displayName: String)

    private class AccessToken(val refreshToken: String, val expiry: Long)

    private val random = SecureRandom()
    private val accounts = HashMap<String, Account>()
    private val grantCodes = HashMap<String, Account>()
    private val refreshTokens = HashMap<String, Account>()
    private val accessTokens = HashMap<String, AccessToken>()

    private fun randomValue(): String = BigInteger(130, random).toString(32)

    /**
     * The sign-in page: the user signs in as the account with email (and name); the page hands back
     * the redirect url with a new grant code for that account.
     */
    @Synchronized
    fun signInPage(redirectUrl: String, email: String, displayName: String): String {
        val account = accounts.getOrPut(email.lowercase()) { Account(random.nextInt(Int.MAX_VALUE).toString(), email, displayName) }
        val code = "1000." + randomValue()
        grantCodes[code] = account
        return "$redirectUrl?code=$code"
    }

    /**
     * Exchanging the grant code that the sign-in or sign-up page hands back through the redirect
     * for the account's tokens: access_token, refresh_token and expires_in (millis).
     */
    @Synchronized
    fun signIn(accountsUrl: String?, clientId: String?, redirectUrl: String?, code: String?): IAMNetworkResponse {
        val response = IAMNetworkResponse()
        val account = grantCodes.remove(code)
        if (account == null) {
            response.errorCode = IAMErrorCodes.user_not_signed_in
            return response
        }
        val refreshToken = "1000." + randomValue()
        refreshTokens[refreshToken] = account
        val accessToken = issueAccessToken(refreshToken)
        response.responseJson = JSONObject().put("access_token", accessToken.token).put("refresh_token", refreshToken)
            .put("expires_in", ACCESS_TOKEN_LIFETIME)
        response.success = true
        return response
    }

    /** Exchanging a Google account's server auth code for the account's tokens, as signIn. */
    fun signInWithGoogle(accountsUrl: String?, clientId: String?, authCode: String?): IAMNetworkResponse =
        signIn(accountsUrl, clientId, null, authCode)

    /** The account a kept, unexpired access token belongs to: zuid, email, display_name. */
    @Synchronized
    fun userInfo(accountsUrl: String?, accessToken: String?): IAMNetworkResponse {
        val response = IAMNetworkResponse()
        val account = accessTokens[accessToken]?.takeIf { it.expiry > System.currentTimeMillis() }?.let { refreshTokens[it.refreshToken] }
        if (account == null) {
            response.errorCode = IAMErrorCodes.invalid_authtoken
            return response
        }
        response.responseJson = JSONObject().put("zuid", account.zuid).put("email", account.email).put("display_name", account.displayName)
        response.success = true
        return response
    }

    /** A request for a new access token against a refresh token. */
    @Synchronized
    fun refreshAccessToken(accountsUrl: String?, refreshToken: String?): IAMToken {
        if (refreshToken == null || refreshToken !in refreshTokens) return IAMToken(IAMErrorCodes.user_not_signed_in)
        return issueAccessToken(refreshToken)
    }

    /** A request to add scopes to an access token: a new access token for its refresh token. */
    @Synchronized
    fun enhanceToken(accountsUrl: String?, accessToken: String?): IAMToken {
        val kept = accessTokens[accessToken]
        if (kept == null || kept.expiry <= System.currentTimeMillis()) return IAMToken(IAMErrorCodes.scope_enhancement_failed)
        return issueAccessToken(kept.refreshToken)
    }

    /** Revoking a refresh token on sign-out: it and its access tokens are forgotten. */
    @Synchronized
    fun revoke(accountsUrl: String?, refreshToken: String?): Boolean {
        refreshTokens.remove(refreshToken)
        accessTokens.values.removeAll { it.refreshToken == refreshToken }
        return true
    }

    private fun issueAccessToken(refreshToken: String): IAMToken {
        val token = IAMToken("1000." + randomValue(), System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME)
        accessTokens[token.token!!] = AccessToken(refreshToken, token.expiry)
        return token
    }
}
