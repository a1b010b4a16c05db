/*
 * Calls deleteMember once per user id inside one transaction on the repository's shareDao queries.
 * Each call gets the stored message, that id and the ShareContentType kind chosen by the caller.
 * invokeSuspend captures the four fields as locals for the addUsersWithKind body. create and
 * invoke rebuild the coroutine from the same fields with a new continuation.
 */
package app.meeting4;

import app.meeting3.ShareContentType;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AddUsersWithKindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ShareContentType kind;
   public final String message;
   public final MeetingRepository repository;
   public final List userIds;

   public AddUsersWithKindCoroutine(MeetingRepository repository, List userIds, String message, ShareContentType kind, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.userIds = userIds;
      this.message = message;
      this.kind = kind;
   }

   /**
    * Iterates userIds in order, with one deleteMember per entry and none for an empty list;
    * entries must be Strings or the cast throws. It reads shareDao from the repository on each
    * pass, the same field invokeSuspend used to open the transaction.
    */
   public static final Unit addUsersWithKind(List userIds, MeetingRepository repository, String message, ShareContentType kind, app.cash.sqldelight.TransactionWithoutReturn scope) {
      Iterator iterator = userIds.iterator();

      while(iterator.hasNext()) {
         String userId = (String) iterator.next();
         repository.shareDao.deleteMember(message, userId, kind);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AddUsersWithKindCoroutine(this.repository, this.userIds, this.message, this.kind, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AddUsersWithKindCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume is rethrown here, so no deleteMember call runs after a failure.
      ResultKt.throwOnFailure(result);
      MeetingRepository repository = this.repository;
      ShareRequestMemberQueries queries = repository.shareDao;
      List userIds = this.userIds;
      String message = this.message;
      ShareContentType kind = this.kind;
      queries.transaction(false, scope -> addUsersWithKind(userIds, repository, message, kind, scope));
      return Unit.INSTANCE;
   }
}
