/*
 * Collects its source flow, handing each downstream collector over wrapped in a
 * LongToIntCollector2.
 */
package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {
   public final Flow source;

   public WrappedFlow(Flow source) {
      this.source = source;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.source.collect(new LongToIntCollector2(collector), continuation);
      // Returns the suspension marker when the source's collect suspended, and Unit for any other
      // result, so callers only ever see one of the two.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
