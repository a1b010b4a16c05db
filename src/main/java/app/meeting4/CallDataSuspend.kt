package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the conference id and the audio settings of [params] to the repository on the IO dispatcher.
 */
suspend fun MeetingController.callData(params: MeetingActionMessage): Unit {
  val repository = this.repository
  // A null conferenceId throws here, before any IO work is started.
  val cid = params.conferenceId!!;

  val audioConfig = params.audio
  // Without audio settings, unmute is not restricted and no ids are excluded.
  val unmuteRestricted = audioConfig?.unMuteRestricted ?: false
  val excludedIds = audioConfig?.excludedIds ?: emptyList()

  withContext(Dispatchers.IO) {
    ApplyGroupsCoroutine.applyGroups(repository, unmuteRestricted, cid, excludedIds)
  }
}
