/*
 * Chainable helpers over MeetingResult: map transforms only Success data, while onSuccess and
 * onFailure run a side effect and return the same result.
 */
package meeting.result

inline fun <ResultType, NewDataType> MeetingResult<ResultType>.map(
    map: (ResultType) -> NewDataType
): MeetingResult<NewDataType> {
    // A Failure keeps its original error, and map is never called for it.
    return when (this) {
        is MeetingResult.Success -> MeetingResult.Success(map(data))
        is MeetingResult.Failure -> MeetingResult.Failure(error)
    }
}

inline fun <ResultType> MeetingResult<ResultType>.onSuccess(
    action: (value: ResultType) -> Unit
): MeetingResult<ResultType> {
    if (this is MeetingResult.Success) action(data)
    return this
}

inline fun <ResultType> MeetingResult<ResultType>.onFailure(
    action: (error: MeetingError2) -> Unit
): MeetingResult<ResultType> {
    if (this is MeetingResult.Failure) action(error)
    return this
}
