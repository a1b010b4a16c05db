/*
 * Creates the intent and activity PendingIntent that open SessionActivityV1, which SessionNotifier
 * uses for tap targets and for buttons that launch the session screen.
 */
package app.meeting.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1

object SessionIntents {
    @JvmStatic
    fun createSessionIntent(context: Context): Intent {
        return Intent(context, SessionActivityV1::class.java)
    }

    @JvmStatic
    fun createSessionPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent? {
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent, and FLAG_IMMUTABLE
        // stops the sender from filling in more.
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
