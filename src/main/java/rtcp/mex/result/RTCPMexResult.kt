/*
 * Holds either a success value or an Error in one untyped field, and tells them apart only by
 * whether that field is an Error instance. The companion factories build results, and map and
 * withValue carry a failure's Error forward unchanged. The on* callbacks return the same result so
 * calls can be chained.
 */
package rtcp.mex.result

class RTCPMexResult<ResultType> internal constructor(private val value: Any?) {

    fun <NewResultType> withValue(value: NewResultType = getValue() as NewResultType): RTCPMexResult<NewResultType> {
        return if (isSuccess()) RTCPMexResult(value) else RTCPMexResult(this.value)
    }

    fun getValue(): ResultType? {
        return when {
            value is Error -> null
            else -> value as ResultType
        }
    }

    fun getError() = value as? Error

    /**
     * A success whose value is itself an Error instance reads as a failure.
     */
    fun isSuccess() = value !is Error

    /**
     * transform runs only on success; a failure is returned as this same instance, recast to the
     * new type.
     */
    fun <NewDataType> map(transform: (ResultType) -> (NewDataType)): RTCPMexResult<NewDataType> {
        return if (isSuccess()) {
            withValue(transform(getValue() as ResultType))
        } else this as RTCPMexResult<NewDataType>
    }

    /**
     * Runs onComplete whether the result succeeded or failed.
     */
    fun onFinally(onComplete: () -> (Unit)): RTCPMexResult<ResultType> {
        onComplete()
        return this
    }

    fun onFailure(onFailure: (Error) -> (Unit)): RTCPMexResult<ResultType> {
        if (!isSuccess()) {
            onFailure(getError() as Error)
        }
        return this
    }

    fun onSuccess(onSuccess: (ResultType) -> (Unit)): RTCPMexResult<ResultType> {
        if (isSuccess()) {
            onSuccess(getValue() as ResultType)
        }
        return this
    }

    companion object {
        /**
         * The message is trimmed, and the throwable is kept as cause so Error.toString can print
         * its stack trace.
         */
        internal fun <ResultType> fromThrowable(throwable: Throwable) =
            RTCPMexResult<ResultType>(
                Error(
                    message = throwable.message?.trim(),
                    cause = throwable
                )
            )

        internal fun <ResultType> fromError( error: Error) =
            RTCPMexResult<ResultType>(error)

        /**
         * Defaults to Unit, so a result built with no value still reports isSuccess.
         */
        internal fun <ResultType> success(value: Any? = Unit) =
            RTCPMexResult<ResultType>(value)
    }

    class Error(
        val responseCode: Int? = null,
        val error: String? = null,
        val message: String?,
        val code: Int? = null,
        val cause: Throwable? = null
    ) {
        override fun toString(): String {
            return "{responseCode=$responseCode, error=$error, message=$message, code=$code, cause=${cause?.stackTraceToString()}}"
        }
    }

}
