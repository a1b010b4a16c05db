/*
 * Function1 adapter that passes a Function1 callback to StreamQueries.wrap and returns whatever
 * wrap returns.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackMapperB implements Function1 {
   public CallbackMapperB() {
   }

   @Override
   public final Object invoke(Object callback) {
      return StreamQueries.wrap((Function1)callback);
   }

   public CallbackMapperB(int i) {
   }
}
