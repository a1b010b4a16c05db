/*
 * Suspend lambda that adds delta to the Integer counter stored under key in the owner's counts
 * map, treating a missing entry as zero. create copies the captured owner, key and delta into a
 * fresh instance, and invoke runs that copy at once with Unit. The body never suspends.
 */
package app.meeting4;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CounterUpdater extends SuspendLambda implements Function2 {
   public final int delta;
   public final String key;
   public final MeetingsInMemoryDataSource owner;

   public CounterUpdater(MeetingsInMemoryDataSource owner, String key, int delta, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.key = key;
      this.delta = delta;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CounterUpdater(this.owner, this.key, this.delta, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CounterUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, it is rethrown here, before the map is
      // changed.
      ResultKt.throwOnFailure(result);
      Map counts = this.owner.counts;
      String key = this.key;
      Integer current = (Integer)counts.get(key);
      int count;
      // For example, an absent key with delta 1 stores 1, and a stored 4 with delta -2 stores 2.
      if (current != null) {
         count = current;
      } else {
         count = 0;
      }

      this.owner.counts.put(key, new Integer(this.delta + count));
      return Unit.INSTANCE;
   }
}
