package app.meetings.network

import app.meeting.api.MeetingUrls
import app.meeting.request.Contact
import app.meeting.request.MemberRequest
import app.meeting2.ScheduleMeetingData
import app.network.RequestProcessor
import app.network.RequestType as HttpMethod
import app.network3.Result2
import auth.ChatServiceProvider
import kotlinx.serialization.json.JsonObject
import meeting.request.BodyRequest
import meeting.request.MeetingRequest
import meeting.request.RequestType
import meeting.request.ResponseStatus
import network.parsers.ScheduleMeetingDetailsResponse
import network.parsers.ScheduleMeetingNetworkResponse

/**
 * The MeetingsApi calls of the schedule job (schedule, edit, cancel a meeting), sent through the app's
 * HTTP client to the signed-in user's meeting server (ChatServiceProvider.getBaseUrl: the setting
 * meeting.baseUrl points it at a local server). A reply other than 2xx, or one that cannot be read,
 * comes back as the processor's Result2.Failure.
 */
class MeetingsNetworkApi(
    private val processor: RequestProcessor,
    private val baseUrl: () -> String = { ChatServiceProvider.getBaseUrl() },
) {

    /** Schedules the meeting the body describes in the user's organisation; the reply carries its new key. */
    suspend fun scheduleMeeting(parameters: BodyRequest): Result2<MemberRequest> =
        processor.processRequestWithBody(
            HttpMethod.POST,
            sessionsUrl(parameters.orgId),
            parameters.requestBody,
            ScheduleMeetingNetworkResponse.serializer(),
            parameters.userId,
            false
        ).map { MemberRequest(null, it.session.toScheduleMeetingData(parameters.userId), RequestType.server, ResponseStatus.success) }

    /** Sends the meeting's changed fields; a recurring meeting's occurrence is named by instanceId. */
    suspend fun editMeeting(parameters: BodyRequest, meetingKey: String, instanceId: String): Result2<MemberRequest> =
        processor.processRequestWithBody(
            HttpMethod.PUT,
            sessionUrl(parameters.orgId, meetingKey) + if (instanceId.isNotEmpty()) "?instanceId=$instanceId" else "",
            parameters.requestBody,
            ScheduleMeetingNetworkResponse.serializer(),
            parameters.userId,
            false
        ).map { MemberRequest(null, it.session.toScheduleMeetingData(parameters.userId), RequestType.server, ResponseStatus.success) }

    /** Cancels the meeting. */
    suspend fun deleteMeeting(parameters: MeetingRequest): Result2<app.meeting.request.TypedRequest> =
        processor.processDeleteRequest(
            HttpMethod.DELETE,
            sessionUrl(parameters.orgId, parameters.meetingKey),
            JsonObject.serializer(),
            parameters.zuid,
            false
        ).map { app.meeting.request.TypedRequest(RequestType.server, ResponseStatus.success) }

    private fun sessionsUrl(zsoid: String) =
        MeetingUrls.sessionsListUrl.replace("{meetingBaseURL}", baseUrl()).replace("{zsoid}", zsoid)

    private fun sessionUrl(zsoid: String, meetingKey: String) =
        MeetingUrls.sessionByKeyV1Url.replace("{meetingBaseURL}", baseUrl()).replace("{zsoid}", zsoid)
            .replace("{meetingkey}", meetingKey)

    /** The meeting as the schedule screen holds it; the start time in milliseconds is not in this reply. */
    private fun ScheduleMeetingDetailsResponse.toScheduleMeetingData(zuid: String) = ScheduleMeetingData(
        meetingKey = meetingKey,
        zuid = if (presenterZuid != 0) presenterZuid.toString() else zuid,
        title = topic.orEmpty(),
        timeInMilliSec = 0L,
        duration = duration.orEmpty(),
        timezone = timezone.orEmpty(),
        participants = participants?.mapTo(ArrayList<Contact?>()) { Contact(it.email, "", it.name) },
        agenda = agenda,
        type = sessionType,
    )

    private inline fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
        is Result2.Success -> Result2.Success(transform(response))
        is Result2.Failure -> Result2.Failure(errorMessage)
    }
}
