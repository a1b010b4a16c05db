/*
 * Builds meeting request objects and passes them to use cases that share one data manager. Key and
 * password checks return their use case's result directly. Knocking is a polling flow that reuses
 * one join request, feeds each returned knock id back into it, and forwards every response until
 * the knock stops waiting.
 */
package meeting.util2

import app.meeting.request.DelegateUseCase
import app.meeting.request.GenericRequestHandler
import app.meeting.request.MeetingAccessRequest
import app.meeting.request.MeetingCredentials
import app.meeting.request.MeetingJoinRequest
import app.meeting.request.MeetingState
import app.meeting.request.RecordingUseCase
import app.meetings.data.MeetingsDataManager
import app.network3.Result2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow

class MeetingApi(private val dataManager: MeetingsDataManager) {
    private val passwordApi = DelegateUseCase(dataManager)
    private val keyApi = RecordingUseCase(dataManager)
    private val knockApi = GenericRequestHandler(dataManager)

    private fun sendKnock(request: MeetingJoinRequest) = knockApi.invoke(request)

    // Performs the process of sending knock request to the server until it is accepted, rejected by host
    // or expired after 60 request attempts are made with sleep delay of 5 seconds for each request
    suspend fun knockMeeting(
        meetingKey: String,
        alias: String,
        displayName: String
    ) = channelFlow {
        var knockStatus: MeetingState? = null
        var knockId: String? = null
        val request = MeetingJoinRequest(
            meetingKey = meetingKey,
            zsoid = alias,
            userName = displayName,
            password = knockId
        )
        var retryCount = 1
        while (retryCount < 61) {
            request.run {
                // The first attempt sends a null knock id; later attempts send the id from the
                // previous success response.
                this.password = knockId
            }
            sendKnock(request).collect {
                if (it is Result2.Success) {
                    // An accepted knock is forwarded without the delay, and the loop then stops
                    // because the status is no longer waiting.
                    if (it.response.knockStatus == MeetingState.AcceptState) {
                        knockStatus = it.response.knockStatus
                        this.send(it)
                        return@collect
                    }
                    knockId = it.response.knockId
                    // On attempt 60 any non-accepted answer is relabeled expired before it is
                    // emitted, so the collector sees the timeout.
                    if (retryCount == 60) {
                        it.response.knockStatus = MeetingState.ExpiredState
                    }
                    knockStatus = it.response.knockStatus
                    this.send(it)
                    //delay 5 seconds before the next request
                    delay(5000)
                } else {
                    // A failed result clears the status, which ends the loop after this attempt.
                    knockStatus = null
                    this.send(it)
                }
            }
            // Only a waiting status starts another attempt, so the loop sends at most 60 requests.
            if (knockStatus != MeetingState.WaitingState)
                break
            retryCount += 1
        }
    }

    fun checkKey(key: String, isModerator: Boolean) = keyApi.invoke(
        MeetingAccessRequest(meetingKey = key, moderator = isModerator, zuid = "")
    )

    fun verifyPassword(key: String, password: String, isAlias: Boolean) = passwordApi.invoke(
        MeetingCredentials(meetingId = key, password = password, autoJoin = isAlias)
    )
}
