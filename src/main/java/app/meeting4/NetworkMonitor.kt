/*
 * Tracks the device's default network through ConnectivityManager and exposes a read-only boolean
 * flow over networkState. Construction checks the permission and registers the callback, which is
 * given this monitor; dispose removes that callback.
 */
package app.meeting4

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.content.ContextCompat.getSystemService
import app.context.AppContextHolder.applicationContext
import app.context.MeetingClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import rtcp.meetings.result.MeetingsClientException

internal class NetworkMonitor {

    private val connectivityManager: ConnectivityManager = getSystemService(applicationContext, ConnectivityManager::class.java) as ConnectivityManager
    /**
     * Starts false; internal visibility leaves it writable by other code in the module, while
     * state exposes it read-only.
     */
    internal val networkState = MutableStateFlow(false)

    val state = networkState.asStateFlow()

    private val networkCallback = NetworkStateCallback(this)

    init {
        // Construction fails before anything is registered if ACCESS_NETWORK_STATE is denied.
        if (checkSelfPermission(applicationContext, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
            throw MeetingsClientException("Missing permission ACCESS_NETWORK_STATE in manifest!")
        }
        // This Handler delivers the callbacks on the main thread.
        connectivityManager.registerDefaultNetworkCallback(networkCallback, Handler(Looper.getMainLooper()))
    }

    fun dispose() {
        try {
            // Unregistering a callback that is not registered throws, so a second dispose only
            // logs the error.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            MeetingClient.logger?.log("RTCPMeetingsClient", "dispose: " + e.stackTraceToString())
        }
    }

}
