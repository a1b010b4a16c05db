/*
 * Collects meeting flags, host name and user identifiers from controller state, runs
 * FetchMeetingInfoCoroutine with them on the IO dispatcher, and wraps its outcome with
 * toClientResult.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MeetingController.fetchMeetingInfoCoroutine2(
   meetingKey: String,
   zuid: Long?,
   waitingRoom: Boolean,
): MeetingsClientResult<Unit> {
   val sessionId = state.meetingName.value!!
   val isHandsFreeEnabled = meetingInfo.isMeetingStateA()
   val isFrenchEnabled = meetingInfo.isMeetingStateB()
   // Settings' host name wins; if both it and the conference's are null, the !! throws before any
   // request.
   val sdpSettings = settings?.conferenceHostName ?: conference?.details?.conferenceHostName!!
   // Throws when meetingDetails is null or isMeetingStateT gives null.
   val isScreenShareInProgress = state.meetingDetails?.isMeetingStateT()!!
   val isFrench = state.eventFlow
   // A missing user ACL name is sent as an empty string.
   val zoid = state.userAclName ?: ""
   val zuids = zuid
   // False unless meetingDetails and features exist and isEnabled returns true.
   val addressbookId = state.meetingDetails?.features?.isEnabled() == true
   return toClientResult(withContext(Dispatchers.IO) {
      FetchMeetingInfoCoroutine(
         repository = repository2,
         sessionId = sessionId,
         meetingKey = meetingKey,
         isHandsFreeEnabled = isHandsFreeEnabled,
         isFrenchEnabled = isFrenchEnabled,
         sdpSettings = sdpSettings,
         isScreenShareInProgress = isScreenShareInProgress,
         isFrench = isFrench,
         zoid = zoid,
         zuids = zuids,
         addressbookId = addressbookId,
         waitingRoom = waitingRoom
      )
   })
}
