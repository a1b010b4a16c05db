/*
 * Watches the device's default network from construction on. The constructor needs the
 * ACCESS_NETWORK_STATE permission and throws RTCPMexException without it. Otherwise it registers a
 * NetworkAvailabilityCallback that is handed this monitor, with callbacks delivered on the main
 * thread.
 */
package app.meeting4

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import rtcp.mex.result.RTCPMexException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor2 @Throws(RTCPMexException::class) constructor() {


    /**
     * This reads false until something writes it, and it is public, so the callback can update it.
     */
    val mutableConnected = MutableStateFlow(false)
    /**
     * Read-only view of the same state for observers.
     */
    val connected: StateFlow<Boolean> = mutableConnected.asStateFlow()

    init {
        val context = AppContextHolder
        val mAny = ContextCompat.getSystemService(context.applicationContext, ConnectivityManager::class.java) as ConnectivityManager
        val callback = NetworkAvailabilityCallback(this)
        val permission = ContextCompat.checkSelfPermission(
            context.applicationContext,
            android.Manifest.permission.ACCESS_NETWORK_STATE
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            throw RTCPMexException("Missing permission ACCESS_NETWORK_STATE in manifest!")
        } else {
            mAny.registerDefaultNetworkCallback(callback, Handler(Looper.getMainLooper()))

        }

    }

}
