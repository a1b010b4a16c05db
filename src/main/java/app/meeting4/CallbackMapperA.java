/*
 * Function1 adapter that casts its argument to a Function1 and hands it to
 * MeetingsMemberRingLogQueries.removeListener, returning that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapperA implements Function1 {
   public CallbackMapperA() {
   }

   @Override
   public final Object invoke(Object listener) {
      return MeetingsMemberRingLogQueries.removeListener((Function1)listener);
   }

   public CallbackMapperA(int i) {
   }
}
