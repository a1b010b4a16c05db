package app.audio2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import cc.a_2

abstract class LocalBroadcastReceiver: BroadcastReceiver() {
    private val tag = "LocalBroadcastReceiverAbstract"

    var localBroadcastManager: a_2? = null
    var registered = false

    private fun initLocalBroadcastManager(context: Context) {
        localBroadcastManager = a_2.b(context)
    }

    /**
     * The manager is created from the first context passed and reused by later calls.
     */
    fun register(context : Context,filter: IntentFilter){
        if(localBroadcastManager == null){
            initLocalBroadcastManager(context)
        }
        registered = true
        localBroadcastManager?.c(this,filter)
    }

    fun unregister(){
        if (registered) {
            try {
                // The flag is cleared before the call, so a failed unregister is not attempted
                // again.
                registered = false
                localBroadcastManager?.f(this)
            } catch (e: Exception) {
                SdkLogger.debug(tag, "Exception while unregister ${e.message}")
            }
        }
    }
}
