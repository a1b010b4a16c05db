/*
 * Coroutine body that inserts one participant, given as id, name and role, through the conference
 * DAO in a single SQLDelight transaction. The three values are fixed at construction; invoke
 * copies them into a new instance for the given completion and runs it at once. The insert does
 * not suspend, so the first invokeSuspend call finishes the work and returns Unit.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendParticipantAction extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MeetingRepository session;
   public final String participantId;
   public final String participantName;
   public final String participantRole;

   public SendParticipantAction(MeetingRepository session, String participantId, String participantName, String participantRole, Continuation completion) {
      super(2, completion);
      this.session = session;
      this.participantId = participantId;
      this.participantName = participantName;
      this.participantRole = participantRole;
   }

   /**
    * Called by the transaction; an exception from insertMember rolls the transaction back and
    * propagates out of invokeSuspend.
    */
   public static final Unit transactionBody(MeetingRepository session, String participantId, String participantName, String participantRole, TransactionWithoutReturn transaction) {
      session.conferenceDao.insertMember(participantId, participantName, participantRole);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Throws the failure if the coroutine was resumed with one, so a failed resume never reaches
      // the insert.
      ResultKt.throwOnFailure($result);
      MeetingRepository session = this.session;
      MeetingsMemberQueries conferenceDao = session.conferenceDao;
      String participantId = this.participantId;
      String participantName = this.participantName;
      String participantRole = this.participantRole;
      // false permits nesting inside an open transaction; the locals let the lambda capture plain
      // values rather than this.
      conferenceDao.transaction(false, (Function1<TransactionWithoutReturn, Unit>) transaction -> transactionBody(session, participantId, participantName, participantRole, transaction));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SendParticipantAction(this.session, this.participantId, this.participantName, this.participantRole, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SendParticipantAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
