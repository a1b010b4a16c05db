/*
 * Sets the controller's audio status to false each time the action is invoked.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope

class ConferenceRefreshAction(
    private val viewModel: MeetingController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateAudioStatus(false)
    }
}
