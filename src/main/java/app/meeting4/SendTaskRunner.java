/*
 * Suspend lambda that changes one member's type. invokeSuspend calls
 * conferenceDao.updateMemberType with the captured MemberType, peer key and value inside a
 * conferenceDao transaction. create copies all four captured fields onto a new instance for the
 * given continuation, and invoke runs it immediately with Unit. The body never suspends.
 */
package app.meeting4;

import app.meeting3.MemberType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendTaskRunner extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MemberType config;
   public final String key;
   public final MeetingRepository owner;
   public final String value;

   public SendTaskRunner(MeetingRepository owner, MemberType config, String key, String value, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.config = config;
      this.key = key;
      this.value = value;
   }

   /**
    * Passes member, peerId and value to updateMemberType in that order. peerId comes from the
    * runner's key field and member from its config field.
    */
   public static final Unit updateMember(MeetingRepository repository, MemberType member, String peerId, String value, app.cash.sqldelight.TransactionWithoutReturn transaction) {
      repository.conferenceDao.updateMemberType(member, peerId, value);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SendTaskRunner(this.owner, this.config, this.key, this.value, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SendTaskRunner)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so no update is attempted.
      ResultKt.throwOnFailure(result);
      final MeetingRepository repository = this.owner;
      MeetingsMemberQueries conferenceDao = repository.conferenceDao;
      final MemberType member = this.config;
      final String peerId = this.key;
      final String value = this.value;
      // If updateMemberType throws, the transaction rolls back and the exception leaves
      // invokeSuspend.
      conferenceDao.transaction(false, transaction -> updateMember(repository, member, peerId, value, transaction));
      return Unit.INSTANCE;
   }
}
