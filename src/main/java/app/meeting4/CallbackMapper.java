/*
 * Function object that casts its argument to Function1 and hands it to
 * CallbackWrapper.wrapCallback, returning that result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapper implements Function1 {
   public CallbackMapper() {}

   @Override
   public final Object invoke(Object callback) {
      return CallbackWrapper.wrapCallback((Function1)callback);
   }

   public CallbackMapper(int i) {}
}
