/*
 * Runs SendValueBlock on the IO dispatcher with the repository and the current state. It throws if
 * the state is null.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendValueCoroutine(val owner: MeetingController) {
  suspend fun run() {
    val repo = owner.repository
    val local = owner.state.state.value!!
    withContext(Dispatchers.IO, SendValueBlock(null, repo, local, 3, null))
  }
}
