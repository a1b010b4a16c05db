/*
 * Converts any throwable into a single Failure emitted on the given collector, so an error becomes
 * a flow item instead of an exception.
 */
package app.meeting.api2

import app.network3.NetworkErrorType
import app.network3.ErrorMessage
import app.network3.Result2
import app.network3.Result2.Failure
import app.session.model.SessionInfo2
import kotlinx.coroutines.flow.FlowCollector

class CreateMeetingErrorHandler() {
    suspend fun handleError(
        flowCollector: FlowCollector<Result2<SessionInfo2>>,
        cause: Throwable
    ) {
        // ErrorMessage instances pass through unchanged; anything else is wrapped with
        // UNKNOWN_ERROR, keeping its message and holding the cause inside a new Exception.
        if (cause is ErrorMessage) {
            flowCollector.emit(Failure(errorMessage = cause))
            return
        } else {
            flowCollector.emit(
                Failure(
                    errorMessage = ErrorMessage(
                        exception = Exception(cause),
                        message = cause.message,
                        error = NetworkErrorType.UNKNOWN_ERROR
                    )
                )
            )
        }
    }
}
