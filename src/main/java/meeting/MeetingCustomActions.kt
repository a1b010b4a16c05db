/*
 * Groups caller-supplied callbacks for meeting events: chat, Q&A, bug reports, connection setup,
 * session end and cleanup, plus a supplier of webinar chat info.
 */
package meeting

import android.content.Context
import chat.ChatOption
import app.meeting.request.ChatParamsRequest
import meeting.result.MeetingResult
import meeting.model.SessionInfo2
import app.session.model.SessionInfo

/**
 * Only onHandlerDisposed lacks a default, so every constructor call must pass it; any other
 * callback left out stays null.
 */
data class MeetingCustomActions(
    val chatClicked: ((ChatOption, Context) -> Unit)? = null,
    val qaClicked: ((currentSession: SessionInfo?, activeAgendaItem: MeetingMember?, context: Context) -> Unit)? = null,
    val reportBugClicked: ((SessionInfo2, Context) -> Unit)? = null,
    val onMeetingConnectionEstablished: ((Context, MeetingData, MeetingResult<ChatParamsRequest>) -> Unit)? = null,
    val onSessionEnded: ((SessionInfo?, Long, String?, Context) -> Unit)? = null,
    val onHandlerDisposed: () -> Unit,
    val onClearResources: (() -> Unit)? = null,
    val getWebinarChatInfo: (() -> WebinarChatInfo)? = null
)
