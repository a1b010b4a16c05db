/*
 * Refreshes the SDK token, then stops the return-to-meeting utility on the IO dispatcher.
 */
package app.util3

import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exitMeeting() {
    MeetingHandlerImpl.handler.getSdk().refreshToken()
    withContext(Dispatchers.IO){ ReturnToMeetingUtil.stop()
    }

}
