/*
 * Saves MeetingController.bringToSpotlight's progress across a suspension; suspendResult gets the
 * value the coroutine resumes with.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveStreamSuspendState extends ContinuationImpl {

   public int suspendIndex;
   public Object suspendResult;
   public Object pendingResult;
   public final MeetingController owner;

   public RemoveStreamSuspendState(MeetingController owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.suspendResult = $result;
      // Marking the sign bit tells bringToSpotlight it is resuming, not starting afresh.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.bringToSpotlight(null, this);
   }
}
