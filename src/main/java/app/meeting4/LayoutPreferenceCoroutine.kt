/*
 * Sends a conference's layout data mode to the server on the IO dispatcher.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The state's meetingName must already be set, or the !! throws before anything is sent. The
 * request is made with the value 8 and the data mode.
 */
internal suspend fun layoutPreference(
    viewModel: MeetingController,
    conferenceLayoutInfo: ConferenceLayoutInfo
) {
    val repository = viewModel.repository2
    val conferenceId: String = viewModel.state.meetingName.value!!
    val dataMode = conferenceLayoutInfo.dataMode
    withContext(Dispatchers.IO) {
        // A missing data mode is sent empty.
        FetchResponseCoroutine2(repository, conferenceId, 8, dataMode.orEmpty()).run()
    }
}
