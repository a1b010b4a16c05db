/*
 * Resume state for MeetingController.rejectUser. invokeSuspend saves the delivered result and
 * calls rejectUser again on the same controller, passing itself.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK extends ContinuationImpl {
   public final MeetingController controller;
   public int state;
   public Object result;
   public Object value1;
   public Object value2;

   public ContinuationK(MeetingController controller, ContinuationImpl continuation) {
      super(continuation);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state tells rejectUser that this call is a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.controller.rejectUser(null, this);
   }
}
