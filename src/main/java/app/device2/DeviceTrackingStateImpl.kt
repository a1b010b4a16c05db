/*
 * Keeps a device tracking status code in SharedPreferences together with a dirty flag, and reports
 * that status to a server. Changing the status through setTrackingStatus stores it, marks it dirty
 * and notifies the listener. syncDeviceTrackingState later sends the stored status and clears the
 * flag only when the server succeeds and the status has not changed in the meantime. The query
 * methods sort the stored code into groups, using the companion constants.
 */
package app.device2

import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import android.content.Context
import android.content.SharedPreferences
import api.ApiResponse
import api.RequestFactory
import app.analytics2.ServiceLocator
import app.storage.ZennonixDbProvider
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class DeviceTrackingStateImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val zennonixDB: ZennonixDbProvider
) : DeviceTrackingState {

    private var listener: DeviceTrackingListener? = null
    /**
     * Returned by getTrackingStatus when the preference key is absent, so a fresh install reads
     * STATE_UNINITIALIZED (-2).
     */
    private var defaultStatus = STATE_UNINITIALIZED
    /**
     * Serializes sync runs, and a caller that finds it locked returns at once instead of waiting.
     */
    private val syncMutex = Mutex()

    override fun getTrackingStatus() = preferences.getInt("deviceTrackingStatus", defaultStatus)

    override fun setTrackingStatus(status: Int) {
        val previousStatus = getTrackingStatus()
        // The check compares the stored value with the requested status before mapping. With
        // anonymity type 0 and a stored 1, a request for 4 maps to 1 but still passes, so it
        // rewrites 1, marks dirty and notifies.
        if (previousStatus != status) {
            var finalStatus = status
            // with anonymity type 0 the statuses 4..6 are stored as 1..3
            if (ZennonixModule.anonymityType == 0) {
                finalStatus = when(status) {
                    STATE_SYNCED -> STATE_OPTED_IN
                    STATE_FAILED -> STATE_OPTED_OUT
                    STATE_ANONYMIZED -> STATE_PENDING_SYNC
                    else -> status
                }
            }

            // apply() writes to disk asynchronously, but the in-memory value updates immediately,
            // so the following getTrackingStatus calls already see finalStatus.
            preferences.edit().putInt("deviceTrackingStatus", finalStatus).apply()
            // Marks the new status as unsent so the next syncDeviceTrackingState call pushes it.
            setStatusDirty(true)
            listener?.onStateChange()
        }
    }

    override fun isStatusDirty(): Boolean {
        return preferences.getBoolean("isTrackingStatusDirty", false)
    }

    override fun isTrackingDisabled() : Boolean {
        when(getTrackingStatus()) {
            // Statuses 4, 5 and 6 count as disabled; every other code, including -1 and -2, does
            // not.
            STATE_FAILED, STATE_SYNCED, STATE_ANONYMIZED -> {
                return true
            }
        }
        return false
    }

    override fun isSyncable() : Boolean {
        var trackingStatus = getTrackingStatus()
        when(trackingStatus) {
            // Syncable codes are 1, 3, 4 and 6; opted out (2), failed (5) and the negative codes
            // are not.
            STATE_SYNCED, STATE_OPTED_IN, STATE_ANONYMIZED, STATE_PENDING_SYNC -> {
                return true
            }
        }
        return false
    }

    override fun isTrackingEnabled(): Boolean {
        val status = getTrackingStatus()
        when(status) {
            // Enabled covers 1, 2, 4 and 5, so an opted-out status (2) still returns true here.
            STATE_SYNCED, STATE_OPTED_IN, STATE_FAILED, STATE_OPTED_OUT -> return true
        }
        return false
    }

    override suspend fun syncDeviceTrackingState() {
        //return if other trackingstate sync is running
        if(syncMutex.isLocked) {
            return
        }

        syncMutex.withLock {
            //check if status change is dirty and internet is avaliable
            //if so start the sync operation
            if(isStatusDirty()) {
                if(ZennonixUtils.isNetworkAvailable(context)) {
                    //If yes, start sync
                    withContext(Dispatchers.IO) {
                        // If no device info row exists, the block exits without a request and the
                        // dirty flag stays set, so a later call retries.
                        val deviceInfo = zennonixDB.runDbOperation {
                            it.getLogDao().getLatestDeviceInfo()
                        } ?: return@withContext
                        // Captured before the request so the success check can tell whether the
                        // status changed while the call was in flight.
                        val sentStatus = getTrackingStatus()

                        val response = ServiceLocator.secureStore.makeNetworkRequestWithAuth(deviceInfo.rowId) {
                                clientApi, token, info, user ->
                            val request = RequestFactory.instance.updateDeviceConsent(
                                authToken = "Bearer $token",
                                mapid = info.zennonixMapId ?: "",
                                apid = info.zennonixApid ?: "",
                                deviceId = info.deviceId ?: "",
                                deviceStatus = sentStatus.toString(),
                                portalId = ZennonixUtils.getPortalId(context),
                                projectID = ZennonixUtils.getProjectId(context),
                                frameworkId = info.zennonixFrameworkId ?: "",
                                appVersionId = info.zennonixAppVersionId ?: ""
                            )
                            // A null result becomes a failure response, which leaves the dirty
                            // flag set.
                            clientApi.execute(false, request) ?: ApiResponse.failure()
                        }
                        //check if updation is successful in server
                        if(response.success && getTrackingStatus() == sentStatus) {
                            setStatusDirty(false)
                        }
                    }
                }
            }
        }

    }

    override fun setStatusDirty(isDirty: Boolean) {
        preferences.edit().putBoolean("isTrackingStatusDirty", isDirty).apply()
    }

    override fun setStateChangeListener(listener: DeviceTrackingListener) {
        this.listener = listener
    }

    /**
     * Only -1 matches; the default -2 for a missing key does not count as not set.
     */
    override fun isStatusNotSet() = getTrackingStatus() == STATE_NOT_SET

    companion object {
        const val STATE_OPTED_IN = 1
        const val STATE_OPTED_OUT = 2
        const val STATE_PENDING_SYNC = 3
        const val STATE_SYNCED = 4
        const val STATE_FAILED = 5
        const val STATE_ANONYMIZED = 6
        const val STATE_NOT_SET = -1
        const val STATE_UNINITIALIZED = -2
    }
}
