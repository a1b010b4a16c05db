/*
 * Shows a fixed English message as a short toast on the Activity currently held by the Compose
 * State.
 */
package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.State
private suspend fun showSomethingWrongToast(activity: State<Activity>) {
    Toast.makeText(activity.value, "Something went wrong", Toast.LENGTH_SHORT).show()
}
