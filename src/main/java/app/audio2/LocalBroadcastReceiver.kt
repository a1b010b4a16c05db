/*
 * A BroadcastReceiver base that registers and unregisters itself with LocalBroadcastManager and
 * tracks whether it is registered.
 */
package app.audio2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class LocalBroadcastReceiver: BroadcastReceiver() {
    private val tag = "LocalBroadcastReceiverAbstract"

    var localBroadcastManager: LocalBroadcastManager? = null
    var registered = false

    private fun initLocalBroadcastManager(context: Context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context)
    }

    /**
     * The manager comes from the first context passed in and is reused after that.
     */
    fun register(context : Context,filter: IntentFilter){
        if(localBroadcastManager == null){
            initLocalBroadcastManager(context)
        }
        registered = true
        localBroadcastManager?.registerReceiver(this,filter)
    }

    /**
     * The flag is cleared before the call, so a failed unregister is only logged and is not
     * retried; debug logging is a no-op.
     */
    fun unregister(){
        if (registered) {
            try {
                registered = false
                localBroadcastManager?.unregisterReceiver(this)
            } catch (e: Exception) {
                SdkLogger.debug(tag, "Exception while unregister ${e.message}")
            }
        }
    }
}
