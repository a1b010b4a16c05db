/*
 * Forwards phone call state changes to onPhoneCallStateChanged and picks the listener mechanism by
 * API level. On Android S and later, startListening registers a TelephonyCallback, which needs
 * READ_PHONE_STATE. On older versions it registers the deprecated PhoneStateListener instead. The
 * outcome is recorded in registered, and stopListening reads that flag so it only undoes a
 * registration that actually happened, using the same API-level branch. The two calls are meant to
 * be paired.
 */
package presentation.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import app.audio2.runCatchingLogging
import androidx.core.content.ContextCompat

internal class CallStateMonitor(
    val context: Context,
    val onPhoneCallStateChanged: (Int) -> Unit,
) {

    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private var registered = false

    /**
     * Built lazily because the getter is only touched inside the S-and-later branches, so the
     * TelephonyCallback subclass is never instantiated on older releases.
     */
    @get:RequiresApi(Build.VERSION_CODES.S)
    private val telephonyCallback: TelephonyCallback by lazy {
        object : TelephonyCallback(),
            TelephonyCallback.CallStateListener {
            override fun onCallStateChanged(state: Int) {
                onPhoneCallStateChanged(state)
            }
        }
    }

    @Suppress("DEPRECATION")
    private val phoneStateListener = object : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)
            onPhoneCallStateChanged(state)
        }
    }

    private fun hasReadPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun startListening(
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {},
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (hasReadPhoneStatePermission()) {
                // Callbacks are delivered on the main thread through the context's main executor.
                telephonyManager.registerTelephonyCallback(
                    context.mainExecutor,
                    telephonyCallback,
                )
                registered = true
            } else {
                // Without the permission nothing is registered and onFailure runs, whereas the
                // older branch below registers with no permission check.
                registered = false
            }
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            registered = true
        }

        if (registered) {
            onSuccess()
        } else {
            onFailure()
        }
    }

    /**
     * Does nothing unless the last startListening registered something, so a second call, or a
     * call after a failed start, has no effect.
     */
    fun stopListening() {
        if (registered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                runCatchingLogging { telephonyManager.unregisterTelephonyCallback(telephonyCallback) }
            } else {
                runCatchingLogging {
                    @Suppress("DEPRECATION")
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
                }
            }
            registered = false
        }
    }
}
