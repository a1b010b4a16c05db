/*
 * Fetches the stage layout on the IO dispatcher, using the controller's repository and current
 * state.
 */
package app.meeting4

import app.meeting3.LayoutMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchStageCoroutine(val owner: MeetingController, val mediaData: MeetingsMediaData) {
  suspend fun run() {
    val repo = owner.repository
    // `!!` throws if the state has no value yet.
    val local = owner.state.state.value!!
    // A missing map is replaced by an empty one.
    val streamIdUserId = mediaData.streamIdUserId ?: HashMap<String, String>()
    withContext(Dispatchers.IO, FetchLayoutBlock(null, repo, local, LayoutMode.STAGE, streamIdUserId))
  }
}
