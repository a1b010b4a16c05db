/*
 * Wraps a flow built by a subclass so that any exception it throws is logged and emitted as an
 * UNKNOWN_ERROR failure result. Collection then completes normally instead of failing. Subclasses
 * implement createFlow, and callers invoke the use case like a function with a request.
 */
package meeting.request

import meeting.util2.Logger2
import app.network3.ErrorStatus
import app.network3.ErrorMessage
import app.network3.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<request : AbstractRequest, response : BaseResponse>(
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(request: request): Flow<Result2<response>> {
        return createFlow(request)
            // any exception from the flow is logged and emitted as a failure result
            .catch {
                Logger2.instance.logDebug(name, "Exception in KMP ${it.stackTraceToString()}")
                emit(Result2.Failure(
                    ErrorMessage(
                        exception = Exception(it),
                        message = it.message, error = ErrorStatus.UNKNOWN_ERROR)
                ))
            }
            .flowOn(dispatcher)
    }

    abstract fun createFlow(request: request) : Flow<Result2<response>>

    val name = "UseCase"

}
