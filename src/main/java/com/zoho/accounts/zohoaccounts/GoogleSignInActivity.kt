package com.zoho.accounts.zohoaccounts

import android.app.Activity
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.Scope
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import g9.f1_2
import g9.h1_2
import g9.i1_2
import g9.l_2
import h9.o_2
import h9.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l.n_2
import oq.d_2

/**
 * Tries the Credential Manager sign-in first and falls back to the SDK's own Google IdP login when
 * that fails for any reason other than a user cancel.
 */
internal class GoogleSignInActivity(val activity: Activity, val googleClientId: String) {
    private var serverClientId: String? = null
    private val requestCode = 1099
    private lateinit var credentialManager: l_2

    fun doSignInSignOut() {
        serverClientId = googleClientId
        // Recreated on every call, so a later sign-in never reuses a manager bound to an earlier
        // call.
        credentialManager = l_2.a.a(activity)

        if (GoogleSignIn.getLastSignedInAccount(activity) == null) {
            signIn()
        } else {
            // An account is already signed in: clear the credential state before signing in again
            CoroutineScope(Dispatchers.Main).launch {
                // Suspends until the clear finishes, so signIn only starts once the old credential
                // state is gone.
                requestCredentialForActivity()
                signIn()
            }
        }
    }

    private fun signIn() {
        val googleIdOption = oq.a_2.a_3()
            .apply {
                d = false
                // Not null here: doSignInSignOut assigns googleClientId just before signIn can
                // run.
                g(serverClientId!!)
                f = false
            }.b()

        val request = h1_2.a_2().apply {
            a(googleIdOption)
        }.b()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = credentialManager.i(activity, request)
                handleCredentialResponse(result)
            } catch (e: q_2) {
                handleSignInError(e)
            } catch (e: Exception) {
                // Any other exception skips error reporting and goes straight to the IdP login.
                handleGoogleIdpLogin()
            }
        }
    }

    private fun handleCredentialResponse(result: i1_2) {
        val credential = result.a
        
        if (credential is f1_2) {
            // Only a Google ID token credential moves on to authorization; other custom credential
            // types end with no callback.
            if (credential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val authorizationRequest = AuthorizationRequest.builder()
                        .setRequestedScopes(listOf(Scope("profile")))
                        .requestOfflineAccess(serverClientId ?: "")
                        .build()

                    Identity.getAuthorizationClient(activity)
                        .authorize(authorizationRequest)
                        .addOnSuccessListener { authorizationResult ->
                            handleAuthorizationResult(authorizationResult)
                        }
                } catch (e: d_2) {
                    val error = IAMErrorCodes.google_sign_in_authCode_failed
                    error.setTrace(e)
                    invokeCallback({ it.onTokenFetchFailed(error) }, IAMOAuth2SDKImpl.tokenCallback)
                }
            }
        } else {
            invokeCallback({ it.onTokenFetchFailed(IAMErrorCodes.google_sign_in_failed) } , IAMOAuth2SDKImpl.tokenCallback)
        }
    }

    private suspend fun requestCredentialForActivity() {
        // Guard for a caller that reaches this before doSignInSignOut has set the manager.
        if (!::credentialManager.isInitialized) {
            credentialManager = l_2.a.a(activity)
        }
        
        credentialManager.f(g9.a_2(0))
    }

    fun handleSignInError(e: q_2) {
        when (e) {
            is o_2 -> {
                val error = IAMErrorCodes.user_cancelled
                error.setTrace(e)
                invokeCallback({ it.onTokenFetchFailed(error) }, IAMOAuth2SDKImpl.tokenCallback)
            }
            else -> {
                handleGoogleIdpLogin()
            }
        }
    }

    private fun handleAuthorizationResult(result: AuthorizationResult) {
        // A resolution needs user consent first; the result comes back to the activity under
        // requestCode 1099.
        if (result.hasResolution()) {
            result.pendingIntent?.intentSender?.let { intentSender ->
                n_2.a_2(intentSender).a()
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

    private fun handleGoogleIdpLogin() {
        // With no registered token callback the fallback login is never started, because it would
        // have no one to report to.
        IAMOAuth2SDKImpl.tokenCallback?.let { callback ->
            IAMOAuth2SDK.getInstance(activity).loginWithIdp(
                activity,
                object : IAMTokenCallback() {
                    override fun onTokenFetchComplete(iamtoken: IAMToken?) {
                        invokeCallback({ it.onTokenFetchComplete(iamtoken) }, IAMOAuth2SDKImpl.tokenCallback)
                    }

                    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
                        invokeCallback({ it.onTokenFetchFailed(iamErrorCodes) } ,IAMOAuth2SDKImpl.tokenCallback)
                    }

                    // Intentionally empty: the initiated event is not passed on to the outer
                    // callback.
                    override fun onTokenFetchInitiated() {}
                },
                IDPProvider.GOOGLE
            )
        }
    }

    /**
     * Runs the action only when the callback is not null.
     */
    private fun <T : Any> invokeCallback(action: (T) -> Unit, callback: T?) {
        callback?.let(action)
    }
}
