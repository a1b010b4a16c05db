package meeting.request

import kotlinx.coroutines.launch
import meeting.coroutines.callbackScope
import meeting.coroutines.workScope

/**
 * Runs a request on the work scope and reports its outcome through callbacks.
 */
abstract class UseCase<request : AbstractRequest, response : BaseResponse> {

    /**
     * Returns as soon as the work is launched; results arrive later through the callbacks, not
     * before this call returns.
     */
    suspend fun invoke(
        request: request,
        onResponse: (response) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Execution runs on workScope while both callbacks are re-posted onto callbackScope, so
        // callers never receive them on the work thread.
        workScope.launch {
            doExecute(request, { response ->
                dispatchResponse(onResponse, response)
            }, { error -> dispatchError(onError, error) })
        }
    }

    /**
     * Implementations report through onResponse or onError rather than by returning a value.
     */
    abstract suspend fun doExecute(
        request: request,
        onResponse: (response) -> Unit,
        onError: (Exception) -> Unit
    )

    /**
     * Delivers the response to [onResponse] on the callback scope.
     */
    private fun dispatchResponse(
        onResponse: (response) -> Unit,
        response: response
    ) {
        callbackScope.launch { onResponse(response) }
    }

    /**
     * Errors take the same hop to callbackScope as responses.
     */
    private fun dispatchError(
        onError: (Exception) -> Unit,
        error: Exception
    ) {
        callbackScope.launch { onError(error) }
    }
}
