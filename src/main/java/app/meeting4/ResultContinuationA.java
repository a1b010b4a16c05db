/*
 * Resume state for MeetingsClientImpl.getParticipantCount. Its value slots persist across
 * suspension, and invokeSuspend calls getParticipantCount with this continuation once a result
 * comes back.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationA extends ContinuationImpl {
   public int state;
   public final MeetingsClientImpl owner;
   public Object result;
   public Object value1;
   public Object value2;
   public Object value3;

   public ResultContinuationA(MeetingsClientImpl owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state tells getParticipantCount that it is being resumed.
      this.state |= Integer.MIN_VALUE;
      return this.owner.getParticipantCount(this);
   }
}
