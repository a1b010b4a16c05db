/*
 * Collects a flow of meeting signals and dispatches each one by its mediaOperation. emit casts
 * every value to MeetingsMediaData, so a null or a value of any other type throws there. Join
 * requests, media-server reconnects and member updates are launched into the meeting's scope and
 * return at once. Producer changes and job updates run inside withContext, so emit suspends until
 * they finish. Other operations are ignored.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class MeetingEventHandler(
    private val meeting: MeetingController,
    private val joinMode: SubCategory,
) : FlowCollector<Any?> {

    override suspend fun emit(signal: Any?) {
        handleEvent(signal as MeetingsMediaData)
    }

    suspend fun handleEvent(mediaData: MeetingsMediaData) {
        val event = mediaData.mediaOperation
        val scope = meeting.scope
        when (event) {
            MediaOperationType.NewConferenceJoinRequest -> {
                scope.launch(Dispatchers.Default) {
                    fetchConferenceSuspend(meeting, mediaData, joinMode)
                }
                return
            }

            // Order matters here: server timestamps are set first, and the conference list is
            // refreshed only when both streamIds and userIds are present. Then streamMap is
            // replaced wholesale, with an empty map when streamIdUserId is null, before the stage
            // fetch is launched.
            MediaOperationType.ProducerChange -> {
                val timestamps = mediaData.streamIdTimestamp
                if (timestamps != null) {
                    for ((id, timestamp) in timestamps) {
                        meeting.mediaController.setServerTimestamp(id, timestamp)
                    }
                }
                if (mediaData.streamIds != null && mediaData.userIds != null) {
                    withContext(Dispatchers.Default) {
                        conferenceListRefresh(mediaData, meeting)
                    }
                }
                meeting.state.streamMap = mediaData.streamIdUserId ?: hashMapOf()
                scope.launch(Dispatchers.Default) {
                    fetchStageCoroutine(meeting, mediaData)
                }
                return
            }

            MediaOperationType.ReconnectMediaServer -> {
                scope.launch(Dispatchers.Default) {
                    connectionRetryCoroutine(meeting, mediaData)
                }
                return
            }

            MediaOperationType.ConferenceMember -> {
                if (mediaData.memberIds == null) return
                val state = meeting.state
                // A missing meetingInfo or settings counts as disabled, so no sync job starts; the
                // job runs on the state's own dispatcher rather than Dispatchers.Default.
                val recordingEnabled =
                    state.meetingInfo?.settings?.recordingEnabled ?: false
                if (recordingEnabled) {
                    scope.launch(state.dispatcher) {
                        memberListSyncJob(meeting, mediaData)
                    }
                }
                return
            }

            MediaOperationType.UserJobsUpdate -> {
                withContext(Dispatchers.Default) {
                    UserJobsUpdater(mediaData, meeting, mediaData.jobs).update()
                }
                return
            }

            else -> {
                return
            }
        }
    }

}
