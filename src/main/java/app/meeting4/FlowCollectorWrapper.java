/*
 * Flow that forwards the delegate's values through a ResultUnwrappingCollector wrapped around the
 * caller's collector.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
   public final Flow delegate;

   public FlowCollectorWrapper(Flow delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.delegate.collect(new ResultUnwrappingCollector(collector), continuation);
      // Passes the suspension marker up so the caller suspends too; any other completion value is
      // reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
