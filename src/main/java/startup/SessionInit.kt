package startup

import app.events.handlers.MeetingSdk
import com.zoho.meeting.MyApplication

/**
 * Readies the meeting SDK once per process. MyApplication.initModules only names this object, so
 * its initializer runs at start, before any screen asks MeetingSdk.getInstance for the SDK.
 */
object SessionInit {
    init {
        MeetingSdk.initialize(MyApplication.INSTANCE)
    }
}
