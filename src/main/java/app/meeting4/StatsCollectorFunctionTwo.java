/*
 * Passes its argument, cast to Function1, to
 * MeetingsMemberQueries.notifyMemberTableChangedThirteenth and returns that call's result; any
 * other argument type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StatsCollectorFunctionTwo implements Function1 {
   public StatsCollectorFunctionTwo() {
   }

   @Override
   public final Object invoke(Object value) {
      return MeetingsMemberQueries.notifyMemberTableChangedThirteenth((Function1) value);
   }

   public StatsCollectorFunctionTwo(int marker) {
   }
}
