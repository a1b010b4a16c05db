/*
 * Resume state for MeetingsClientImpl.clearAllMessages. The three value slots persist across
 * suspension, and invokeSuspend calls clearAllMessages on the owner with this continuation.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ extends ContinuationImpl {
   public int state;
   public final MeetingsClientImpl owner;
   public Object result;
   public Object value1;
   public Object value2;
   public Object value3;

   public ContinuationJ(MeetingsClientImpl owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state tells clearAllMessages that this call is a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.owner.clearAllMessages(this);
   }
}
