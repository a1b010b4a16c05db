/*
 * Runs a use case on AppExecutors' worker executor and delivers its callback events on the main
 * thread. execute stores a main-thread wrapper and the request on the use case, then queues a
 * runnable that calls execute.
 */
package app.files

import app.files2.FileInfo
import java.lang.ref.WeakReference

object UseCaseRunner {
    fun <Req : UseCase.RequestValues, Resp : UseCase.ResponseValues> execute(
        useCase: UseCase<Req, Resp>,
        requestValues: Req,
        callback: ResultCallback<Resp>
    ) {
        // Attaching callback to Main Thread Handler on our Worker Thread Executor
        @Suppress("UNCHECKED_CAST")
        useCase.callback = MainThreadCallback(callback) as ResultCallback<Resp>
        useCase.requestValues = requestValues

        AppExecutors.execute(UseCaseRunnable(useCase))
    }

    private class UseCaseRunnable(reference: UseCase<*, *>) : Runnable {
        /**
         * Only a weak reference is held, so if nothing else references the use case it can be
         * collected before the job runs, and then nothing executes.
         */
        private val reference = WeakReference(reference)

        override fun run() { reference.get()?.execute() }
    }

    private class MainThreadCallback<Response : UseCase.ResponseValues>(private val mCallback: ResultCallback<Response>) :
        ResultCallback<Response> {

        override fun onStarted() {
            AppExecutors.runOnMain { mCallback.onStarted() }
        }

        override fun onProgress(current: Int, total: Int, info: Response?, fileInfo: FileInfo?) {
            // Only the counts are forwarded; info and fileInfo are not passed on.
            AppExecutors.runOnMain { mCallback.onProgress(current, total) }
        }

        override fun onError(error: ErrorObj) {
            AppExecutors.runOnMain { mCallback.onError(error) }
        }

        override fun onSuccess(data: Response) {
            AppExecutors.runOnMain { mCallback.onSuccess(data) }
        }
    }
}
