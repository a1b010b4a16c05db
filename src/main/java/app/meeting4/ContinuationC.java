/*
 * Resume state for MeetingEventHandler.handleEvent. invokeSuspend saves the delivered result and
 * calls handleEvent again on the same handler, passing itself as the continuation.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC extends ContinuationImpl {
   public final MeetingEventHandler handler;
   public int state;
   public Object result;
   public Object value1;

   public ContinuationC(MeetingEventHandler handler, Continuation continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state tells handleEvent that this call is a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.handler.handleEvent(null, this);
   }
}
