/*
 * When run, shows a long toast with the streaming_no_pip_permission string over the given
 * activity.
 */
package com.zoho.rtcp_player.streaming.ui

import android.app.Activity
import android.widget.Toast

import com.zoho.meeting.R

private class NoPipPermissionToastTask(private val activity: Activity) {
    fun run() {
        Toast.makeText(activity, R.string.streaming_no_pip_permission, Toast.LENGTH_LONG).show()
    }
}
