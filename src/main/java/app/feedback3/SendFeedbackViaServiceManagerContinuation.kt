/*
 * A suspend lambda over ZennonixDB with a single step. invoke goes through create to get a fresh
 * instance holding the database, then calls invokeSuspend at state 0. That step makes the DAO call
 * and returns Unit, all within the invoke call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Passes the feedback task to feedbackDao().updateFeedback with the database given at invoke, then completes with Unit;
 * it never suspends.
 */
internal class SendFeedbackViaServiceManagerContinuation(
    private val task: FeedbackEntity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in Unit>?, Any?> {
    private var label = 0
    /**
     * Kept as Any? and cast to ZennonixDB in invokeSuspend; a value of another type passed to
     * create fails there with ClassCastException.
     */
    private var database: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SendFeedbackViaServiceManagerContinuation(
            task,
            completion as Continuation<Any?>
        )
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(database: ZennonixDB, completion: Continuation<in Unit>?): Any? {
        // completion!! throws NullPointerException on a null completion before any instance is
        // created.
        return (create(database, completion!!) as SendFeedbackViaServiceManagerContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // label is never advanced here, so any state but 0 is rejected.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

        } else {
            // invoke always passes Result.success(Unit), so on that path this never throws.
            result.getOrThrow()
            (database as ZennonixDB).feedbackDao().updateFeedback(task)
            return Unit
        }
    }
}
