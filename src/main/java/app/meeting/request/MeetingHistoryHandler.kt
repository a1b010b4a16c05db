/*
 * Builds a scheduled-meeting body from a MeetingScheduleRequest and picks one of two
 * ReportRepository calls, returning that flow as the use case's Result2 stream. toParams sits in
 * the companion, so it can be called without a handler. It copies the request's fields into
 * ScheduleMeetingDetailsRequest under other names, for example ownerId into topic and recurrence
 * into coHost.
 */
package app.meeting.request

import app.meeting.network.ScheduleMeetingBody
import app.meeting.network.ScheduleMeetingDetailsRequest
import app.network3.Result2
import app.rpc.ReportRepository
import app.util.DateFormatter
import app.coroutines.defaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.BodyRequest
import meeting.request.FlowUseCase

class MeetingHistoryHandler(
    private val dataManager: ReportRepository,
    dispatcher: CoroutineDispatcher = defaultDispatcher()
) : FlowUseCase<MeetingScheduleRequest, MemberRequest>(dispatcher) {

    override fun createFlow(request: MeetingScheduleRequest): Flow<Result2<MemberRequest>> {
        val requestBody = toParams(request)
        // A null or empty agenda leads to fetchReport. Any other agenda, such as "x", leads to
        // searchReport.
        return if (request.agenda.isNullOrEmpty()) {
            dataManager.fetchReport(requestBody)
        } else {
            // roomId must be non-null whenever agenda is set, or the !! throws a
            // NullPointerException.
            dataManager.searchReport(requestBody, request.agenda!!, request.roomId!!)
        }
    }

    companion object {
        /**
         * A null optional field leaves the ScheduleMeetingDetailsRequest default in place, because
         * each copy runs only inside let.
         */
        fun toParams(request: MeetingScheduleRequest): BodyRequest {
            val meetingHistoryBody = ScheduleMeetingBody(
                scheduledMeetings = ScheduleMeetingDetailsRequest(
                    presenterZuid = request.zuid
                )
            )
            request.ownerId?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.topic = it1
            }
            request.joinUrl?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.agenda = it1
            }
            request.location?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.timezone = it1
            }
            // host is formatted with a 12-hour pattern and stored as startTime.
            request.host?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.startTime =
                    DateFormatter.format(it1, "MMM dd, yyyy hh:mm a")
            }
            // A null recurring counts as false, giving isWebMeetNow false and status 1. Only true
            // gives status 2.
            if (request.recurring == true) {
                meetingHistoryBody.scheduledMeetings.isWebMeetNow = true
                meetingHistoryBody.scheduledMeetings.status = 2
            } else {
                meetingHistoryBody.scheduledMeetings.isWebMeetNow = false
                meetingHistoryBody.scheduledMeetings.status = 1
            }
            request.startTime?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.duration = it1.toString()
            }
            request.topic?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.conferenceType = it1
            }
            request.meetingTime?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.participants = it1
            }
            request.recurrence?.let { it1 ->
                meetingHistoryBody.scheduledMeetings.coHost = it1
            }

            // The ticket and zsoid skip the body and go straight into BodyRequest.
            return BodyRequest(request.zuid, request.zsoid, meetingHistoryBody, request.ticket)
        }
    }

}
