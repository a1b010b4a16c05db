/*
 * Fetches attendee info from the meeting SDK, then passes it with true to handleChatClicked.
 */
package app.util3

import android.content.Context
import app.events.handlers.MeetingHandlerImpl

suspend fun chatClickedCoroutine(context: Context){
    val attendeeInfoResult = MeetingHandlerImpl.handler.getSdk().fetchAttendeeInfo()
    handleChatClicked(context,true, attendeeInfoResult)
}
