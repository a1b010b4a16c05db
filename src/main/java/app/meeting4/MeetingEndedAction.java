/*
 * Coroutine body that calls deleteAll on the repository's user DAO inside one SQLDelight
 * transaction, then completes with Unit. invoke makes a new instance for the given completion and
 * runs it immediately; the work never suspends, so the first invokeSuspend call does everything.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MeetingEndedAction extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MeetingRepository repository;

   public MeetingEndedAction(MeetingRepository repository, Continuation completion) {
      super(2, completion);
      this.repository = repository;
   }

   public static final Unit transactionBody(MeetingRepository repository, TransactionWithoutReturn transaction) {
      repository.userDao.deleteAll();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failure passed in as the resume value is thrown here, before any delete.
      ResultKt.throwOnFailure($result);
      MeetingRepository repository = this.repository;
      // false allows joining a transaction already open on the caller's thread.
      repository.userDao.transaction(false, transaction -> transactionBody(repository, transaction));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MeetingEndedAction(this.repository, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CoroutineScope scope = (CoroutineScope)value;
      Continuation continuation = (Continuation)completion;
      return new MeetingEndedAction(this.repository, continuation).invokeSuspend(Unit.INSTANCE);
   }
}
