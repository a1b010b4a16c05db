/*
 * Function1 adapter that casts its argument to MeetingStateAccessor and returns
 * MeetingController.secondaryCallOf for that accessor.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapperC implements Function1 {
   public CallbackMapperC() {
   }

   @Override
   public final Object invoke(Object accessor) {
      return MeetingController.secondaryCallOf((MeetingStateAccessor)accessor);
   }

   public CallbackMapperC(int i) {
   }
}
