/*
 * Calls deleteMember once per user id inside a single transaction on the repository's
 * conferenceDao queries. Each call gets the stored message string, that user id and
 * ShareSourceType.USER. invokeSuspend copies the fields into locals and passes addUsers to
 * transaction as the body. create and invoke build a fresh instance from the same three fields for
 * each run.
 */
package app.meeting4;

import app.meeting3.ShareSourceType;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AddUsersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String message;
   public final MeetingRepository repository;
   public final List userIds;

   public AddUsersCoroutine(MeetingRepository repository, List userIds, String message, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.userIds = userIds;
      this.message = message;
   }

   /**
    * Transaction body: walks userIds in list order with one deleteMember call per entry, and an
    * empty list makes no calls. Each entry is cast to String, so a non-String element throws
    * ClassCastException out of the transaction body.
    */
   public static final Unit addUsers(List userIds, MeetingRepository repository, String message, app.cash.sqldelight.TransactionWithoutReturn scope) {
      Iterator iterator = userIds.iterator();

      while(iterator.hasNext()) {
         String userId = (String) iterator.next();
         MeetingsMemberQueries queries = repository.conferenceDao;
         ShareSourceType sourceType = ShareSourceType.USER;
         queries.deleteMember(message, userId, sourceType);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AddUsersCoroutine(this.repository, this.userIds, this.message, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AddUsersCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before any query runs.
      ResultKt.throwOnFailure(result);
      MeetingRepository repository = this.repository;
      MeetingsMemberQueries queries = repository.conferenceDao;
      List userIds = this.userIds;
      String message = this.message;
      queries.transaction(false, scope -> addUsers(userIds, repository, message, scope));
      return Unit.INSTANCE;
   }
}
