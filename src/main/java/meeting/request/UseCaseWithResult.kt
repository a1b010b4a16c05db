package meeting.request

import app.network3.Result2
import kotlinx.coroutines.withContext
import meeting.coroutines.workScope

/**
 * Runs a request in the work scope's context and returns its result.
 */
abstract class UseCaseWithResult<request : AbstractRequest, response : BaseResponse> {

    /**
     * Suspends until doExecute finishes, unlike UseCase.invoke, and returns its result directly.
     */
    suspend fun invoke(request: request): Result2<out response>? {
        // Only the context of workScope is borrowed, so the work is not tied to that scope's
        // lifetime as a launched child.
        return withContext(workScope.coroutineContext) {
            doExecute(request)
        }
    }

    /**
     * May return null.
     */
    abstract suspend fun doExecute(request: request): Result2<out response>?

}
