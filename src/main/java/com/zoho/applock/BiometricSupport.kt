package com.zoho.applock

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Whether the device can use a fingerprint (weak biometric) for the lock screen.
 */
class BiometricSupport {
    companion object {
        /** Statuses for which the settings screen offers the fingerprint row: usable, or none enrolled yet. */
        @JvmField
        val availableStatuses: List<Int> = listOf(
            BiometricManager.BIOMETRIC_SUCCESS,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        )

        /** One of BiometricManager's BIOMETRIC_* statuses; 0 when a fingerprint can be used now. */
        fun canAuthenticate(context: Context): Int =
            BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    }
}
