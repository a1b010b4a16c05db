package com.zoho.zennonix.appupdates

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.updates.UpdateData
import com.google.android.play.core.appupdate.AppUpdateManager
import org.json.JSONObject

/**
 * What the in-app update flow reads from its module: the server's update configuration, the
 * module's preferences, the store's update manager and the update being offered.
 */
internal interface AppUpdatesDataSource {
    fun getPreferences(): SharedPreferences

    fun getUpdateLiveData(): LiveData<JSONObject>

    fun getVersion(): Int

    suspend fun fetchLatestUpdate(): JSONObject?

    fun getHttpClient(): AppUpdateManager

    suspend fun refreshUpdateJson(): JSONObject?

    fun setUpdateInfo(updateData: UpdateData?)

    fun getCachedUpdate(): UpdateData?

    suspend fun getStoredUpdate(): UpdateData?

    fun registerListener(updateId: String, stats: ZennonixInAppUpdates.AppUpdateEvent)

    fun isUpdateSupported(context: Context): Boolean

    fun getUpdateChannel(): String

    fun getUpdateMessage(): String?
}
