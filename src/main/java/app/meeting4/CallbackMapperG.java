/*
 * Function1 adapter that casts its argument to MeetingStateAccessor and returns
 * MeetingController.quaternaryCallOf for that accessor.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapperG implements Function1 {
   public CallbackMapperG() {
   }

   @Override
   public final Object invoke(Object accessor) {
      return MeetingController.quaternaryCallOf((MeetingStateAccessor)accessor);
   }

   public CallbackMapperG(int i) {
   }
}
