package com.zoho.meeting.sdk.android.meeting.presentation.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import presentation.util.PipRemoteActions

/**
 * Takes a tap on a picture-in-picture control (its PendingIntent) and hands the control on, as the local PIP_CONTROL
 * broadcast, to the session screen's PipRemoteActions receiver.
 */
class PipActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != PipRemoteActions.ACTION_NAME) return
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent(PipRemoteActions.CONTROL_FILTER)
                .putExtra(PipRemoteActions.EXTRA_PIP_ACTION, intent.getStringExtra(PipRemoteActions.EXTRA_PIP_ACTION))
        )
    }
}
