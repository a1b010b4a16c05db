/*
 * Function1 adapter that passes a Function1 listener to MeetingsMemberRingLogQueries.addListener
 * and returns that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapperF implements Function1 {
   public CallbackMapperF() {
   }

   @Override
   public final Object invoke(Object listener) {
      return MeetingsMemberRingLogQueries.addListener((Function1)listener);
   }

   public CallbackMapperF(int i) {
   }
}
