package rtcp.mex.result

/**
 * Runs the given [block] of code and captures the result as a RTCPMexResult.
 * If the block executes successfully, returns a RTCPMexResult containing the result.
 * If an exception is thrown, returns a RTCPMexResult containing the exception.
 */
inline fun <T> runCatching(block: () -> T): RTCPMexResult<T> =
    kotlin.runCatching(block).toResult()

/**
 * Message and cause are kept; responseCode, error and code are dropped.
 */
internal fun RTCPMexResult.Error.toException() = RTCPMexException(message, cause)

/**
 * Converts the kotlin [Result] to the equivalent [RTCPMexResult].
 */
@PublishedApi
internal fun <T> Result<T>.toResult(): RTCPMexResult<T> =
    if (isSuccess) RTCPMexResult.success(getOrNull())
    else RTCPMexResult.fromThrowable(exceptionOrNull() ?: RTCPMexException("error occurred"))

/**
 * Unwraps a nested [RTCPMexResult] by flattening it into a single layer.
 * If the outer result is successful and the inner result is also successful, returns the inner success value.
 * If the outer result is successful but the inner result is an error, returns the inner error.
 * If the outer result is successful but holds no inner result, returns a success with [Unit].
 * If the outer result is an error, returns a new error result.
 */
internal fun <T> RTCPMexResult<RTCPMexResult<T>>.flatten(): RTCPMexResult<T> {
    return if (isSuccess()) {
        // A successful outer result holding null becomes a success with Unit instead of a null
        // inner result.
        getValue() ?: RTCPMexResult.success<T>()
    } else {
        // A failed outer result always holds an Error, so the fallback is reached only if that
        // rule is broken.
        getError()?.let { RTCPMexResult.fromError<T>(it) }
            ?: RTCPMexResult.fromThrowable<T>(RTCPMexException("error occurred"))
    }
}
