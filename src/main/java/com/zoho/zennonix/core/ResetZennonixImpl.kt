/*
 * Resets locally stored state on the IO dispatcher at three levels. reset empties device info, ids
 * and settings in one transaction. resetAll wipes every preference file and every table.
 * resetIfDCSwitched wipes both but carries a few preferences across. clearAllPref is the shared
 * step: it clears this class's preference file and each registered module's.
 */
package com.zoho.zennonix.core

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.withTransaction
import zennonix.logging.ZennonixLogger
import app.storage.ZennonixDbProvider
import app.storage.ZennonixRemoteApi
import app.theme.Zennonix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [ZennonixRemoteApi] for reset functinonalities.
 *
 */
internal class ResetZennonixImpl(
    private val context: Context,
    private val zennonixDBWrapper: ZennonixDbProvider,
    private val preference: SharedPreferences
) : ZennonixRemoteApi {
    /**
     * Clears all preferences.
     */
    override suspend fun clearAllPref() {
        withContext(Dispatchers.IO) {
            preference.edit {
                clear()
            }
            // Module preference files are separate from the injected one, so each registered
            // module's store must be cleared as well, or its values would survive the reset.
            ZennonixModule.modulesRegistry.forEach { module ->
                module.getPreference().edit {
                    clear()
                }
            }
        }
    }

    /**
     * Function to reset all logs, network and session data
     */
    override suspend fun reset() {
        withContext(Dispatchers.IO) {
            // The outer runInTransaction comes from the provider, and Room's withTransaction makes
            // the three clears commit together.
            zennonixDBWrapper.runInTransaction { db ->
                db.withTransaction {
                    db.getLogDao().clearDeviceInfo()
                    db.getNetworkDao().clearZennonixIds()
                    db.getSettingDao().clearAll()
                }
            }
            ZennonixLogger.logMessage("ResetZennonix: Reset completed")
        }
    }

    /**
     * Clears all preferences and deletes all records from all the DB tables.
     */
    override suspend fun resetAll() = withContext(Dispatchers.IO) {
        // Preferences are cleared first and outside the table transaction, so they are not rolled
        // back with it.
        clearAllPref()
        zennonixDBWrapper.runInTransaction { db ->
            db.clearAllTables()
        }
    }

    /**
     * Function to clear the logs and related data to reinitialize with same key after the server side DC is changed.
     */
    override suspend fun resetIfDCSwitched() {
        ZennonixLogger.logMessage("ResetZennonix: resetIfDCSwitched called")
        withContext(Dispatchers.IO) {
            ZennonixLogger.logMessage("ResetZennonix: Call to reset")
            // These values are read before clearAllPref, because the clear erases them. A null
            // means the key was absent, and it is then not written back.
            val randomId = preference.getString("randomId", null)
            val key = preference.getString("key", null)
            // This defaults to 4 when the key is missing. It is restored only in debug mode, so in
            // other modes the stored status is dropped.
            val deviceStatus = preference.getInt("deviceTrackingStatus", 4)
            clearAllPref()
            preference.edit {
                randomId?.let {
                    putString("randomId", it)
                }
                key?.let {
                    putString("key", it)
                }
                if (Zennonix.debugMode) {
                    putInt("deviceTrackingStatus", deviceStatus)
                }
                // base_dc is always rewritten with the current value, even though the other keys
                // were cleared.
                putString("base_dc", ZennonixUtils.getCurrentDc(context))
            }
            zennonixDBWrapper.runInTransaction { db ->
                db.clearAllTables()
            }
            ZennonixLogger.logMessage("ResetZennonix: Reset done")
        }
    }
}
