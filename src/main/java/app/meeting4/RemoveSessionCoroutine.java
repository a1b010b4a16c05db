/*
 * Runs clearRinging for the stored id inside a transaction on the repository's conferenceDao
 * queries. invokeSuspend captures repository and id as locals and hands removeSession to
 * transaction as its body. create and invoke each construct a new instance from the same two
 * fields, so the coroutine can be launched again with a fresh continuation.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String id;
   public final MeetingRepository repository;

   public RemoveSessionCoroutine(MeetingRepository repository, String id, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.id = id;
   }

   public static final Unit removeSession(MeetingRepository repository, String id, app.cash.sqldelight.TransactionWithoutReturn scope) {
      repository.conferenceDao.clearRinging(id);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RemoveSessionCoroutine(this.repository, this.id, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return new RemoveSessionCoroutine(this.repository, this.id, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before the transaction is opened, so clearRinging is never
      // reached after a failure.
      ResultKt.throwOnFailure(result);
      MeetingRepository repository = this.repository;
      MeetingsMemberQueries queries = repository.conferenceDao;
      String id = this.id;
      queries.transaction(false, scope -> removeSession(repository, id, scope));
      return Unit.INSTANCE;
   }
}
