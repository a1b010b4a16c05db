/*
 * Resume state for MeetingController.switchLayout. The layoutMode field persists across
 * suspension, and invokeSuspend calls switchLayout again with only this continuation.
 */
package app.meeting4;

import app.meeting3.LayoutMode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
   public final MeetingController controller;
   public LayoutMode layoutMode;
   public int state;
   public Object result;

   public ContinuationH(MeetingController controller, ContinuationImpl continuation) {
      super(continuation);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state tells switchLayout that this call is a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.controller.switchLayout(this);
   }
}
