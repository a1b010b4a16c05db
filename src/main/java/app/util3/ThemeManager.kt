package app.util3

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.graphics.Color
import com.zoho.meeting.MyApplication
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import session.signaling.MeetingData
import java.lang.ref.WeakReference

/**
 * The running meeting as the app's screens see it from outside the call: whether the meeting
 * session (SessionPresenterService) runs, its data, and the dark colours of the call screen that
 * screens shown over a call (feedback) take on.
 */
object ThemeManager {

    /** The colours of the call screen: its accent, its titles and its text. */
    data class SessionColors(val primary: Color, val title: Color, val text: Color)

    val sessionColors = SessionColors(
        primary = Color(0xFF4D8EF7),
        title = Color(0xFFFFFFFF),
        text = Color(0xFFE8EAED)
    )

    /** The screen shown over the call last (the in-app feedback screen sets it when it opens). */
    var activityReference: WeakReference<Activity>? = null

    val isActive: Boolean
        get() = AppUtils.isServiceRunning(SessionPresenterService::class.java)

    /** True while a meeting the user is in keeps its return-to-meeting state (ReturnToMeetingUtil). */
    val isInMeeting: Boolean
        get() = ReturnToMeetingUtil.isActive()

    /** Ends the meeting session by stopping its service. */
    fun stop() {
        val context = MyApplication.INSTANCE
        context.stopService(Intent(context, SessionPresenterService::class.java))
    }

    /** The data of the meeting joined last; throws when none was joined in this process. */
    fun getSessionData(): MeetingData = MeetingApiUtils.meetingDataLocal
}
