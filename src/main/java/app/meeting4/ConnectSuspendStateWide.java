/*
 * Continuation for MeetingController.applyVideoCaptureSpec: stateA to stateD and result keep its
 * locals across a suspension, and pendingResult takes the value it is resumed with.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import rtcp.meetings.result.MeetingsClientResult;

public final class ConnectSuspendStateWide extends ContinuationImpl {

   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object stateD;
   public MeetingsClientResult result;
   public Object pendingResult;
   public int suspendIndex;
   public final MeetingController owner;

   public ConnectSuspendStateWide(MeetingController owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.pendingResult = $result;
      // Setting the sign bit marks the call as a resume of the saved state rather than a fresh
      // call.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.applyVideoCaptureSpec(null, this);
   }
}
