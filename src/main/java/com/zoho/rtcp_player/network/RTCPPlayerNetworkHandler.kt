/*
 * Registers a callback for changes to the device's default network as soon as an instance is
 * created, and delivers its events on the main looper. unregister() removes the callback again.
 */
package com.zoho.rtcp_player.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

internal class RTCPPlayerNetworkHandler(context: Context, private val callback: ConnectivityManager.NetworkCallback) {

    private val connectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager

    init {
        connectivityManager.registerDefaultNetworkCallback(
            callback, Handler(
                Looper.getMainLooper()
            )
        )
    }

    fun unregister() {
        // Any exception thrown here is swallowed, for example when the callback is no longer
        // registered.
        try {
            connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            e.message
        }
    }
}
