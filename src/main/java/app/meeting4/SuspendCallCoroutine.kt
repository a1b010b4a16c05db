/*
 * Fetches meeting info for a group type and meeting id from repository2 on the IO dispatcher,
 * suspending the caller until it returns.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingController.callRepository(groupType: String, meetingId: String) : WmsResponse<Any> {
  val client = this.repository2
  return withContext(Dispatchers.IO) { client.info(groupType, meetingId) }
}
