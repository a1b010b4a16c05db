/*
 * A one-step suspend lambda over ZennonixDB that writes the task back through the feedback DAO.
 * invoke calls create to get a new instance holding the database, then runs invokeSuspend at state
 * 0. The write happens within that call, and the result is Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Passes the task to feedbackDao().updateFeedback and completes with Unit without suspending.
 */
internal class SendFeedbackViaWorkManagerCleanupContinuation(
    private val task: FeedbackEntity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in Unit>?, Any?> {
    private var label = 0
    /**
     * Assigned only in create and cast to ZennonixDB on use; the wrong type fails with
     * ClassCastException.
     */
    private var database: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SendFeedbackViaWorkManagerCleanupContinuation(
            task,
            completion as Continuation<Any?>
        )
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(database: ZennonixDB, completion: Continuation<in Unit>?): Any? {
        // completion!! makes a null completion throw NullPointerException before the write.
        return (create(database, completion!!) as SendFeedbackViaWorkManagerCleanupContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only state 0 is handled, and label is never changed in this class.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        } else {
            // Never throws on the invoke path, which always passes Result.success(Unit).
            result.getOrThrow()
            (database as ZennonixDB).feedbackDao().updateFeedback(task)
            return Unit
        }
    }

}
