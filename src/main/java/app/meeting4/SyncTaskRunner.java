/*
 * Suspend lambda that stores a pin. It writes key and value through streamDao.insertOrReplacePin,
 * stamped with the repository clock's current time, inside a streamDao transaction. create copies
 * owner, key and value into a fresh instance, and invoke runs it at once with Unit. The body never
 * suspends.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncTaskRunner extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String key;
   public final MeetingRepository owner;
   public final String value;

   public SyncTaskRunner(MeetingRepository owner, String key, String value, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   public static final Unit putValue(MeetingRepository repository, String key, String value, app.cash.sqldelight.TransactionWithoutReturn transaction) {
      // The timestamp is read inside the transaction body, at the moment the write runs.
      repository.streamDao.insertOrReplacePin(key, value, repository.clock.invoke().longValue());
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SyncTaskRunner(this.owner, this.key, this.value, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SyncTaskRunner)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown here, before any write.
      ResultKt.throwOnFailure(result);
      final MeetingRepository repository = this.owner;
      GlobalPinMemberQueries streamDao = repository.streamDao;
      final String key = this.key;
      final String value = this.value;
      // Wraps the write in a streamDao transaction (noEnclosing false).
      streamDao.transaction(false, transaction -> putValue(repository, key, value, transaction));
      return Unit.INSTANCE;
   }
}
