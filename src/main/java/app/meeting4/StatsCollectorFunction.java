/*
 * Passes its argument, cast to Function1, to
 * WaitingRequestMemberQueries.notifyTableChangedSelectEight and returns that call's result; any
 * other argument type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StatsCollectorFunction implements Function1 {
   public StatsCollectorFunction() {
   }

   @Override
   public final Object invoke(Object value) {
      return WaitingRequestMemberQueries.notifyTableChangedSelectEight((Function1) value);
   }

   public StatsCollectorFunction(int marker) {
   }
}
