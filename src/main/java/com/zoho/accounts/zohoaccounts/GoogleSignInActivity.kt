/*
 * Signs a user in with Google through Credential Manager, then asks Google's authorization client
 * for a server auth code with the profile scope and passes that code to AccountsHandler.
 * doSignInSignOut must run first, because it sets the server client id and the credential manager
 * that signIn relies on. Control moves from getCredential to handleCredentialResponse, then to
 * authorize and handleAuthorizationResult. Cancellation is reported as user_cancelled. Other
 * credential errors fall back to the SDK's Google IdP web login. Every outcome goes to
 * IAMOAuth2SDKImpl.tokenCallback, and it is dropped when that callback is null.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.Scope
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import androidx.activity.result.IntentSenderRequest
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is used to create the credential manager, to build the authorization client and to
 * launch any consent screen.
 */
internal class GoogleSignInActivity(val activity: Activity, val googleClientId: String) {
    /**
     * This is set only by doSignInSignOut, and signIn asserts that it is non-null, so signIn must
     * not run before it.
     */
    private var serverClientId: String? = null
    /**
     * The hosting activity receives the consent screen's result under this code. This class does
     * not read that result.
     */
    private val requestCode = 1099
    /**
     * This is created in doSignInSignOut. requestCredentialForActivity creates it again only if it
     * is still uninitialized.
     */
    private lateinit var credentialManager: CredentialManager

    fun doSignInSignOut() {
        serverClientId = googleClientId
        credentialManager = CredentialManager.create(activity)

        // With no previously signed-in Google account there is nothing to clear, so sign-in starts
        // at once.
        if (GoogleSignIn.getLastSignedInAccount(activity) == null) {
            signIn()
        } else {
            // An account is already signed in: clear the credential state before signing in again
            CoroutineScope(Dispatchers.Main).launch {
                // This suspends until the credential state is cleared, so signIn starts only after
                // clearing has finished.
                requestCredentialForActivity()
                signIn()
            }
        }
    }

    private fun signIn() {
        val googleIdOption = GetGoogleIdOption.Builder()
            .apply {
                // Accounts that have not authorized this app before are also offered, and the user
                // must always pick one rather than have it chosen automatically.
                setFilterByAuthorizedAccounts(false)
                setServerClientId(serverClientId!!)
                setAutoSelectEnabled(false)
            }.build()

        val request = GetCredentialRequest.Builder().apply {
            addCredentialOption(googleIdOption)
        }.build()

        // getCredential suspends while it shows the account picker over the activity, so it runs
        // in a main-thread coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = credentialManager.getCredential(activity, request)
                handleCredentialResponse(result)
            } catch (e: GetCredentialException) {
                handleSignInError(e)
            } catch (e: Exception) {
                // Any non-credential exception also falls back to the web IdP login rather than
                // failing.
                handleGoogleIdpLogin()
            }
        }
    }

    private fun handleCredentialResponse(result: GetCredentialResponse) {
        val credential = result.credential
        
        if (credential is CustomCredential) {
            // Only a Google ID token credential moves on to authorization.
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    // Offline access for the server client id makes the authorization result carry
                    // a server auth code that the backend can exchange.
                    val authorizationRequest = AuthorizationRequest.builder()
                        .setRequestedScopes(listOf(Scope("profile")))
                        .requestOfflineAccess(serverClientId ?: "")
                        .build()

                    Identity.getAuthorizationClient(activity)
                        .authorize(authorizationRequest)
                        .addOnSuccessListener { authorizationResult ->
                            handleAuthorizationResult(authorizationResult)
                        }
                        .addOnFailureListener { failure ->
                            val error = IAMErrorCodes.google_sign_in_authCode_failed
                            error.trace = failure
                            invokeCallback({ it.onTokenFetchFailed(error) }, IAMOAuth2SDKImpl.tokenCallback)
                        }
                } catch (e: GoogleIdTokenParsingException) {
                    val error = IAMErrorCodes.google_sign_in_authCode_failed
                    error.trace = e
                    invokeCallback({ it.onTokenFetchFailed(error) }, IAMOAuth2SDKImpl.tokenCallback)
                }
            }
        } else {
            // A credential that is not custom, such as a password, is treated as a failed Google
            // sign-in.
            invokeCallback({ it.onTokenFetchFailed(IAMErrorCodes.google_sign_in_failed) } , IAMOAuth2SDKImpl.tokenCallback)
        }
    }

    private suspend fun requestCredentialForActivity() {
        if (!::credentialManager.isInitialized) {
            credentialManager = CredentialManager.create(activity)
        }
        
        // This clears the stored credential state so the next getCredential call starts a fresh
        // account choice.
        credentialManager.clearCredentialState(ClearCredentialStateRequest())
    }

    /**
     * A user cancel ends the flow with user_cancelled. Any other credential error retries through
     * the web IdP login.
     */
    fun handleSignInError(e: GetCredentialException) {
        when (e) {
            is GetCredentialCancellationException -> {
                val error = IAMErrorCodes.user_cancelled
                error.trace = e
                invokeCallback({ it.onTokenFetchFailed(error) }, IAMOAuth2SDKImpl.tokenCallback)
            }
            else -> {
                handleGoogleIdpLogin()
            }
        }
    }

    private fun handleAuthorizationResult(result: AuthorizationResult) {
        // A resolution means the user still has to grant consent, so the pending intent is
        // launched instead of reading a code.
        if (result.hasResolution()) {
            result.pendingIntent?.intentSender?.let { intentSender ->
                IntentSenderRequest.Builder(intentSender).build()
                activity.startIntentSenderForResult(
                    intentSender,
                    requestCode,
                    null,
                    0,
                    0,
                    0
                )
            }
        } else {
            // The auth code is exchanged by AccountsHandler. A missing code with no resolution is
            // reported as a failed sign-in.
            result.serverAuthCode?.let { authCode ->
                AccountsHandler.getInstance(activity).handleGoogleServerAuthCode(
                    activity,
                    IAMOAuth2SDKImpl.tokenCallback,
                    authCode
                )
            } ?: run {
                invokeCallback({ it.onTokenFetchFailed(IAMErrorCodes.google_sign_in_failed) } ,IAMOAuth2SDKImpl.tokenCallback)
            }
        }
    }

    /**
     * The fallback runs only when a token callback is registered, and it relays the callback's
     * final result.
     */
    private fun handleGoogleIdpLogin() {
        IAMOAuth2SDKImpl.tokenCallback?.let { callback ->
            IAMOAuth2SDK.getInstance(activity).loginWithIdp(
                activity,
                object : IAMTokenCallback() {
                    // The page's sign-in holds this object as the SDK's pending callback: the outcome goes to the one before it.
                    override fun onTokenFetchComplete(iamtoken: IAMToken) {
                        invokeCallback({ it.onTokenFetchComplete(iamtoken) }, callback)
                    }

                    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                        invokeCallback({ it.onTokenFetchFailed(iamErrorCodes) } ,callback)
                    }

                    override fun onTokenFetchInitiated() {}
                },
                IDPProvider.GOOGLE
            )
        }
    }

    /**
     * A null callback makes each report a no-op instead of an error.
     */
    private fun <T : Any> invokeCallback(action: (T) -> Unit, callback: T?) {
        callback?.let(action)
    }
}
