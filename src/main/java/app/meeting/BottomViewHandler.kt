package app.meeting

import android.content.Context
import app.meetings.data.MeetingsDataManager
import app.meetings.network.MeetingsNetworkApi
import app.network.NetworkInjection
import app.network3.AuthenticationServiceProvider

/**
 * Builds the data manager the meeting API use cases read through (every app.rpc repository), on the
 * meeting service's calls (MeetingsNetworkApi), signed by the host's [AuthenticationServiceProvider].
 */
object BottomViewHandler {

    fun createDataManager(authProvider: AuthenticationServiceProvider, context: Context): MeetingsDataManager =
        MeetingsDataManager(MeetingsNetworkApi(NetworkInjection.createService(authProvider)))
}
