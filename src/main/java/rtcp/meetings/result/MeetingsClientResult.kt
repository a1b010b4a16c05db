/*
 * Holds either a success value or an Error in one untyped field, and success means only that the
 * field is not an Error. Factory functions build results from values, errors or throwables. map
 * and withValue pass a failure on unchanged and replace a success's value. The on-callbacks run
 * and return the same instance, so they can be chained.
 */
package rtcp.meetings.result

import app.meeting3.ErrorCode2

class MeetingsClientResult<ResultType> private constructor(
    // Holds either the success value or an [Error].
    val value: Any?
) {
    /**
     * The cast is unchecked, and a success holding null also gives null, so null here does not
     * mean failure.
     */
    val valueOrNull: ResultType?
        get() = when(value) {
            is Error -> null
            else -> value as ResultType
        }

    val errorOrNull: Error?
        get() = value as? Error

    val isSuccess
        get() = value !is Error

    /**
     * With no argument it keeps the current value and only changes the type parameter; a failure
     * keeps its Error.
     */
    @PublishedApi
    internal fun <NewResultType> withValue(
        newValue: NewResultType = valueOrNull as NewResultType
    ): MeetingsClientResult<NewResultType> = if (isSuccess) {
        MeetingsClientResult(value = newValue)
    } else {
        MeetingsClientResult(value = value)
    }

    /**
     * A failure returns this same instance recast, since it stores only an Error.
     */
    inline fun <NewDataType> map(
        transform: (ResultType) -> NewDataType
    ): MeetingsClientResult<NewDataType> = if (isSuccess) {
        this.withValue(transform(valueOrNull as ResultType))
    } else {
        this as MeetingsClientResult<NewDataType>
    }

    /**
     * Runs on both success and failure.
     */
    fun onComplete(onComplete: () -> Unit): MeetingsClientResult<ResultType> = apply {
        onComplete.invoke()
    }

    fun onFailure(onFailure: (Error) -> Unit): MeetingsClientResult<ResultType> = apply {
        if (!isSuccess) onFailure(errorOrNull as Error)
    }

    fun onSuccess(onSuccess: (ResultType) -> Unit): MeetingsClientResult<ResultType> = apply {
        if (isSuccess) onSuccess(valueOrNull as ResultType)
    }

    class Error(
        val responseCode: Int? = null,
        val error: String? = null,
        val message: String?,
        val code: Int? = null,
        val cause: Throwable? = null,
    ) {
        /**
         * Computed again from code and error text on every read.
         */
        val errorType
            get() = ErrorCode2.findByCodeOrMessage(code, error)


        override fun toString(): String {
            return "{responseCode=$responseCode, error=$error, errorType=$errorType, message=$message," +
                    " code=$code, cause=${cause?.stackTraceToString()}}"
        }
    }
    companion object Factory {
        /**
         * Only a MeetingsClientException supplies responseCode, error and code; any other
         * throwable leaves them null.
         */
        fun <ResultType> fromThrowable(
            throwable: Throwable
        ): MeetingsClientResult<ResultType> = MeetingsClientResult(
            Error(
                responseCode = (throwable as? MeetingsClientException)?.responseCode,
                error = (throwable as? MeetingsClientException)?.error,
                message = throwable.message?.trim(),
                code = (throwable as? MeetingsClientException)?.code,
                cause = throwable
            )
        )
        fun <ResultType> fromError(
            error: Error
        ): MeetingsClientResult<ResultType> = MeetingsClientResult(error)
        fun <NewResultType> success(
            value: NewResultType = Unit as NewResultType
        ): MeetingsClientResult<NewResultType> = MeetingsClientResult(
            value = value
        )
    }
}
