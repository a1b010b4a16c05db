/*
 * Answers connectivity questions through a ConnectivityManager that initConnectivityManager must
 * set first. isConnected returns false until then. isWifiConnected reads the manager without
 * checking, so it also needs the init call first.
 */
package com.zoho.shapes

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    private lateinit var connectivityManager: ConnectivityManager
    fun initConnectivityManager(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun isConnected(): Boolean {
        if (NetworkUtils::connectivityManager.isInitialized) {
            val networkInfo = connectivityManager.activeNetworkInfo
            // A network that is still connecting counts as connected.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
        return false
    }

    fun isWifiConnected(): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
