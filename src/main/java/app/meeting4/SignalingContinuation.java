/*
 * Holds three saved slots, the resumed result and a label for
 * MeetingsClientImpl.getMeetingSettings. On resume it stores the result, sets the label's sign bit
 * and calls getMeetingSettings again with itself, returning that call's result.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SignalingContinuation extends ContinuationImpl {
   public Object savedFirst;
   public Object savedSecond;
   public Object savedThird;
   public Object result;
   public int label;
   public final MeetingsClientImpl owner;

   public SignalingContinuation(MeetingsClientImpl owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getMeetingSettings(this);
   }
}
