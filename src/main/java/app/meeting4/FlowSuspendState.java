/*
 * Keeps ForwardingCollector.emit's locals across suspension points; pendingResult holds the resume
 * value and suspendIndex the resume point.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSuspendState extends ContinuationImpl {

   public Object stateC;
   public Object stateE;
   public Object stateF;
   public Object stateG;
   public Object pendingResult;
   public int suspendIndex;
   public final ForwardingCollector owner;

   public FlowSuspendState(ForwardingCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.pendingResult = $result;
      // The sign bit flags re-entry, so emit resumes from the saved state rather than starting a
      // new emission.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
