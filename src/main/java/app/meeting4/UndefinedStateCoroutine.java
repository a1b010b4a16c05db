/*
 * Calls updateAudio on the stored controller with SubCategory.UNDEFINED and true, after rethrowing
 * a failed resume result. create and invoke each build a new instance from the same controller
 * with the given continuation.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UndefinedStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MeetingController controller;

   public UndefinedStateCoroutine(MeetingController controller, Continuation continuation) {
      super(2, continuation);
      this.controller = controller;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new UndefinedStateCoroutine(this.controller, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return new UndefinedStateCoroutine(this.controller, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The sub-category here is fixed whatever the conference state, whereas
      // ReconnectAudioCoroutine picks it from isReconnect().
      this.controller.updateAudio(SubCategory.UNDEFINED, true);
      return Unit.INSTANCE;
   }
}
