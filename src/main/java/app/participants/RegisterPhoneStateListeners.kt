/*
 * Registers a call-state listener with the session's TelephonyManager. The registration API
 * depends on the platform level, and the listener is kept on the session.
 */
package app.participants

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import androidx.core.content.PermissionChecker

class RegisterPhoneStateListeners(private val session: WebrtcSessionHandler) {
    operator fun invoke() {
        // On API 31 and higher the callback is registered only when READ_PHONE_STATE is granted.
        // Without it, nothing is registered and call states are not observed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissionState: Int =
                PermissionChecker.checkSelfPermission(
                    session.context,
                    Manifest.permission.READ_PHONE_STATE
                )
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                session.telephonyCallback = CallStateCallback(session)
                session.telephonyManager.registerTelephonyCallback(
                    session.context.mainExecutor,
                    session.telephonyCallback!!
                )
            }
        } else {
            // Older versions use the deprecated listen call, with no permission check made here.
            session.phoneStateListener = LegacyCallStateListener(session)

            @Suppress("DEPRECATION")
            session.telephonyManager.listen(
                session.phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        }
    }
}
