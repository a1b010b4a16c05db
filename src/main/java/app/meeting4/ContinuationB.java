/*
 * Keeps the suspended state of ParticipantMapper5.buildParticipants. Its public fields are slots
 * that persist between suspensions. When an awaited result arrives, invokeSuspend re-enters
 * buildParticipants with this object.
 */
package app.meeting4;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
   public Object result;
   public Object value;
   public List ids;
   public Map map;
   public boolean flag;
   public String key;
   public int state;
   public List names;

   public ContinuationB(ContinuationImpl continuation) {
      super(continuation);
   }

   public ContinuationB(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state marks the next call as a resumption, not a fresh start.
      this.state |= Integer.MIN_VALUE;
      return ParticipantMapper5.buildParticipants(null, null, null, null, false, this);
   }
}
