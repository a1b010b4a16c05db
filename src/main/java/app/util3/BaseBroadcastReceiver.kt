/*
 * Registers itself with the app-wide LocalBroadcastManager and records that in a flag, so
 * unregister does nothing unless register ran first.
 */
package app.util3

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.meeting.MyApplication

abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    var isRegistered = false

    var localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.INSTANCE)

    fun register(filter: IntentFilter) {
        isRegistered = true
        localBroadcastManager.registerReceiver(this, filter)
    }

    fun unregister() {
        // The flag is cleared before the call, so a throwing unregisterReceiver still leaves it
        // false and later calls do nothing.
        if (isRegistered) {
            try {
                isRegistered = false
                localBroadcastManager.unregisterReceiver(this)
            } catch (e: Exception) {
            }
        }
    }
}
