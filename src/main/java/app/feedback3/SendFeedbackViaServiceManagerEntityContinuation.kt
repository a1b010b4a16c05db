/*
 * A one-step suspend lambda over ZennonixDB that returns feedbackDao().getById(id). invoke hands
 * the database to create, which builds a new instance carrying the same id, then calls
 * invokeSuspend on it at state 0. The DAO call runs inside that invoke call, and the body never
 * suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Loads the feedback entry with the given [id].
 */
internal class SendFeedbackViaServiceManagerEntityContinuation(
    private val id: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in FeedbackEntity>?, Any?> {
    private var label = 0
    /**
     * Stored untyped by create and cast to ZennonixDB in invokeSuspend; a non-ZennonixDB value
     * throws ClassCastException there.
     */
    private var database: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SendFeedbackViaServiceManagerEntityContinuation(
            id,
            completion as Continuation<Any?>
        )
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(database: ZennonixDB, completion: Continuation<in FeedbackEntity>?): Any? {
        // A null completion throws NullPointerException at completion!! before create runs.
        return (create(database, completion!!) as SendFeedbackViaServiceManagerEntityContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // label stays 0 for the whole life of the instance, so only the initial state runs the
        // lookup.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        } else {
            // Always a success on the invoke path, so this only matters if resumed with a failure.
            result.getOrThrow()
            // Looks up the entry by id through feedbackDao().getById and returns that value as the coroutine
            // result.
            val feedbackEntity = (database as ZennonixDB).feedbackDao().getById(id)
            return feedbackEntity
        }
    }
}
