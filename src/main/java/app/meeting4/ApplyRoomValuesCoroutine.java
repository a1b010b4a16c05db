/*
 * Makes one updateScreenShareStreams call with the stored speaker source id, video source id and
 * message, inside a transaction opened on the session's conferenceDao queries. invokeSuspend
 * captures the fields as locals and passes applyRoomValues as the body. create and invoke build a
 * fresh instance from the same four fields for each run.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ApplyRoomValuesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String message;
   public final MeetingRepository session;
   public final String speakerSourceId;
   public final String videoSourceId;

   public ApplyRoomValuesCoroutine(MeetingRepository session, String speakerSourceId, String videoSourceId, String message, Continuation continuation) {
      super(2, continuation);
      this.session = session;
      this.speakerSourceId = speakerSourceId;
      this.videoSourceId = videoSourceId;
      this.message = message;
   }

   /**
    * Transaction body holding a single update, so the transaction wraps just this one statement;
    * the values go in the order speaker id, video id, message.
    */
   public static final Unit applyRoomValues(MeetingRepository session, String speakerSourceId, String videoSourceId, String message, app.cash.sqldelight.TransactionWithoutReturn scope) {
      session.conferenceDao.updateScreenShareStreams(speakerSourceId, videoSourceId, message);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ApplyRoomValuesCoroutine(this.session, this.speakerSourceId, this.videoSourceId, this.message, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ApplyRoomValuesCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown here, so the update never runs after a failure.
      ResultKt.throwOnFailure(result);
      MeetingRepository session = this.session;
      MeetingsMemberQueries queries = session.conferenceDao;
      String speakerSourceId = this.speakerSourceId;
      String videoSourceId = this.videoSourceId;
      String message = this.message;
      // The explicit Function1 cast fixes the lambda's type as a body that takes a
      // TransactionWithoutReturn and returns Unit.
      queries.transaction(false, (Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit>) scope -> applyRoomValues(session, speakerSourceId, videoSourceId, message, scope));
      return Unit.INSTANCE;
   }
}
