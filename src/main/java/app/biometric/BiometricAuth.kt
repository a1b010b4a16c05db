/*
 * Runs a device-lock check and, when it passes, a biometric prompt, forwarding every outcome to a
 * ResultCallback2. checkAndAuthenticate is the entry point: it asks BiometricManager whether the
 * chosen authenticator set can be used and only then calls authenticate2. authenticate2 builds the
 * prompt info, wraps the listener in an AuthenticationCallback and starts the prompt on the given
 * activity. The allowDeviceCredential flag selects the same authenticator set in both methods, so
 * the availability check matches what the prompt will accept.
 */
package app.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.R
import androidx.core.content.ContextCompat

class BiometricAuth {
    fun authenticate2(activity: FragmentActivity, listener: ResultCallback2, allowDeviceCredential: Boolean) {
        val biometricPrompt = BiometricPrompt.PromptInfo.Builder().apply {
            this.setTitle(activity.getString(R.string.biometric_prompt_title))
                .setSubtitle(activity.getString(R.string.biometric_prompt_subtitle))
            // With device credential allowed, the system supplies its own PIN, pattern or password
            // fallback, so no negative button is set. With weak biometrics alone, the builder
            // requires negative button text, and build() would throw without it.
            when(allowDeviceCredential) {
                true -> this.setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                false -> {
                    this.setAllowedAuthenticators(BIOMETRIC_WEAK)
                    this.setNegativeButtonText(activity.getString(R.string.biometric_prompt_cancel))
                }
            }
        }.build()

        val authenticationCallback = object :  BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                listener.onError(errorCode,errString.toString())
            }

            // Called for each rejected biometric attempt while the prompt stays open, so the
            // listener can receive several -1 errors before a final result.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                listener.onError(-1,IAMErrorCodes.device_lock_authentication_failed.description)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                listener.onCancel()
            }
        }

        // Callbacks are delivered on the main thread through the executor from ContextCompat.
        val biometricPrompt1 = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), authenticationCallback)
        biometricPrompt1.authenticate(biometricPrompt)
    }

    fun  checkAndAuthenticate(activity: FragmentActivity, listener: ResultCallback2,
                                   allowDeviceCredential: Boolean) {
        val isAuthTypeAvailable = when (allowDeviceCredential) {
            true -> BiometricManager.from(activity).canAuthenticate(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            false -> BiometricManager.from(activity).canAuthenticate(BIOMETRIC_WEAK)
        }

        when (isAuthTypeAvailable) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                authenticate2(activity, listener, allowDeviceCredential)
            }
            else -> {
                listener.onError(BiometricPrompt.ERROR_NO_BIOMETRICS, IAMErrorCodes.no_device_lock_enrolled.description)
            }
        }
    }

}
