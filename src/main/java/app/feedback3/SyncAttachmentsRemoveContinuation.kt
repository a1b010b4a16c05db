/*
 * A one-step suspend lambda over ZennonixDB that logs an error-level message and then deletes the
 * task through the feedback DAO. invoke uses create to bind the database to a fresh instance, then
 * runs invokeSuspend at state 0. Both actions happen within that call, and the result is Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Logs, then passes the task to feedbackDao().deleteFeedback, without suspending.
 */
internal class SyncAttachmentsRemoveContinuation(private val task: FeedbackEntity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in Unit>?, Any?> {
    private var label = 0
    /**
     * Set by create and cast to ZennonixDB when the body runs; a value of another type throws
     * ClassCastException.
     */
    private var database: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SyncAttachmentsRemoveContinuation(task, completion as Continuation<Any?>)
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(database: ZennonixDB, completion: Continuation<in Unit>?): Any? {
        // A null completion throws NullPointerException before the log line or the delete.
        return (create(database, completion!!) as SyncAttachmentsRemoveContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        } else {
            result.getOrThrow()
            // The cast happens before logging, so a wrong type throws ClassCastException without
            // writing the message.
            val db = database as ZennonixDB
            // The log line is written before feedbackDao().deleteFeedback runs, so it appears even if that call then
            // throws.
            ZennonixLogger.logError("Removed FeedbackEntity. All attachments have been synced or are empty.")
            db.feedbackDao().deleteFeedback(task)
            // Unit is returned directly; the body has no suspension point.
            return Unit
        }
    }

}
