package com.zoho.accounts.zohoaccounts

import android.content.Context

/**
 * A signed-in account as the SDK keeps it: its zuid, profile fields, the scopes its tokens carry and
 * the accounts server (baseUrl) it signed in on. signedIn turns false once the account signs out.
 */
class UserData(
    @JvmField var zuid: String,
    @JvmField var email: String?,
    @JvmField var displayName: String?,
    @JvmField var oneAuthLoggedIn: Boolean,
    @JvmField var location: String?,
    @JvmField var currScopes: String?,
    @JvmField var baseUrl: String?,
    @JvmField var enhancedVersion: Boolean,
    @JvmField var infoUpdatedTime: String?,
    @JvmField var locale: String?,
    @JvmField var gender: String?,
    @JvmField var firstName: String?,
    @JvmField var lastName: String?,
    @JvmField var timeZone: String?,
    @JvmField var profileUpdatedTime: String?,
    @JvmField var appLockStatus: String?,
    @JvmField var mfaWithBiometricConfigured: Boolean,
    @JvmField var mfaSetupCompleted: Boolean,
    @JvmField var locationMeta: String?,
) {
    @JvmField var signedIn: Boolean = true

    /** The profile photo's address on the accounts server; null until the profile carries one. */
    @JvmField var avatarUrl: String? = null

    /** The account's organisation id (zaid) when the accounts server names one; null until then. */
    @JvmField var zaid: String? = null

    /** The session token the accounts server handed with the account's profile; kept in memory only. */
    @JvmField var sessionToken: String? = null

    /** Makes this account the SDK's current one (kept in the app's preferences). */
    fun saveContext(context: Context) {
        IAMOAuth2SDKImpl.getInstance(context).setCurrentUser(this)
    }

    /** An account counts as enabled for the app while it is signed in. */
    val isEnabled: Boolean
        get() = signedIn

    fun getUserId(): String = zuid

    fun getAccountsUrl(): String? = baseUrl

    fun isSignedIn(): Boolean = signedIn

    /**
     * Whether requests for this account name the app's client id (X-Client-Id): an account
     * signed in through the accounts app (oneAuthLoggedIn) holds tokens of that app's client.
     */
    fun isClientIdRequired(): Boolean = oneAuthLoggedIn

    /** Told the outcome of fetching the account's profile from the accounts server. */
    interface UserFetchListener {
        fun onUserFetched(userData: UserData)

        fun onUserFetchFailed(errorCode: IAMErrorCodes)
    }
}
