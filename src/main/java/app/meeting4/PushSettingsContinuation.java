/*
 * Suspend lambda that records a share request for several members at once. For each name in names
 * it inserts a shareDao row with key, callback and the current clock time, and all the inserts run
 * inside one shareDao transaction. create copies the captured values into a fresh instance, and
 * invoke runs it straight away with Unit.
 */
package app.meeting4;

import app.meeting3.ShareContentType;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PushSettingsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ShareContentType callback;
   public final String key;
   public final List names;
   public final MeetingRepository settings;

   public PushSettingsContinuation(MeetingRepository settings, List names, String key, ShareContentType callback, Continuation continuation) {
      super(2, continuation);
      this.settings = settings;
      this.names = names;
      this.key = key;
      this.callback = callback;
   }

   public static final Unit insertMembers(List names, MeetingRepository repository, String key, ShareContentType callback, app.cash.sqldelight.TransactionWithoutReturn transaction) {
      // Each element is cast to String. An empty list inserts nothing, but the transaction is
      // still opened.
      for (String name : (List<String>)names) {
         // The clock is read once per name, so the rows written in one call can carry different
         // times.
         repository.shareDao.insertMember(key, name, callback, repository.clock.invoke().longValue());
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PushSettingsContinuation(this.settings, this.names, this.key, this.callback, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PushSettingsContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown here, before any database work.
      ResultKt.throwOnFailure(result);
      final MeetingRepository repository = this.settings;
      ShareRequestMemberQueries shareDao = repository.shareDao;
      final List names = this.names;
      final String key = this.key;
      final ShareContentType callback = this.callback;
      // Because the inserts share one transaction, an insert that throws rolls back the rows
      // already written in this call.
      shareDao.transaction(false, transaction -> insertMembers(names, repository, key, callback, transaction));
      return Unit.INSTANCE;
   }
}
