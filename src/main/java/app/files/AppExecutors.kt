package app.files

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal object AppExecutors {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Taken from the shared executorInstance on first use unless assigned before then.
     */
    var executor: Executor? = null

    fun execute(runnable: Runnable) {
        if (executor == null) {
            executor = executorInstance
        }
        executor!!.execute(runnable)
    }

    fun runOnMain(runnable: Runnable) {
        // Always posts to the main looper, so it runs later even when called from the main thread.
        mainHandler.post(runnable)
    }
}
