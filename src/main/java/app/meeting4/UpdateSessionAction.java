/*
 * Coroutine body that writes one key/value row, timestamped by the repository clock, through the
 * user DAO's insertOrReplace inside a single SQLDelight transaction. invoke builds a fresh
 * instance for the given completion and runs it immediately; the write never suspends, so the
 * first invokeSuspend call completes the work.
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

public final class UpdateSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MeetingRepository repository;
   public final String keyName;
   public final String keyValue;

   public UpdateSessionAction(MeetingRepository repository, String keyName, String keyValue, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.keyName = keyName;
      this.keyValue = keyValue;
   }

   public static final Unit transactionBody(MeetingRepository repository, String keyName, String keyValue, TransactionWithoutReturn transaction) {
      // Any duplicate-key conflict is resolved by the insert statement's SQL, not here. The row is
      // stamped with the store's clock, as the other pin tables' writes are.
      repository.userDao.insertOrReplace(keyName, keyValue, repository.clock.invoke().longValue());
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed resume value is rethrown here, before the transaction opens.
      ResultKt.throwOnFailure($result);
      MeetingRepository repository = this.repository;
      LocalPinMemberQueries userDao = repository.userDao;
      String keyName = this.keyName;
      String keyValue = this.keyValue;
      // false lets the write join a transaction already open on this thread; copying the fields to
      // locals keeps this out of the lambda's captures.
      userDao.transaction(false, transaction -> transactionBody(repository, keyName, keyValue, transaction));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each run gets its own instance carrying the same key and value, bound to the new
      // completion.
      return new UpdateSessionAction(this.repository, this.keyName, this.keyValue, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateSessionAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
