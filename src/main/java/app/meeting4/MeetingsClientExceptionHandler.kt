package app.meeting4

import kotlin.coroutines.cancellation.CancellationException
import rtcp.meetings.result.MeetingsClientResult

/**
 * Runs a client API's block so that nothing it throws reaches the caller: the block's value comes back
 * as a success, and any throwable (the client's not-initialised exception included) as a failed result
 * carrying its message and codes.
 */
object MeetingsClientExceptionHandler {

    inline fun <T> runEnsuringNoException(block: () -> T): MeetingsClientResult<T> = try {
        MeetingsClientResult.success(block())
    } catch (e: Throwable) {
        MeetingsClientResult.fromThrowable(e)
    }

    /** The same for the suspending APIs, save that cancellation is rethrown: the block may suspend, as it is inlined into the caller. */
    suspend inline fun <T> runSuspendEnsuringNoException(block: () -> T): MeetingsClientResult<T> = try {
        MeetingsClientResult.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        MeetingsClientResult.fromThrowable(e)
    }
}
