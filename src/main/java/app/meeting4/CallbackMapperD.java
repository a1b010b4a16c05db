/*
 * Function1 adapter that forwards a Function1 listener to
 * WaitingRequestMemberQueries.notifyTableChangedSelectSeven and returns that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapperD implements Function1 {
   public CallbackMapperD() {
   }

   @Override
   public final Object invoke(Object listener) {
      return WaitingRequestMemberQueries.notifyTableChangedSelectSeven((Function1)listener);
   }

   public CallbackMapperD(int i) {
   }
}
