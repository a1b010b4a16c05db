/*
 * A one-step suspend lambda over ZennonixDB that returns the attachment list for the task's rowId.
 * invoke uses create to build a fresh instance holding the database, then runs invokeSuspend at
 * state 0. The list from the attachment DAO becomes the coroutine result within that same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Loads the attachments stored for the feedback entry.
 */
internal class SyncAttachmentsViaServiceContinuation(
    private val task: FeedbackEntity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in List<AttachmentEntity>>?, Any?> {
    private var label = 0
    /**
     * Filled by create and cast to ZennonixDB in invokeSuspend; a non-ZennonixDB value throws
     * ClassCastException.
     */
    private var database: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SyncAttachmentsViaServiceContinuation(task, completion as Continuation<Any?>)
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(database: ZennonixDB, completion: Continuation<in List<AttachmentEntity>>?): Any? {
        // completion!! throws NullPointerException on a null completion before the query.
        return (create(database, completion!!) as SyncAttachmentsViaServiceContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = label
        if (state != 0) {
            // label is never moved off 0, so any other state is rejected.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        } else {
            // invoke always passes Result.success(Unit), so this does not throw on that path.
            result.getOrThrow()
            // The attachment lookup is keyed by task.rowId, not by the task itself; the list
            // goes straight back as the result.
            val attachments = (database as ZennonixDB).attachmentDao().getByFeedbackRowId(task.rowId)
            return attachments
        }
    }
}
