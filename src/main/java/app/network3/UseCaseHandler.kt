/*
 * Runs use cases on the IO dispatcher within a scope the caller supplies, through a shared
 * instance created on first use.
 */
package app.network3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import meeting.request.AbstractRequest
import meeting.request.BaseResponse
import meeting.request.UseCase

class UseCaseHandler {
    companion object {
        private var instance: UseCaseHandler? = null

        fun getInstance(): UseCaseHandler {
            if (instance == null) {
                instance = UseCaseHandler()
            }
            return instance!!
        }
    }

    fun <T : AbstractRequest, R : BaseResponse> executeAsync(
        useCase: UseCase<T, R>,
        values: T,
        scope: CoroutineScope,
        onSuccess: (R) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Returns at once; results arrive only through the callbacks handed to doExecute.
        scope.launch(Dispatchers.IO) {
            useCase.doExecute(values, onSuccess, onFailure)
        }
    }
}
