/*
 * Resume state for ParticipantMapper4.mapParticipants. The users list and the value slot persist
 * across suspension, and invokeSuspend re-enters mapParticipants on the singleton, passing itself.
 */
package app.meeting4;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
   public List users;
   public int state;
   public Object result;
   public Object value;

   public ContinuationF(ContinuationImpl continuation) {
      super(continuation);
   }

   public ContinuationF(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state tells mapParticipants that this call is a resumption, not a
      // new call.
      this.state |= Integer.MIN_VALUE;
      return ParticipantMapper4.INSTANCE.mapParticipants(null, this);
   }
}
