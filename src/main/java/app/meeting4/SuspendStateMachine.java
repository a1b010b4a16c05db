/*
 * Holds MeetingsClientImpl.getCurrentSpeaker's saved locals (stateA to stateC) and resume value so
 * the function can continue after it suspends.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

   public int suspendIndex;
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object pendingResult;
   public final MeetingsClientImpl owner;

   public SuspendStateMachine(MeetingsClientImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pendingResult = result;
      // The sign bit marks a resume, telling getCurrentSpeaker to continue from the stored point.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.getCurrentSpeaker(this);
   }
}
