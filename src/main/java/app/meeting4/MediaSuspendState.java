package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MeetingsClientImpl.requestToJoinMeeting; stateE receives the value it is resumed with.
 */
public final class MediaSuspendState extends ContinuationImpl {

   public int suspendIndex;
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object stateD;
   public Object stateE;
   public final MeetingsClientImpl owner;

   public MediaSuspendState(MeetingsClientImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.stateE = $result;
      // Sign bit marks a resume, so the null argument to requestToJoinMeeting is not used.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.requestToJoinMeeting(null, this);
   }
}
