package app.meeting4

import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult

/** The start's next step (SendMessageJob): run only once this step succeeded; a failure is kept. */
internal inline infix fun <T> MeetingsClientResult<Unit>.then(next: () -> MeetingsClientResult<T>): MeetingsClientResult<T> =
    map { next() }.flatten()

/** The join's next result (JoinMeetingCoroutine4): [next] once this step succeeded; a failure is kept. */
internal fun <T> MeetingsClientResult<Unit>.andThen(next: MeetingsClientResult<T>): MeetingsClientResult<T> =
    map { next }.flatten()

/**
 * The start's and the join's first step: both go on only over a connected WMS session (isWmsConnected), as the
 * controller's approveMeetingRequest does.
 */
internal fun wmsConnectCollector(controller: MeetingController): MeetingsClientResult<Unit> =
    runCatching<Unit> { if (!MeetingController.isWmsConnected(controller)) throw MeetingsClientException("WMS session is not connected.") }.toResult()
