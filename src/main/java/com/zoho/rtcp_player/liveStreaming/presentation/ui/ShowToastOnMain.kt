/*
 * Shows a short toast with the given text, switching to the main dispatcher so callers may suspend
 * from any thread.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showToastOnMain(activity: State<Activity>, message: String) {
    withContext(Dispatchers.Main) {
        Toast.makeText(activity.value, message, Toast.LENGTH_SHORT).show()
    }
}
