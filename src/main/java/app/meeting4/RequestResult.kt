package app.meeting4

/**
 * The outcome of one call to the meeting server, as the request coroutines hand it back: the decoded
 * body on success; on failure the [CallResponse] (HTTP code, error data, throwable). [status] is the
 * HTTP status, or [STATUS_NO_RESPONSE] when no response was had or handling it threw; [headers] are the
 * response headers, kept on success only.
 */
class RequestResult(
    val data: Any?,
    val error: CallResponse?,
    val status: Int = STATUS_NO_RESPONSE,
    val headers: Map<String, List<String>>? = null,
) {
    /** A call succeeded when it carries no error; its data may still be null (an empty body). */
    val isSuccess: Boolean get() = error == null

    override fun toString(): String = "{data=$data, error=$error, status=$status, headers=$headers}"

    companion object {
        const val STATUS_NO_RESPONSE = -1

        @JvmStatic
        fun failure(error: CallResponse): RequestResult = RequestResult(null, error)
    }
}
