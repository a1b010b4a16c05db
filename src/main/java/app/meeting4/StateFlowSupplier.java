/*
 * Supplies ConferenceInfo.defaultState(), calling it afresh each time invoke runs.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class StateFlowSupplier implements Function0 {
   public StateFlowSupplier() {}

   @Override
   public final Object invoke() {
      return ConferenceInfo.defaultState();
   }

   public StateFlowSupplier(int i) {}
}
