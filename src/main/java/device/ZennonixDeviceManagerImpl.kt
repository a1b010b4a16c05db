/*
 * Keeps one row per device in the SDK database and registers it with the analytics server. init
 * starts trackDevice on the IO dispatcher. trackDevice, under a mutex, reads the latest row or
 * builds and inserts a new one, then calls validateDeviceInfo while the row has no server id or is
 * dirty. validateDeviceInfo gets a bearer token, sends addDevice and, on success, writes the
 * server's ids into the row and clears its dirty flag. deviceRowId caches the row id for
 * cachedDeviceRowId and is refreshed on every row read.
 */
package device

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient2
import api.ApiResponse
import api.RequestFactory
import app.device2.DeviceInfo
import app.device2.DeviceTrackingState
import app.device2.ZennonixDeviceManager
import app.jwt.ZennonixJwtManager
import app.storage.ZennonixDbProvider
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import com.zoho.zennonix.core.zennonixSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Keeps the device's row in the SDK database and registers the device with the analytics server;
 * the server's device id is stored in the row once the registration succeeded.
 */
class ZennonixDeviceManagerImpl(
    private val context: Context,
    private val network: ApiClient2,
    private val zennonixDB: ZennonixDbProvider,
    private val jwtManager: ZennonixJwtManager,
    private val trackingState: DeviceTrackingState,
    private val deviceFacts: deviceinfo.DeviceInfo,
    private val preferences: SharedPreferences,
) : ZennonixDeviceManager {

    @Volatile
    private var deviceRowId = -1
    /**
     * Makes trackDevice calls run one at a time, so two concurrent calls can't both find no row
     * and each insert one.
     */
    private val trackMutex = Mutex()

    override fun init() {
        // init returns at once; this scope is tied to no lifecycle, so the run goes on after the
        // caller is gone.
        CoroutineScope(Dispatchers.IO).launch { trackDevice() }
    }

    /**
     * This answers from the cache without a database read, so it returns -1 before the first
     * lookup.
     */
    override fun cachedDeviceRowId(): Int = deviceRowId

    /**
     * Every call also refreshes the cached row id, which is how the cache is filled for an
     * existing row.
     */
    override suspend fun getDeviceInfo(): DeviceInfo? =
        zennonixDB.runDbOperation { it.logDao.getLatestDeviceInfo() }?.also { deviceRowId = it.rowId }

    override suspend fun findByRowId(rowId: Int): DeviceInfo? =
        zennonixDB.runDbOperation { it.logDao.getDeviceInfoById(rowId) }

    /** Stores the device row on first use, then registers it while it has no server id. */
    override suspend fun trackDevice() {
        trackMutex.withLock {
            // With no stored row, a new one is built and inserted; a null insert result ends the
            // locked block, so nothing is registered and the next call tries again.
            val info = getDeviceInfo() ?: newDeviceInfo().let { created ->
                val rowId = zennonixDB.runDbOperation { it.logDao.insertDeviceInfo(created) } ?: return@withLock
                created.rowId = rowId.toInt()
                deviceRowId = created.rowId
                created
            }
            // Without network the request is skipped and the row stays unregistered or dirty for a
            // later trackDevice.
            if (info.deviceId.isNullOrEmpty() || info.isDirty) {
                if (ZennonixUtils.isNetworkAvailable(context)) validateDeviceInfo()
            }
        }
    }

    override suspend fun validateDeviceInfo(): ApiResponse {
        val info = getDeviceInfo() ?: return ApiResponse.failure()
        // Repeats trackDevice's check, so a direct call on a registered, clean row returns success
        // without any request.
        if (!info.deviceId.isNullOrEmpty() && !info.isDirty) return ApiResponse.success()
        // Without a token nothing is sent; failure is returned and the row keeps its state.
        val token = jwtManager.getBearerToken(info.uuid, useForceCache = false, useOnlyCache = false)
            ?: return ApiResponse.failure()
        // An unregistered device sends deviceid as null rather than an empty string, and missing
        // settings go as empty strings.
        val request = RequestFactory.instance.addDevice(
            authToken = "Bearer $token",
            mapid = info.zennonixMapId ?: "",
            apid = info.zennonixApid ?: "",
            uuid = info.uuid,
            deviceStatus = trackingState.getTrackingStatus().toString(),
            deviceid = info.deviceId?.takeIf { it.isNotEmpty() },
            requestBody = requestBody(info).toString(),
            portalId = context.zennonixSetting("portal_id") ?: "",
            projectID = context.zennonixSetting("project_id") ?: "",
            frameworkId = info.zennonixFrameworkId ?: "",
            appVersionId = info.zennonixAppVersionId ?: "",
        )
        // A null result from the client counts as failure.
        val response = network.execute(false, request) ?: return ApiResponse.failure()
        // The row keeps its dirty flag on a failure, so the next trackDevice sends it again.
        if (response.success) {
            // A field missing from the response keeps the stored value; if anondeviceid is absent,
            // anonymousId stays as before, or becomes empty when it was null.
            info.setDeviceId(response.data.optString("deviceid", info.deviceId ?: ""))
            info.setAnonymousId(response.data.optString("anondeviceid", info.anonymousId ?: ""))
            // Clearing the flag is what stops later trackDevice calls from sending the row again.
            info.isDirty = false
            info.isValid = true
            zennonixDB.runDbOperation { it.logDao.updateDeviceInfo(info) }
        }
        return response
    }

    /**
     * The row is built from the collected device facts and the app's zennonix settings, and marked
     * dirty so the first trackDevice registers it.
     */
    private fun newDeviceInfo(): DeviceInfo {
        // The device's uuid is made once and kept in preferences, so a cleared database registers
        // the same device again.
        val uuid = preferences.getString("randomId", null) ?: ZennonixUtils.getUniqueId().also {
            preferences.edit().putString("randomId", it).apply()
        }
        return DeviceInfo(
            uuid, deviceFacts.model, deviceFacts.deviceType, deviceFacts.appVersionName,
            deviceFacts.appVersionCode, deviceFacts.serviceProvider, deviceFacts.timeZone,
            deviceFacts.ram, deviceFacts.rom, deviceFacts.osVersion, deviceFacts.screenWidth,
            deviceFacts.screenHeight, context.zennonixSetting("app_version_id"),
            context.zennonixSetting("app_release_version_id"), context.zennonixSetting("platform_id"),
            context.zennonixSetting("framework_id"), context.zennonixSetting("aaid"),
            context.zennonixSetting("api_key"), context.zennonixSetting("map_id"),
            context.zennonixSetting("rsa_key")
        ).apply {
            os = "android"
            isDirty = true
        }
    }

    /**
     * Only hardware and app facts go in the body; the ids, keys and tracking status travel as
     * separate addDevice parameters.
     */
    private fun requestBody(info: DeviceInfo) = JSONObject().apply {
        put("model", info.model)
        put("devicetype", info.deviceType)
        put("osversion", info.osVersion)
        put("appversionname", info.appVersionName)
        put("appversioncode", info.appVersionCode)
        put("serviceprovider", info.serviceProvider)
        put("timezone", info.timeZone)
        put("ram", info.ram)
        put("rom", info.rom)
        put("screenwidth", info.screenWidth)
        put("screenheight", info.screenHeight)
    }
}
