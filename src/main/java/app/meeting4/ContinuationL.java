/*
 * Resume state for MeetingsClientImpl.approveParticipant. Four value slots persist across
 * suspension, and invokeSuspend calls approveParticipant on the owner again, passing itself as the
 * continuation.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {
   public int state;
   public final MeetingsClientImpl owner;
   public Object result;
   public Object value1;
   public Object value2;
   public Object value3;
   public Object value4;

   public ContinuationL(MeetingsClientImpl owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state tells approveParticipant that this call is a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.owner.approveParticipant(null, this);
   }
}
