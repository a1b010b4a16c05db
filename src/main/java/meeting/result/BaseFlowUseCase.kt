/*
 * Subclasses build a flow in createFlow; invoke runs it on the given dispatcher and replaces any
 * upstream exception with one logged Failure that ends the flow.
 */
package meeting.result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import meeting.util2.Logger2

abstract class BaseFlowUseCase<ResultType> constructor(
    private val dispatcher: CoroutineDispatcher,
) {

    private val TAG = "ZMBaseFlowUseCase"

    operator fun invoke(): Flow<MeetingResult<ResultType>> {
        // catch sees only upstream exceptions, not the collector's; flowOn placed after it runs
        // both on the dispatcher.
        return createFlow()
            .catch { throwable ->
                Logger2.instance.logDebug(TAG, "Exception in ZMBaseFlowUseCase ${throwable.stackTraceToString()}")
                emit(MeetingResult.Failure(MeetingError2( cause = throwable, message = "Exception in ZMBaseFlowUseCase ${throwable.message}")))
            }.flowOn(dispatcher)
    }

    abstract fun createFlow(): Flow<MeetingResult<ResultType>>
}
