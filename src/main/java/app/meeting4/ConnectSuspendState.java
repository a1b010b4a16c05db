/*
 * Holds the suspended state of MeetingController.reject, so that method can pick up where it
 * stopped when the coroutine resumes.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectSuspendState extends ContinuationImpl {

   public Object savedState;
   public Object resultValue;
   public int suspendIndex;
   public final MeetingController owner;

   public ConnectSuspendState(MeetingController owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // Setting the sign bit marks this call as a resume; resultValue carries the value the
      // suspension produced.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.reject(this);
   }
}
