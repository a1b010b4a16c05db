/*
 * Turns any exception into a Failure emitted on the receiving collector, so downstream sees a
 * result value instead of the exception.
 */
package app.meeting.api2

import app.network3.ErrorMessage
import app.network3.NetworkErrorType
import app.network3.Result2
import app.session.model.SessionInfo2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result2<SessionInfo2>>.handleSessionDetailsError(exception: Throwable) {
    // An existing ErrorMessage passes through unchanged; anything else is wrapped with
    // UNKNOWN_ERROR and its message, which may be null.
    val errorMessage = when (exception) {
        is ErrorMessage -> exception
        else -> ErrorMessage(
            Exception(exception),
            exception.message,
            NetworkErrorType.UNKNOWN_ERROR
        )
    }
    emit(Result2.Failure(errorMessage))
}
