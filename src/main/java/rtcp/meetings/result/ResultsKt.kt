/*
 * Links Kotlin's Result and exceptions with MeetingsClientResult. runCatching turns a thrown
 * exception into an Error result, toException turns an Error back into an exception, and flatten
 * collapses nested results into one.
 */
package rtcp.meetings.result

@PublishedApi
internal inline fun <T> runCatching(block: () -> T): MeetingsClientResult<T> = kotlin.runCatching(block)
    .toResult()

internal fun MeetingsClientResult.Error.toException() = MeetingsClientException(
    message = message,
    cause = cause,
    responseCode = responseCode,
    error = error,
    code = code
)

@PublishedApi
internal inline fun <T> Result<T>.toResult(): MeetingsClientResult<T> = when {
    // A failed Result with no exception falls back to a generic MeetingsClientException.
    isSuccess -> MeetingsClientResult.success(getOrNull() as T)
    else -> MeetingsClientResult.fromThrowable(exceptionOrNull() ?: MeetingsClientException("error occurred"))
}

@PublishedApi
internal inline fun <T> MeetingsClientResult<MeetingsClientResult<T>>.flatten(): MeetingsClientResult<T> = when {
    // A success whose inner result is null becomes a Unit success.
    isSuccess -> valueOrNull ?: MeetingsClientResult.success()
    errorOrNull != null -> MeetingsClientResult.fromError(errorOrNull!!)
    else -> MeetingsClientResult.fromThrowable(MeetingsClientException("error occurred"))
}

/**
 * Keeps a failure as it is and drops a success's value for Unit.
 */
internal fun <T> MeetingsClientResult<T>.toUnitResult(): MeetingsClientResult<Unit> = withValue(Unit)
