package app.audio

/**
 * Result of an audio call: the value on success, or an [Error]. The two share one field and are
 * told apart by its runtime type.
 */
class RtcpResult<ResultType>(private val value: Any?) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <ResultType> success(value: ResultType = Unit as ResultType): RtcpResult<ResultType> = RtcpResult(value)

        fun <ResultType> fromThrowable(throwable: Throwable): RtcpResult<ResultType> =
            RtcpResult(Error(message = throwable.message?.trim(), cause = throwable))
    }

    val isSuccess: Boolean
        get() = value !is Error

    @Suppress("UNCHECKED_CAST")
    val data: ResultType?
        get() = if (isSuccess) value as ResultType? else null

    val error: Error?
        get() = value as? Error

    /** Runs the action with the failure as an exception; a success passes through untouched. */
    inline fun onFailure(action: (Throwable) -> Unit): RtcpResult<ResultType> = also {
        error?.let { action(it.toException()) }
    }

    class Error(
        val responseCode: Int? = null,
        val error: String? = null,
        val message: String?,
        val code: Int? = null,
        val cause: Throwable? = null,
    ) {
        override fun toString(): String =
            "{responseCode=$responseCode, error=$error, message=$message, code=$code, cause=${cause?.stackTraceToString()}}"
    }
}

/** The exception behind a failure: its cause, or an [AudioException] carrying its message. */
fun RtcpResult.Error.toException(): Throwable = cause ?: AudioException(message ?: "error occurred")

@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.toRtcpResult(): RtcpResult<T> =
    if (isSuccess) RtcpResult.success(getOrNull() as T)
    else RtcpResult.fromThrowable(exceptionOrNull() ?: AudioException("error occurred"))

/** Runs the block and hands back its value, or the exception it threw, as an [RtcpResult]. */
inline fun <T> tryCatchAudio(block: () -> T): RtcpResult<T> = runCatching(block).toRtcpResult()
