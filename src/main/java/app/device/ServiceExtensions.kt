/*
 * Activity extensions that forward to the stopService and startForegroundService members.
 */
package app.device

import android.app.Activity
import android.content.Intent

fun Activity.stopService(intent: Intent) {
    stopService(intent)
}
fun Activity.startForegroundService(intent: Intent) {
    startForegroundService(intent)
}
