/*
 * Continuation object for MeetingsClientImpl.blockParticipant; streamA to streamD hold its saved
 * locals and streamE the value it resumes with.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplaceStreamState extends ContinuationImpl {

   public Object streamA;
   public Object streamB;
   public Object streamC;
   public Object streamD;
   public Object streamE;
   public int suspendIndex;
   public final MeetingsClientImpl owner;

   public ReplaceStreamState(MeetingsClientImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.streamE = result;
      // The sign bit flags a resume, so blockParticipant continues from suspendIndex instead of
      // running from the start.
      this.suspendIndex |= Integer.MIN_VALUE;
      return this.owner.blockParticipant(null, this);
   }
}
