/*
 * Suspend lambda that rejects every waiting participant of one conference. invokeSuspend runs
 * participantDao.rejectAllInConference with the captured key inside a participantDao transaction.
 * create rebuilds the lambda with the same owner and key for a new continuation, and invoke starts
 * that copy with Unit. The body never suspends.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveTaskRunner extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String key;
   public final MeetingRepository owner;

   public RemoveTaskRunner(MeetingRepository owner, String key, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.key = key;
   }

   /**
    * Transaction body. The conference id is the runner's key, and Unit is returned because the
    * transaction block is a Kotlin function that yields Unit.
    */
   public static final Unit rejectAll(MeetingRepository repository, String conferenceId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
      repository.participantDao.rejectAllInConference(conferenceId);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RemoveTaskRunner(this.owner, this.key, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RemoveTaskRunner)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, before the database is touched.
      ResultKt.throwOnFailure(result);
      final MeetingRepository repository = this.owner;
      WaitingRequestMemberQueries participantDao = repository.participantDao;
      final String key = this.key;
      // Runs the reject-all update inside a participantDao transaction (false: not
      // nested in another).
      participantDao.transaction(false, transaction -> rejectAll(repository, key, transaction));
      return Unit.INSTANCE;
   }
}
