@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

 /**
  * Calls feedbackDao().deleteFeedback with the task, then attachmentDao().deleteFailedForFeedback with task.rowId, in one step that never suspends.
  */
 internal class SendFeedbackViaWorkManagerContinuation(private val task: FeedbackEntity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<ZennonixDB, Continuation<in Unit>?, Any?> {
   private var label: Int = 0
   private var database: Any? = null

  /**
   * Creates a fresh instance per call so the captured database is not shared.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = SendFeedbackViaWorkManagerContinuation(task, completion as Continuation<Any?>)
    lambda.database = value
    return lambda as Continuation<Unit>
  }

  override fun invoke(database: ZennonixDB, completion: Continuation<in Unit>?): Any? {
    return (create(database, completion!!) as SendFeedbackViaWorkManagerContinuation).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val state: Int = this.label
    if (state != 0) {
      throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

    } else {
      result.getOrThrow()
      val db: ZennonixDB = this.database as ZennonixDB
      // The entry goes first, then the attachments keyed by task.rowId; if the first call
      // throws, the second never runs.
      db.feedbackDao().deleteFeedback(this.task)
      db.attachmentDao().deleteFailedForFeedback(this.task.rowId)
      return Unit
    }
  }
}
