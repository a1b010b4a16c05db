package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import android.widget.Toast
import g4.a6_2

/**
 * Shows a generic error toast.
 */
internal suspend inline fun showErrorToast(activity: a6_2<Activity>) {
    // Uses activity.value as the toast context, with a fixed message and short duration.
    Toast.makeText(activity.value, "Something went wrong", Toast.LENGTH_SHORT).show()
}
