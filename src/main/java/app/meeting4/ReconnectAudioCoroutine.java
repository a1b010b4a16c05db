/*
 * Makes one updateAudio call on the controller, passing true and a sub-category picked from the
 * conference state. create and invoke each rebuild the coroutine from the same controller and
 * state with a new continuation.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReconnectAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MeetingController controller;
   public final ConferenceInfo state;

   public ReconnectAudioCoroutine(MeetingController controller, ConferenceInfo state, Continuation continuation) {
      super(2, continuation);
      this.controller = controller;
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ReconnectAudioCoroutine(this.controller, this.state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return new ReconnectAudioCoroutine(this.controller, this.state, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      SubCategory subCategory;
      // isReconnect() true gives RECONNECT_AUDIO_UPSTREAM and false gives JOIN_MEETING; with only
      // two cases, every run calls updateAudio exactly once.
      if (this.state.isReconnect()) {
         subCategory = SubCategory.RECONNECT_AUDIO_UPSTREAM;
      } else {
         subCategory = SubCategory.JOIN_MEETING;
      }

      this.controller.updateAudio(subCategory, true);
      return Unit.INSTANCE;
   }
}
