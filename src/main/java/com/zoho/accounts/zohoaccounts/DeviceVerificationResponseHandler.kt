/*
 * Turns a device verification JSON response into an error for the listener, or retries
 * verification after refreshing account details when the server asks for password
 * re-authentication. Branches are checked in order, and the ignoreScopeCheck flag stops a retry
 * from looping.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal fun handleDeviceVerificationResponse(
    json: JSONObject,
    listener: DeviceVerificationStatusCallback,
    ignoreScopeCheck: Boolean,
    context: Context,
    currentUser: UserData,
    accountsHandler: AccountsHandler,
    accessToken: IAMToken,
    cid: String?
) {
    // The first matching branch wins, so a reauth response while seamless mode is on reports
    // seamless_enhance_failed whatever ignoreScopeCheck is.
    when {
        (json.isPasswordReauthTriggered() && IAMConfig.getInstance().isSeamlessEnabled) ->
            listener.onError(IAMErrorCodes.seamless_enhance_failed)

        // When ignoreScopeCheck is already true, a further reauth request ends here instead of
        // fetching details again.
        json.isPasswordReauthTriggered() && ignoreScopeCheck ->
            listener.onError(
                IAMErrorCodes.device_verification_failed.apply {
                    description = "Stopped process to prevent infinite looping"
                }
            )

        json.isPasswordReauthTriggered() && !ignoreScopeCheck -> {
            val iamOAuth2SDK = IAMOAuth2SDK.getInstance(context)
            iamOAuth2SDK.fetchAccountDetails(
                currentUser,
                null,
                object : IAMTokenCallback() {
                    override fun onTokenFetchComplete(token: IAMToken) {
                        // Verification is rerun in GlobalScope, which is not tied to any
                        // lifecycle, with true as its last argument.
                        GlobalScope.launch {
                            accountsHandler.runDeviceVerification(
                                currentUser,
                                accessToken,
                                context,
                                cid,
                                listener,
                                true
                            )
                        }
                    }

                    override fun onTokenFetchFailed(erroCode: IAMErrorCodes) {
                        listener.onError(erroCode ?: IAMErrorCodes.scope_enhancement_failed)
                    }

                    override fun onTokenFetchInitiated() = Unit
                }
            )
        }

        json.optString("cause") == "INVALID_OAUTHTOKEN" -> {
            listener.onError(IAMErrorCodes.INVALID_OAUTHTOKEN)
        }

        else -> {
            // The description prefers cause, then error, then the whole JSON text; for example,
            // {"error":"x"} gives the description x.
            val error = IAMErrorCodes.device_verification_failed.apply {
                description = when {
                    json.has("cause") -> json.getString("cause")
                    json.has("error") -> json.getString("error")
                    else -> json.toString()
                }
            }
            listener.onError(error)
        }
    }
}

/**
 * optString returns an empty string for missing keys, so a response with neither field never
 * counts as a reauth request.
 */
private fun JSONObject.isPasswordReauthTriggered(): Boolean {
    return optString("code") == "RA102" || optString("error") == "invalid_password_token"
}
