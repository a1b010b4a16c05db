/*
 * Reads the activity from the Compose state at call time and shows a short fixed-text toast on it;
 * call it from the main thread.
 */
package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.State
/**
 * Shows a generic error toast.
 */
internal suspend inline fun showErrorToast(activity: State<Activity>) {
    Toast.makeText(activity.value, "Something went wrong", Toast.LENGTH_SHORT).show()
}
