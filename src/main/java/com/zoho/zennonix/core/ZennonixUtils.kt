package com.zoho.zennonix.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.pm.PackageInfoCompat
import app.device2.DeviceOrientation
import app.storage.DbKeyProvider
import app.storage.ZennonixDbProvider
import java.util.UUID

/**
 * Helpers the analytics SDK shares: the clock, device and app facts sent with every request,
 * preferences, and running one operation on the SDK's database.
 */
object ZennonixUtils {

    /** Wall-clock time in milliseconds; every time the SDK stores or sends is taken here. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** True when the active network can reach the internet; no network means no sync. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Base URL of the analytics server, from the zennonix_base_url setting. The build points it at
     * a local stand-in address: no analytics server is reached from here. The system property
     * zennonix.baseUrl, when set, names the server instead (the stand-in in stubs/analyticsserver).
     */
    @JvmStatic
    fun getBaseUrl(context: Context): String = System.getProperty("zennonix.baseUrl") ?: context.zennonixSetting("base_url") ?: ""

    /**
     * The server data centre the SDK's data is kept in (zennonix_dc setting, empty when unset); a
     * change from the stored one resets the SDK's data.
     */
    @JvmStatic
    fun getCurrentDc(context: Context): String = context.zennonixSetting("dc") ?: ""

    /** The app's portal and project ids at the analytics server (zennonix_ settings). */
    @JvmStatic
    fun getPortalId(context: Context): String = context.zennonixSetting("portal_id") ?: ""

    @JvmStatic
    fun getProjectId(context: Context): String = context.zennonixSetting("project_id") ?: ""

    /**
     * A request body as the server takes it with Content-Encoding application/gzip: the text
     * gzip-compressed, then Base64 so it travels as text.
     */
    @JvmStatic
    fun preparePayload(context: Context, body: String): String {
        val bytes = java.io.ByteArrayOutputStream()
        java.util.zip.GZIPOutputStream(bytes).use { it.write(body.toByteArray(Charsets.UTF_8)) }
        return android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP)
    }

    /** Version of this analytics SDK, sent with the token requests. */
    const val SDK_VERSION = "1.0"

    const val PLATFORM = "android"

    @JvmStatic
    fun getSdkVersion(): String = SDK_VERSION

    /** The app's id at the analytics server (zennonix_api_key setting), sent as "apid". */
    @JvmStatic
    fun getAppId(context: Context): String = context.zennonixSetting("api_key") ?: ""

    @JvmStatic
    fun getMapId(context: Context): String = context.zennonixSetting("map_id") ?: ""

    @JvmStatic
    fun getFrameworkId(context: Context): String = context.zennonixSetting("framework_id") ?: ""

    @JvmStatic
    fun getAppVersionId(context: Context): String = context.zennonixSetting("app_version_id") ?: ""

    /** The app's analytics id (zennonix_aaid setting). */
    @JvmStatic
    fun getAaid(context: Context): String = context.zennonixSetting("aaid") ?: ""

    /** The device's own uuid, made once and kept under "randomId" in the SDK's preferences. */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val prefs = getPrefs(context, "zennonix-core")
        return prefs.getString("randomId", null) ?: getUniqueId().also { prefs.edit().putString("randomId", it).apply() }
    }

    /**
     * The device's secret the token requests are made with: the key DbKeyProvider keeps under "key"
     * (made on first use, as only the encrypted database asked for it before; kept across resets).
     */
    @JvmStatic
    fun getStoredKey(preferences: SharedPreferences): String? = DbKeyProvider(preferences).getOrCreateKey()

    /**
     * [value] encrypted with the app's RSA public key (zennonix_rsa_key setting, Base64 X.509) and
     * Base64-encoded, as the server takes secrets and token bodies. Throws when no key is set.
     */
    @JvmStatic
    fun encryptBody(context: Context, value: String): String {
        val keyText = context.zennonixSetting("rsa_key") ?: throw IllegalStateException("no zennonix_rsa_key setting")
        val key = java.security.KeyFactory.getInstance("RSA")
            .generatePublic(java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(keyText, android.util.Base64.DEFAULT)))
        val cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key)
        return android.util.Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), android.util.Base64.NO_WRAP)
    }

    /** The debug view (a flush every 15 seconds, logs shown) runs only in a debuggable app. */
    @JvmStatic
    fun isDebugViewEnabled(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    /** The host app's version name, empty when the package manager does not know it. */
    @JvmStatic
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getAppVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun isPowerSaveMode(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true

    /** The language of the context's first locale, sent when the app set no locale of its own. */
    @JvmStatic
    fun getLocaleString(context: Context): String = context.resources.configuration.locales[0].language

    @JvmStatic
    fun getPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun getDeviceOrientation(context: Context): DeviceOrientation =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) DeviceOrientation.LANDSCAPE
        else DeviceOrientation.PORTRAIT

    @JvmStatic
    fun getUniqueId(): String = UUID.randomUUID().toString()

    /** Battery charge in percent at the session's start. */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return 0
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Runs [operation] on the database the provider opens. A failure to open or run gives null, so
     * callers read a missing row and a failed call alike.
     */
    suspend fun <T> ZennonixDbProvider.runDbOperation(operation: suspend (ZennonixDB) -> T): T? =
        try {
            operation(fetchDatabase())
        } catch (e: Exception) {
            null
        }
}
