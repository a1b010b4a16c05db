/*
 * Shows short toasts built from the activity's string resources; both failure variants display the
 * same screenshot_save_failed text.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import android.widget.Toast
import com.zoho.rtcp_player.R
import androidx.compose.runtime.State
/**
 * Callers must already be on the main thread, since none of these functions switch dispatchers.
 */
internal fun showSaveFailedToast(activity: State<Activity>) {
    Toast.makeText(activity.value, activity.value.getString(R.string.screenshot_save_failed), Toast.LENGTH_SHORT).show()
}

internal fun showSaveFailedToastOnNullUri(activity: State<Activity>) {
    Toast.makeText(activity.value, activity.value.getString(R.string.screenshot_save_failed), Toast.LENGTH_SHORT).show()
}

internal fun showSavedToast(activity: State<Activity>) {
    Toast.makeText(activity.value, activity.value.getString(R.string.screenshot_saved), Toast.LENGTH_SHORT).show()
}
