package listeners

import android.content.Context
import app.meeting.BottomViewHandler
import app.meetings.data.MeetingsDataManager
import app.network3.AuthenticationServiceProvider

/** The meeting data manager for a host's listener (a MeetingListener is its AuthenticationServiceProvider). */
object DataManagerFactory {

    fun getMeetingsDataManager(authProvider: AuthenticationServiceProvider, context: Context): MeetingsDataManager =
        BottomViewHandler.createDataManager(authProvider, context)
}
