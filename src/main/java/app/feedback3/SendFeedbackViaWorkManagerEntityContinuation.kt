/*
 * A one-step suspend lambda over ZennonixDB that looks up a feedback entry by id. invoke goes
 * through create to get a new instance with the database and the same id, then runs invokeSuspend
 * at state 0. The lookup result is returned from that same call, with no suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Loads the entry by id through feedbackDao().getById and returns it without suspending.
 */
internal class SendFeedbackViaWorkManagerEntityContinuation(
    private val id: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in FeedbackEntity>?, Any?> {
    private var label = 0
    /**
     * Set by create and cast to ZennonixDB inside invokeSuspend; any other type throws
     * ClassCastException.
     */
    private var database: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SendFeedbackViaWorkManagerEntityContinuation(
            id,
            completion as Continuation<Any?>
        )
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(database: ZennonixDB, completion: Continuation<in FeedbackEntity>?): Any? {
        // completion!! rejects a null completion with NullPointerException before the lookup.
        return (create(database, completion!!) as SendFeedbackViaWorkManagerEntityContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The instance never leaves state 0, so any other label is treated as a misuse and throws.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        } else {
            // invoke supplies Result.success(Unit), so this does not throw on that path.
            result.getOrThrow()
            // Whatever feedbackDao().getById returns for the id becomes the coroutine result unchanged.
            val feedbackEntity = (database as ZennonixDB).feedbackDao().getById(id)
            return feedbackEntity
        }
    }

}
