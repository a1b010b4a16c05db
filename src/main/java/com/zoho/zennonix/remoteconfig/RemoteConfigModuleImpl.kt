/*
 * Serves remote configuration as a Zennonix module. Cold fetches read this module's stored cold
 * updates on the Default dispatcher. Hot fetches suspend until the module's configuration live
 * data emits a value.
 */
package com.zoho.zennonix.remoteconfig

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.zennonix.core.ZennonixModule
import remoteconfig.RemoteConfigCondition
import remoteconfig.RemoteConfigParam
import remoteconfig.RemoteConfigSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.json.JSONObject

internal object RemoteConfigModuleImpl: ZennonixModule(), RemoteConfigSource {

    override fun getModuleName() = ZennonixModule.ModuleName.REMOTE_CONFIG

    override fun getModuleAppLifeCycle() = null

    override fun getModuleActivityLifeCycle() = null

    override fun getModuleFragmentLifeCycle() = null

    override fun onInit() {

    }

    /**
     * Starts null, and nothing in this object assigns it.
     */
    override var cache: Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>? = null

    /**
     * Calls getPreference() again on every read instead of storing the instance.
     */
    override val prefs: SharedPreferences
        get() = getPreference()

    override suspend fun coldFetchConfigs(): JSONObject? = withContext(Dispatchers.Default) {
        getColdUpdatesForModule(getModuleName())
    }

    override suspend fun hotFetchConfigs(): JSONObject? = withContext(Dispatchers.Default) {
        await(getRCModuleConfiguration())
    }

    // Waits for the next value of the live data; observing has to happen on the main thread.
    private suspend fun await(liveData: LiveData<JSONObject>): JSONObject? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<JSONObject?> { continuation ->
            val observer = object : Observer<JSONObject?> {
                override fun onChanged(value: JSONObject?) {
                    // The observer removes itself right after resuming, so a second emission
                    // cannot resume the continuation again.
                    continuation.resume(value)
                    liveData.removeObserver(this)
                }
            }
            // If the live data already holds a value, observeForever delivers it at once, so the
            // result may be that stored value rather than a later emission.
            liveData.observeForever(observer)
            // Cancelling the waiting coroutine detaches the observer, so no callback outlives the
            // caller.
            continuation.invokeOnCancellation { liveData.removeObserver(observer) }
        }
    }

}
