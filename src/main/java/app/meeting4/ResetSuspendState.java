/*
 * Carries MeetingsClientImpl.stopRecording's saved locals in stateA to stateC between suspensions,
 * with pendingResult holding the resume value.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetSuspendState extends ContinuationImpl {

   public int suspendIndex;
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object pendingResult;
   public final MeetingsClientImpl owner;

   public ResetSuspendState(MeetingsClientImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingResult = result;
      // With the sign bit set, stopRecording treats this call as a resume and continues at the
      // stored suspension point.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.stopRecording(this);
   }
}
