/*
 * Suspend lambda that empties the participant table by calling participantDao.deleteAll inside one
 * participantDao transaction. It captures only the repository, so create builds a new instance
 * from owner alone, and invoke runs it immediately with Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WipeTaskRunner extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MeetingRepository owner;

   public WipeTaskRunner(MeetingRepository owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   /**
    * Transaction body. It returns Unit so that it fits the Kotlin function shape that transaction
    * expects.
    */
   public static final Unit clearParticipants(MeetingRepository repository, app.cash.sqldelight.TransactionWithoutReturn transaction) {
      repository.participantDao.deleteAll();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new WipeTaskRunner(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WipeTaskRunner)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown here, before the table is touched.
      ResultKt.throwOnFailure(result);
      final MeetingRepository repository = this.owner;
      // Runs deleteAll in one participantDao transaction (not nested: false).
      repository.participantDao.transaction(false, transaction -> clearParticipants(repository, transaction));
      return Unit.INSTANCE;
   }
}
