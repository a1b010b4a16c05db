/*
 * Shows a short toast with the text of string resource R.string.x0. It reads the Activity from a
 * Compose State, using whatever Activity the State holds when called.
 */
package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import android.widget.Toast
import com.zoho.rtcp_player.R
import androidx.compose.runtime.State
private suspend fun showLocalizedErrorToast(context: State<Activity>) {
    val message = context.value.getString(R.string.x0)
    Toast.makeText(context.value, message, Toast.LENGTH_SHORT).show()
}
