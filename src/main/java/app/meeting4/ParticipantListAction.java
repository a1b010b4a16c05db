/*
 * Coroutine body that inserts a list of participants under listKey through the conference DAO, all
 * in one SQLDelight transaction so the rows are written together or not at all. invoke creates a
 * new instance bound to the given completion and runs it straight through; nothing suspends.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ParticipantListAction extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MeetingRepository repository;
   public final String listKey;
   /**
    * Held as passed in; changes made to this list before the coroutine runs are what gets
    * inserted.
    */
   public final List participantList;

   public ParticipantListAction(MeetingRepository repository, String listKey, List participantList, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.listKey = listKey;
      this.participantList = participantList;
   }

   /**
    * Runs inside the transaction; an exception from insertMembers rolls back every row of this
    * call.
    */
   public static final Unit transactionBody(MeetingRepository repository, String listKey, List participantList, TransactionWithoutReturn transaction) {
      repository.conferenceDao.insertMembers(listKey, participantList);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      MeetingRepository repository = this.repository;
      MeetingsMemberQueries conferenceDao = repository.conferenceDao;
      String listKey = this.listKey;
      List participantList = this.participantList;
      // The fields are copied into locals so the lambda captures them directly; false lets the
      // call join an enclosing transaction.
      conferenceDao.transaction(false, transaction -> transactionBody(repository, listKey, participantList, transaction));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ParticipantListAction(this.repository, this.listKey, this.participantList, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ParticipantListAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
