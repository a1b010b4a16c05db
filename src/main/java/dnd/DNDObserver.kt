/*
 * Tracks whether Do Not Disturb counts as active and exposes it as a StateFlow. The first observe
 * call registers a receiver for interruption-filter broadcasts and seeds the flow with the current
 * reading. Each later broadcast recomputes the value through isDndActive. The registered flag,
 * guarded by the instance lock, stops a second registration, and unregister resets it so observe
 * can register again.
 */
package dnd

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.util3.LogHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DNDObserver() {

    private val _interruptionState = MutableStateFlow(false)
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        lateinit var notificationManager : NotificationManager

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED) {
                // The manager comes from the first broadcast's context and is reused for every
                // later broadcast.
                val nm = if (!this::notificationManager.isInitialized) {
                    this.notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    this.notificationManager
                } else {
                    this.notificationManager
                }
                _interruptionState.value = isDndActive(nm)
            }
        }
    }

    /**
     * Before API 35 only NONE counts as active; from API 35 only PRIORITY does, so ALARMS gives
     * false on both.
     */
    fun isDndActive(notificationManager: NotificationManager): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            notificationManager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE
        else
            notificationManager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY

    fun observe(context: Context): StateFlow<Boolean> = synchronized(this) {
        if (!registered) {
            registered = true
            val filter = IntentFilter(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED)
            context.registerReceiver(receiver, filter)

            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The broadcast fires only on a change, so the starting value is read here.
            _interruptionState.value = isDndActive(manager)
        }
        _interruptionState.asStateFlow()
    }

    fun unregister(context: Context) = synchronized(this) {
        // Failures are logged rather than thrown, and the flag is reset either way.
        try {
            context.unregisterReceiver(receiver)
        } catch (ex: Exception) {
            LogHelper.logException("DNDObserver", "Error while unregister", ex)
        }
        registered = false
    }

}
