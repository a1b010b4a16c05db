/*
 * Closes out open sub categories in the session's sent logs, then sends every event through
 * SendEventsLogCoroutine on the session's log channel. Sent logs and per-sub-category times are
 * cleared only when the send succeeds. After a failed send they stay in place.
 */
package app.meeting4

import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult

internal class InitiatedSessionSync(private val session: CallStatsReporter) {

    suspend fun syncInitiated(): MeetingsClientResult<Unit> {
        val startedDetails =
            session.sentLogs.filter { it.message == ChannelState.INITIATED }.map { it.subCategory }

        // A sub category counts as finished if any of its logs is COMPLETED, FAILED, TIMEOUT,
        // INCOMPLETE or INTERMEDIATE. Subtracting the set removes every occurrence. Example:
        // started [A, B, B] with finished {A} leaves [B, B], so B gets two INCOMPLETE events.
        val finishedDetails = session.sentLogs.filter {
            it.message == ChannelState.COMPLETED || it.message == ChannelState.FAILED || it.message == ChannelState.TIMEOUT || it.message == ChannelState.INCOMPLETE || it.message == ChannelState.INTERMEDIATE
        }.map { it.subCategory }

        // Sub categories that were started but never finished are reported as incomplete.
        if ((startedDetails - finishedDetails.toSet()).isNotEmpty()) {
            (startedDetails - finishedDetails.toSet()).forEach { pending ->
                session.sendMessage(
                    actionTimestamp = session.timeProvider(),
                    subCategory = pending,
                    state = ChannelState.INCOMPLETE
                )
            }
        }

        val result = withContext(session.logChannel) {
            SendEventsLogCoroutine(session).run()
        }

        if (result.isSuccess) {
            session.subCategoryTimes.clear()
            session.sentLogs.clear()
        }

        return result
    }
}
