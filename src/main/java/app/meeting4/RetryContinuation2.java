/*
 * Continuation for MediaController.handleRetry: on resume it stores the result, sets the sign bit
 * of state and re-enters handleRetry with null and itself, returning that call's result.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation2 extends ContinuationImpl {
   public Object pending;
   public Object result;
   public int state;
   public final MediaController retry;

   public RetryContinuation2(MediaController retry, ContinuationImpl continuation) {
      super(continuation);
      this.retry = retry;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.retry.handleRetry(null, this);
   }
}
