package com.zoho.zennonix.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.room.withTransaction
import app.storage.ZennonixDbProvider
import device.NetworkInfo

/**
 * The host app's settings for the analytics SDK are string resources named zennonix_<setting>
 * (res/values/strings_zennonix.xml); a missing one reads as null.
 */
internal fun Context.zennonixSetting(name: String): String? {
    val id = resources.getIdentifier("zennonix_$name", "string", packageName)
    return if (id == 0) null else getString(id)
}

/** Tracking status a fresh install starts with: 1 tracks, -1 waits for the user's consent. */
fun Context.defaultTrackingStatus(): Int = zennonixSetting("default_tracking_status")?.toIntOrNull() ?: -1

/** 0 tracks users by their id; any other value keeps the data anonymous. */
fun Context.anonymityType(): Int = zennonixSetting("anonymity_type")?.toIntOrNull() ?: -1

const val CONNECTION_NONE = 0
const val CONNECTION_WIFI = 1
const val CONNECTION_CELLULAR = 2
const val CONNECTION_OTHER = 3

fun connectionType(context: Context): Int {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return CONNECTION_NONE
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return CONNECTION_NONE
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> CONNECTION_WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CONNECTION_CELLULAR
        else -> CONNECTION_OTHER
    }
}

fun networkInfo(context: Context): NetworkInfo = NetworkInfo(connectionType(context), context.deviceToken())

/** The mobile operator's name (sent as the service provider), empty without a SIM. */
fun Context.deviceToken(): String =
    (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

/** Runs [block] on the SDK database inside one transaction: all of its writes land, or none. */
suspend fun <T> ZennonixDbProvider.runInTransaction(block: suspend (ZennonixDB) -> T): T {
    val db = fetchDatabase()
    return db.withTransaction { block(db) }
}
