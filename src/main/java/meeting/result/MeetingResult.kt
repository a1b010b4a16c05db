/*
 * Models an outcome as either Success with data or Failure with a MeetingError2; through the out
 * parameter, Failure, typed on Nothing, fits any result type.
 */
package meeting.result

sealed interface MeetingResult<out ResultType> {
    data class Success<ResultType>(val data: ResultType) : MeetingResult<ResultType>
    data class Failure(val error: MeetingError2) : MeetingResult<Nothing> {
        /**
         * Wraps any throwable as UnKnownError, copying its message and keeping it as the cause.
         */
        constructor(throwable: Throwable) : this(
            MeetingError2(
                MeetingError.UnKnownError,
                throwable.message,
                cause = throwable
            )
        )
    }
}
