/*
 * Function1 adapter that forwards a Function1 listener to
 * ShareRequestMemberQueries.notifyAllMemberChanges and returns that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapperE implements Function1 {
   public CallbackMapperE() {
   }

   @Override
   public final Object invoke(Object listener) {
      return ShareRequestMemberQueries.notifyAllMemberChanges((Function1)listener);
   }

   public CallbackMapperE(int i) {
   }
}
