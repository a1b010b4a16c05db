/*
 * A one-step suspend lambda over ZennonixDB that removes, through the attachment DAO, the rows
 * keyed by the task's rowId. invoke uses create to get a new instance holding the database, then
 * runs invokeSuspend at state 0, which makes the DAO call and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Calls attachmentDao().deleteFailedForFeedback with task.rowId and completes with Unit; it never suspends.
 */
internal class SyncAttachmentsContinuation(private val task: FeedbackEntity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in Unit>?, Any?> {
    private var label = 0
    /**
     * Set only through create; it is cast to ZennonixDB on use, so another type throws
     * ClassCastException.
     */
    private var database: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SyncAttachmentsContinuation(task, completion as Continuation<Any?>)
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(database: ZennonixDB, completion: Continuation<in Unit>?): Any? {
        // completion!! throws NullPointerException for a null completion before the delete.
        return (create(database, completion!!) as SyncAttachmentsContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        // State 0 is the only state this class ever has.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        } else {
            result.getOrThrow()

            (database as ZennonixDB).attachmentDao().deleteFailedForFeedback(task.rowId)

            // Returned directly because the body never suspends.
            return Unit
        }
    }

}
