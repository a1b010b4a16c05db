package com.zoho.zennonix.feedback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The actions of SendFeedbackForegroundService's failure notification: RETRY starts the send again for
 * FeedbackConfig.lastFeedbackRowId; DELETE (the notification dismissed) drops that stored feedback and its files.
 */
internal class FeedbackReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "RETRY" -> ContextCompat.startForegroundService(context, Intent(context, SendFeedbackForegroundService::class.java))
            "DELETE" -> {
                val rowId = FeedbackConfig.lastFeedbackRowId
                FeedbackConfig.lastFeedbackRowId = -1
                if (rowId != -1) CoroutineScope(Dispatchers.IO).launch { FeedbackConfig.module.getNetworkClient().cancel(rowId) }
            }
        }
    }
}
