package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MeetingsClientImpl.assignPrimaryAdmin; stateE receives the value it is resumed with.
 */
public final class VoiceSuspendState extends ContinuationImpl {

   public int suspendIndex;
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object stateD;
   public Object stateE;
   public final MeetingsClientImpl owner;

   public VoiceSuspendState(MeetingsClientImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.stateE = $result;
      // Sign bit flags a resume, so assignPrimaryAdmin ignores its null argument and reads the saved
      // state.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.assignPrimaryAdmin(null, this);
   }
}
