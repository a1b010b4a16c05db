/*
 * Keeps LongToIntCollector.emit's locals in stateC, stateE, stateF and stateG while it is
 * suspended, with pendingResult taking the resume value.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransportSuspendState extends ContinuationImpl {

   public Object stateC;
   public Object stateE;
   public Object stateF;
   public Object stateG;
   public Object pendingResult;
   public int suspendIndex;
   public final LongToIntCollector owner;

   public TransportSuspendState(LongToIntCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.pendingResult = $result;
      // The sign bit marks re-entry, so emit resumes at the saved suspension point instead of
      // handling a new value.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
