/*
 * Exposes CallbackAdapter.adapt as a Function1 object, casting the argument to Function1 before
 * the call.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapterMapper implements Function1 {
   public CallbackAdapterMapper() {}

   @Override
   public final Object invoke(Object callback) {
      return CallbackAdapter.adapt((Function1)callback);
   }

   public CallbackAdapterMapper(int i) {}
}
