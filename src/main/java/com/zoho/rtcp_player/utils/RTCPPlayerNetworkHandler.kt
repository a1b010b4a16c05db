/*
 * Registers the given callback for default-network changes as soon as an instance is built, with
 * callbacks delivered on the main thread.
 */
package com.zoho.rtcp_player.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

class RTCPPlayerNetworkHandler(context: Context, val networkCallback: ConnectivityManager.NetworkCallback) {

	/**
	 * The cast throws if the system service lookup returns null.
	 */
	val connectivityManager: ConnectivityManager =
		ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager

	init {
		// Construction alone performs the registration, so each new instance registers its
		// callback again.
		connectivityManager.registerDefaultNetworkCallback(networkCallback, Handler(Looper.getMainLooper()))
	}
}
