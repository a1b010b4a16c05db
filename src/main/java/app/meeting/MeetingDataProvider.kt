package app.meeting

import android.content.Context
import app.network3.AuthenticationServiceProvider
import app.rpc.PermissionRepository

/**
 * Builds the data manager the post-session feedback use case sends through (MeetingsNetworkApi's
 * submitPostSessionFeedback), its calls made with the host's [AuthenticationServiceProvider].
 */
object MeetingDataProvider {

    fun create(authProvider: AuthenticationServiceProvider, context: Context): PermissionRepository =
        BottomViewHandler.createDataManager(authProvider, context)
}
