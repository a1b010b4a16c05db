package repository

import app.device.MeetingApi
import auth.UserSession
import com.zoho.meeting.data.ScheduleResponse
import com.zoho.meeting.data.ScheduledParticipantsResponse

/**
 * The scheduled meetings of the signed-in user, read from the user's meeting server: a meeting's
 * details and its invited participants, as the schedule screen loads them to edit a meeting.
 * A failed call throws (HttpException for an error status), which the callers catch.
 */
class MeetingRepository(private val api: () -> MeetingApi) {

    suspend fun getSchedule(zsoid: String, meetingKey: String, meetingType: String?): ScheduleResponse? =
        api().getScheduleSessionDetailsDeferred(zsoid, meetingKey, meetingType)

    suspend fun getScheduledParticipants(zsoid: String, meetingKey: String, meetingType: String?): ScheduledParticipantsResponse? =
        api().getScheduleParticipantsDeferred(zsoid, meetingKey, meetingType)

    companion object {
        /** On the user's server as it stands at each call (it changes when the user's domain does). */
        fun create(): MeetingRepository = MeetingRepository { UserSession.meetingApi() }
    }
}
