/*
 * Coroutine body that writes one member row through requestDao, keyed by mediaKey with mediaValue
 * and the repository clock's current time, inside a single SQLDelight transaction. invoke builds a
 * fresh copy through create and runs invokeSuspend straight away; the body never suspends, so it
 * finishes in that first call and returns Unit.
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

public final class ConnectionRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MeetingRepository session;
   public final String mediaKey;
   public final String mediaValue;

   public ConnectionRefreshAction(MeetingRepository session, String mediaKey, String mediaValue, Continuation completion) {
      super(2, completion);
      this.session = session;
      this.mediaKey = mediaKey;
      this.mediaValue = mediaValue;
   }

   /**
    * Runs inside the transaction; the timestamp is read from session.clock at write time, not when
    * the action was built.
    */
   public static final Unit transactionBody(MeetingRepository session, String mediaKey, String mediaValue, TransactionWithoutReturn transaction) {
      session.requestDao.insertMember(mediaKey, mediaValue, session.clock.invoke().longValue());
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ConnectionRefreshAction(this.session, this.mediaKey, this.mediaValue, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ConnectionRefreshAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the coroutine was resumed with a failure, so no insert happens in that case.
      ResultKt.throwOnFailure($result);
      MeetingRepository session = this.session;
      SpotLightMemberQueries requestDao = session.requestDao;
      String mediaKey = this.mediaKey;
      String mediaValue = this.mediaValue;
      // false lets the write join a transaction already open on this thread instead of failing;
      // the fields are copied to locals so the lambda captures values, not this.
      requestDao.transaction(false, transaction -> transactionBody(session, mediaKey, mediaValue, transaction));
      return Unit.INSTANCE;
   }
}
