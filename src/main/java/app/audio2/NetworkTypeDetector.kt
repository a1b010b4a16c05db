/*
 * Describes the active network as "Wifi", "Mobile Data: <generation>" or "Unknown", but only when
 * the label differs from the one seen on the previous call. The previous label is kept in the
 * singleton, so all callers share it, and clearLastNetworkType makes the next call report again.
 * Example: the first call on Wi-Fi returns "Wifi", a repeat returns null, and a switch to cellular
 * returns "Mobile Data: 4G". Any exception goes to the callback and the call returns null.
 */
package app.audio2

import android.Manifest
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import androidx.core.content.ContextCompat

object NetworkTypeDetector {
    /**
     * Holds the transport label only, so moving between mobile generations on cellular is not
     * reported as a change.
     */
    private var lastNetworkType: String? = null

    /**
     * After this, the next getNetworkDescription call reports the current network even if it has
     * not changed.
     */
    fun clearLastNetworkType() {
        lastNetworkType = null
    }

    fun getNetworkDescription(context: Context, onExceptionThrown: (Exception) -> Unit ): String? {
        return try {
            val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the capabilities are null, which gives UNKNOWN. Wi-Fi is
            // checked first, so it wins when both transports are present.
            val type : NetworkType = cm.getNetworkCapabilities(cm.activeNetwork).let {
                when{
                    it?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ->  NetworkType.WIFI
                    it?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ->  NetworkType.MOBILE_DATA
                    else -> NetworkType.UNKNOWN
                }
            }

            if (lastNetworkType != type.networkType) {
                // The label is stored before the telephony lookup, so a failure after this point
                // still counts as already reported.
                lastNetworkType = type.networkType
                when (type) {
                    NetworkType.MOBILE_DATA -> {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // Without READ_PHONE_STATE the generation is "Unknown", which gives
                        // "Mobile Data: Unknown".
                        val result = if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) getGenerationName(telephonyManager.dataNetworkType) else MobileGeneration.UNKNOWN.generation
                        "${NetworkType.MOBILE_DATA.networkType}: $result"
                    }
                    else -> type.networkType
                }
            } else null
        } catch (e: Exception) {
            onExceptionThrown(e)
            null
        }
    }

    /**
     * Maps a TelephonyManager network type constant to a generation label; an unlisted value gives
     * "Unknown".
     */
    private fun getGenerationName(type: Int): String {
        return when (type) {
            NETWORK_TYPE_GPRS,
            NETWORK_TYPE_EDGE,
            NETWORK_TYPE_CDMA,
            NETWORK_TYPE_1xRTT,
            NETWORK_TYPE_IDEN,
            NETWORK_TYPE_GSM-> MobileGeneration.G2

            NETWORK_TYPE_UMTS,
            NETWORK_TYPE_EVDO_0,
            NETWORK_TYPE_EVDO_A,
            NETWORK_TYPE_HSDPA,
            NETWORK_TYPE_HSUPA,
            NETWORK_TYPE_HSPA,
            NETWORK_TYPE_EVDO_B,
            NETWORK_TYPE_EHRPD,
            NETWORK_TYPE_HSPAP,
            NETWORK_TYPE_TD_SCDMA,-> MobileGeneration.G3

            NETWORK_TYPE_LTE,
            NETWORK_TYPE_IWLAN,
            19 -> MobileGeneration.G4 // 19: LTE carrier aggregation, hidden in the SDK

            NETWORK_TYPE_NR -> MobileGeneration.G5
            else -> MobileGeneration.UNKNOWN
        }.generation
    }

    /**
     * Each label serves both as returned text and as the key compared against lastNetworkType.
     */
    private enum class NetworkType(val networkType: String) {
        WIFI("Wifi"),
        MOBILE_DATA("Mobile Data"),
        UNKNOWN("Unknown")
    }

    private enum class MobileGeneration(val generation: String) {
        G2("2G"),
        G3("3G"),
        G4("4G"),
        G5("5G"),
        UNKNOWN("Unknown")
    }
}
