/*
 * RTCPPlayerResult keeps one untyped value and decides success or failure from that value's
 * runtime type. The factories store either a payload or an Error, and the accessors cast the value
 * back. map and withValue pass a failure along without changing it. The doOn hooks run callbacks
 * and return the same instance for chaining.
 */
package com.zoho.rtcp_player.utils

// Holds either the success value or an [Error].
class RTCPPlayerResult<ResultType>(
    private val value: Any?
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <ResultType> success(value: ResultType = Unit as ResultType): RTCPPlayerResult<ResultType> {
            return RTCPPlayerResult(value = value)
        }

        fun <ResultType> fromThrowable(throwable: Throwable): RTCPPlayerResult<ResultType> {
            return RTCPPlayerResult(
                value = Error(message = throwable.message?.trim(), cause = throwable)
            )
        }

        fun <ResultType> error(error: Error): RTCPPlayerResult<ResultType> {
            return RTCPPlayerResult(value = error)
        }
    }

    /**
     * The cast is unchecked because of type erasure, so a mismatched payload is not rejected here.
     */
    fun getValue() = if (isSuccess) value as? ResultType else null

    fun getError() = if (isSuccess) null else value as? Error

    /**
     * Because failure is detected by type alone, a success value that is itself one of these Error
     * types reads as a failure.
     */
    val isSuccess: Boolean
        get() = (value !is Error) && (value !is java.lang.Error)

    inline fun <NewDataType> map(
        transform: (data: ResultType?) -> NewDataType
    ): RTCPPlayerResult<NewDataType> {
        // A failure holds no ResultType data, so the same instance is reused under the new type
        // parameter.
        return if (isSuccess) withValue(transform(getValue())) else this as RTCPPlayerResult<NewDataType>
    }

    inline fun doOnComplete(onComplete: () -> Unit) = this.also {
        onComplete()
    }

    inline fun doOnFailure(
        onFailure: (error: Error) -> Unit
    ) = this.also {
        if (!isSuccess) {
            onFailure(getError() as Error)
        }
    }

    inline fun doOnSuccess(
        onSuccess: (data: ResultType?) -> Unit
    ) = this.also {
        if (isSuccess) {
            onSuccess(getValue())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <NewResultType> withValue(value: NewResultType? = getValue() as NewResultType?): RTCPPlayerResult<NewResultType> {
        return if (isSuccess)
            RTCPPlayerResult(value)
        else
            RTCPPlayerResult(this.value)
    }

    class Error(
        val responseCode: Int? = null,
        val error: String? = null,
        val message: String?,
        val code: Int? = null,
        val cause: Throwable? = null
    ) {
        override fun toString(): String {
            // Includes the cause's full stack trace, so the string can be long.
            return "{responseCode=$responseCode, error=$error, message=$message, code=$code, cause=${cause?.stackTraceToString()}}"
        }
    }
}
